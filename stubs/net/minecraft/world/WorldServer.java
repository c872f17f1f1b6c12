// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.world;

import java.io.File;

import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer {
   private final WorldInfo info = new WorldInfo();
   private final MapStorage storage;
   
   public WorldServer(File dir){
      storage = new MapStorage(new File(dir, "data"));
   }
   
   public long func_72820_D(){
      return info.func_76073_f();
   }
   
   public WorldInfo func_72912_H(){
      return info;
   }
   
   public MapStorage getPerWorldStorage(){
      return storage;
   }
}
