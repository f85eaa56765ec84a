/*
 * Holds a charset and a separate UTF-8 flag, both fixed at construction; the flag is not derived
 * from the charset.
 */
package welsara;

import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

final class CharsetSpecImpl implements CharsetSpec {
   private final Charset charset;
   private final boolean utf8;

   CharsetSpecImpl(@NotNull Charset charset, boolean utf8) {
      this.charset = charset;
      this.utf8 = utf8;
   }
}
