/*
 * File-system helpers that create a file together with its parent folders, create a directory
 * tree, or delete a file. Each one judges success by the state the file system ends in, not only
 * by the return value of the single call. Failures surface as the original IOException, thrown
 * without wrapping and without being declared.
 */
package welsara;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

final class FileUtils {
   private FileUtils() {
   }

   // Creates the file, and its parent folders, when it does not exist yet.
   @NotNull
   public static File createIfMissing(@NotNull File file) {
      if (!file.exists()) {
         File parent = file.getAbsoluteFile().getParentFile();
         if (parent != null) {
            createDirectory(parent);
         }
         try {
            // createNewFile returns false if the file appeared in the meantime; checking exists
            // again counts that race as success.
            if (!file.createNewFile() && !file.exists()) {
               throw new IOException(file.getPath());
            }
         } catch (IOException e) {
            throw FileUtils.<RuntimeException>sneakyThrow(e);
         }
      }
      return file;
   }

   @NotNull
   public static File createDirectory(@NotNull File dir) {
      // The second isDirectory check counts it as success when mkdirs returns false because the
      // tree appeared concurrently.
      if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
         throw FileUtils.<RuntimeException>sneakyThrow(new IOException(dir.getPath()));
      }
      return dir;
   }

   public static boolean delete(@NotNull File file) {
      // A file that is already absent counts as deleted, so deleting it twice returns true both
      // times.
      return file.delete() || !file.exists();
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the checked exception propagates as it is, neither
      // declared nor wrapped.
      throw (T) thrown;
   }
}
