package welsara;

/**
 * A named format that a source object may lack.
 */
interface FormatKey {
   String getFormat();

   String getName();
}
