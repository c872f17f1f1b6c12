// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.world.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** A world's saved data, one file <name>.dat a name in its data folder. */
public class MapStorage {
   private final File dir;
   private final Map<String, WorldSavedData> data = new HashMap<String, WorldSavedData>();
   
   public MapStorage(File dir){
      this.dir = dir;
   }
   
   /** The data of that name: already registered, else loaded from its file, else null. */
   public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name){
      final File file = new File(dir, name + ".dat");
      if(!data.containsKey(name) && file.exists()){
         try(DataInputStream in = new DataInputStream(new FileInputStream(file))){
            final WorldSavedData d = type.getConstructor(String.class).newInstance(name);
            d.func_76184_a(CompressedStreamTools.func_74794_a(in));
            data.put(name, d);
         }catch(Exception e){
            throw new RuntimeException("Cannot load " + file, e);
         }
      }
      return data.get(name);
   }
   
   public void func_75745_a(String name, WorldSavedData d){
      data.put(name, d);
   }
   
   /** Writes back each data that is dirty. */
   public void func_75744_a() throws IOException{
      dir.mkdirs();
      for(Map.Entry<String, WorldSavedData> e : data.entrySet())
         if(e.getValue().func_76188_b())
            try(DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, e.getKey() + ".dat")))){
               CompressedStreamTools.func_74800_a(e.getValue().func_189551_b(new NBTTagCompound()), out);
            }
   }
}
