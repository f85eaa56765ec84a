/*
 * Looks up two public methods of Throwable by reflection once, at class initialization, and keeps
 * them in static fields for other code to invoke. The names searched for come from the string
 * table. Either field stays null when no method matches, so users must check before invoking.
 */
package welsara;

import java.lang.reflect.Method;

final class ThrowableMethodLookup {

    protected static final Method initCauseMethod;
    protected static final Method noArgMethod;
    protected static final ThrowableMethodLookup instance;
    private static String[] StringTable;

    static {
        // initStrings must run first because both finder methods index StringTable, and moving it
        // after them would make class initialization fail.
        initStrings();
        instance = new ThrowableMethodLookup();
        initCauseMethod = findInitCauseMethod();
        noArgMethod = findNoArgMethod();
    }

    // First public Throwable method with the looked-up name whose only parameter is a Throwable
    private static Method findInitCauseMethod() {
        Class<?> throwableClass = Throwable.class;
        Method[] methods = throwableClass.getMethods();
        Checks.checkNotNull(methods, StringTable[0]);
        for (Method method : methods) {
            Checks.checkNotNull(method, StringTable[1]);
            if (Checks.areEqual(method.getName(), StringTable[2])) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Checks.checkNotNull(parameterTypes, StringTable[3]);
                if (Checks.areEqual(ArrayUtils.singleOrNull(parameterTypes), throwableClass)) {
                    return method;
                }
            }
        }

        return null;
    }

    /**
     * Matches on name alone with no parameter check. If several overloads share the name, the one
     * returned depends on getMethods order, which the platform does not specify.
     */
    private static Method findNoArgMethod() {
        Method[] methods = Throwable.class.getMethods();
        for (Method method : methods) {
            Checks.checkNotNull(method, StringTable[4]);
            if (Checks.areEqual(method.getName(), StringTable[5])) {
                return method;
            }
        }

        return null;
    }

    private ThrowableMethodLookup() {
    }

    private static final void initStrings() {
        StringTable = new String[]{StringDecoder.decode("", 326114858), StringDecoder.decode("", -695855940),
                StringDecoder.decode("", -1682675638), StringDecoder.decode("", 2139251387),
                StringDecoder.decode("", -173512283), StringDecoder.decode("", 652049482)};
    }
}
