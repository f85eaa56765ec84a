package welsara;

// A value matched none of the branches that cover every case.
final class UnmatchedBranchException extends RuntimeException {
}
