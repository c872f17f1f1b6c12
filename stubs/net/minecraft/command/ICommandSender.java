// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.command;

public interface ICommandSender {
   /** Sends the sender a line of text. */
   void func_145747_a(String text);
}
