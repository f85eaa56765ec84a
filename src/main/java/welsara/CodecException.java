/*
 * A DumpArchiveException subtype that carries only a message.
 */
package welsara;

import org.apache.commons.compress.archivers.dump.DumpArchiveException;

class CodecException extends DumpArchiveException {
   private static final long serialVersionUID = 1L;

   CodecException(String message) {
      super(message);
   }
}
