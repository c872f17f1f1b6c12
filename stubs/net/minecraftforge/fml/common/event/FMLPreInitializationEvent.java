// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
   private final File configFile;
   
   public FMLPreInitializationEvent(File configFile){
      this.configFile = configFile;
   }
   
   public File getSuggestedConfigurationFile(){
      return configFile;
   }
}
