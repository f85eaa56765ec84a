package welsara;

import org.jetbrains.annotations.Nullable;

interface KeyedValue extends KeyHolder, ValueHolder, DataHolder {
    @Override
    int hashCode();
    
    @Override
    boolean equals(@Nullable final Object other);
}
