/*
 * Static text helpers: a containment check, a regex replacement, chained key/value substitution,
 * truncation, conditional appending, name-based UUIDs and character prefixing. Every method except
 * truncate, concatToString and prependChar reads fixed entries from the shared strings array. The
 * static initializer fills that array before any of these methods can run.
 */
package welsara;

import java.nio.charset.Charset;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class Messages {

    public static final boolean containsMarker(@NotNull CharSequence text) {
        // Tests the text for the fixed entry strings[4], passing false, 2 and null on to
        // StringUtils.containsDefault as they stand.
        return StringUtils.containsDefault(text, strings[4], false, 2, null);
    }

    public static final String decode(@NotNull CharSequence text) {
        // A new CompiledRegex is built from strings[5] on every call, and each match in the text
        // is replaced with strings[6].
        return (new CompiledRegex(strings[5])).replace(text, strings[6]);
    }

    public static final String replaceEach(@NotNull CharSequence text, @NotNull CharSequence[] keysAndValues) {
        String result = text.toString();
        int n = keysAndValues.length;
        // An odd count leaves the last key without a value, so the count is rejected before any
        // substitution; the message is strings[0] followed by the count.
        if (n % 2 == 1) {
            throw new ArrayIndexOutOfBoundsException(strings[0] + n);
        }
        // Entries are consumed as consecutive key/value pairs
        for (int j = 0; j < n; j++) {
            CharSequence key = keysAndValues[j++];
            CharSequence value = keysAndValues[j];
            // Each pair works on the output of the pairs before it, so order matters when one
            // value contains a later key.
            result = MessageBuilder.wrapWithDollar(result, key, value);
        }
        return result;
    }

    public static final String concatToString(@NotNull ChatStyle style, @NotNull String suffix) {
        return style.toString() + suffix;
    }

    /**
     * If the text is short enough, the same instance is returned. Otherwise the first maxLength
     * chars are kept, e.g. "abcdef" with 3 gives "abc"; a negative maxLength makes substring
     * throw.
     */
    public static final String truncate(@NotNull String text, int maxLength) {
        String result;
        if (text.length() <= maxLength) {
            result = text;
        } else {
            String source = text;
            if (source == null) {
                throw new NullPointerException(strings[11]);
            }
            result = source.substring(0, maxLength);
            Checks.checkNotNullValue(result, strings[12]);
        }
        return result;
    }

    public static final CharSequence appendIfEnabled(@NotNull CharSequence text, @NotNull Function0 enabled, @Nullable CharSequence extra) {
        CharSequence result;
        boolean hasExtra;
        // An extra that is null or empty counts as absent.
        if (extra != null && extra.length() > 0) {
            hasExtra = true;
        } else {
            hasExtra = false;
        }
        // Because of the short-circuit, enabled is invoked only when there is an extra to append.
        if (hasExtra && (Boolean) enabled.invoke()) {
            CharSequence withSeparator = text.toString() + strings[2];
            // For text "a" and extra "b", the result is "a", then strings[2], then "b"; if nothing
            // is appended, the original CharSequence is returned as is.
            result = withSeparator.toString() + extra;
        } else {
            result = text;
        }
        return result;
    }

    public static final String uuidFromString(@NotNull String name) {
        // The fixed prefix strings[7] is hashed along with the name, so the UUID differs from one
        // made from the name alone.
        String seed = strings[7] + name;
        Charset charset = Charsets.UTF_8;
        if (seed == null) {
            throw new NullPointerException(strings[8]);
        }
        byte[] bytes = seed.getBytes(charset);
        Checks.checkNotNullValue(bytes, strings[9]);
        // nameUUIDFromBytes builds an MD5-based (version 3) UUID, so the same name always gives
        // the same UUID string.
        String uuid = UUID.nameUUIDFromBytes(bytes).toString();
        Checks.checkNotNullValue(uuid, strings[10]);
        return uuid;
    }

    public static final String prependChar(char prefix, @NotNull CharSequence text) {
        return String.valueOf(prefix) + text.toString();
    }

    /**
     * Methods read entries by position, so reordering the initStrings list changes what each
     * method uses.
     */
    private static String[] strings;

    static {
        Messages.initStrings();
    }

    private static final void initStrings() {
        String[] stringArray = new String[]{StringDecoder.decode("", -1706764569), StringDecoder.decode("", 364225530), StringDecoder.decode("", 1577312936), StringDecoder.decode("", -252026379), StringDecoder.decode("", 220903806), StringDecoder.decode("", -2089530689), StringDecoder.decode("", 1684054300), StringDecoder.decode("", 1070577890), StringDecoder.decode("", -916594636), StringDecoder.decode("", 1701724347), StringDecoder.decode("", 2124229517), StringDecoder.decode("", 226497097), StringDecoder.decode("", 1690357632), StringDecoder.decode("", -57852780), StringDecoder.decode("", 457508985), StringDecoder.decode("", 868489504), StringDecoder.decode("", 1203350305), StringDecoder.decode("", 1703594817), StringDecoder.decode("", 2039090402), StringDecoder.decode("", -230979471), StringDecoder.decode("", 860135619), StringDecoder.decode("", 1153197211), StringDecoder.decode("", 1779799238), StringDecoder.decode("", -1254304050), StringDecoder.decode("", 1431508526), StringDecoder.decode("", -2052059885), StringDecoder.decode("", 231072949), StringDecoder.decode("", -1814751560)};
        strings = stringArray;
    }
}
