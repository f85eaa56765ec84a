package welsara;

final class StringConstants2 {
    public static final String getStringA() { return Constants.keyPrefix; }
    public static final String getStringB() { return Constants.keySuffix; }
    public static final String getStringC() { return Constants.defaultKey; }
    public static final String getVersion() { return Constants.keyPrefix; }
}
