/*
 * Casts values to Iterable, and passes every cast failure through Checks.withContext tagged with
 * this class's name. cast first rejects a LineSource that is not an ExemptSource by calling
 * checkType, which always throws; every other value goes on to castIterable. Error text comes from
 * the messages table, which the static initializer fills before any method can run.
 */
package welsara;

/**
 * Checked casts to {@link Iterable}.
 */
final class IterableCasts {
  private static String[] messages;

  static {
    IterableCasts.initMessages();
  }

  private static Throwable wrapError(Throwable error) {
    return Checks.withContext(error, IterableCasts.class.getName());
  }

  public IterableCasts() {
    super();
  }

  public static final Iterable cast(Object value) {
    if (value instanceof LineSource && !(value instanceof ExemptSource)) {
      // checkType ends in fail, which throws, so this branch never reaches castIterable.
      checkType(value, messages[4]);
    }
    return castIterable(value);
  }

  public static final Iterable castIterable(Object source) {
    try {
      // A null source passes this cast and is returned as null; only a non-Iterable object throws.
      return (Iterable<?>) source;
    } catch (final ClassCastException cce) {
      throw (ClassCastException) wrapError(cce);
    }
  }

  public static final void fail(String message) {
    throw rethrowCast(new ClassCastException(message));
  }

  private static final void initMessages() {
    String[] tbl = new String[11];

    tbl[0] = StringDecoder.decode("", 1102763417);
    tbl[1] = StringDecoder.decode("", 1449675400);
    tbl[2] = StringDecoder.decode("", 633093212);
    tbl[3] = StringDecoder.decode("", 799026679);
    tbl[4] = StringDecoder.decode("", -838093218);
    tbl[5] = StringDecoder.decode("", 1167095879);
    tbl[6] = StringDecoder.decode("", -942932148);
    tbl[7] = StringDecoder.decode("", 1768020272);
    tbl[8] = StringDecoder.decode("", -1610579927);
    tbl[9] = StringDecoder.decode("", 1618810194);
    tbl[10] = StringDecoder.decode("", 458825273);
    IterableCasts.messages = tbl;
  }

  public static final void checkType(Object occurred, String required) {
    // A null value has no class, so a fixed message takes the place of a class name.
    String actual = occurred == null
        ? IterableCasts.messages[0]
        : occurred.getClass().getName();
    final String detail = new StringBuilder().append(actual)
        .append(IterableCasts.messages[1])
        .append(required)
        .toString();
    IterableCasts.fail(detail);
  }

  public static final ClassCastException rethrowCast(ClassCastException original) {
    // Always throws; the ClassCastException return type only lets callers write throw in front of
    // the call.
    throw (ClassCastException) IterableCasts.wrapError(original);
  }

}
