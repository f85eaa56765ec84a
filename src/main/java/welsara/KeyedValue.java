/*
 * Joins TypeInfo and Element, and re-declares hashCode and equals for implementers.
 */
package welsara;

import org.jetbrains.annotations.Nullable;

interface KeyedValue extends TypeInfo, Element {
    @Override
    int hashCode();
    
    @Override
    boolean equals(@Nullable final Object other);
}
