package welsara;

final class StringConstants2 {
    public static final String getStringA() { return Constants.stringA; }
    public static final String getStringB() { return Constants.stringB; }
    public static final String getStringC() { return Constants.stringC; }
}
