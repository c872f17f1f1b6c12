// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

/** A compound as NBT tags: type id (3 int, 5 float, 8 String), name, value; type 0 ends it. */
public class CompressedStreamTools {
   public static void func_74800_a(NBTTagCompound nbt, DataOutput out) throws IOException{
      for(Map.Entry<String, Object> e : nbt.tags.entrySet()){
         final Object v = e.getValue();
         out.writeByte((v instanceof Integer)?3:(v instanceof Float)?5:8);
         out.writeUTF(e.getKey());
         if(v instanceof Integer)
            out.writeInt((Integer)v);
         else if(v instanceof Float)
            out.writeFloat((Float)v);
         else
            out.writeUTF((String)v);
      }
      out.writeByte(0);
   }
   
   public static NBTTagCompound func_74794_a(DataInput in) throws IOException{
      final NBTTagCompound nbt = new NBTTagCompound();
      for(int type = in.readByte(); type != 0; type = in.readByte()){
         final String key = in.readUTF();
         nbt.tags.put(key, (type == 3)?(Object)in.readInt():(type == 5)?(Object)in.readFloat():in.readUTF());
      }
      return nbt;
   }
}
