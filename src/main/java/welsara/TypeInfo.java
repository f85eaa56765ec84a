package welsara;

// What LazyHolder.getTypeInfo() hands out: the container of a reflected entry.
interface TypeInfo {
}
