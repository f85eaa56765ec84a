package welsara;

// The plug-in was used before it finished starting.
final class InvalidStateException extends RuntimeException {
}
