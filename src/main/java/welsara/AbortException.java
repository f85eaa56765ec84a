package welsara;

// Ends a command after its answer has been sent.
final class AbortException extends RuntimeException {
}
