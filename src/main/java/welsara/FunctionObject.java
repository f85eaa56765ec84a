package welsara;

// Marks a function object; TypeNameFactory names it from its generic interface.
interface FunctionObject {
}
