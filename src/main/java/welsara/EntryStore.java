/*
 * Holds an in-memory list of punishment templates tied to a data file and a plugin, and answers
 * lookups over it. Each lookup scans the list in order and returns the first template of the
 * requested punishment type whose name matches under StringUtils.equalsIgnoreCase, or whose low
 * type byte equals the given flags, or null. Exceptions reported through handleError are either
 * rethrown unchanged or logged and, at bootstrap level 2, handed to the database manager. A static
 * string table, filled when the class loads, supplies the log messages and the default file name.
 */
package welsara;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class EntryStore {
   /**
    * Either the file passed in or, through the mask constructor, the default file inside the
    * plugin's data folder.
    */
   private final File dataFile;
   /**
    * Fixed at construction; decides whether handleError rethrows or only logs.
    */
   private final boolean throwOnError;
   /**
    * Starts empty and nothing in this class adds to it, so entries arrive only through the list
    * returned by getEntries.
    */
   private final ArrayList<PunishmentTemplate> entries;
   /**
    * Null until setConfiguration is called, and it may be set back to null.
    */
   private ResourceWriter configuration;
   private final PluginHooks plugin;
   /**
    * Filled by initStrings from the static initializer, so it is ready before any constructor or
    * static helper reads indices 79 to 84.
    */
   private static String[] strings;

   public final File getDataFile() {
      return dataFile;
   }

   /**
    * Returns the live list rather than a copy, so a caller's changes are seen by every later
    * lookup.
    */
   public final ArrayList<PunishmentTemplate> getEntries() {
      return entries;
   }

   public EntryStore(@NotNull PluginHooks plugin, @NotNull File dataFile, boolean throwOnError) {
      this.plugin = plugin;
      this.dataFile = dataFile;
      this.throwOnError = throwOnError;
      this.entries = new ArrayList<>();
   }

   /**
    * The first template in list order with the same punishment type and a matching name wins, so
    * later duplicates are never returned. An empty list or no match gives null.
    */
   public final PunishmentTemplate findEntry(@NotNull PunishmentType type, @NotNull String name) {

      for (PunishmentTemplate entry : this.entries) {
         if (entry.getPunishmentType() == type && StringUtils.equalsIgnoreCase(entry.getName(), name, true)) {
            return entry;
         }
      }

      return null;
   }

   // Bit 2 of the mask selects the default data file, bit 4 turns rethrowing off.
   public EntryStore(
      PluginHooks plugin, File dataFile, boolean throwOnError, int mask, AuxiliaryKey defaults
   ) {
      // Example: mask 6 uses the default file and forces throwOnError to false whatever was
      // passed, and mask 0 keeps both arguments. When bit 2 is set, the dataFile argument is
      // ignored.
      this(plugin, (mask & 2) != 0 ? defaultDataFile(plugin) : dataFile, ((mask & 4) != 0 ? false : throwOnError));
   }

   /**
    * Static so it can run inside the this(...) call before the instance exists. The data folder
    * goes through Checks.checkNotNull before the child file is built.
    */
   private static File defaultDataFile(PluginHooks plugin) {
      File dataFolder = plugin.getDataFolder();
      Checks.checkNotNull(dataFolder, strings[83]);
      String fileName = strings[84];
      return new File(dataFolder, fileName);
   }

   /**
    * Only the low eight bits of the template's type id are compared. Example: type id 0x1A05
    * reduces to 0x05, so flags 5 matches. Flags outside 0 to 255 can never match, because flags
    * itself is not masked.
    */
   public final PunishmentTemplate findEntryByFlags(@NotNull PunishmentType type, int flags) {

      for (PunishmentTemplate entry : this.entries) {
         if (entry.getPunishmentType() == type && (entry.getTypeId() & 255) == flags) {
            return entry;
         }
      }

      return null;
   }

   public final ResourceWriter getConfiguration() {
      return this.configuration;
   }

   public final PluginHooks getPlugin() {
      return this.plugin;
   }

   /**
    * With throwOnError set, the original exception leaves this method unchanged, checked or not.
    * Otherwise it is swallowed after logging.
    */
   public final void handleError(@NotNull Exception e) {
      Logger logger = this.plugin.getLogger();
      if (this.throwOnError) {
         // rethrow throws by itself, so this throw keyword only satisfies the compiler and is
         // never reached.
         throw EntryStore.<RuntimeException>rethrow(e);
      } else {
         PluginComponent component = this.plugin.getModule(PluginBootstrap.class);
         Checks.checkNotNull(component, strings[79]);
         // The cast comes after the check and assumes getModule returns an instance of the
         // requested class.
         PluginBootstrap container = (PluginBootstrap)component;
         component = this.plugin.getModule(DatabaseManager.class);
         Checks.checkNotNull(component, strings[80]);
         DatabaseManager db = (DatabaseManager)component;
         logger.severe(strings[81]);
         // The second line appends the exception message, which becomes the text "null" when the
         // exception has none.
         logger.severe(strings[82] + e.getMessage());
         // The exception goes to the database manager only at bootstrap level 2. At any other
         // level, the two log lines are all that remain.
         if (container.isAtLevel((byte)2)) {
            db.logException(e);
         }
      }
   }

   /**
    * Masks the type code to its low byte first so the comparison in findEntryByFlags can match.
    * Example: type code 261 becomes 5.
    */
   public final PunishmentTemplate findEntryFor(@NotNull Punishment punishment) {
      return this.findEntryByFlags(punishment.getType(), punishment.getTypeCode() & 255);
   }

   /**
    * Builds all 85 entries and publishes the array only after the last one is set. This class
    * reads only indices 79 to 84.
    */
   private static void initStrings() {
      String[] values = new String[85];
      values[0] = StringDecoder.decode("", -1765443725);
      values[1] = StringDecoder.decode("", 1979701816);
      values[2] = StringDecoder.decode("", 864005221);
      values[3] = StringDecoder.decode("", 1708721676);
      values[4] = StringDecoder.decode("", -306711706);
      values[5] = StringDecoder.decode("", -1904341305);
      values[6] = StringDecoder.decode("", 2031307813);
      values[7] = StringDecoder.decode("", 195425860);
      values[8] = StringDecoder.decode("", 1418894106);
      values[9] = StringDecoder.decode("", 1783597201);
      values[10] = StringDecoder.decode("", 1038308293);
      values[11] = StringDecoder.decode("", 1128324499);
      values[12] = StringDecoder.decode("", 1775127079);
      values[13] = StringDecoder.decode("", 751845648);
      values[14] = StringDecoder.decode("", 171877208);
      values[15] = StringDecoder.decode("", -747425710);
      values[16] = StringDecoder.decode("", -386981718);
      values[17] = StringDecoder.decode("", -659766115);
      values[18] = StringDecoder.decode("", -1404179159);
      values[19] = StringDecoder.decode("", -781384776);
      values[20] = StringDecoder.decode("", -1589569503);
      values[21] = StringDecoder.decode("", 1868286249);
      values[22] = StringDecoder.decode("", -262798856);
      values[23] = StringDecoder.decode("", -514417918);
      values[24] = StringDecoder.decode("", -1159675727);
      values[25] = StringDecoder.decode("", -1320217036);
      values[26] = StringDecoder.decode("", -881169059);
      values[27] = StringDecoder.decode("", -695177073);
      values[28] = StringDecoder.decode("", -401507157);
      values[29] = StringDecoder.decode("", 538090869);
      values[30] = StringDecoder.decode("", -1595803690);
      values[31] = StringDecoder.decode("", 1776757248);
      values[32] = StringDecoder.decode("", 2073305358);
      values[33] = StringDecoder.decode("", 996592849);
      values[34] = StringDecoder.decode("", -1477668960);
      values[35] = StringDecoder.decode("", 1524476341);
      values[36] = StringDecoder.decode("", -801412899);
      values[37] = StringDecoder.decode("", 1766893602);
      values[38] = StringDecoder.decode("", 184115015);
      values[39] = StringDecoder.decode("", -957357002);
      values[40] = StringDecoder.decode("", -927816121);
      values[41] = StringDecoder.decode("", -1510505631);
      values[42] = StringDecoder.decode("", 758326050);
      values[43] = StringDecoder.decode("", 1198703452);
      values[44] = StringDecoder.decode("", 1617004402);
      values[45] = StringDecoder.decode("", 992663594);
      values[46] = StringDecoder.decode("", -1427953464);
      values[47] = StringDecoder.decode("", -898572044);
      values[48] = StringDecoder.decode("", -461572376);
      values[49] = StringDecoder.decode("", 882597715);
      values[50] = StringDecoder.decode("", 1636471653);
      values[51] = StringDecoder.decode("", -1162982987);
      values[52] = StringDecoder.decode("", -76417016);
      values[53] = StringDecoder.decode("", 1535945058);
      values[54] = StringDecoder.decode("", -1237646193);
      values[55] = StringDecoder.decode("", 1521862229);
      values[56] = StringDecoder.decode("", -289501040);
      values[57] = StringDecoder.decode("", -1916935064);
      values[58] = StringDecoder.decode("", -1350698589);
      values[59] = StringDecoder.decode("", 1707609837);
      values[60] = StringDecoder.decode("", 711549447);
      values[61] = StringDecoder.decode("", -39635839);
      values[62] = StringDecoder.decode("", -844523854);
      values[63] = StringDecoder.decode("", -933246079);
      values[64] = StringDecoder.decode("", 268921209);
      values[65] = StringDecoder.decode("", -1893402530);
      values[66] = StringDecoder.decode("", 1403998850);
      values[67] = StringDecoder.decode("", 1267604726);
      values[68] = StringDecoder.decode("", 1775974440);
      values[69] = StringDecoder.decode("", -675103774);
      values[70] = StringDecoder.decode("", 479569121);
      values[71] = StringDecoder.decode("", 2025939384);
      values[72] = StringDecoder.decode("", 1516739432);
      values[73] = StringDecoder.decode("", 488969921);
      values[74] = StringDecoder.decode("", -1530820490);
      values[75] = StringDecoder.decode("", -1884165419);
      values[76] = StringDecoder.decode("", -688808163);
      values[77] = StringDecoder.decode("", 424448517);
      values[78] = StringDecoder.decode("", 162498140);
      values[79] = StringDecoder.decode("", -1668547289);
      values[80] = StringDecoder.decode("", 1330305228);
      values[81] = StringDecoder.decode("", -1900698099);
      values[82] = StringDecoder.decode("", 2011073757);
      values[83] = StringDecoder.decode("", 1602706983);
      values[84] = StringDecoder.decode("", -1803488603);
      strings = values;
   }

   /**
    * Accepts null, which returns getConfiguration to its initial state.
    */
   public final void setConfiguration(@Nullable ResourceWriter configuration) {
      this.configuration = configuration;
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable keeps its real type. The caller
      // picks RuntimeException for T, so no throws clause is needed.
      throw (T) thrown;
   }

   static {
      // Runs once at class initialization, before any instance exists, which is what lets
      // defaultDataFile read the table during constructor chaining.
      initStrings();
   }
}
