package welsara;

// A TimeProvider counting in milliseconds (TimeSource).
interface Clock extends TimeProvider {
}
