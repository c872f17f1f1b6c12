package melbelor.B3M;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

/**
 * Builds the packets of channel "B3M".
 */
public class PacketHandler {
   
   /**
    * The packet that brings the clients in line with the server: the type, whether the mod is
    * enabled, the time multiplier, and the world data with the shared settings.
    */
   public static FMLProxyPacket createSyncPacket(int type) throws IOException{
      final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      final DataOutputStream out = new DataOutputStream(bytes);
      out.writeInt(type);
      out.writeUTF(B3M_Core.enabled);
      out.writeInt(B3M_Core.getTimeMultiplier());
      CompressedStreamTools.func_74800_a(B3M_Core.worldData.func_189551_b(new NBTTagCompound()), out);
      return new FMLProxyPacket(new PacketBuffer(Unpooled.wrappedBuffer(bytes.toByteArray())), "B3M");
   }
}
