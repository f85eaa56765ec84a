package welsara;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

final class Charsets2 {
   static final Charset DEFAULT = Charsets.UTF_8;
   static final Charset charset = DEFAULT;

   private Charsets2() {
   }
}
