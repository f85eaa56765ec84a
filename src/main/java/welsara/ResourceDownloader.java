package welsara;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.compressors.CompressorException;
import org.apache.commons.compress.compressors.CompressorStreamFactory;

/**
 * Writes a file from a bundled resource or, when none is bundled under that name, from a URL; or one entry of such an
 * archive.
 */
final class ResourceDownloader {
   ResourceDownloader(AuxiliaryKey marker) {
   }

   /**
    * @param path the file to write.
    * @param source a bundled resource path or a URL.
    * @param label when given, the source is an archive and the file is its entry of that name.
    */
   public final void download(String path, String source, String label, Object options) throws IOException {
      InputStream input = ResourceWriter.openResource(source);
      if (input == null) {
         input = new URL(source).openStream();
      }
      try {
         if (label != null) {
            input = unpack(input, label);
         }
         Files.copy(input, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
      } finally {
         input.close();
      }
   }

   // The entry whose name ends with the label, read from a tar or zip archive, compressed (gzip and the like) or not.
   private static InputStream unpack(InputStream input, String label) throws IOException {
      InputStream archived = new BufferedInputStream(input);
      try {
         try {
            archived = new BufferedInputStream(new CompressorStreamFactory().createCompressorInputStream(archived));
         } catch (CompressorException plain) {
            // not compressed
         }
         ArchiveInputStream archive = new ArchiveStreamFactory().createArchiveInputStream(archived);
         for (ArchiveEntry entry = archive.getNextEntry(); entry != null; entry = archive.getNextEntry()) {
            if (!entry.isDirectory() && entry.getName().endsWith(label)) {
               return archive;
            }
         }
      } catch (ArchiveException e) {
         throw new IOException(e);
      }
      throw new FileNotFoundException(label);
   }

   public static void download$default(ResourceDownloader downloader, String path, String source, String label, Object options, int mask, Object marker) throws IOException {
      downloader.download(path, source, (mask & 4) != 0 ? null : label, (mask & 8) != 0 ? null : options);
   }
}
