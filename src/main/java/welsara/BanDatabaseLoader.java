package welsara;

import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class BanDatabaseLoader extends CacheTask {
    private static String[] strings;

    static {
        initStrings();
    }

    private static final void initStrings() {
        strings = new String[]{StringCipher.decode("", -285132804),
                StringCipher.decode("", 1340195530),
                StringCipher.decode("", 1328624988),
                StringCipher.decode("", 1995001480),
                StringCipher.decode("", 757242293),
                StringCipher.decode("",
                -1086424387), StringCipher.decode("", 1274684680), StringCipher.decode("", 317024501), StringCipher.decode("", 1119643478),
                StringCipher.decode("",
                1281899909), StringCipher.decode("", 2139733695), StringCipher.decode("", -1568010488),
                StringCipher.decode("", -1714177443),
                StringCipher.decode("",
                -1160119955), StringCipher.decode("", -459371045),
                StringCipher.decode("", -477327105),
                StringCipher.decode("",
                -1665397621), StringCipher.decode("", -85605377),
                StringCipher.decode("", 107803479),
                StringCipher.decode("",
                1360597370), StringCipher.decode("", 293189261), StringCipher.decode("", 2130327512),
                StringCipher.decode("",
                1102668509), StringCipher.decode("", -72765944), StringCipher.decode("", -1486403451),
                StringCipher.decode("",
                -1508402541),
                StringCipher.decode("",
                -1277921057), StringCipher.decode("", -181345931), StringCipher.decode("", -610755899),
                StringCipher.decode("",
                173851309), StringCipher.decode("", 339406322), StringCipher.decode("", -1951445865),
                StringCipher.decode("", -646019432),
                StringCipher.decode("",
                1805616086), StringCipher.decode("", 1741212485),
                StringCipher.decode("", -1807126460),
                StringCipher.decode("", -89709322), StringCipher.decode("", -1499829466),
                StringCipher.decode("", 308370540)};
    }

    @Override
    public boolean matchesName(@NotNull String name) {
        return super.matchesName(name) || ArraysKt.contains(new String[]{strings[0], strings[1], strings[2]}, name.toLowerCase(Locale.ENGLISH));
    }

    @Override
    public void insertRecord(@NotNull String name, @NotNull CommandSender2 commandSender, @NotNull DatabaseConnection connection, @NotNull java.sql.Connection queryConnection, boolean stmt) {
        try {
            // decides whether stored addresses are raw bytes or a packed number
            boolean is17 = StringsKt.contains$default(name, '7', false, 2, null);
            try (PreparedStatement preparedStatement = queryConnection.prepareStatement(strings[9])) {
                if (preparedStatement.execute()) {
                    ResultSet resultSet = preparedStatement.getResultSet();
                    try (ResultSet rs = resultSet) {
                        while (resultSet.next()) {
                            String target = resultSet.getString(strings[11]);
                            UUID uuid = UuidCodec.fromBytes(resultSet.getBytes(strings[12]));
                            String reason = resultSet.getString(strings[14]);
                            UUID actorUuid = UuidCodec.fromBytes(resultSet.getBytes(strings[15]));
                            long time = resultSet.getLong(strings[17]) * 1000L;
                            long until = resultSet.getLong(strings[18]) * 1000L;
                            String uuidString = uuid.toString();
                            PunishmentRecord punishmentNewBan = new PunishmentRecord(PunishmentType.BAN, uuidString, null, reason, actorUuid.toString(), lookupName(actorUuid), strings[21], null, time, until, (byte) -1, false, false, true, 0L, 16384, null);
                            if (DatabaseConnection.findPunishment$default(connection, uuidString, null, null, null, false, false, 62, null) == null) {
                                connection.addPunishment(punishmentNewBan);
                                getCounter().incrementAndGet();
                            } else {
                                getLogger2().warning(strings[22] + uuidString);
                            }
                            new InsertEntryTask(getPlugin(), target, uuidString, strings[24]).run();
                        }
                    }
                }
                if (stmt) {
                    getLogger2().info(strings[25]);
                    PreparedStatement preparedStatement1 = queryConnection.prepareStatement(strings[26]);
                    try (PreparedStatement preparedStatement1a = preparedStatement1) {
                        if (preparedStatement1.execute()) {
                            ResultSet resultSet = preparedStatement1.getResultSet();
                            try (ResultSet resultSet1 = resultSet) {
                                while (resultSet.next()) {
                                    String address = is17 ? InetAddress.getByAddress(resultSet.getBytes(strings[28])).getHostAddress().toString() : formatAddress(resultSet.getLong(strings[30]));
                                    String target = resultSet.getString(strings[31]);
                                    UUID uuid = UuidCodec.fromBytes(resultSet.getBytes(strings[32]));
                                    long time = resultSet.getLong(strings[34]) * 1000L;
                                    long until = resultSet.getLong(strings[35]) * 1000L;
                                    PunishmentRecord ipBanRecord = new PunishmentRecord(PunishmentType.BAN, null, address, target, uuid.toString(), lookupName(uuid), strings[37], null, time, until, (byte) -1, false, true, true, 0L, 16384, null);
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

    public final String formatAddress(long unsignedIp) {
        return String.valueOf((unsignedIp >> 24) & 255).concat(strings[6]).concat(String.valueOf((unsignedIp >> 16) & 255)).concat(strings[7]).concat(String.valueOf((unsignedIp >> 8) & 255)).concat(strings[8]).concat(String.valueOf(unsignedIp & 255));
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
