/*
 * Imports bans from a source SQL database into the plugin's own store through the Importer base.
 * insertRecord reads player bans first, converting stored seconds to milliseconds and skipping any
 * UUID that already has a record. Then, only when the stmt flag is set, it reads address bans and
 * hands them to addRecord. Query text, column names and messages come from a static table filled
 * before any instance exists, so every index used here relies on initStrings having run in the
 * static initializer.
 */
package welsara;

import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import org.jetbrains.annotations.NotNull;

public final class BanDatabaseLoader extends Importer {
    /**
     * Lookup table of 39 decoded entries, indices 0 to 38, shared by all instances; positions are
     * fixed, so reordering the array shifts every query, column and message used below.
     */
    private static String[] strings;

    static {
        // Must run before any constructor call, since the constructor reads entry 38 for the super
        // call.
        initStrings();
    }

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", -285132804),
                StringDecoder.decode("", 1340195530),
                StringDecoder.decode("", 1328624988),
                StringDecoder.decode("", 1995001480),
                StringDecoder.decode("", 757242293),
                StringDecoder.decode("",
                -1086424387), StringDecoder.decode("", 1274684680), StringDecoder.decode("", 317024501), StringDecoder.decode("", 1119643478),
                StringDecoder.decode("",
                1281899909), StringDecoder.decode("", 2139733695), StringDecoder.decode("", -1568010488),
                StringDecoder.decode("", -1714177443),
                StringDecoder.decode("",
                -1160119955), StringDecoder.decode("", -459371045),
                StringDecoder.decode("", -477327105),
                StringDecoder.decode("",
                -1665397621), StringDecoder.decode("", -85605377),
                StringDecoder.decode("", 107803479),
                StringDecoder.decode("",
                1360597370), StringDecoder.decode("", 293189261), StringDecoder.decode("", 2130327512),
                StringDecoder.decode("",
                1102668509), StringDecoder.decode("", -72765944), StringDecoder.decode("", -1486403451),
                StringDecoder.decode("",
                -1508402541),
                StringDecoder.decode("",
                -1277921057), StringDecoder.decode("", -181345931), StringDecoder.decode("", -610755899),
                StringDecoder.decode("",
                173851309), StringDecoder.decode("", 339406322), StringDecoder.decode("", -1951445865),
                StringDecoder.decode("", -646019432),
                StringDecoder.decode("",
                1805616086), StringDecoder.decode("", 1741212485),
                StringDecoder.decode("", -1807126460),
                StringDecoder.decode("", -89709322), StringDecoder.decode("", -1499829466),
                StringDecoder.decode("", 308370540)};
    }

    @Override
    public boolean matchesName(@NotNull String name) {
        // Accepts whatever the base class accepts, plus three aliases in entries 0 to 2;
        // lowercasing with Locale.ENGLISH keeps the comparison stable under locales such as
        // Turkish, where a default-locale lowercase of 'I' would not match.
        return super.matchesName(name) || ArraysKt.contains(new String[]{strings[0], strings[1], strings[2]}, name.toLowerCase(Locale.ENGLISH));
    }

    @Override
    public void insertRecord(@NotNull String name, @NotNull Sender commandSender, @NotNull DatabaseConnection connection, @NotNull java.sql.Connection queryConnection, boolean stmt) {
        // Every Throwable, including checked ones such as SQLException or UnknownHostException, is
        // caught and rethrown unchanged through sneakyThrow, so callers see the original exception
        // without the signature declaring it.
        try {
            // decides whether stored addresses are raw bytes or a packed number
            boolean rawAddresses = StringUtils.contains$default(name, '7', false, 2, null);
            try (PreparedStatement preparedStatement = queryConnection.prepareStatement(strings[9])) {
                // execute returns false when the statement yields an update count instead of rows;
                // the player-ban pass is then skipped and control falls through to the optional
                // address pass.
                if (preparedStatement.execute()) {
                    ResultSet resultSet = preparedStatement.getResultSet();
                    // The inner try closes the result set before the enclosing statement is
                    // closed.
                    try (ResultSet rs = resultSet) {
                        while (resultSet.next()) {
                            String target = resultSet.getString(strings[11]);
                            UUID uuid = UuidCodec.fromBytes(resultSet.getBytes(strings[12]));
                            String reason = resultSet.getString(strings[14]);
                            UUID actorUuid = UuidCodec.fromBytes(resultSet.getBytes(strings[15]));
                            // Source times are in seconds; multiplying by 1000 gives milliseconds,
                            // so 1700 becomes 1700000, and a stored 0 stays 0.
                            long time = resultSet.getLong(strings[17]) * 1000L;
                            long until = resultSet.getLong(strings[18]) * 1000L;
                            String uuidString = uuid.toString();
                            Punishment ban = new Punishment(PunishmentType.BAN, uuidString, null, reason, actorUuid.toString(), lookupName(actorUuid), strings[21], null, time, until, (byte) -1, false, false, true, 0L, 16384, null);
                            // Duplicate check by UUID: only a UUID with no existing record is
                            // inserted and counted; otherwise a warning naming the UUID is logged
                            // and the row adds nothing to the counter.
                            if (DatabaseConnection.find$default(connection, uuidString, null, null, null, false, false, 62, null) == null) {
                                connection.insert(ban);
                                getCounter().incrementAndGet();
                            } else {
                                getLogger().warning(strings[22] + uuidString);
                            }
                            // Runs for every row, whether inserted or skipped, and runs
                            // synchronously on this thread because run is called directly.
                            new InsertEntryTask(getContext(), target, uuidString, strings[24]).run();
                        }
                    }
                }
                // Address bans are imported only when the caller passes true for stmt.
                if (stmt) {
                    getLogger().info(strings[25]);
                    PreparedStatement ipStatement = queryConnection.prepareStatement(strings[26]);
                    try (PreparedStatement statementResource = ipStatement) {
                        if (ipStatement.execute()) {
                            ResultSet resultSet = ipStatement.getResultSet();
                            try (ResultSet ipSetResource = resultSet) {
                                while (resultSet.next()) {
                                    // With raw addresses, getByAddress accepts only 4- or 16-byte
                                    // arrays and throws UnknownHostException otherwise, which ends
                                    // the whole import through the catch below; the packed numeric
                                    // form goes through formatAddress instead.
                                    String address = rawAddresses ? InetAddress.getByAddress(resultSet.getBytes(strings[28])).getHostAddress().toString() : formatAddress(resultSet.getLong(strings[30]));
                                    String target = resultSet.getString(strings[31]);
                                    UUID uuid = UuidCodec.fromBytes(resultSet.getBytes(strings[32]));
                                    long time = resultSet.getLong(strings[34]) * 1000L;
                                    long until = resultSet.getLong(strings[35]) * 1000L;
                                    // Unlike the player-ban pass, this record carries an address
                                    // but no UUID, its issuer is the row's UUID, and it is stored
                                    // through addRecord with both the counter and the total
                                    // counter instead of the find-then-insert path above.
                                    Punishment ipBanRecord = new Punishment(PunishmentType.BAN, null, address, target, uuid.toString(), lookupName(uuid), strings[37], null, time, until, (byte) -1, false, true, true, 0L, 16384, null);
                                    addRecord(connection, ipBanRecord, getCounter(), getTotalCounter());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BanDatabaseLoader(@NotNull PluginHooks plugin) {
        super(plugin, strings[38]);
    }

    /**
     * Splits the low 32 bits into four octets from most to least significant and joins them with
     * entries 6, 7 and 8 as separators; the masks discard any bits above 31. For example,
     * 3232235777 yields 192, 168, 1 and 1 in that order.
     */
    public final String formatAddress(long unsignedIp) {
        return String.valueOf((unsignedIp >> 24) & 255).concat(strings[6]).concat(String.valueOf((unsignedIp >> 16) & 255)).concat(strings[7]).concat(String.valueOf((unsignedIp >> 8) & 255)).concat(strings[8]).concat(String.valueOf(unsignedIp & 255));
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T, inferred as RuntimeException at each call site, lets the
        // compiler accept throwing any Throwable; the method never returns normally, and its
        // return type only lets callers write throw so flow analysis sees the path end.
        throw (T) thrown;
    }
}
