package welsara;

import java.nio.charset.Charset;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class Messages {

    public static final boolean containsMarker(@NotNull CharSequence $this$contains_u24default) {
        return StringUtils.containsDefault($this$contains_u24default, strings[4], false, 2, null);
    }

    public static final String decode(@NotNull CharSequence $this$decode) {
        return (new CompiledRegex(strings[5])).replace($this$decode, strings[6]);
    }

    public static final String replaceEach(@NotNull CharSequence $this$replaceEach, @NotNull CharSequence[] keysAndValues) {
        String string2 = $this$replaceEach.toString();
        int n = keysAndValues.length;
        if (n % 2 == 1) {
            throw new ArrayIndexOutOfBoundsException(strings[0] + n);
        }
        // Entries are consumed as consecutive key/value pairs
        for (int j = 0; j < n; j++) {
            CharSequence key = keysAndValues[j++];
            CharSequence value = keysAndValues[j];
            string2 = MessageBuilder.wrapWithDollar(string2, key, value);
        }
        return string2;
    }

    public static final String concatToString(@NotNull ChatStyle $this$concatToString, @NotNull String suffix) {
        return $this$concatToString.toString() + suffix;
    }

    public static final String truncate(@NotNull String $this$truncate, int maxLength) {
        String string;
        if ($this$truncate.length() <= maxLength) {
            string = $this$truncate;
        } else {
            String string2 = $this$truncate;
            if (string2 == null) {
                throw new NullPointerException(strings[11]);
            }
            string = string2.substring(0, maxLength);
            Checks.checkNotNullValue(string, strings[12]);
        }
        return string;
    }

    public static final CharSequence appendIfEnabled(@NotNull CharSequence $this$appendIfEnabled, @NotNull Function0 enabled, @Nullable CharSequence extra) {
        CharSequence charSequence;
        boolean bl;
        if (extra != null && extra.length() > 0) {
            bl = true;
        } else {
            bl = false;
        }
        if (bl && (Boolean) enabled.invoke()) {
            CharSequence charSequence2 = (CharSequence)($this$appendIfEnabled.toString() + strings[2]);
            charSequence = (CharSequence)(charSequence2.toString() + extra);
        } else {
            charSequence = $this$appendIfEnabled;
        }
        return charSequence;
    }

    public static final String uuidFromString(@NotNull String name) {
        String string = strings[7] + name;
        Charset charset = Charsets.UTF_8;
        if (string == null) {
            throw new NullPointerException(strings[8]);
        }
        byte[] bytes = string.getBytes(charset);
        Checks.checkNotNullValue(bytes, strings[9]);
        String string3 = UUID.nameUUIDFromBytes(bytes).toString();
        Checks.checkNotNullValue(string3, strings[10]);
        return string3;
    }

    public static final String prependChar(char $this$plus, @NotNull CharSequence c2) {
        return String.valueOf($this$plus) + c2.toString();
    }

    private static String[] strings;

    static {
        Messages.initStrings();
    }

    private static final void initStrings() {
        String[] stringArray = new String[]{StringDecoder.decode("", -1706764569), StringDecoder.decode("", 364225530), StringDecoder.decode("", 1577312936), StringDecoder.decode("", -252026379), StringDecoder.decode("", 220903806), StringDecoder.decode("", -2089530689), StringDecoder.decode("", 1684054300), StringDecoder.decode("", 1070577890), StringDecoder.decode("", -916594636), StringDecoder.decode("", 1701724347), StringDecoder.decode("", 2124229517), StringDecoder.decode("", 226497097), StringDecoder.decode("", 1690357632), StringDecoder.decode("", -57852780), StringDecoder.decode("", 457508985), StringDecoder.decode("", 868489504), StringDecoder.decode("", 1203350305), StringDecoder.decode("", 1703594817), StringDecoder.decode("", 2039090402), StringDecoder.decode("", -230979471), StringDecoder.decode("", 860135619), StringDecoder.decode("", 1153197211), StringDecoder.decode("", 1779799238), StringDecoder.decode("", -1254304050), StringDecoder.decode("", 1431508526), StringDecoder.decode("", -2052059885), StringDecoder.decode("", 231072949), StringDecoder.decode("", -1814751560)};
        strings = stringArray;
    }
}
