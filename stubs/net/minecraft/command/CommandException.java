// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.command;

public class CommandException extends Exception {
   public CommandException(String message, Object... args){
      super(String.format(message, args));
   }
}
