/*
 * Entry whose behaviour comes from a Named delegate that TypeInfoFactory resolves from this entry.
 * toString and cross-type equality use that delegate. Equality between two ResolvedEntry objects
 * compares value, name, description, level, index and type info. The constructor unpacks a flags
 * integer into the bound bit and the level.
 */
package welsara;

public class ResolvedEntry extends LazyHolder implements FunctionObject, BaseEntry {
   private final int index;
   private final int level;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   protected Named createDelegate() {
      // The factory receives this entry itself, so it can resolve to a different object or to this
      // one.
      return TypeInfoFactory.resolve(this);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1422512113), StringDecoder.decode("", 1359005822), StringDecoder.decode("", 647495645), StringDecoder.decode("", -594947625)};
   }

   @Override
   public String toString() {
      Named resolved = this.getDelegate();
      // When resolution produced a different object, that object's text is used; otherwise the
      // text is built from this entry's name.
      if (resolved != this) {
         return resolved.toString();
      } else {
         return strings[0].equals(this.getName()) ? strings[1] : strings[2] + this.getName() + strings[3];
      }
   }

   @Override
   public int hashCode() {
      // Level, index and type info are left out of the hash, so entries that differ only in those
      // fields share a hash but stay unequal. A null value adds 0.
      return ((this.getValue() == null ? 0 : this.getValue().hashCode() * 31) + this.getName().hashCode()) * 31 + this.getDescription().hashCode();
   }

   @Override
   public boolean equals(Object entry) {
      if (entry == this) {
         return true;
      } else if (entry instanceof ResolvedEntry) {
         ResolvedEntry other = (ResolvedEntry)entry;
         return Checks.areEqual(this.getValue(), other.getValue()) && this.getName().equals(other.getName()) && this.getDescription().equals(other.getDescription()) && this.level == other.level && this.index == other.index && Checks.areEqual(this.getTypeInfo(), other.getTypeInfo());
      } else if (entry instanceof BaseEntry) {
         // Any other BaseEntry is compared against the delegate, and the other object's equals
         // decides.
         return entry.equals(this.getDelegate());
      } else {
         return false;
      }
   }

   public ResolvedEntry(int index, Object target, Class type, String name, String descriptor, int flags) {
      // lowest flag bit marks a bound entry, the remaining bits hold the level
      super(target, type, name, descriptor, (flags & 1) == 1);
      this.index = index;
      // For example, flags 5 (binary 101) gives bound true and level 2; a negative flags value
      // gives a negative level, because the shift keeps the sign.
      this.level = flags >> 1;
   }
}
