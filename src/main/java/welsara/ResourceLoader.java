/*
 * Contract for loaders that report their names and build a LoadedResource from a stream.
 */
package welsara;

import java.io.InputStream;
import java.util.Set;

interface ResourceLoader {
    Set getNames();
    
    LoadedResource load(final String name, final InputStream stream, final String source);
}
