/*
 * Imports bans from a JSON file on disk into the punishment database. insertRecord reads the whole
 * file as lines, joins them and parses the result as a JSON array. It turns each object into a BAN
 * Punishment, parsing creation and end times with one SimpleDateFormat. A record is inserted and
 * the counter incremented only when a lookup by its uuid finds nothing; otherwise a warning is
 * logged. When an entry has both a name and a uuid, an InsertEntryTask is run inline for it, and
 * isSupported reports false.
 */
package welsara;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BanFileImporter extends Importer {
    private static String[] strings;

    public BanFileImporter(@NotNull PluginHooks plugin) {
        // The importer name handed to Importer is read from strings, which the static block has
        // already filled.
        super(plugin, strings[19]);
    }

    @Override
    public boolean matchesName(@NotNull String name) {
        // A name matches if the base matcher accepts it or if it contains either of two fixed
        // substrings.
        return super.matchesName(name)
                || StringUtils.contains(name, strings[0], false, 2, null)
                || StringUtils.contains(name, strings[1], false, 2, null);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void insertRecord(@NotNull String username, @NotNull Sender player, @NotNull DatabaseConnection sql, @NotNull Connection database, boolean isCached) {
        try {
            File banFile = new File(strings[2]);
            Charset charset = Charsets.UTF_8;
            int bufferSize = ConstantsKt.DEFAULT_BUFFER_SIZE;
            InputStream inputStream = new FileInputStream(banFile);
            Reader streamReader = new InputStreamReader(inputStream, charset);
            // An InputStreamReader is never a BufferedReader, so the reader is always wrapped with
            // a buffer of DEFAULT_BUFFER_SIZE.
            BufferedReader reader = streamReader instanceof BufferedReader ? (BufferedReader) streamReader : new BufferedReader(streamReader, bufferSize);
            Throwable resourceThrowable = null;

            try {
                // The lines are joined with a separator and parsed in one pass, so the whole file
                // is held in memory; a null parse result ends the import with a
                // NullPointerException.
                Object parsed = JsonParser.parse(CollectionUtil.join((Iterable) LineReader.readLines(reader), strings[3], null, null, 0, null, null, 62, null));
                if (parsed == null) {
                    throw new NullPointerException(strings[4]);
                }

                JsonArray fileContent = (JsonArray) parsed;
                // One DateFormat parses both the creation and the end dates, so both fields must
                // use the same pattern. A ParseException from either leaves the loop and stops the
                // import of the remaining entries.
                DateFormat format = new SimpleDateFormat(strings[5]);

                for (Object section : fileContent) {
                    // A null element in the array stops the import rather than being skipped.
                    if (section == null) {
                        throw new NullPointerException(strings[6]);
                    }

                    JsonObject entry = (JsonObject)section;
                    String name = (String) entry.get(strings[7]);
                    String uuid = (String) entry.get(strings[8]);
                    Date dateCreated = format.parse((String) entry.get(strings[9]));
                    Intrinsics.checkNotNullExpressionValue(dateCreated, strings[10]);
                    // The creation time is kept as epoch milliseconds.
                    long creationTime = dateCreated.getTime();
                    String source = (String)entry.get(strings[11]);
                    // Entries without a source are skipped entirely: no punishment is stored and
                    // no InsertEntryTask runs for them.
                    if (source != null) {
                        // Chat styling is stripped first, so the same plain text is stored as the
                        // source name and passed to resolveUuid.
                        source = ChatStyle.strip(source);
                        long endTime;
                        String endTimeStr = (String) entry.get(strings[12]);
                        // An end value equal to a fixed marker string becomes -1 instead of a
                        // parsed date; any other value must match the date pattern.
                        if (Intrinsics.areEqual(endTimeStr, strings[13])) {
                            endTime = -1L;
                        } else {
                            Date endDate = format.parse(endTimeStr);
                            Intrinsics.checkNotNullExpressionValue(endDate, strings[14]);
                            endTime = endDate.getTime();
                        }

                        String reason = (String) entry.get(strings[15]);
                        // A missing reason falls back to a fixed default text.
                        if (reason == null) {
                            reason = strings[16];
                        }

                        Punishment punishment = new Punishment(
                                PunishmentType.BAN,
                                uuid,
                                null,
                                reason,
                                this.resolveUuid(source),
                                source,
                                strings[17],
                                null,
                                creationTime,
                                endTime,
                                (byte)-1,
                                false,
                                false,
                                true,
                                0L,
                                16384,
                                null
                        );
                        // Only the uuid is used for the lookup, so importing the same file twice
                        // does not insert a second ban for a uuid that already has a record.
                        if (DatabaseConnection.find$default(
                                sql,
                                uuid,
                                null,
                                null,
                                null,
                                false,
                                false,
                                62,
                                null
                        ) == null) {
                            sql.insert(punishment);
                            this.getCounter().incrementAndGet();
                        } else {
                            // Duplicates are reported by uuid and are not counted.
                            this.getLogger().warning(strings[18] + punishment.getUuid());
                        }

                        // InsertEntryTask runs directly on this thread and does so whether or not
                        // the punishment was inserted.
                        if (name != null && uuid != null) {
                            new InsertEntryTask(this.getContext(), name, uuid, null).run();
                        }
                    }
                }
            } catch (Throwable failure) {
                // Keeps the failure so closeFinally can attach any close error to it instead of
                // hiding it.
                resourceThrowable = failure;
                throw failure;
            } finally {
                CloseableKt.closeFinally(reader, resourceThrowable);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException or ParseException leave unwrapped through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initStrings() {
        strings = new String[]{StringDecoder.decode("",
                -865732466), StringDecoder.decode("", 409026438),
                StringDecoder.decode("",
                573790291), StringDecoder.decode("", 905681211), StringDecoder.decode("", -1530857257),
                StringDecoder.decode("",
                605436544), StringDecoder.decode("", -1325789445), StringDecoder.decode("", 1209081315),
                StringDecoder.decode("", -315004914),
                StringDecoder.decode("", 1215455501),
                StringDecoder.decode("", 974251582),
                StringDecoder.decode("", -2014789972),
                StringDecoder.decode("", -1435982566),
                StringDecoder.decode("", 1249361425),
                StringDecoder.decode("", 1214075658),
                StringDecoder.decode("", 1732641171), StringDecoder.decode("", 1975455873),
                StringDecoder.decode("", 1111472773),
                StringDecoder.decode("",
                -649565910), StringDecoder.decode("", 1647343333)};
    }

    static {
        initStrings();
    }
}
