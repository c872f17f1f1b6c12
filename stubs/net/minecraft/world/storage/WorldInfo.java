// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.world.storage;

public class WorldInfo {
   private long worldTime;
   
   public long func_76073_f(){
      return worldTime;
   }
   
   public void func_76068_b(long time){
      worldTime = time;
   }
}
