/*
 * Keeps a regex source and its flag bits in serializable form and rebuilds a
 * java.util.regex.Pattern from them whenever one is needed.
 */
package welsara;

import java.io.Serializable;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

final class PatternHolder implements Serializable {
    private final String pattern;
    private final int flags;
    private static final long serialVersion = 0L;
    protected static final PatternCompanion placeholder = new PatternCompanion(null);
    private static String[] strings;

    /**
     * Compiles the stored source with its flags and wraps the resulting Pattern in a
     * CompiledRegex.
     */
    private final Object compile() {
        Pattern compiled = Pattern.compile(this.pattern, this.flags);
        Checks.notNullValue(compiled, strings[0]);
        return new CompiledRegex(compiled);
    }

    @NotNull
    public final Pattern getPattern() {
        // Each call compiles a fresh Pattern, so an invalid source throws PatternSyntaxException
        // here, not in the constructor.
        return Pattern.compile(this.pattern, this.flags);
    }

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", 90226652), StringDecoder.decode("", 962285965)};
    }

    /**
     * The pattern is checked for null here but not compiled, so its syntax is first tested when
     * getPattern or compile runs.
     */
    public PatternHolder(@NotNull String pattern, int flags) {
        Checks.notNullParameter(pattern, strings[1]);
        this.pattern = pattern;
        this.flags = flags;
    }

    static {
        initStrings();
    }
}
