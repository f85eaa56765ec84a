/*
 * Copies ban rows from another database into this plugin's store. insertRecord runs query
 * strings5[0] on ref and, for each row, builds a BAN Punishment and inserts it through connection
 * unless find already returns a record for the row's uuid, counting each insert and logging a
 * warning for each skip; it then records the player's name and uuid with InsertEntryTask. The
 * try-with-resources closes the statement and result set, and the one catch around the whole loop
 * hands any failure to the session manager, so rows after the failing one are not read.
 */
package welsara;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class BanTableImporter extends Importer {

    private static String[] strings5;

    static {
        initStrings6();
    }

    private static final void initStrings6() {
        strings5 = new String[]{
                StringDecoder.decode("", -1941191353),
                StringDecoder.decode("", 291217688),
                StringDecoder.decode("", 772408312),
                StringDecoder.decode("", -313083453),
                StringDecoder.decode("", 430554282),
                StringDecoder.decode("", 1351050647),
                StringDecoder.decode("", -712888140),
                StringDecoder.decode("", 475330437),
                StringDecoder.decode("", -1664110722),
                StringDecoder.decode("", 793542827),
                StringDecoder.decode("", -607133075),
                StringDecoder.decode("", 237821919),
                StringDecoder.decode("", 1386601417),
                StringDecoder.decode("", 1473262149),
                StringDecoder.decode("", 502929553),
                StringDecoder.decode("", -1325261213),
                StringDecoder.decode("", -1544133133),
                StringDecoder.decode("", 1628891880),
                StringDecoder.decode("", 1608239686),
        };
    }

    public BanTableImporter(@NotNull PluginHooks plugin) {
        super(plugin, strings5[18]);
    }

    @Override
    public void insertRecord(
            @NotNull String name,
            @NotNull Sender sender,
            @NotNull DatabaseConnection connection,
            @NotNull Connection ref,
            boolean b
    ) {
        try (PreparedStatement statement = ref.prepareStatement(strings5[0]); ResultSet result = statement.executeQuery()) {
            while (result.next()) {
                String userName = result.getString(strings5[1]);
                // The stored uuid is reformatted to the dashed form before use.
                String userUuid = ServiceHolder.sentinel.toDashed(
                        result.getString(strings5[2])
                );
                String address = result.getString(strings5[4]);
                String reason = result.getString(strings5[5]);
                String issuerName = result.getString(strings5[6]);
                String originalUuid = null;

                String lowerIssuer = issuerName.toLowerCase(Locale.ENGLISH);
                // When the lower-cased issuer contains strings5[11], the row's uuid is kept as
                // originalUuid and the uuid is resolved from the player name instead.
                boolean serverScoped = lowerIssuer
                        .contains(strings5[11]);

                if (serverScoped) {
                    originalUuid = userUuid;
                    userUuid = resolveUuid(userName);
                }
                long startTime = result.getLong(strings5[12]);
                long endTime = result.getLong(strings5[13]);
                // A negative end time is stored as 0.
                endTime = Math.max(endTime, 0L);
                PunishmentType punishmentType = PunishmentType.BAN;

                // Mask 62 leaves only the uuid as passed; any existing record for it blocks the
                // insert.
                if (DatabaseConnection.find$default(connection, userUuid, null, null, null, false, false, 62, null) == null) {
                    connection.insert(new Punishment(
                            punishmentType,
                            userUuid,
                            originalUuid,
                            reason,
                            resolveUuid(address),
                            address,
                            strings5[15],
                            null,
                            startTime,
                            endTime,
                            (byte) 0b11111111,
                            false,
                            serverScoped,
                            true,
                            0L,
                            0x4000,
                            null
                    ));
                    // The counter counts inserted rows only, not skipped ones.
                    getCounter().incrementAndGet();
                } else {
                    getLogger().warning(strings5[16] + userUuid);
                }
                // Runs for skipped rows too, but not when the uuid is null.
                if (userUuid != null) {
                    new InsertEntryTask(
                            getContext(),
                            userName,
                            userUuid,
                            originalUuid
                    ).run();
                }
            }
        } catch (java.lang.Exception e) {
            getSessionManager().handleException(e);
        }
    }

}
