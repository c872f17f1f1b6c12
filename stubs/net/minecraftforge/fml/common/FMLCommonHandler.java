// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
   private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
   private MinecraftServer server;
   
   public static FMLCommonHandler instance(){
      return INSTANCE;
   }
   
   public void handleServerAboutToStart(MinecraftServer server){
      this.server = server;
   }
   
   public MinecraftServer getMinecraftServerInstance(){
      return server;
   }
}
