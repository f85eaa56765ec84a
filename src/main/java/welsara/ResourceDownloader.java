package welsara;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Writes a file from a bundled resource or, when none is bundled under that name, from a URL.
 */
final class ResourceDownloader {
   ResourceDownloader(AuxiliaryKey marker) {
   }

   /**
    * @param path the file to write.
    * @param source a bundled resource path or a URL.
    * @param label the name the caller shows for the file.
    */
   public final void download(String path, String source, String label, Object options) throws IOException {
      InputStream input = ResourceWriter.openResource(source);
      if (input == null) {
         input = new URL(source).openStream();
      }
      try {
         Files.copy(input, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
      } finally {
         input.close();
      }
   }

   public static void download$default(ResourceDownloader downloader, String path, String source, String label, Object options, int mask, Object marker) throws IOException {
      downloader.download(path, source, (mask & 4) != 0 ? null : label, (mask & 8) != 0 ? null : options);
   }
}
