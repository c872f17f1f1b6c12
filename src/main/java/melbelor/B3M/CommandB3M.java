/*
 * Handles a server command that turns the mod on or off, prints its settings, reads or changes
 * single settings kept in static fields of B3M_Core, sets the in-game date and time of day, and
 * sets a time multiplier. All input enters through func_184881_a, which tests the first argument
 * against a long chain of case-insensitive matches; each branch acts and then returns. Most
 * settings changes go through updateData, which calls B3M_Core.worldData.func_76185_a and then
 * sends PacketHandler.createSyncPacket(1) to all players. Date and time work on the world time
 * counter of the first world, with 24000 ticks per day and seasonLength*4 days per year.
 * func_184883_a supplies completion candidates chosen by argument position.
 */
package melbelor.B3M;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps no per-instance state: every value it reads or writes is a static field of B3M_Core, so a
 * change made here is what all other code reading those fields sees next.
 */
public class CommandB3M extends CommandBase {
   
   /**
    * Anchored at both ends, so the whole token must match, and all three groups are required:
    * "3-2-5" gives day 3, month 2, year 5, while "3-2" does not match.
    */
   private static final Pattern DATE_PATTERN1 = Pattern.compile("^(\\d{1,2})-(\\d{1,2})-(\\d{1,4})$");
   /**
    * Same shape as the dash form but with slashes, so "25/12/12" gives day 25, month 12, year 12.
    */
   private static final Pattern DATE_PATTERN2 = Pattern.compile("^(\\d{1,2})/(\\d{1,2})/(\\d{1,4})$");
   /**
    * Minutes must be exactly two digits and seconds are optional, so "7:30" gives groups 7, 30 and
    * null, "7:30:15" fills all three, and "7:5" does not match.
    */
   private static final Pattern TIME_PATTERN = Pattern.compile("^(\\d{1,2}):(\\d{2})(?::(\\d{2}))?$");
   
   /**
    * Receives the throwables caught around the packet sends below, so a failed send is logged
    * instead of aborting the command.
    */
   private static Logger logger = LogManager.getLogger("B3M CommandB3M");
   
   /**
    * Returns the fixed word B3M, which is also the prefix of the usage text and of every message
    * this class builds.
    */
   public String func_71517_b(){
      return "B3M";
   }
   
   public int func_82362_a(){
      // The permission level needed to use the command.
      return 2;
   }
   
   /**
    * The same text is the message of the WrongUsageException thrown when only "set" is given with
    * nothing after it.
    */
   public String func_71518_a(ICommandSender sender){
      return "/B3M <value>";
   }
   
   /**
    * Two lowercase words, returned as a raw List built from a fixed array.
    */
   public List func_71514_a(){
      return Arrays.asList(new String[] { "b3m", "ts" });
   }
   
   /**
    * Order of tests: on/off, then settings, both allowed while disabled; then, only while enabled,
    * system, reset, the optional set prefix, every named option, the two-token display options and
    * finally a bare integer multiplier. With no arguments, or when disabled, control reaches the
    * checks at the end of the method.
    */
   public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException{
      // Empty arguments skip this whole block and fall to the end, where a disabled mod throws and
      // an enabled one reports the time mode.
      if(args.length > 0){
         // Both words always return here, even when nothing changes: "on" while already enabled
         // changes nothing and prints nothing.
         if(args[0].equalsIgnoreCase("on") || args[0].equalsIgnoreCase("off")){
            // The flag is kept as the string "yes" or "no"; a value that is neither matches no
            // branch, so both "on" and "off" leave it as it is.
            if(B3M_Core.enabled.equalsIgnoreCase("yes") && args[0].equalsIgnoreCase("off")){
               try{
                  B3M_Core.enabled = "no";
                  // The field is set before the send; if the send throws, the catch only logs, so
                  // the field stays changed but the confirmation line is never reached.
                  PacketDispatcher.sendPacketToAllPlayers(PacketHandler.createSyncPacket(1));
                  func_152373_a(sender, this, "[B3M] Mod is now disabled", new Object[0]);
               }catch(Throwable e){
                  logger.error(e);
               }
            }
            else if(B3M_Core.enabled.equalsIgnoreCase("no") && args[0].equalsIgnoreCase("on")){
               try{
                  B3M_Core.enabled = "yes";
                  PacketDispatcher.sendPacketToAllPlayers(PacketHandler.createSyncPacket(1));
                  func_152373_a(sender, this, "[B3M] Mod is now enabled", new Object[0]);
               }catch(Throwable e){
                  logger.error(e);
               }
            }
            return;
         }
         
         // Works while disabled too. Exactly two arguments with second word "1" or "2" print page
         // 1 or page 2; any other second word, no second word or more than two words print the
         // full list.
         if(args[0].equalsIgnoreCase("settings")){
            if(args.length == 2){
               if(args[1].equalsIgnoreCase("1")){
                  func_152373_a(sender, this, "[B3M] SETTINGS", new Object[0]);
                  // Only "yes" reads as enabled; any other stored string is shown as disabled, and
                  // the same ternary is used for every yes/no setting below.
                  func_152373_a(sender, this, "[B3M] Mod is %s", new Object[] { B3M_Core.enabled.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "----------------------------------------", new Object[0]);
                  func_152373_a(sender, this, "[B3M] Latitude is %s", new Object[] { B3M_Core.latitude });
                  func_152373_a(sender, this, "[B3M] Longitude Offset is %s", new Object[] { B3M_Core.localOffset });
                  func_152373_a(sender, this, "[B3M] Variable Sun Declination is %s", new Object[] { B3M_Core.variableSunDeclination.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Daylight Saving is %s", new Object[] { B3M_Core.daylightSaving.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Season Length is %s", new Object[] { B3M_Core.seasonLength });
                  // Sun Tilt is listed only while variable declination is off, the same rule the
                  // full list follows further down.
                  if(!B3M_Core.variableSunDeclination.equalsIgnoreCase("yes"))
                     func_152373_a(sender, this, "[B3M] Sun Tilt is %s", new Object[] { B3M_Core.sunTilt });
               }
               else if(args[1].equalsIgnoreCase("2")){
                  func_152373_a(sender, this, "[B3M] SETTINGS", new Object[0]);
                  func_152373_a(sender, this, "[B3M] Mod is %s", new Object[] { B3M_Core.enabled.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "----------------------------------------", new Object[0]);
                  func_152373_a(sender, this, "[B3M] Sun Size is %s", new Object[] { B3M_Core.sunSize });
                  func_152373_a(sender, this, "[B3M] Moon Size is %s", new Object[] { B3M_Core.moonSize });
                  func_152373_a(sender, this, "[B3M] Reset Weather After Sleep is %s", new Object[] { B3M_Core.resetWeatherAfterSleep.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Round Celestials is %s", new Object[] { B3M_Core.roundCelestials.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Tinted Celestials is %s", new Object[] { B3M_Core.tintCelestials.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Moonlight is %s", new Object[] { B3M_Core.moonLight.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Darker Nights is %s", new Object[] { B3M_Core.darkerNights.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else{
                  func_152373_a(sender, this, "[B3M] SETTINGS", new Object[0]);
                  // Unlike pages 1 and 2, the full list begins with the time mode: either the
                  // system time sync or the current multiplier from B3M_Core.getTimeMultiplier.
                  if(B3M_Core.systemTime.equalsIgnoreCase("yes"))
                     func_152373_a(sender, this, "[B3M] Game time is synced with system time", new Object[0]);
                  else
                     func_152373_a(sender, this, "[B3M] Time multiplier is %s", new Object[] { B3M_Core.getTimeMultiplier() });
                  func_152373_a(sender, this, "[B3M] Mod is %s", new Object[] { B3M_Core.enabled.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "----------------------------------------", new Object[0]);
                  func_152373_a(sender, this, "[B3M] Latitude is %s", new Object[] { B3M_Core.latitude });
                  func_152373_a(sender, this, "[B3M] Longitude Offset is %s", new Object[] { B3M_Core.localOffset });
                  func_152373_a(sender, this, "[B3M] Variable Sun Declination is %s", new Object[] { B3M_Core.variableSunDeclination.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Daylight Saving is %s", new Object[] { B3M_Core.daylightSaving.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Season Length is %s", new Object[] { B3M_Core.seasonLength });
                  if(!B3M_Core.variableSunDeclination.equalsIgnoreCase("yes"))
                     func_152373_a(sender, this, "[B3M] Sun Tilt is %s", new Object[] { B3M_Core.sunTilt });
                  func_152373_a(sender, this, "[B3M] Sun Size is %s", new Object[] { B3M_Core.sunSize });
                  func_152373_a(sender, this, "[B3M] Moon Size is %s", new Object[] { B3M_Core.moonSize });
                  func_152373_a(sender, this, "[B3M] Reset Weather After Sleep is %s", new Object[] { B3M_Core.resetWeatherAfterSleep.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Round Celestials is %s", new Object[] { B3M_Core.roundCelestials.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Tinted Celestials is %s", new Object[] { B3M_Core.tintCelestials.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Moonlight is %s", new Object[] { B3M_Core.moonLight.equalsIgnoreCase("yes")?"enabled":"disabled" });
                  func_152373_a(sender, this, "[B3M] Darker Nights is %s", new Object[] { B3M_Core.darkerNights.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
            }
            else{
               // Prints the same full list as the fallback branch inside the two-argument case, so
               // both copies must be changed together.
               func_152373_a(sender, this, "[B3M] SETTINGS", new Object[0]);
               if(B3M_Core.systemTime.equalsIgnoreCase("yes"))
                  func_152373_a(sender, this, "[B3M] Game time is synced with system time", new Object[0]);
               else
                  func_152373_a(sender, this, "[B3M] Time multiplier is %s", new Object[] { B3M_Core.getTimeMultiplier() });
               func_152373_a(sender, this, "[B3M] Mod is %s", new Object[] { B3M_Core.enabled.equalsIgnoreCase("yes")?"enabled":"disabled" });
               func_152373_a(sender, this, "----------------------------------------", new Object[0]);
               func_152373_a(sender, this, "[B3M] Latitude is %s", new Object[] { B3M_Core.latitude });
               func_152373_a(sender, this, "[B3M] Longitude Offset is %s", new Object[] { B3M_Core.localOffset });
               func_152373_a(sender, this, "[B3M] Variable Sun Declination is %s", new Object[] { B3M_Core.variableSunDeclination.equalsIgnoreCase("yes")?"enabled":"disabled" });
               func_152373_a(sender, this, "[B3M] Daylight Saving is %s", new Object[] { B3M_Core.daylightSaving.equalsIgnoreCase("yes")?"enabled":"disabled" });
               func_152373_a(sender, this, "[B3M] Season Length is %s", new Object[] { B3M_Core.seasonLength });
               if(!B3M_Core.variableSunDeclination.equalsIgnoreCase("yes"))
                  func_152373_a(sender, this, "[B3M] Sun Tilt is %s", new Object[] { B3M_Core.sunTilt });
               func_152373_a(sender, this, "[B3M] Sun Size is %s", new Object[] { B3M_Core.sunSize });
               func_152373_a(sender, this, "[B3M] Moon Size is %s", new Object[] { B3M_Core.moonSize });
               func_152373_a(sender, this, "[B3M] Reset Weather After Sleep is %s", new Object[] { B3M_Core.resetWeatherAfterSleep.equalsIgnoreCase("yes")?"enabled":"disabled" });
               func_152373_a(sender, this, "[B3M] Round Celestials is %s", new Object[] { B3M_Core.roundCelestials.equalsIgnoreCase("yes")?"enabled":"disabled" });
               func_152373_a(sender, this, "[B3M] Tinted Celestials is %s", new Object[] { B3M_Core.tintCelestials.equalsIgnoreCase("yes")?"enabled":"disabled" });
               func_152373_a(sender, this, "[B3M] Moonlight is %s", new Object[] { B3M_Core.moonLight.equalsIgnoreCase("yes")?"enabled":"disabled" });
               func_152373_a(sender, this, "[B3M] Darker Nights is %s", new Object[] { B3M_Core.darkerNights.equalsIgnoreCase("yes")?"enabled":"disabled" });
            }
            return;
         }
         
         // Every command below needs the mod enabled; when it is not, control skips this block and
         // ends in the disabled checks further down.
         if(B3M_Core.enabled.equalsIgnoreCase("yes")){
            if(args[0].equalsIgnoreCase("system")){
               if(!B3M_Core.systemTime.equalsIgnoreCase("yes")){
                  try{
                     // Here the packet is sent before systemTime becomes "yes" and before
                     // initSystemTime runs; when system time is already on, the branch returns
                     // without any message.
                     PacketDispatcher.sendPacketToAllPlayers(PacketHandler.createSyncPacket(1));
                     B3M_Core.systemTime = "yes";
                     // initSystemTime is given the first world of the server, index 0 of
                     // field_71305_c, as are all the world time operations in this class.
                     B3M_Core.initSystemTime(FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c[0]);
                     func_152373_a(sender, this, "[B3M] Game time is now synced with system time", new Object[0]);
                  }catch(Throwable e){
                     logger.error(e);
                  }
               }
               return;
            }
            
            // Reloads the configuration but keeps startYear: it is saved first and written back
            // after Settings.loadConfig, so the year shown by getCurrentDateString stays as it
            // was.
            if(args[0].equalsIgnoreCase("reset")){
               try{
                  int y = B3M_Core.startYear;
                  Settings.loadConfig();
                  B3M_Core.startYear = y;
                  B3M_Core.worldData.func_76185_a();
                  PacketDispatcher.sendPacketToAllPlayers(PacketHandler.createSyncPacket(1));
                  func_152373_a(sender, this, "[B3M] Settings have been reset", new Object[0]);
               }catch(Throwable e){
                  logger.error(e);
               }
               return;
            }
            
            // The "set" prefix is optional: "/B3M set Latitude 40" and "/B3M Latitude 40" both
            // give the tokens Latitude and 40.
            int startIndex = args[0].equalsIgnoreCase("set")?1:0;          
            String[] tokens = new String[args.length-startIndex];
            System.arraycopy(args, startIndex, tokens, 0, args.length-startIndex);
            // Only reachable when the sole argument is "set", which leaves no tokens after the
            // prefix is dropped.
            if(tokens.length == 0)
               throw new WrongUsageException(func_71518_a(sender), new Object[0]);
            
            // Each option follows one pattern: exactly two tokens change the value, call
            // updateData and report the new value; one token, or three or more, only reports the
            // current value.
            if(tokens[0].equalsIgnoreCase("VariableSunDeclination")){
               if(tokens.length == 2){
                  // Settings.parseOption is given the typed token together with the current value,
                  // and its result replaces the field.
                  B3M_Core.variableSunDeclination = Settings.parseOption(tokens[1], B3M_Core.variableSunDeclination);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Variable Sun Declination is now %s", new Object[] { B3M_Core.variableSunDeclination.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else
                  func_152373_a(sender, this, "[B3M] Variable Sun Declination is %s", new Object[] { B3M_Core.variableSunDeclination.equalsIgnoreCase("yes")?"enabled":"disabled" }); 
               return;
            }
            // Same yes/no pattern as VariableSunDeclination, applied to daylightSaving.
            if(tokens[0].equalsIgnoreCase("DaylightSaving")){
               if(tokens.length == 2){
                  B3M_Core.daylightSaving = Settings.parseOption(tokens[1], B3M_Core.daylightSaving);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Daylight Saving is now %s", new Object[] { B3M_Core.daylightSaving.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else
                  func_152373_a(sender, this, "[B3M] Daylight Saving is %s", new Object[] { B3M_Core.daylightSaving.equalsIgnoreCase("yes")?"enabled":"disabled" }); 
               return;
            }
            // Same yes/no pattern, applied to sereneSeasonControl; this option is not listed in
            // the settings pages above.
            if(tokens[0].equalsIgnoreCase("SereneSeasonControl")){
               if(tokens.length == 2){
                  B3M_Core.sereneSeasonControl = Settings.parseOption(tokens[1], B3M_Core.sereneSeasonControl);
                  updateData();
                  func_152373_a(sender, this, "[B3M] SereneSeason Control is now %s", new Object[] { B3M_Core.sereneSeasonControl.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else
                  func_152373_a(sender, this, "[B3M] SereneSeason Control is %s", new Object[] { B3M_Core.sereneSeasonControl.equalsIgnoreCase("yes")?"enabled":"disabled" }); 
               return;
            }
            
            // "reset" restores the fixed value 2.5; any other token goes through
            // Settings.getOption with bounds -10 and 10 and the current value.
            if(tokens[0].equalsIgnoreCase("DawnSunAngle")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.dawnSunAngle = 2.5F;
                  else
                     B3M_Core.dawnSunAngle = Settings.getOption(tokens[1], -10, 10, B3M_Core.dawnSunAngle);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Dawn Sun Angle is now %s", new Object[] { B3M_Core.dawnSunAngle });
               }
               else
                  func_152373_a(sender, this, "[B3M] Dawn Sun Angle is %s", new Object[] { B3M_Core.dawnSunAngle });
               return;
            }
            
            // The "reset" default is 0 and typed values use bounds -23.5 and 23.5 in
            // Settings.getOption.
            if(tokens[0].equalsIgnoreCase("SunTilt")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.sunTilt = 0;
                  else
                     B3M_Core.sunTilt = Settings.getOption(tokens[1], -23.5F, 23.5F, B3M_Core.sunTilt);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Sun Tilt is now %s", new Object[] { B3M_Core.sunTilt });
               }
               else 
                  func_152373_a(sender, this, "[B3M] Sun Tilt is %s", new Object[] { B3M_Core.sunTilt });
               return;
            }
            // The bounds 7 and 91.5 give between 28 and 366 days per year, since one year is
            // seasonLength*4 days in the date code below.
            if(tokens[0].equalsIgnoreCase("SeasonLength")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.seasonLength = 91.25F;
                  else
                     B3M_Core.seasonLength = Math.round(Settings.getOption(tokens[1], 7, 91.5F, B3M_Core.seasonLength)*4F)*.25F;
                  updateData();
                  func_152373_a(sender, this, "[B3M] Season Length is now %s", new Object[] { B3M_Core.seasonLength });
               }
               else 
                  func_152373_a(sender, this, "[B3M] Season Length is %s", new Object[] { B3M_Core.seasonLength });
               return;
            }
                        
            // "reset" gives 10 and typed values use bounds 7.5 and 40; MoonSize below uses the
            // same numbers.
            if(tokens[0].equalsIgnoreCase("SunSize")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.sunSize = 10;
                  else
                     B3M_Core.sunSize = Settings.getOption(tokens[1], 7.5F, 40, B3M_Core.sunSize);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Sun Size is now %s", new Object[] { B3M_Core.sunSize });
               }
               else 
                  func_152373_a(sender, this, "[B3M] Sun Size is %s", new Object[] { B3M_Core.sunSize });
               return;
            }
            
            if(tokens[0].equalsIgnoreCase("MoonSize")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.moonSize = 10;
                  else
                     B3M_Core.moonSize = Settings.getOption(tokens[1], 7.5F, 40, B3M_Core.moonSize);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Moon Size is now %s", new Object[] { B3M_Core.moonSize });
               }
               else 
                  func_152373_a(sender, this, "[B3M] Moon Size is %s", new Object[] { B3M_Core.moonSize });
               return;
            }
            
            // Latitude uses bounds -90 and 90; LocalOffset below uses the same bounds and the same
            // set-or-report pattern.
            if(tokens[0].equalsIgnoreCase("Latitude")){
               if(tokens.length == 2){
                  B3M_Core.latitude = Settings.getOption(tokens[1], -90, 90, B3M_Core.latitude);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Latitude is now %s", new Object[] { B3M_Core.latitude });
               }
               else
                  func_152373_a(sender, this, "[B3M] Latitude is %s", new Object[] { B3M_Core.latitude });
               return;
            }
            if(tokens[0].equalsIgnoreCase("LocalOffset")){
               if(tokens.length == 2){
                  B3M_Core.localOffset = Settings.getOption(tokens[1], -90, 90, B3M_Core.localOffset);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Local Offset is now %s", new Object[] { B3M_Core.localOffset });
               }
               else
                  func_152373_a(sender, this, "[B3M] Local Offset is %s", new Object[] { B3M_Core.localOffset });
               return;
            }
            
            // ResetWeatherAfterSleep, RoundCelestials, TintedCelestials, Moonlight and
            // DarkerNights all follow the yes/no pattern of VariableSunDeclination.
            if(tokens[0].equalsIgnoreCase("ResetWeatherAfterSleep")){
               if(tokens.length == 2){
                  B3M_Core.resetWeatherAfterSleep = Settings.parseOption(tokens[1], B3M_Core.resetWeatherAfterSleep);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Reset Weather After Sleep is now %s", new Object[] { B3M_Core.resetWeatherAfterSleep.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else
                  func_152373_a(sender, this, "[B3M] Reset Weather After Sleep is %s", new Object[] { B3M_Core.resetWeatherAfterSleep.equalsIgnoreCase("yes")?"enabled":"disabled" });
               return;
            }
            if(tokens[0].equalsIgnoreCase("RoundCelestials")){
               if(tokens.length == 2){
                  B3M_Core.roundCelestials = Settings.parseOption(tokens[1], B3M_Core.roundCelestials);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Round Celestials is now %s", new Object[] { B3M_Core.roundCelestials.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else
                  func_152373_a(sender, this, "[B3M] Round Celestials is %s", new Object[] { B3M_Core.roundCelestials.equalsIgnoreCase("yes")?"enabled":"disabled" });
               return;
            }
            if(tokens[0].equalsIgnoreCase("TintedCelestials")){
               if(tokens.length == 2){
                  B3M_Core.tintCelestials = Settings.parseOption(tokens[1], B3M_Core.tintCelestials);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Tinted Celestials is now %s", new Object[] { B3M_Core.tintCelestials.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else
                  func_152373_a(sender, this, "[B3M] Tinted Celestials is %s", new Object[] { B3M_Core.tintCelestials.equalsIgnoreCase("yes")?"enabled":"disabled" });
               return;
            }
            // Uses the yes/no pattern too, but reports "hidden" for "yes" and "shown" for any
            // other value.
            if(tokens[0].equalsIgnoreCase("HideSunTexture")){
               if(tokens.length == 2){
                  B3M_Core.hideSunTexture = Settings.parseOption(tokens[1], B3M_Core.hideSunTexture);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Sun Texture is now %s while using a shader pack", new Object[] { B3M_Core.hideSunTexture.equalsIgnoreCase("yes")?"hidden":"shown" });
               }
               else
                  func_152373_a(sender, this, "[B3M] Sun Texture is %s while using a shader pack", new Object[] { B3M_Core.hideSunTexture.equalsIgnoreCase("yes")?"hidden":"shown" });
               return;
            }
            
            if(tokens[0].equalsIgnoreCase("Moonlight")){
               if(tokens.length == 2){
                  B3M_Core.moonLight = Settings.parseOption(tokens[1], B3M_Core.moonLight);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Moonlight is now %s", new Object[] { B3M_Core.moonLight.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else
                  func_152373_a(sender, this, "[B3M] Moonlight is %s", new Object[] { B3M_Core.moonLight.equalsIgnoreCase("yes")?"enabled":"disabled" });
               return;
            }
            
            if(tokens[0].equalsIgnoreCase("DarkerNights")){
               if(tokens.length == 2){
                  B3M_Core.darkerNights = Settings.parseOption(tokens[1], B3M_Core.darkerNights);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Darker Nights is now %s", new Object[] { B3M_Core.darkerNights.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else
                  func_152373_a(sender, this, "[B3M] Darker Nights is %s", new Object[] { B3M_Core.darkerNights.equalsIgnoreCase("yes")?"enabled":"disabled" });
               return;
            }
            // When only read, the message shows the stored value and, in brackets, the result of
            // B3M_Core.getSkyColorMod, so both can be compared.
            if(tokens[0].equalsIgnoreCase("SkyColorMod")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.skyColorMod = 0.75F;
                  else
                     B3M_Core.skyColorMod = Settings.getOption(tokens[1], 0, 1, B3M_Core.skyColorMod);
                  updateData();
                  func_152373_a(sender, this, "[B3M] SkyColorMod is now %s", new Object[] { B3M_Core.skyColorMod });
               }
               else 
                  func_152373_a(sender, this, "[B3M] SkyColorMod is %s (%s)", new Object[] { B3M_Core.skyColorMod, B3M_Core.getSkyColorMod() });
               return;
            }
            
           if(tokens[0].equalsIgnoreCase("FogColorMod")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.fogColorMod = 0.75F;
                  else
                     B3M_Core.fogColorMod = Settings.getOption(tokens[1], 0, 1, B3M_Core.fogColorMod);
                  updateData();
                  func_152373_a(sender, this, "[B3M] FogColorMod is now %s", new Object[] { B3M_Core.fogColorMod });
               }
               else 
                  func_152373_a(sender, this, "[B3M] FogColorMod is %s (%s)", new Object[] { B3M_Core.fogColorMod, B3M_Core.getFogColorMod() });
               return;
            }
           
           // Holds three components: "reset" gives 0.01, 0.01 and 0.015, and only the first one is
           // reported.
           if(tokens[0].equalsIgnoreCase("FogColorModNight")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset")){
                     B3M_Core.fogColorModNight[0] = 0.01F;
                     B3M_Core.fogColorModNight[1] = 0.01F;
                     B3M_Core.fogColorModNight[2] = 0.015F;
                  }
                  else{
                     // One typed value drives all three components: the first two take it and the
                     // third is 1.5 times it, capped at 1, so 0.5 gives 0.5, 0.5, 0.75 and 0.8
                     // gives 0.8, 0.8, 1.
                     B3M_Core.fogColorModNight[0] = Settings.getOption(tokens[1], 0, 1, B3M_Core.fogColorModNight[0]);
                     B3M_Core.fogColorModNight[1] = B3M_Core.fogColorModNight[0];
                     B3M_Core.fogColorModNight[2] = B3M_Core.fogColorModNight[0]*1.5F;
                     if(B3M_Core.fogColorModNight[2] > 1)
                        B3M_Core.fogColorModNight[2] = 1;
                  }
                  updateData();
                  func_152373_a(sender, this, "[B3M] FogColorModNight is now %s", new Object[] { B3M_Core.fogColorModNight[0] });
               }
               else 
                  func_152373_a(sender, this, "[B3M] FogColorModNight is %s", new Object[] { B3M_Core.fogColorModNight[0] });
               return;
           }

           // Same single-float pattern with bounds 0 and 1 and a "reset" value of 0.2.
           if(tokens[0].equalsIgnoreCase("ColorsSunriseSunset")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.colorsSunriseSunsetMod = 0.2F;
                  else
                     B3M_Core.colorsSunriseSunsetMod = Settings.getOption(tokens[1], 0, 1, B3M_Core.colorsSunriseSunsetMod);
                  updateData();
                  func_152373_a(sender, this, "[B3M] ColorsSunriseSunset is now %s", new Object[] { B3M_Core.colorsSunriseSunsetMod });
               }
               else
                  func_152373_a(sender, this, "[B3M] ColorsSunriseSunset is %s", new Object[] { B3M_Core.colorsSunriseSunsetMod });
               return;
           }
           
           // When only read, the bracketed value comes from B3M_Core.getCloudBrightnessMod.
           if(tokens[0].equalsIgnoreCase("CloudBrightness")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.cloudBrightnessMod = 0.5F;
                  else
                     B3M_Core.cloudBrightnessMod = Settings.getOption(tokens[1], 0, 1, B3M_Core.cloudBrightnessMod);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Cloud Brightness is now %s", new Object[] { B3M_Core.cloudBrightnessMod });
               }
               else
                  func_152373_a(sender, this, "[B3M] Cloud Brightness is %s (%s)", new Object[] { B3M_Core.cloudBrightnessMod, B3M_Core.getCloudBrightnessMod() });
               return;
           }
           
           // Same three-component scheme as FogColorModNight: "reset" gives 0.02, 0.02 and 0.03,
           // and a typed value v gives v, v and 1.5v capped at 1.
           if(tokens[0].equalsIgnoreCase("CloudBrightnessNight")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset")){
                     B3M_Core.cloudBrightnessMod2[0] = 0.02F;
                     B3M_Core.cloudBrightnessMod2[1] = 0.02F;
                     B3M_Core.cloudBrightnessMod2[2] = 0.03F;
                  }
                  else{
                     B3M_Core.cloudBrightnessMod2[0] = Settings.getOption(tokens[1], 0, 1, B3M_Core.cloudBrightnessMod2[0]);
                     B3M_Core.cloudBrightnessMod2[1] = B3M_Core.cloudBrightnessMod2[0];
                     B3M_Core.cloudBrightnessMod2[2] = B3M_Core.cloudBrightnessMod2[0]*1.5F;
                     if(B3M_Core.cloudBrightnessMod2[2] > 1)
                        B3M_Core.cloudBrightnessMod2[2] = 1;
                  }
                  updateData();
                  func_152373_a(sender, this, "[B3M] Cloud Brightness 2 is now %s", new Object[] { B3M_Core.cloudBrightnessMod2[0] });
               }
               else
                  func_152373_a(sender, this, "[B3M] Cloud Brightness 2 is %s", new Object[] { B3M_Core.cloudBrightnessMod2[0] });
               return;
           }

           // When only read, the bracketed value comes from B3M_Core.getSunBrightnessFactor.
           if(tokens[0].equalsIgnoreCase("SunBrightnessFactor")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.sunBrightnessFactor = 0.5F;
                  else
                     B3M_Core.sunBrightnessFactor = Settings.getOption(tokens[1], 0, 1, B3M_Core.sunBrightnessFactor);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Sun Brightness Factor is now %s", new Object[] { B3M_Core.sunBrightnessFactor });
               }
               else
                  func_152373_a(sender, this, "[B3M] Sun Brightness Factor is %s (%s)", new Object[] { B3M_Core.sunBrightnessFactor, B3M_Core.getSunBrightnessFactor() });
               return;
           }
           
           // equalsIgnoreCase needs the whole token to match, so this test and the
           // SunBrightnessFactor test above cannot catch each other's input, whatever their order.
           if(tokens[0].equalsIgnoreCase("SunBrightness")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.sunBrightnessMod = 0.75F;
                  else
                     B3M_Core.sunBrightnessMod = Settings.getOption(tokens[1], 0, 1, B3M_Core.sunBrightnessMod);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Sun Brightness is now %s", new Object[] { B3M_Core.sunBrightnessMod });
               }
               else
                  func_152373_a(sender, this, "[B3M] Sun Brightness is %s (%s)", new Object[] { B3M_Core.sunBrightnessMod, B3M_Core.getSunBrightnessMod() });
               return;
           }
           
           // MoonBrightness and NightBrightness both reset to 0.05 and take typed values between 0
           // and 1.
           if(tokens[0].equalsIgnoreCase("MoonBrightness")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.moonBrightnessMod = 0.05F;
                  else
                     B3M_Core.moonBrightnessMod = Settings.getOption(tokens[1], 0, 1, B3M_Core.moonBrightnessMod);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Moon Brightness is now %s", new Object[] { B3M_Core.moonBrightnessMod });
               }
               else
                  func_152373_a(sender, this, "[B3M] Moon Brightness is %s", new Object[] { B3M_Core.moonBrightnessMod });
               return; 
           }
           
           if(tokens[0].equalsIgnoreCase("NightBrightness")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.nightBrightnessMod = 0.05F;
                  else
                     B3M_Core.nightBrightnessMod = Settings.getOption(tokens[1], 0, 1, B3M_Core.nightBrightnessMod);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Night Brightness is now %s", new Object[] { B3M_Core.nightBrightnessMod });
               }
               else
                  func_152373_a(sender, this, "[B3M] Night Brightness is %s", new Object[] { B3M_Core.nightBrightnessMod });
               return; 
           }

           // When only read, the bracketed value is B3M_Core.getStarBrightnessMod called with the
           // fixed argument 0.5.
           if(tokens[0].equalsIgnoreCase("StarBrightness")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.starBrightnessMod = 0.5F;
                  else
                     B3M_Core.starBrightnessMod = Settings.getOption(tokens[1], 0, 1, B3M_Core.starBrightnessMod);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Star Brightness is now %s", new Object[] { B3M_Core.starBrightnessMod });
               }
               else
                  func_152373_a(sender, this, "[B3M] Star Brightness is %s (%s)", new Object[] { B3M_Core.starBrightnessMod, B3M_Core.getStarBrightnessMod(0.5F) });
               return; 
           }
           
           // Resets to 0.8; exact matching keeps it apart from StarBrightness above.
           if(tokens[0].equalsIgnoreCase("StarBrightness2")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.starBrightnessMod2 = 0.8F;
                  else
                     B3M_Core.starBrightnessMod2 = Settings.getOption(tokens[1], 0, 1, B3M_Core.starBrightnessMod2);
                  updateData();
                  func_152373_a(sender, this, "[B3M] Star Brightness 2 is now %s", new Object[] { B3M_Core.starBrightnessMod2 });
               }
               else
                  func_152373_a(sender, this, "[B3M] Star Brightness 2 is %s", new Object[] { B3M_Core.starBrightnessMod2 });
               return;
           }
           // The typed value sets the R part and L becomes 1 minus it, so the pair always sums to
           // 1: 0.3 gives L 0.7 and R 0.3, while "reset" gives L 1 and R 0.
           if(tokens[0].equalsIgnoreCase("UpdateLightmap1")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset")){
                     B3M_Core.updateLightmap1L = 1;
                     B3M_Core.updateLightmap1R = 0;
                  }
                  else{
                     float right = Settings.getOption(tokens[1], 0, 1, B3M_Core.updateLightmap1R);
                     B3M_Core.updateLightmap1L = 1F - right;
                     B3M_Core.updateLightmap1R = right;
                  }
                  updateData();
                  func_152373_a(sender, this, "[B3M] Lightmap 1 is now %s/%s", new Object[] { B3M_Core.updateLightmap1L, B3M_Core.updateLightmap1R });
               }
               else
                  func_152373_a(sender, this, "[B3M] Lightmap 1 is %s/%s", new Object[] { B3M_Core.updateLightmap1L, B3M_Core.updateLightmap1R });
               return;
           }
           // Same complementary pair as Lightmap 1, applied to the updateLightmap2 fields.
           if(tokens[0].equalsIgnoreCase("UpdateLightmap2")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset")){
                     B3M_Core.updateLightmap2L = 1;
                     B3M_Core.updateLightmap2R = 0;
                  }
                  else{
                     float right = Settings.getOption(tokens[1], 0, 1, B3M_Core.updateLightmap2R);
                     B3M_Core.updateLightmap2L = 1F - right;
                     B3M_Core.updateLightmap2R = right;
                  }
                  updateData();
                  func_152373_a(sender, this, "[B3M] Lightmap 2 is now %s/%s", new Object[] { B3M_Core.updateLightmap2L, B3M_Core.updateLightmap2R });
               }
               else
                  func_152373_a(sender, this, "[B3M] Lightmap 2 is %s/%s", new Object[] { B3M_Core.updateLightmap2L, B3M_Core.updateLightmap2R });
               return;
           }
                      
            // Accepts "date d-m-y", "date d/m/y", "date d m" or "date d m y"; one token, or a
            // second token that is neither date form, only reports the current date.
            if(tokens[0].equalsIgnoreCase("date")){
               if(tokens.length == 2){
                  Matcher m = DATE_PATTERN1.matcher(tokens[1]);
                  // found is kept because calling find() again on the same matcher would search
                  // after the first match and fail; the || below tries the slash pattern only when
                  // the dash pattern missed.
                  final boolean found = m.find();
                  if(!found)
                     m = DATE_PATTERN2.matcher(tokens[1]);
                  // A match is rewritten into four tokens so the code below handles both typed
                  // forms alike: "3-2-5" becomes date, 3, 2, 5.
                  if(found || m.find())
                     tokens = new String[] { "date", m.group(1), m.group(2), (m.group(3)!=null)?m.group(3):String.valueOf(B3M_Core.getCurrentYear()) };
               }
               // Three tokens use B3M_Core.getCurrentYear; four tokens take the year from the
               // fourth token, bounded to 1 through 9999.
               if(tokens.length > 2){
                  // The day is only bounded to 1 through 31, whatever the month; a day past the
                  // month's end rolls forward as the comment below describes.
                  final int d = func_175764_a(tokens[1], 1, 31);
                  final int m = func_175764_a(tokens[2], 1, 12);
                  final int y = (tokens.length == 3)?B3M_Core.getCurrentYear():func_175764_a(tokens[3], 1, 9999);
                  // Calendar.getInstance starts at the current moment; only day, month and year
                  // are set, and DAY_OF_YEAR does not depend on the time fields it keeps.
                  Calendar date = Calendar.getInstance();
                  date.set(Calendar.DAY_OF_MONTH, d);
                  // Calendar months are numbered from 0, so the typed month 1 through 12 is
                  // shifted down by one.
                  date.set(Calendar.MONTH, m-1);
                  // The same year as the date shown: the leap year 2000 for 366 days, else the
                  // non-leap 2014. Calendar is lenient by default, so day values past the end of a
                  // month roll into the next month: 31-2 becomes 3 March, day 62 in 2014.
                  date.set(Calendar.YEAR, (B3M_Core.seasonLength>91.25F)?2000:2014);
                  // A 1-based day number, 1 for 1 January.
                  long i = date.get(Calendar.DAY_OF_YEAR);
                  // One day is 24000 ticks and one year is seasonLength*4 days, 365 * 24000 =
                  // 8760000 ticks by default. For day 1 of year 1, i = 0. For 3 Feb of year 2,
                  // day of year is 34, so i = 33*24000 + 8760000 = 9552000.
                  final long year = (long)(B3M_Core.seasonLength*4)*24000;
                  i = i*24000-24000 + (y-1)*year;
                  // Only the tick within the current day is kept, so setting the date leaves the
                  // time of day unchanged.
                  long worldTime = server.field_71305_c[0].func_72820_D();
                  worldTime = worldTime%24000;
                  // The display code counts days from (ticks + 6000) / 24000, so ticks 18000 to
                  // 23999 already belong to the next shown day; taking off 24000 makes the result
                  // show the requested date and not the day after.
                  if(worldTime >= 18000)
                     worldTime = worldTime + i - 24000;
                  else
                     worldTime = worldTime + i;
                  // A negative result is only possible for day 1 of year 1 within that late
                  // window, since i is then 0; it is moved one full year forward.
                  if(worldTime < 0)
                     worldTime = worldTime + year;
                  // The message shows the date read back through getCurrentDateString and the raw
                  // counter, so the result of the arithmetic above can be checked.
                  server.field_71305_c[0].func_72912_H().func_76068_b(worldTime);
                  func_152373_a(sender, this, "[B3M] Date set to %s (%s)", new Object[] { getCurrentDateString(server), server.field_71305_c[0].func_72820_D() });
               }
               else
                  func_152373_a(sender, this, "[B3M] Current date is %s (%s)", new Object[] { getCurrentDateString(server), server.field_71305_c[0].func_72820_D() });
               return;
            }
            
            // Accepts "time h:mm", "time h:mm:ss", "time h", "time h m" or "time h m s"; with no
            // value it only reports the current time.
            if(tokens[0].equalsIgnoreCase("time")){
               if(tokens.length > 1){
                  if(tokens.length == 2){
                     // A token that does not match is left as it is and read below as a bare hour,
                     // so "time 7" sets 7:00.
                     final Matcher m = TIME_PATTERN.matcher(tokens[1]);
                     if(m.find())
                        tokens = new String[] { "time", m.group(1), m.group(2), (m.group(3)!=null)?m.group(3):"00" };
                  }
                  // Hour 0 to 23, minutes and seconds 0 to 59, each missing part counted as 0.
                  final int h = func_175764_a(tokens[1], 0, 23);
                  final int m = (tokens.length == 2)?0:func_175764_a(tokens[2], 0, 59);
                  final int s = (tokens.length < 4)?0:func_175764_a(tokens[3], 0, 59);
                  // Seconds since midnight divided by 3.6 give ticks, because 86400 seconds map
                  // onto 24000 ticks; minus 6000 because tick 0 shows 6:00. For 7:30, 27000
                  // seconds give 7500 and then 1500.
                  int i = h*3600 + m*60 + s;
                  i = (int)(Math.round(i/3.6) - 6000);
                  long worldTime = server.field_71305_c[0].func_72820_D();
                  // Keeps the shown day: if the counter is already in the window from 18000
                  // onward, which shows as the next day, the target moves into that window too, so
                  // midnight becomes 18000 and not -6000.
                  i = (worldTime%24000 >= 18000)?i+24000:i;
                  worldTime = worldTime-(worldTime%24000) + i;
                  // Only possible in the first day block when a time before 6:00 is set: at
                  // counter 1000, midnight gives -6000 and becomes 18000.
                  if(worldTime < 0)
                     worldTime = worldTime + 24000;
                  server.field_71305_c[0].func_72912_H().func_76068_b(worldTime);
                  // The message shows hours and minutes only; seconds given in the command are
                  // applied but not echoed.
                  func_152373_a(sender, this, "[B3M] Time set to %s (%s)", new Object[] { String.format("%d:%02d", h, m), server.field_71305_c[0].func_72820_D() });
               }
               else
                  func_152373_a(sender, this, "[B3M] Current time is %s (%s)", new Object[] { getCurrentTimeString(server), server.field_71305_c[0].func_72820_D() });
               return;
            }
            
            // HPos, VPos, TextSize, DoesGuiPauseGame and the Show options below only change the
            // field: there is no updateData call, so no world data call and no sync packet.
            if(tokens[0].equalsIgnoreCase("HPos")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.horizontalPixel = 4;
                  else
                     B3M_Core.horizontalPixel = Settings.getOption(tokens[1], -64, 4096, B3M_Core.horizontalPixel);
                  func_152373_a(sender, this, "[B3M] Horizontal position is now %s", new Object[] { B3M_Core.horizontalPixel });
               }
               else
                  func_152373_a(sender, this, "[B3M] Horizontal position is %s", new Object[] { B3M_Core.horizontalPixel }); 
               return;
            }
            
            // "reset" gives 4 and typed values use bounds -64 and 2304.
            if(tokens[0].equalsIgnoreCase("VPos")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.verticalPixel = 4;
                  else
                     B3M_Core.verticalPixel = Settings.getOption(tokens[1], -64, 2304, B3M_Core.verticalPixel);
                  func_152373_a(sender, this, "[B3M] Vertical position is now %s", new Object[] { B3M_Core.verticalPixel });
               }
               else
                  func_152373_a(sender, this, "[B3M] Vertical position is %s", new Object[] { B3M_Core.verticalPixel }); 
               return;
            }
            
            // "reset" gives 1 and typed values use bounds 1 and 2.
            if(tokens[0].equalsIgnoreCase("TextSize")){
               if(tokens.length == 2){
                  if(tokens[1].equalsIgnoreCase("reset"))
                     B3M_Core.textSize = 1;
                  else
                     B3M_Core.textSize = Settings.getOption(tokens[1], 1, 2, B3M_Core.textSize);
                  func_152373_a(sender, this, "[B3M] Text size is now %s", new Object[] { B3M_Core.textSize });
               }
               else
                  func_152373_a(sender, this, "[B3M] Text size is %s", new Object[] { B3M_Core.textSize }); 
               return;
            }
            
            if(tokens[0].equalsIgnoreCase("DoesGuiPauseGame")){
               if(tokens.length == 2){
                  B3M_Core.doesGuiPauseGame = Settings.parseOption(tokens[1], B3M_Core.doesGuiPauseGame);
                  func_152373_a(sender, this, "[B3M] DoesGuiPauseGame is now %s", new Object[] { B3M_Core.doesGuiPauseGame.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else
                  func_152373_a(sender, this, "[B3M] DoesGuiPauseGame is %s", new Object[] { B3M_Core.doesGuiPauseGame.equalsIgnoreCase("yes")?"enabled":"disabled" }); 
               return;
            }
            
            // Only exactly two tokens reach these display options; any other two-token input ends
            // here with no message and no change.
            if(tokens.length == 2){
               if(tokens[0].equalsIgnoreCase("ShowClock")){
                  B3M_Core.showClock = Settings.parseOption(tokens[1], B3M_Core.showClock);
                  func_152373_a(sender, this, "[B3M] Clock Display is now %s", new Object[] { B3M_Core.showClock.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else if(tokens[0].equalsIgnoreCase("ShowDay")){
                  B3M_Core.showDay = Settings.parseOption(tokens[1], B3M_Core.showDay);
                  func_152373_a(sender, this, "[B3M] Day Display is now %s", new Object[] { B3M_Core.showDay.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else if(tokens[0].equalsIgnoreCase("ShowDayOfYear")){
                  B3M_Core.showDayOfYear = Settings.parseOption(tokens[1], B3M_Core.showDayOfYear);
                  func_152373_a(sender, this, "[B3M] 'Day of Year' Display is now %s", new Object[] { B3M_Core.showDayOfYear.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else if(tokens[0].equalsIgnoreCase("ShowDate")){
                  B3M_Core.showDate = Settings.parseOption(tokens[1], B3M_Core.showDate);
                  func_152373_a(sender, this, "[B3M] Date Display is now %s", new Object[] { B3M_Core.showDate.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               else if(tokens[0].equalsIgnoreCase("ShowTimeLabel")){
                  B3M_Core.showTimeLabel = Settings.parseOption(tokens[1], B3M_Core.showTimeLabel);
                  func_152373_a(sender, this, "[B3M] Time label is now %s", new Object[] { B3M_Core.showTimeLabel.equalsIgnoreCase("yes")?"enabled":"disabled" });
               }
               return; 
            }
            
            // The multiplier comes from args[0], not from tokens, with bounds -20 and 72; "/B3M
            // 10" sets 10.
            int multiplier = func_175764_a(args[0], -20, 72);
            B3M_Core.setScale(multiplier);
            // While system time sync is on, the world time of the first world is also reset right
            // after the new scale is stored.
            if(B3M_Core.systemTime.equalsIgnoreCase("yes"))
               B3M_Core.resetWorldTime(FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c[0]);
            try{
               PacketDispatcher.sendPacketToAllPlayers(PacketHandler.createSyncPacket(1));
               func_152373_a(sender, this, "[B3M] Time multiplier is now %s", new Object[] { multiplier });
            }catch(Throwable e){
               logger.error(e);
            }
            return;         
         }
      }
      
      // Reached only when the mod is disabled. "set", "system" and any integer are refused with an
      // error, and with no arguments the error is thrown too.
      if(!B3M_Core.enabled.equalsIgnoreCase("yes")){
         if(args.length > 0){
            if(args[0].equalsIgnoreCase("set") || args[0].equalsIgnoreCase("system"))
               throw new WrongUsageException("[B3M] Cannot use command while mod is disabled", new Object[0]);
            try{
               // The parse is only a test: if it succeeds, the WrongUsageException is thrown, and
               // the catch below handles only NumberFormatException, so it passes out of the
               // method.
               Integer.parseInt(args[0]);
               throw new WrongUsageException("[B3M] Cannot use command while mod is disabled", new Object[0]);
            }catch(NumberFormatException e){ }
         }
         else
            throw new WrongUsageException("[B3M] Cannot use command while mod is disabled", new Object[0]);
         // Any other word, such as "Latitude", ends here with no message while the mod is
         // disabled.
         return;
      }

      // Only reached with no arguments while the mod is enabled, because the enabled block above
      // always returns.
      if(B3M_Core.systemTime.equalsIgnoreCase("yes"))
         func_152373_a(sender, this, "[B3M] Game time is synced with system time", new Object[0]);
      else
         func_152373_a(sender, this, "[B3M] Time multiplier is %s", new Object[] { B3M_Core.getTimeMultiplier() });
   }
   
   /**
    * Turns the tick counter into a clock: for 1500 ticks, (1500 + 6000) % 24000 / 1000 gives hour
    * 7 and 500 * 60 / 1000 gives minute 30, so "7:30", the inverse of the time setting above.
    */
   private static String getCurrentTimeString(MinecraftServer server){
      if(server == null)
         return "unknown";
      final long worldTime = server.field_71305_c[0].func_72820_D();
      final int h = (int)((worldTime+6000)%24000/1000);
      final int m = (int)(worldTime%1000*60/1000);
      return String.format("%d:%02d", h, m);
   }
   
   /**
    * Returns "unknown" without a server; otherwise derives the day of the year and the year from
    * the world time counter of the first world.
    */
   private static String getCurrentDateString(MinecraftServer server){
      if(server == null)
         return "unknown";
      final long worldTime = server.field_71305_c[0].func_72820_D();
      // With 365 days, counter 9552000 gives (9552000 + 6000) / 24000 = 398 whole days; 398 % 365
      // = 33, plus 1 gives day 34.
      final int d = ((int)((worldTime+6000)/24000))%((int)(B3M_Core.seasonLength*4))+1;
      final GregorianCalendar date = new GregorianCalendar();
      // Uses the same reference years as the date setter, so day 34 reads as 3 February; with a
      // 120-day year the highest day, 120, shows as 30 April.
      date.set(GregorianCalendar.YEAR, (B3M_Core.seasonLength>91.25F)?2000:2014);
      date.set(GregorianCalendar.DAY_OF_YEAR, d);
      // For counter 9552000 with 365 days, 398 / 365 gives 1, to which startYear is added.
      final int y = ((int)((worldTime+6000)/24000))/((int)(B3M_Core.seasonLength*4)) + B3M_Core.startYear;
      // Day and month are not padded but the year is padded to four digits: day 34 in year 5 gives
      // "3-2-0005", which DATE_PATTERN1 accepts again for years up to 9999.
      return String.format("%s-%04d", new SimpleDateFormat("d-M").format(date.getTime()), y);
   }
   
   /**
    * Shared by the option branches: calls worldData.func_76185_a, then sends the sync packet. Only
    * IOException is caught here, unlike the Throwable catches elsewhere, so other exceptions leave
    * the command.
    */
   private void updateData(){
      B3M_Core.worldData.func_76185_a();
      try{
         PacketDispatcher.sendPacketToAllPlayers(PacketHandler.createSyncPacket(1));
      }catch(IOException e){
         logger.error(e);
      }
   }
   
   /**
    * The first argument gets set, settings, system and reset plus the tuning options; the second
    * gets the option list with the display options, date and time added, whatever the first word
    * was; the third gets yes and no; any later position gets null.
    */
   public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos){
      return(args.length == 1)?func_71530_a(args, new String[] { "set", "settings", "system", "reset", "Latitude", "LocalOffset", "VariableSunDeclination", "DaylightSaving", "SereneSeasonControl", "DawnSunAngle", "SeasonLength", "SunTilt", "SunSize", "MoonSize", "Moonlight", "DarkerNights", "SkyColorMod", "FogColorMod", "FogColorModNight", "ColorsSunriseSunset", "CloudBrightness", "CloudBrightnessNight", "SunBrightnessFactor", "SunBrightness", "MoonBrightness", "NightBrightness", "StarBrightness", "StarBrightness2", "UpdateLightmap1", "UpdateLightmap2", "RoundCelestials", "TintedCelestials", "HideSunTexture", "ResetWeatherAfterSleep" }):(args.length == 2)?func_71530_a(args, new String[] { "Latitude", "LocalOffset", "VariableSunDeclination", "DaylightSaving", "SereneSeasonControl", "DawnSunAngle", "SeasonLength", "SunTilt", "SunSize", "MoonSize", "Moonlight", "DarkerNights", "SkyColorMod", "FogColorMod", "FogColorModNight", "ColorsSunriseSunset", "CloudBrightness", "CloudBrightnessNight", "SunBrightnessFactor", "SunBrightness", "MoonBrightness", "NightBrightness", "StarBrightness", "StarBrightness2", "UpdateLightmap1", "UpdateLightmap2", "RoundCelestials", "TintedCelestials", "HideSunTexture", "ResetWeatherAfterSleep", "ShowClock", "ShowDay", "ShowDayOfYear", "ShowDate", "ShowTimeLabel", "HPos", "VPos", "TextSize", "DoesGuiPauseGame", "date", "time" }):(args.length == 3)?func_71530_a(args, new String[] { "yes", "no" }):null;
   }
}
