package welsara;

// An element of the reflection model that Named and KeyedValue share.
interface Element {
}
