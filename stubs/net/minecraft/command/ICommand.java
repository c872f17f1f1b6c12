// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.command;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public interface ICommand {
   String func_71517_b();
   
   String func_71518_a(ICommandSender sender);
   
   List<String> func_71514_a();
   
   void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;
   
   List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos);
}
