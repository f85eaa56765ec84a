package welsara;

// Marker for values whose text is checked before they are logged.
interface ObjectHandle {
}
