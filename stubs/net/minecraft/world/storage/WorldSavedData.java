// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
   private boolean dirty;
   
   public WorldSavedData(String name){
   }
   
   public abstract void func_76184_a(NBTTagCompound nbt);
   
   public abstract NBTTagCompound func_189551_b(NBTTagCompound nbt);
   
   public void func_76185_a(){
      dirty = true;
   }
   
   public boolean func_76188_b(){
      return dirty;
   }
}
