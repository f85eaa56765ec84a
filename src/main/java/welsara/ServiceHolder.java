package welsara;

/**
 * Global service holder.
 */
final class ServiceHolder {
  private static final Service service;
  protected static final UuidResolver sentinel = new UuidResolver(null);

  static {
    service = new Service();
  }

  public static final Service getService() {
    return ServiceHolder.service;
  }

}
