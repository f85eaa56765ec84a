package welsara;

import java.io.File;
import java.io.FilenameFilter;

// Accepts the jar files of a library folder (GeoIpLookup loads the GeoIP reader from them).
final class JarFileFilter implements FilenameFilter {
   static final JarFileFilter INSTANCE = new JarFileFilter();

   @Override
   public boolean accept(File dir, String name) {
      return name.endsWith(".jar");
   }
}
