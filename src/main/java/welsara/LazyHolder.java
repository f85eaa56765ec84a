/*
 * Holds a value together with an optional type, name and description, and builds a Named delegate
 * on demand. The delegate is created by the subclass on first request and cached in a transient
 * field, so it is rebuilt after deserialization rather than serialized. The no-argument
 * constructor stores a shared empty sentinel as the value.
 */
package welsara;

import java.io.Serializable;

abstract class LazyHolder implements Named, Serializable {
   private transient Named cachedDelegate;
   protected final Object value;
   private final Class type;
   private final String name;
   private final String description;
   private final boolean wrapsAsync;
   protected static final Object EMPTY_VALUE;

   protected abstract Named createDelegate();

   public Named getDelegate() {
      Named delegate = this.cachedDelegate;
      if (delegate == null) {
         delegate = this.createDelegate();
         this.cachedDelegate = delegate;
      }

      return delegate;
   }

   public String getDescription() {
      return this.description;
   }

   public Object getValue() {
      return this.value;
   }

   public TypeInfo getTypeInfo() {
      // Returns null when no type was given; otherwise wrapsAsync chooses between the
      // async-wrapped form and the plain form for the type.
      TypeInfo result;
      if (this.type == null) {
         result = null;
      } else {
         if (this.wrapsAsync) {
            result = TypeInfoFactory.wrapAsync(this.type);
         } else {
            result = TypeInfoFactory.of(this.type);
         }
      }

      return result;
   }

   @Override
   public String getName() {
      return this.name;
   }

   public LazyHolder() {
      this(EMPTY_VALUE);
   }

   static {
      EMPTY_VALUE = EmptySingleton.getInstance();
   }

   protected LazyHolder(Object value) {
      this(value, null, null, null, false);
   }

   protected LazyHolder(Object value, Class type, String name, String description, boolean wrapsAsync) {
      super();
      this.value = value;
      this.type = type;
      this.name = name;
      this.description = description;
      this.wrapsAsync = wrapsAsync;
   }
}
