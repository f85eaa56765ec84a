package welsara;

// Thrown after a call that never returns normally.
final class UnreachableCodeException extends RuntimeException {
}
