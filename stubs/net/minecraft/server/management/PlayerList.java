// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.server.management;

import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

/** No player is ever connected: a packet sent to all is told on the console and kept. */
public class PlayerList {
   private FMLProxyPacket last;
   
   public void func_148540_a(FMLProxyPacket packet){
      last = packet;
      System.out.println("Packet on channel " + packet.channel() + " (" + packet.payload().readableBytes() + " bytes) sent to all players");
   }
   
   public FMLProxyPacket lastPacket(){
      return last;
   }
}
