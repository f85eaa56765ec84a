package welsara;

interface CommandMarker {
}
