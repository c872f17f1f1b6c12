// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named floats, ints and Strings; a missing one reads as 0 or "". */
public class NBTTagCompound {
   final Map<String, Object> tags = new LinkedHashMap<String, Object>();
   
   public void func_74776_a(String key, float value){
      tags.put(key, value);
   }
   
   public float func_74760_g(String key){
      final Object v = tags.get(key);
      return (v instanceof Float)?(Float)v:0;
   }
   
   public void func_74768_a(String key, int value){
      tags.put(key, value);
   }
   
   public int func_74762_e(String key){
      final Object v = tags.get(key);
      return (v instanceof Integer)?(Integer)v:0;
   }
   
   public void func_74778_a(String key, String value){
      tags.put(key, value);
   }
   
   public String func_74779_i(String key){
      final Object v = tags.get(key);
      return (v instanceof String)?(String)v:"";
   }
}
