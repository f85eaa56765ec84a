package welsara;

// A resolved reflection entry, as TypeNameFactory.identity hands it back.
interface BaseEntry extends Named {
}
