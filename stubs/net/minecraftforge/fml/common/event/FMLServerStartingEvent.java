// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
   private final MinecraftServer server;
   
   public FMLServerStartingEvent(MinecraftServer server){
      this.server = server;
   }
   
   public void registerServerCommand(ICommand command){
      server.registerCommand(command);
   }
}
