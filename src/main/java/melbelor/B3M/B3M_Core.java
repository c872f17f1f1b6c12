package melbelor.B3M;

import java.util.Calendar;

import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * The mod's class and its start. Holds the settings, which Settings.loadConfig gives their values
 * and the world data keeps per world, the time multiplier, and the rules for game time.
 */
@Mod(modid = "B3M")
public class B3M_Core {
   
   public static String enabled, systemTime, variableSunDeclination, daylightSaving, sereneSeasonControl, resetWeatherAfterSleep, roundCelestials, tintCelestials, hideSunTexture, moonLight, darkerNights, doesGuiPauseGame, showClock, showDay, showDayOfYear, showDate, showTimeLabel;
   public static float latitude, localOffset, dawnSunAngle, sunTilt, seasonLength, sunSize, moonSize, skyColorMod, fogColorMod, colorsSunriseSunsetMod, cloudBrightnessMod, sunBrightnessFactor, sunBrightnessMod, moonBrightnessMod, nightBrightnessMod, starBrightnessMod, starBrightnessMod2, updateLightmap1L, updateLightmap1R, updateLightmap2L, updateLightmap2R;
   public static float[] fogColorModNight = new float[3], cloudBrightnessMod2 = new float[3];
   public static int horizontalPixel, verticalPixel, textSize, startYear;
   public static B3M_WorldData worldData;
   
   private static int timeMultiplier;
   
   @Mod.EventHandler
   public void preInit(FMLPreInitializationEvent event){
      Settings.configFile = event.getSuggestedConfigurationFile();
      Settings.loadConfig();
   }
   
   /**
    * Registers /B3M and takes world 0's data. A world without one gets a new one, which holds the
    * configured values and is saved with the world.
    */
   @Mod.EventHandler
   public void serverStarting(FMLServerStartingEvent event){
      event.registerServerCommand(new CommandB3M());
      final WorldServer world = getWorld();
      final MapStorage storage = world.getPerWorldStorage();
      worldData = (B3M_WorldData)storage.func_75742_a(B3M_WorldData.class, "B3M");
      if(worldData == null){
         worldData = new B3M_WorldData("B3M");
         storage.func_75745_a("B3M", worldData);
         worldData.func_76185_a();
      }
      if(systemTime.equalsIgnoreCase("yes"))
         initSystemTime(world);
   }
   
   private static WorldServer getWorld(){
      return FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c[0];
   }
   
   public static void setScale(int multiplier){
      timeMultiplier = multiplier;
   }
   
   public static int getTimeMultiplier(){
      return timeMultiplier;
   }
   
   /**
    * The year of world 0 now, as CommandB3M.getCurrentDateString counts it: seasonLength*4 days a
    * year, the day changing at tick 18000.
    */
   public static int getCurrentYear(){
      return ((int)((getWorld().func_72820_D()+6000)/24000))/((int)(seasonLength*4)) + startYear;
   }
   
   /**
    * Game time begins to follow the machine's clock.
    */
   public static void initSystemTime(WorldServer world){
      resetWorldTime(world);
   }
   
   /**
    * Sets the world time from the machine's clock: 8760000 ticks a year, 24000 a day, 3.6 s a tick,
    * and tick 0 at 6:00, as "/B3M date" and "/B3M time" set it with the default season length.
    */
   public static void resetWorldTime(WorldServer world){
      final Calendar now = Calendar.getInstance();
      final int seconds = now.get(Calendar.HOUR_OF_DAY)*3600 + now.get(Calendar.MINUTE)*60 + now.get(Calendar.SECOND);
      world.func_72912_H().func_76068_b((now.get(Calendar.YEAR)-1)*8760000L + (now.get(Calendar.DAY_OF_YEAR)-1)*24000L + Math.round(seconds/3.6) - 6000);
   }
   
   public static float getSkyColorMod(){
      return inEffect(skyColorMod);
   }
   
   public static float getFogColorMod(){
      return inEffect(fogColorMod);
   }
   
   public static float getCloudBrightnessMod(){
      return inEffect(cloudBrightnessMod);
   }
   
   public static float getSunBrightnessFactor(){
      return inEffect(sunBrightnessFactor);
   }
   
   public static float getSunBrightnessMod(){
      return inEffect(sunBrightnessMod);
   }
   
   public static float getStarBrightnessMod(float brightness){
      return brightness*inEffect(starBrightnessMod);
   }
   
   /**
    * The value of a setting in effect at world 0's time of day: the setting itself at midnight (tick
    * 18000), 1 (no change) at noon (tick 6000), and between the two around dusk and dawn.
    */
   private static float inEffect(float setting){
      final long t = getWorld().func_72820_D()%24000;
      final double night = Math.min(1, Math.max(0, 0.5 - 2*Math.cos(2*Math.PI*(t-6000)/24000)));
      return (float)(1 - (1 - setting)*night);
   }
}
