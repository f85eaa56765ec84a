package welsara;

/** The listener of the events that servers exchange through the shared database: CounterListener under its other name. */
interface EventCallback extends CounterListener {
}
