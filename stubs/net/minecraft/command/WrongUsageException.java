// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
   public WrongUsageException(String message, Object... args){
      super(message, args);
   }
}
