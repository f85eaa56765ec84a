/*
 * Gives each thread its own HashMap, created by createMap on that thread's first get.
 */
package welsara;

import java.util.HashMap;

public final class ThreadLocalMap
    extends ThreadLocal {

  protected HashMap createMap() {
    return new HashMap();
  }

  @Override
  public Object initialValue() {
    return this.createMap();
  }

  ThreadLocalMap() {
    super();
  }

}
