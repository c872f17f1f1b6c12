package melbelor.B3M;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads the config file (key=value lines, keys named as the /B3M settings) into B3M_Core, and
 * parses the values that the file and the command give.
 */
public class Settings {
   
   /** config/B3M.cfg under the server's folder, kept at pre-init. */
   public static File configFile;
   
   private static Logger logger = LogManager.getLogger("B3M Settings");
   
   /**
    * Sets every B3M_Core setting from the config file. A missing file, key or value that can't be
    * read gives the default, and a number out of range is clamped. The file is only read.
    */
   public static void loadConfig(){
      final Properties p = new Properties();
      try(Reader in = new FileReader(configFile)){
         p.load(in);
      }catch(FileNotFoundException e){
         // Without the file the defaults hold.
      }catch(IOException e){
         logger.error(e);
      }
      B3M_Core.enabled = parseOption(p.getProperty("Enabled"), "yes");
      B3M_Core.systemTime = parseOption(p.getProperty("SystemTime"), "no");
      B3M_Core.setScale(getOption(p.getProperty("TimeMultiplier"), -20, 72, 1));
      B3M_Core.startYear = getOption(p.getProperty("StartYear"), 1, 9999, 1);
      B3M_Core.latitude = getOption(p.getProperty("Latitude"), -90, 90, 0F);
      B3M_Core.localOffset = getOption(p.getProperty("LocalOffset"), -90, 90, 0F);
      B3M_Core.variableSunDeclination = parseOption(p.getProperty("VariableSunDeclination"), "no");
      B3M_Core.daylightSaving = parseOption(p.getProperty("DaylightSaving"), "no");
      B3M_Core.sereneSeasonControl = parseOption(p.getProperty("SereneSeasonControl"), "no");
      B3M_Core.dawnSunAngle = getOption(p.getProperty("DawnSunAngle"), -10, 10, 2.5F);
      B3M_Core.sunTilt = getOption(p.getProperty("SunTilt"), -23.5F, 23.5F, 0F);
      B3M_Core.seasonLength = Math.round(getOption(p.getProperty("SeasonLength"), 7, 91.5F, 91.25F)*4F)*.25F;
      B3M_Core.sunSize = getOption(p.getProperty("SunSize"), 7.5F, 40, 10F);
      B3M_Core.moonSize = getOption(p.getProperty("MoonSize"), 7.5F, 40, 10F);
      B3M_Core.resetWeatherAfterSleep = parseOption(p.getProperty("ResetWeatherAfterSleep"), "no");
      B3M_Core.roundCelestials = parseOption(p.getProperty("RoundCelestials"), "no");
      B3M_Core.tintCelestials = parseOption(p.getProperty("TintedCelestials"), "no");
      B3M_Core.hideSunTexture = parseOption(p.getProperty("HideSunTexture"), "no");
      B3M_Core.moonLight = parseOption(p.getProperty("Moonlight"), "no");
      B3M_Core.darkerNights = parseOption(p.getProperty("DarkerNights"), "no");
      B3M_Core.skyColorMod = getOption(p.getProperty("SkyColorMod"), 0, 1, 0.75F);
      B3M_Core.fogColorMod = getOption(p.getProperty("FogColorMod"), 0, 1, 0.75F);
      spread(B3M_Core.fogColorModNight, getOption(p.getProperty("FogColorModNight"), 0, 1, 0.01F));
      B3M_Core.colorsSunriseSunsetMod = getOption(p.getProperty("ColorsSunriseSunset"), 0, 1, 0.2F);
      B3M_Core.cloudBrightnessMod = getOption(p.getProperty("CloudBrightness"), 0, 1, 0.5F);
      spread(B3M_Core.cloudBrightnessMod2, getOption(p.getProperty("CloudBrightnessNight"), 0, 1, 0.02F));
      B3M_Core.sunBrightnessFactor = getOption(p.getProperty("SunBrightnessFactor"), 0, 1, 0.5F);
      B3M_Core.sunBrightnessMod = getOption(p.getProperty("SunBrightness"), 0, 1, 0.75F);
      B3M_Core.moonBrightnessMod = getOption(p.getProperty("MoonBrightness"), 0, 1, 0.05F);
      B3M_Core.nightBrightnessMod = getOption(p.getProperty("NightBrightness"), 0, 1, 0.05F);
      B3M_Core.starBrightnessMod = getOption(p.getProperty("StarBrightness"), 0, 1, 0.5F);
      B3M_Core.starBrightnessMod2 = getOption(p.getProperty("StarBrightness2"), 0, 1, 0.8F);
      // The right-hand weights; the left ones are 1 minus them.
      B3M_Core.updateLightmap1R = getOption(p.getProperty("UpdateLightmap1"), 0, 1, 0F);
      B3M_Core.updateLightmap1L = 1F - B3M_Core.updateLightmap1R;
      B3M_Core.updateLightmap2R = getOption(p.getProperty("UpdateLightmap2"), 0, 1, 0F);
      B3M_Core.updateLightmap2L = 1F - B3M_Core.updateLightmap2R;
      B3M_Core.showClock = parseOption(p.getProperty("ShowClock"), "no");
      B3M_Core.showDay = parseOption(p.getProperty("ShowDay"), "no");
      B3M_Core.showDayOfYear = parseOption(p.getProperty("ShowDayOfYear"), "no");
      B3M_Core.showDate = parseOption(p.getProperty("ShowDate"), "no");
      B3M_Core.showTimeLabel = parseOption(p.getProperty("ShowTimeLabel"), "no");
      B3M_Core.horizontalPixel = getOption(p.getProperty("HPos"), -64, 4096, 4);
      B3M_Core.verticalPixel = getOption(p.getProperty("VPos"), -64, 2304, 4);
      B3M_Core.textSize = getOption(p.getProperty("TextSize"), 1, 2, 1);
      B3M_Core.doesGuiPauseGame = parseOption(p.getProperty("DoesGuiPauseGame"), "no");
   }
   
   /**
    * One number over three channels, as the command spreads it: 1 : 1 : 1.5, capped at 1.
    */
   private static void spread(float[] channels, float value){
      channels[0] = value;
      channels[1] = value;
      channels[2] = Math.min(1, value*1.5F);
   }
   
   /**
    * "yes" or "no", in any case, gives "yes" or "no"; anything else, null included, gives current.
    */
   public static String parseOption(String value, String current){
      final String v = String.valueOf(value).trim();
      return (v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("no"))?v.toLowerCase():current;
   }
   
   /**
    * The whole number clamped to min..max; text that is no whole number, null included, gives
    * current.
    */
   public static int getOption(String value, int min, int max, int current){
      try{
         return Math.max(min, Math.min(max, Integer.parseInt(String.valueOf(value).trim())));
      }catch(NumberFormatException e){
         return current;
      }
   }
   
   /**
    * The number clamped to min..max; text that is no number, null included, gives current.
    */
   public static float getOption(String value, float min, float max, float current){
      try{
         final float f = Float.parseFloat(String.valueOf(value));
         return Float.isNaN(f)?current:Math.max(min, Math.min(max, f));
      }catch(NumberFormatException e){
         return current;
      }
   }
}
