// Stand-in for the host (Minecraft 1.12 / Forge): only what the B3M mod calls, not the real thing.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * A server with world 0 and no players. It loads one mod, starts it, and runs console lines:
 * "/<command> <args>", "complete <command line>" (prints the tab completions) and "stop". The
 * console is the command sender: what it is sent, it prints.
 */
public class MinecraftServer implements ICommandSender {
   public final WorldServer[] field_71305_c;
   private final PlayerList players = new PlayerList();
   private final Map<String, ICommand> commands = new HashMap<String, ICommand>();
   
   public MinecraftServer(File dir){
      field_71305_c = new WorldServer[] { new WorldServer(new File(dir, "world")) };
   }
   
   /** Usage: MinecraftServer <mod class>; the server's folder is the current one. */
   public static void main(String[] args) throws Exception{
      serve(args[0], new File("."), new BufferedReader(new InputStreamReader(System.in)));
   }
   
   /** Starts the mod in a server in dir, runs the lines of in until "stop" or their end, and saves. */
   public static void serve(String modClass, File dir, BufferedReader in) throws Exception{
      final MinecraftServer server = new MinecraftServer(dir);
      FMLCommonHandler.instance().handleServerAboutToStart(server);
      final Class<?> type = Class.forName(modClass);
      final Object mod = type.newInstance();
      final File config = new File(dir, "config/" + type.getAnnotation(Mod.class).modid() + ".cfg");
      post(mod, new FMLPreInitializationEvent(config));
      post(mod, new FMLServerStartingEvent(server));
      for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
         server.run(line);
      server.field_71305_c[0].getPerWorldStorage().func_75744_a();
   }
   
   private static void post(Object mod, Object event) throws Exception{
      for(Method m : mod.getClass().getMethods())
         if(m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
            m.invoke(mod, event);
   }
   
   public void registerCommand(ICommand command){
      commands.put(command.func_71517_b(), command);
      for(String alias : command.func_71514_a())
         commands.put(alias, command);
   }
   
   private void run(String line){
      final boolean complete = line.startsWith("complete ");
      final String[] words = (complete?line.substring(9):line).split(" ", complete?-1:0);
      final ICommand command = commands.get(words[0].replaceFirst("^/", ""));
      final String[] args = Arrays.copyOfRange(words, 1, words.length);
      try{
         if(command == null)
            throw new CommandException("Unknown command: %s", words[0]);
         if(complete){
            final List<String> list = command.func_184883_a(this, this, args, null);
            System.out.println((list == null)?"":String.join(" ", list));
         }
         else
            command.func_184881_a(this, this, args);
      }catch(CommandException e){
         System.out.println(e.getMessage());
      }catch(Exception e){
         System.out.println("An error occurred while running the command: " + e);
      }
   }
   
   public void func_145747_a(String text){
      System.out.println(text);
   }
   
   public PlayerList func_184103_al(){
      return players;
   }
}
