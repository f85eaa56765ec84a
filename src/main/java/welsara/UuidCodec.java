package welsara;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/**
 * UUIDs stored as 16 raw bytes (BINARY(16) columns of the imported ban tables).
 */
final class UuidCodec {
   @NotNull
   public static final UUID fromBytes(@NotNull byte[] bytes) {
      long most = 0L;
      long least = 0L;

      for (int i = 0; i < 8; ++i) {
         most = most << 8 | (bytes[i] & 255);
      }

      for (int i = 8; i < 16; ++i) {
         least = least << 8 | (bytes[i] & 255);
      }

      return new UUID(most, least);
   }

   private UuidCodec() {
   }
}
