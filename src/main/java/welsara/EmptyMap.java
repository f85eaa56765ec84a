/*
 * A single shared map that is always empty: lookups find nothing, size is 0 and the key, value and
 * entry views are shared empty singletons. Each public Map method forwards to a helper such as
 * lookupNull, baseSize or emptyEntrySet. Mutators throw UnsupportedOperationException with a
 * message taken from a table that the static initializer fills before any instance method can run.
 * Equality and hashing follow the Map contract for an empty map.
 */
package welsara;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class EmptyMap implements Map, Serializable, LineSource {
  private static final long serialVersionId = 8246714829545688274L;
  
  /**
   * The one instance; the constructor is private, so every caller shares this object.
   */
  protected static final EmptyMap INSTANCE = new EmptyMap();
  
  /**
   * Set once by initMessages in the static block; this class reads indices 0, 1, 2, 4, 5 and 6.
   */
  private static String[] messages;
  
  static {
    initMessages();
  }
  
  private EmptyMap() {}
  
  private final Object singleton() {
    return INSTANCE;
  }
  
  public Void lookupNull(@Nullable Object key) {
    return null;
  }
  
  /**
   * Fails the Intrinsics null check, naming the parameter with messages[1], when value is null;
   * otherwise reports false because no values are held.
   */
  public boolean containsVoid(@NotNull Void value) {
    Intrinsics.checkNotNullParameter(value, messages[1]);
    return false;
  }
  
  public Set emptyEntrySet() {
    return EmptySet.INSTANCE;
  }
  
  public int baseSize() {
    return 0;
  }
  
  public Set emptyKeySet() {
    return EmptySet.INSTANCE;
  }
  
  public Collection valueCollection() {
    return EmptyCollectionHolder.instance;
  }
  
  @Override
  public final Set keySet() {
    return emptyKeySet();
  }
  
  @Override
  public final Set entrySet() {
    return emptyEntrySet();
  }
  
  @Override
  public final int size() {
    return baseSize();
  }
  
  @Override
  public final Collection values() {
    return valueCollection();
  }
  
  @Override
  public final boolean containsValue(Object value) {
    // Only Void instances reach containsVoid; every other argument, null included, returns false
    // here, since null instanceof Void is false.
    if (value instanceof Void) {
      return containsVoid((Void)value);
    }
    return false;
  }
  
  @Override
  public final Object get(Object key) {
    return lookupNull(key);
  }
  
  @Override
  public boolean containsKey(@Nullable Object key) {
    return false;
  }
  
  @Override
  public void clear() {
    throw new UnsupportedOperationException(messages[2]);
  }
  
  @Override
  public boolean isEmpty() {
    return true;
  }
  
  @Override
  public Object put(Object key, Object value) {
    throw new UnsupportedOperationException(messages[6]);
  }
  
  @Override
  public void putAll(Map from) {
    throw new UnsupportedOperationException(messages[4]);
  }
  
  @Override
  public Object remove(Object key) {
    throw new UnsupportedOperationException(messages[5]);
  }
  
  @Override
  public boolean equals(@Nullable Object other) {
    // Equal to any Map whose isEmpty is true, whatever its class, which is what the Map contract
    // requires of two empty maps.
    return (other instanceof Map && ((Map)other).isEmpty());
  }
  
  @Override
  public int hashCode() {
    // 0 is the Map contract hash of an empty map (the sum over no entries), which keeps hashCode
    // consistent with equals.
    return 0;
  }
  
  @Override
  public String toString() {
    return messages[0];
  }
  
  private static final void initMessages() {
    messages = new String[] { StringDecoder.decode("", 1866518796), StringDecoder.decode("", -2021117705), StringDecoder.decode("", -1240333640), 
        StringDecoder.decode("", -1283098207), StringDecoder.decode("", 832278618), StringDecoder.decode("", -859222300), 
        StringDecoder.decode("", -938984547) };
  }
}
