package welsara;

// A LineSource that may be changed; IterableCasts lets it through unchecked.
interface ExemptSource extends LineSource {
}
