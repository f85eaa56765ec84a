package welsara;

/**
 * Marks the kind of a compiled class (1: a plain class).
 */
@interface ClassMetadata {
   int kind();
}
