/*
 * Base for the zero-argument suppliers; it only forwards the arity to Kotlin's Lambda.
 */
package welsara;

import kotlin.jvm.internal.Lambda;

abstract class AbstractSupplier extends Lambda {
   AbstractSupplier(int arity) {
      super(arity);
   }
}
