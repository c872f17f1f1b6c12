// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** A packet's payload over a netty buffer. */
public class PacketBuffer {
   private final ByteBuf buf;
   
   public PacketBuffer(ByteBuf buf){
      this.buf = buf;
   }
   
   public int readableBytes(){
      return buf.readableBytes();
   }
   
   public ByteBuf unwrap(){
      return buf;
   }
}
