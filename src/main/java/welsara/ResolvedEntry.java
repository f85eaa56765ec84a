package welsara;

public class ResolvedEntry extends EntryBase implements ProxyAware, Resolvable {
   private final int index;
   private final int level;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   protected Proxy resolveProxy() {
      return ProxyResolver.resolve(this);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1422512113), StringDecoder.decode("", 1359005822), StringDecoder.decode("", 647495645), StringDecoder.decode("", -594947625)};
   }

   @Override
   public String toString() {
      Proxy resolved = this.resolve();
      if (resolved != this) {
         return resolved.toString();
      } else {
         return strings[0].equals(this.getName()) ? strings[1] : strings[2] + this.getName() + strings[3];
      }
   }

   @Override
   public int hashCode() {
      return ((this.getTarget() == null ? 0 : this.getTarget().hashCode() * 31) + this.getName().hashCode()) * 31 + this.getDescriptor().hashCode();
   }

   @Override
   public boolean equals(Object entry) {
      if (entry == this) {
         return true;
      } else if (entry instanceof ResolvedEntry) {
         ResolvedEntry other = (ResolvedEntry)entry;
         return Checks.areEqual(this.getTarget(), other.getTarget()) && this.getName().equals(other.getName()) && this.getDescriptor().equals(other.getDescriptor()) && this.level == other.level && this.index == other.index && Checks.areEqual(this.getType(), other.getType());
      } else if (entry instanceof Resolvable) {
         return entry.equals(this.resolve());
      } else {
         return false;
      }
   }

   public ResolvedEntry(int index, Object target, Class type, String name, String descriptor, int flags) {
      // lowest flag bit marks a bound entry, the remaining bits hold the level
      super(target, type, name, descriptor, (flags & 1) == 1);
      this.index = index;
      this.level = flags >> 1;
   }
}
