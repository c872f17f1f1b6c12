/*
 * Stateless: one static call hands a packet, such as createSyncPacket builds, to the running
 * server for all players.
 */
package melbelor.B3M;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

/**
 * Sends the mod's packets.
 */
public class PacketDispatcher {
   
   public static void sendPacketToAllPlayers(FMLProxyPacket packet){
      FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_148540_a(packet);
   }
}
