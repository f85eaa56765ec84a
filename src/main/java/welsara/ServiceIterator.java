/*
 * Iterates the providers found by ServiceLoader for one service type, skipping any provider whose
 * loading fails with a SecurityException. fetchNext reads at most one provider ahead into pending,
 * so hasNext and next share that buffer; remove is not supported.
 */
package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public final class ServiceIterator implements Iterator {
   private Object pending;
   private final Class serviceType;
   private final Iterator iterator;

   @Override
   public Object next() {
      if (!this.fetchNext()) {
         throw new NoSuchElementException("No more elements for service " + this.serviceType.getName());
      } else {
         Object result = this.pending;
         // Clearing pending makes the next fetchNext call advance the underlying iterator.
         this.pending = null;
         return result;
      }
   }

   @Override
   public boolean hasNext() {
      return this.fetchNext();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("service=" + this.serviceType.getName());
   }

   // Skips providers that fail to load because of a SecurityException
   private final boolean fetchNext() {
      while(true) {
         // A non-null pending means a provider is already buffered, so repeated hasNext calls
         // consume nothing.
         if (this.pending == null) {
            try {
               if (this.iterator.hasNext()) {
                  this.pending = this.iterator.next();
                  continue;
               }

               return false;
            } catch (ServiceConfigurationError e) {
               // Other configuration errors propagate; a security failure is skipped and the loop
               // tries the next provider.
               if (e.getCause() instanceof SecurityException) {
                  continue;
               }

               throw e;
            }
         }

         return true;
      }
   }

   public ServiceIterator(Class serviceType, ClassLoader loader) {
      this.serviceType = serviceType;
      this.iterator = ServiceLoader.load(this.serviceType, loader).iterator();
      this.pending = null;
   }

   public ServiceIterator(Class serviceType) {
      // Defaults to the system class loader.
      this(serviceType, ClassLoader.getSystemClassLoader());
   }
}
