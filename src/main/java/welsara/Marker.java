package welsara;

interface Marker extends MarkerBase {
}
