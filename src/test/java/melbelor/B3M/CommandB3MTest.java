/*
 * Each test runs a server in its own temporary folder, types lines at its console, and checks the
 * printed text, B3M_Core's fields, the world data and the last packet. A test that runs twice in
 * one folder depends on the second start loading the world the first one saved. The tests at the
 * end call Settings directly. B3M_Core's fields are static, so they hold whatever the latest run
 * or loadConfig left.
 */
package melbelor.B3M;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import io.netty.buffer.ByteBufInputStream;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of /B3M through the mod as the stand-in server starts it, one server folder a test,
 * then the rules that the jobs rest on.
 */
public class CommandB3MTest {
   
   /**
    * Each time this appears in the output, one packet has been sent, so the counts show which
    * commands send one.
    */
   private static final String PACKET = "Packet on channel B3M";
   private static final String DISABLED = "[B3M] Cannot use command while mod is disabled";
   
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();
   
   /** Starts the server in the test's folder, types the lines at its console and stops it; gives what it printed. */
   private String run(String... lines) throws Exception{
      final ByteArrayOutputStream out = new ByteArrayOutputStream();
      final PrintStream console = System.out;
      // Everything the server prints goes into out. The finally block puts the console back even
      // when serve throws.
      System.setOut(new PrintStream(out, true));
      try{
         MinecraftServer.serve("melbelor.B3M.B3M_Core", folder.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))));
      }finally{
         System.setOut(console);
      }
      return out.toString();
   }
   
   private File config(String... lines) throws IOException{
      // This is where Settings.configFile points, so the next start reads these lines. Each call
      // replaces the whole file.
      final File file = new File(folder.getRoot(), "config/B3M.cfg");
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), Arrays.asList(lines));
      return file;
   }
   
   private static int count(String text, String part){
      // Limit -1 keeps trailing empty pieces, so a match at the very end still counts: "ab ab"
      // split on "ab" gives ["", " ", ""], two matches. Pattern.quote makes "[B3M]" literal.
      return text.split(java.util.regex.Pattern.quote(part), -1).length-1;
   }
   
   /** The last packet sent, read up to its world data. */
   private static DataInputStream lastPacket(){
      // Fields must be read in the order createSyncPacket writes them: int type, UTF enabled, int
      // multiplier, then the compressed compound.
      return new DataInputStream(new ByteBufInputStream(FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().lastPacket().payload().unwrap()));
   }
   
   @Test
   public void onAndOff() throws Exception{
      // While the mod is disabled, refused commands change nothing, so Latitude stays 0. The last
      // packet begins with type 1 and enabled "no".
      final String out = run("/B3M off", "/b3m off", "/B3M 5", "/B3M set Latitude 3", "/B3M system", "/B3M Latitude 3", "/B3M", "/B3M settings 1", "/ts on", "/B3M on", "/B3M off");
      assertEquals(2, count(out, "[B3M] Mod is now disabled"));
      assertEquals(1, count(out, "[B3M] Mod is now enabled"));
      assertEquals(3, count(out, PACKET));
      assertEquals(4, count(out, DISABLED));
      assertTrue(out.contains("[B3M] Mod is disabled"));
      assertEquals(0F, B3M_Core.latitude, 0);
      final DataInputStream packet = lastPacket();
      assertEquals(1, packet.readInt());
      assertEquals("no", packet.readUTF());
   }
   
   @Test
   public void settingsLists() throws Exception{
      // Splitting on the heading leaves the text before the first list in lists[0]. lists[1] to
      // lists[4] are then settings 1, settings 2, the bare settings list and settings all, in that
      // order. Only the bare list shows the time multiplier.
      final String[] lists = run("/B3M settings 1", "/B3M settings 2", "/B3M VariableSunDeclination yes", "/B3M settings", "/B3M system", "/B3M settings all").split("\\[B3M\\] SETTINGS");
      assertTrue(lists[1].contains("Latitude is 0.0") && lists[1].contains("Sun Tilt is") && !lists[1].contains("Sun Size") && !lists[1].contains("Time multiplier"));
      assertTrue(lists[2].contains("Sun Size is 10.0") && !lists[2].contains("Latitude") && !lists[2].contains("Time multiplier"));
      assertTrue(lists[3].contains("Time multiplier is 1") && lists[3].contains("Latitude") && lists[3].contains("Darker Nights") && !lists[3].contains("Sun Tilt"));
      assertTrue(lists[4].contains("Game time is synced with system time") && !lists[4].contains("Time multiplier"));
   }
   
   @Test
   public void systemTime() throws Exception{
      // A tick is 3.6 s, so the time shown may be the minute before.
      final Date before = new Date(System.currentTimeMillis()-60000);
      // A second system prints no second "now synced". The printed date follows a 365-day year:
      // the default season length 91.25 gives 91.25*4 = 365 days, and 365*24000 = 8760000 ticks.
      final String out = run("/B3M system", "/B3M system", "/B3M date", "/B3M time");
      final Date after = new Date();
      assertEquals(1, count(out, "[B3M] Game time is now synced with system time"));
      final SimpleDateFormat date = new SimpleDateFormat("d-M-yyyy"), time = new SimpleDateFormat("H:mm");
      assertTrue(out, out.contains("Current date is " + date.format(before)) || out.contains("Current date is " + date.format(after)));
      assertTrue(out, out.matches("(?s).*Current time is (" + time.format(before) + "|" + time.format(new Date(before.getTime()+60000)) + "|" + time.format(after) + ") .*"));
   }
   
   @Test
   public void resetKeepsStartYear() throws Exception{
      // The first run saves a world with StartYear 5 and Latitude 0. On the second start, the
      // loaded world data wins over the config's 9 and 30. reset brings back the config's Latitude
      // 30.0 but keeps year 5, and it sends the run's only packet.
      config("StartYear=5");
      run();
      config("StartYear=9", "Latitude=30");
      final String out = run("/B3M Latitude", "/B3M reset", "/B3M Latitude", "/B3M date");
      assertTrue(out.contains("[B3M] Latitude is 0.0"));
      assertTrue(out.contains("[B3M] Settings have been reset"));
      assertTrue(out.contains("[B3M] Latitude is 30.0"));
      assertTrue(out.contains("[B3M] Current date is 1-1-0005"));
      assertEquals(1, count(out, PACKET));
   }
   
   @Test
   public void sharedSettings() throws Exception{
      run();
      // YES is stored in lower case, and "maybe" is refused with no "disabled" message. 50 is
      // clamped to 40, and reset gives the default 10. 0.8 spreads to 0.8/0.8/min(1, 1.2) = 1.
      // 30.1 rounds to quarters: round(120.4) = 120, and 120*0.25 = 30.0. All eight lines send a
      // packet, the refused one included.
      final String out = run("/B3M set RoundCelestials YES", "/B3M RoundCelestials maybe", "/B3M SunSize 50", "/B3M MoonSize 20", "/B3M MoonSize reset",
         "/B3M FogColorModNight 0.8", "/B3M UpdateLightmap1 0.3", "/B3M SeasonLength 30.1");
      assertTrue(out.contains("[B3M] Round Celestials is now enabled"));
      assertFalse(out.contains("Round Celestials is now disabled"));
      assertTrue(out.contains("[B3M] Sun Size is now 40.0"));
      assertTrue(out.contains("[B3M] Moon Size is now 10.0"));
      assertTrue(out.contains("[B3M] Lightmap 1 is now 0.7/0.3"));
      assertTrue(out.contains("[B3M] Season Length is now 30.0"));
      assertArrayEquals(new float[] { 0.8F, 0.8F, 1F }, B3M_Core.fogColorModNight, 0);
      assertTrue(B3M_Core.worldData.func_76188_b());
      assertEquals(8, count(out, PACKET));
      final DataInputStream packet = lastPacket();
      packet.readInt();
      packet.readUTF();
      packet.readInt();
      final NBTTagCompound data = CompressedStreamTools.func_74794_a(packet);
      assertEquals(40F, data.func_74760_g("SunSize"), 0);
      assertEquals("yes", data.func_74779_i("RoundCelestials"));
      assertEquals(30F, data.func_74760_g("SeasonLength"), 0);
   }
   
   @Test
   public void displaySettings() throws Exception{
      run();
      // VPos 5000 clamps to 2304. Display settings stay out of the world data, so no packet is
      // sent and func_76188_b stays false. A bare set prints the usage.
      final String out = run("/B3M HPos 10", "/B3M set VPos 5000", "/B3M ShowClock yes", "/B3M DoesGuiPauseGame yes", "/B3M set");
      assertTrue(out.contains("[B3M] Horizontal position is now 10"));
      assertTrue(out.contains("[B3M] Vertical position is now 2304"));
      assertTrue(out.contains("[B3M] Clock Display is now enabled"));
      assertTrue(out.contains("[B3M] DoesGuiPauseGame is now enabled"));
      assertTrue(out.contains("/B3M <value>"));
      assertFalse(out.contains(PACKET));
      assertFalse(B3M_Core.worldData.func_76188_b());
   }
   
   @Test
   public void date() throws Exception{
      // Both - and / separate the parts of a date, and two numbers keep the current year 6. Day 32
      // is refused at 31.
      final String out = run("/B3M date 3-2-5", "/B3M date 4/3/6", "/B3M time 1:00", "/B3M date 5 4", "/B3M time", "/B3M date", "/B3M date 32 1 1", "/B3M SeasonLength 91.5", "/B3M date 1-3-2");
      assertTrue(out.contains("[B3M] Date set to 3-2-0005 ("));
      assertTrue(out.contains("[B3M] Date set to 4-3-0006 ("));
      assertTrue(out.contains("[B3M] Date set to 5-4-0006 ("));
      assertTrue(out.contains("[B3M] Current time is 1:00"));
      assertTrue(out.contains("[B3M] Current date is 5-4-0006"));
      assertTrue(out.contains("The number you have entered (32) is too big, it must be at most 31"));
      assertTrue(out.contains("[B3M] Date set to 1-3-0002 ("));
   }
   
   @Test
   public void time() throws Exception{
      // Tick 0 is 6:00, 1000 ticks make an hour, and seconds are rounded at 3.6 s a tick. 7:30
      // gives 1500. 7:05:30 is 3930 s / 3.6 = 1091.7, so 1092. 20:30:15 is 52215 s / 3.6 =
      // 14504.2, so 14504.
      final String out = run("/B3M time 7:30", "/B3M time", "/B3M time 7:05:30", "/B3M time 20 30 15", "/B3M time 24");
      assertTrue(out.contains("[B3M] Time set to 7:30 (1500)"));
      assertTrue(out.contains("[B3M] Current time is 7:30 (1500)"));
      assertTrue(out.contains("[B3M] Time set to 7:05 (1092)"));
      assertTrue(out.contains("[B3M] Time set to 20:30 (14504)"));
      assertTrue(out.contains("The number you have entered (24) is too big, it must be at most 23"));
   }
   
   @Test
   public void timeMultiplier() throws Exception{
      // The invalid and out-of-range values leave the multiplier at 12. -20 is the lowest value,
      // the same floor loadConfig uses.
      final String out = run("/B3M 12", "/B3M", "/B3M bogus", "/B3M -21");
      assertTrue(out.contains("[B3M] Time multiplier is now 12"));
      assertTrue(out.contains("[B3M] Time multiplier is 12"));
      assertTrue(out.contains("'bogus' is not a valid number"));
      assertTrue(out.contains("The number you have entered (-21) is too small, it must be at least -20"));
      assertEquals(12, B3M_Core.getTimeMultiplier());
   }
   
   @Test
   public void tabCompletion() throws Exception{
      // Limit -1 keeps the final empty line, so nothing is offered after a full value. Matching
      // ignores case, and the names come back in a non-alphabetical order.
      final String[] lines = run("complete /b3m sett", "complete /ts set Show", "complete /B3M set Latitude ", "complete /B3M set Latitude yes ").split("\\R", -1);
      assertEquals("settings", lines[0]);
      assertEquals("ShowClock ShowDay ShowDayOfYear ShowDate ShowTimeLabel", lines[1]);
      assertEquals("yes no", lines[2]);
      assertEquals("", lines[3]);
   }
   
   @Test
   public void worldKeepsItsSettings() throws Exception{
      // The second run loads the world saved by the first, so the 40 comes from the world data.
      run("/B3M Latitude 40");
      assertTrue(run("/B3M Latitude").contains("[B3M] Latitude is 40.0"));
   }
   
   @Test
   public void parseAndGetOption(){
      assertEquals("yes", Settings.parseOption("YES", "no"));
      assertEquals("no", Settings.parseOption("maybe", "no"));
      assertEquals("yes", Settings.parseOption(null, "yes"));
      assertEquals(2, Settings.getOption("5", 1, 2, 1));
      assertEquals(-64, Settings.getOption("-100", -64, 4096, 4));
      // "1.5" is not a whole number, so the current 1 is returned. null becomes the text "null"
      // through String.valueOf and fails to parse. "NaN" parses as a float but is caught by isNaN.
      assertEquals(1, Settings.getOption("1.5", 1, 2, 1));
      assertEquals(4, Settings.getOption(null, -64, 4096, 4));
      assertEquals(1F, Settings.getOption("2", 0, 1, 0.5F), 0);
      assertEquals(0.5F, Settings.getOption("abc", 0, 1, 0.5F), 0);
      assertEquals(0.5F, Settings.getOption("NaN", 0, 1, 0.5F), 0);
      assertEquals(0.5F, Settings.getOption(null, 0, 1, 0.5F), 0);
   }
   
   @Test
   public void loadConfig() throws Exception{
      Settings.configFile = new File(folder.getRoot(), "missing.cfg");
      Settings.loadConfig();
      assertEquals("yes", B3M_Core.enabled);
      assertEquals(10F, B3M_Core.sunSize, 0);
      assertEquals(1, B3M_Core.getTimeMultiplier());
      assertArrayEquals(new float[] { 0.01F, 0.01F, 0.015F }, B3M_Core.fogColorModNight, 0.0001F);
      // Each value falls back or clamps on its own: abc gives 10, 200 gives 90, -50 gives -20, and
      // NO gives "no". 0.8 spreads to 0.8/0.8/1, 0.25 leaves a left weight of 0.75, and 30.1 gives
      // 30.
      Settings.configFile = config("SunSize=abc", "Latitude=200", "TimeMultiplier=-50", "Enabled=NO", "CloudBrightnessNight=0.8", "UpdateLightmap2=0.25", "SeasonLength=30.1");
      Settings.loadConfig();
      assertEquals(10F, B3M_Core.sunSize, 0);
      assertEquals(90F, B3M_Core.latitude, 0);
      assertEquals(-20, B3M_Core.getTimeMultiplier());
      assertEquals("no", B3M_Core.enabled);
      assertArrayEquals(new float[] { 0.8F, 0.8F, 1F }, B3M_Core.cloudBrightnessMod2, 0);
      assertEquals(0.75F, B3M_Core.updateLightmap2L, 0);
      assertEquals(30F, B3M_Core.seasonLength, 0);
   }
   
   @Test
   public void valueInEffectAtNoonAndMidnight() throws Exception{
      // Noon is tick 6000: the cosine is 1, so night = max(0, 0.5 - 2) = 0 and the value in effect
      // is 1.0. Midnight is tick 18000: the cosine is -1, so night = min(1, 2.5) = 1 and the
      // setting 0.75 applies. The star value 0.25 is 0.5 times the setting 0.5.
      final String[] lines = run("/B3M time 12:00", "/B3M SkyColorMod", "/B3M StarBrightness", "/B3M time 0:00", "/B3M SkyColorMod", "/B3M StarBrightness").split("\\R");
      assertEquals("[B3M] SkyColorMod is 0.75 (1.0)", lines[1]);
      assertEquals("[B3M] Star Brightness is 0.5 (0.5)", lines[2]);
      assertEquals("[B3M] SkyColorMod is 0.75 (0.75)", lines[4]);
      assertEquals("[B3M] Star Brightness is 0.5 (0.25)", lines[5]);
   }
}
