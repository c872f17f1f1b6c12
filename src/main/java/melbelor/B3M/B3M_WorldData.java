/*
 * Copies the settings all players share, plus StartYear, between B3M_Core's static fields and a
 * compound under fixed keys. Reading overwrites what Settings.loadConfig set at pre-init, so a
 * world that has saved data keeps its own values over the config file. Enabled, SystemTime, the
 * time multiplier and the display options (Show*, HPos, VPos, TextSize, DoesGuiPauseGame) are
 * never stored here, so they come only from the config file or the command.
 */
package melbelor.B3M;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.storage.WorldSavedData;

/**
 * The world's own copy of its shared settings and start year: written from B3M_Core when the
 * world saves and when a sync packet is built, and put back into B3M_Core when the world loads.
 */
public class B3M_WorldData extends WorldSavedData {
   
   /**
    * B3M_Core passes "B3M", the same key it uses to look this data up and to store it.
    */
   public B3M_WorldData(String name){
      super(name);
   }
   
   /**
    * Each key must match, letter for letter, the key the write method below uses, or the field
    * loses its saved value. Several keys follow the config keys, not the field names:
    * tintCelestials is read from "TintedCelestials" and cloudBrightnessMod from "CloudBrightness".
    */
   public void func_76184_a(NBTTagCompound nbt){
      B3M_Core.startYear = nbt.func_74762_e("StartYear");
      B3M_Core.variableSunDeclination = nbt.func_74779_i("VariableSunDeclination");
      B3M_Core.daylightSaving = nbt.func_74779_i("DaylightSaving");
      B3M_Core.sereneSeasonControl = nbt.func_74779_i("SereneSeasonControl");
      B3M_Core.dawnSunAngle = nbt.func_74760_g("DawnSunAngle");
      B3M_Core.sunTilt = nbt.func_74760_g("SunTilt");
      B3M_Core.seasonLength = nbt.func_74760_g("SeasonLength");
      B3M_Core.sunSize = nbt.func_74760_g("SunSize");
      B3M_Core.moonSize = nbt.func_74760_g("MoonSize");
      B3M_Core.latitude = nbt.func_74760_g("Latitude");
      B3M_Core.localOffset = nbt.func_74760_g("LocalOffset");
      B3M_Core.resetWeatherAfterSleep = nbt.func_74779_i("ResetWeatherAfterSleep");
      B3M_Core.roundCelestials = nbt.func_74779_i("RoundCelestials");
      B3M_Core.tintCelestials = nbt.func_74779_i("TintedCelestials");
      B3M_Core.hideSunTexture = nbt.func_74779_i("HideSunTexture");
      B3M_Core.moonLight = nbt.func_74779_i("Moonlight");
      B3M_Core.darkerNights = nbt.func_74779_i("DarkerNights");
      B3M_Core.skyColorMod = nbt.func_74760_g("SkyColorMod");
      B3M_Core.fogColorMod = nbt.func_74760_g("FogColorMod");
      B3M_Core.colorsSunriseSunsetMod = nbt.func_74760_g("ColorsSunriseSunset");
      B3M_Core.cloudBrightnessMod = nbt.func_74760_g("CloudBrightness");
      // Each of the three channels has its own key, FogColorModNight0 to 2 and
      // CloudBrightnessNight0 to 2, so every channel comes back exactly as it was saved (0.8, 0.8,
      // 1.0). It is not spread again from one number, as loadConfig does.
      for(int i = 0; i < 3; i++){
         B3M_Core.fogColorModNight[i] = nbt.func_74760_g("FogColorModNight" + i);
         B3M_Core.cloudBrightnessMod2[i] = nbt.func_74760_g("CloudBrightnessNight" + i);
      }
      B3M_Core.sunBrightnessFactor = nbt.func_74760_g("SunBrightnessFactor");
      B3M_Core.sunBrightnessMod = nbt.func_74760_g("SunBrightness");
      B3M_Core.moonBrightnessMod = nbt.func_74760_g("MoonBrightness");
      B3M_Core.nightBrightnessMod = nbt.func_74760_g("NightBrightness");
      B3M_Core.starBrightnessMod = nbt.func_74760_g("StarBrightness");
      B3M_Core.starBrightnessMod2 = nbt.func_74760_g("StarBrightness2");
      // Both weights of each pair are read as saved. Nothing here recomputes the left one as 1
      // minus the right, as loadConfig does.
      B3M_Core.updateLightmap1L = nbt.func_74760_g("UpdateLightmap1L");
      B3M_Core.updateLightmap1R = nbt.func_74760_g("UpdateLightmap1R");
      B3M_Core.updateLightmap2L = nbt.func_74760_g("UpdateLightmap2L");
      B3M_Core.updateLightmap2R = nbt.func_74760_g("UpdateLightmap2R");
   }
   
   /**
    * Writes, under the same keys, every field the read method restores. It fills the compound it
    * is given and returns that same one, so createSyncPacket can pass a new compound and put the
    * result straight into its packet.
    */
   public NBTTagCompound func_189551_b(NBTTagCompound nbt){
      nbt.func_74768_a("StartYear", B3M_Core.startYear);
      nbt.func_74778_a("VariableSunDeclination", B3M_Core.variableSunDeclination);
      nbt.func_74778_a("DaylightSaving", B3M_Core.daylightSaving);
      nbt.func_74778_a("SereneSeasonControl", B3M_Core.sereneSeasonControl);
      nbt.func_74776_a("DawnSunAngle", B3M_Core.dawnSunAngle);
      nbt.func_74776_a("SunTilt", B3M_Core.sunTilt);
      nbt.func_74776_a("SeasonLength", B3M_Core.seasonLength);
      nbt.func_74776_a("SunSize", B3M_Core.sunSize);
      nbt.func_74776_a("MoonSize", B3M_Core.moonSize);
      nbt.func_74776_a("Latitude", B3M_Core.latitude);
      nbt.func_74776_a("LocalOffset", B3M_Core.localOffset);
      nbt.func_74778_a("ResetWeatherAfterSleep", B3M_Core.resetWeatherAfterSleep);
      nbt.func_74778_a("RoundCelestials", B3M_Core.roundCelestials);
      nbt.func_74778_a("TintedCelestials", B3M_Core.tintCelestials);
      nbt.func_74778_a("HideSunTexture", B3M_Core.hideSunTexture);
      nbt.func_74778_a("Moonlight", B3M_Core.moonLight);
      nbt.func_74778_a("DarkerNights", B3M_Core.darkerNights);
      nbt.func_74776_a("SkyColorMod", B3M_Core.skyColorMod);
      nbt.func_74776_a("FogColorMod", B3M_Core.fogColorMod);
      nbt.func_74776_a("ColorsSunriseSunset", B3M_Core.colorsSunriseSunsetMod);
      nbt.func_74776_a("CloudBrightness", B3M_Core.cloudBrightnessMod);
      for(int i = 0; i < 3; i++){
         nbt.func_74776_a("FogColorModNight" + i, B3M_Core.fogColorModNight[i]);
         nbt.func_74776_a("CloudBrightnessNight" + i, B3M_Core.cloudBrightnessMod2[i]);
      }
      nbt.func_74776_a("SunBrightnessFactor", B3M_Core.sunBrightnessFactor);
      nbt.func_74776_a("SunBrightness", B3M_Core.sunBrightnessMod);
      nbt.func_74776_a("MoonBrightness", B3M_Core.moonBrightnessMod);
      nbt.func_74776_a("NightBrightness", B3M_Core.nightBrightnessMod);
      nbt.func_74776_a("StarBrightness", B3M_Core.starBrightnessMod);
      nbt.func_74776_a("StarBrightness2", B3M_Core.starBrightnessMod2);
      nbt.func_74776_a("UpdateLightmap1L", B3M_Core.updateLightmap1L);
      nbt.func_74776_a("UpdateLightmap1R", B3M_Core.updateLightmap1R);
      nbt.func_74776_a("UpdateLightmap2L", B3M_Core.updateLightmap2L);
      nbt.func_74776_a("UpdateLightmap2R", B3M_Core.updateLightmap2R);
      return nbt;
   }
}
