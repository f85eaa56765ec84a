/*
 * Holds one JsonParser, created at class initialization, and a UuidResolver built with null.
 */
package welsara;

/**
 * Global service holder.
 */
final class ServiceHolder {
  private static final JsonParser service;
  protected static final UuidResolver sentinel = new UuidResolver(null);

  static {
    service = new JsonParser();
  }

  public static final JsonParser getService() {
    return ServiceHolder.service;
  }

}
