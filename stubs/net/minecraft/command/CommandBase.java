// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand {
   /** Formats the text with its args and sends it to the sender. */
   public static void func_152373_a(ICommandSender sender, ICommand command, String format, Object... args){
      sender.func_145747_a(String.format(format, args));
   }
   
   /** Parses a whole number from min to max. */
   public static int func_175764_a(String text, int min, int max) throws NumberInvalidException{
      final int i;
      try{
         i = Integer.parseInt(text);
      }catch(NumberFormatException e){
         throw new NumberInvalidException("'%s' is not a valid number", text);
      }
      if(i < min)
         throw new NumberInvalidException("The number you have entered (%s) is too small, it must be at least %s", i, min);
      if(i > max)
         throw new NumberInvalidException("The number you have entered (%s) is too big, it must be at most %s", i, max);
      return i;
   }
   
   /** The words that begin with the last argument, ignoring case. */
   public static List<String> func_71530_a(String[] args, String... words){
      final String last = args[args.length-1].toLowerCase();
      final List<String> list = new ArrayList<String>();
      for(String word : words)
         if(word.toLowerCase().startsWith(last))
            list.add(word);
      return list;
   }
}
