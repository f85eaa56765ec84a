package welsara;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Player keys: a key is a player name (type 0), a UUID (type 1) or an IP address (type 2).
final class KeyHasher {
   public static final byte NAME = 0;
   public static final byte UUID_KEY = 1;
   public static final byte IP = 2;

   private KeyHasher() {
   }

   public static boolean isUuid(@Nullable String key) {
      return Identifiers.isUuid(key);
   }

   // A record's id: digits only.
   public static boolean isId(@Nullable String key) {
      return key != null && !key.isEmpty() && key.length() < 19 && key.chars().allMatch(Character::isDigit);
   }

   public static boolean isValid(@Nullable String key) {
      return isUuid(key);
   }

   /** The dashed lower-case form of a UUID key (also given without dashes); other keys unchanged. */
   @Nullable
   public static String normalize(@Nullable String key) {
      if (key == null) {
         return null;
      }
      String dashed = key;
      if (key.length() == 32) {
         dashed = key.substring(0, 8) + '-' + key.substring(8, 12) + '-' + key.substring(12, 16) + '-' + key.substring(16, 20) + '-' + key.substring(20);
      }
      return isUuid(dashed) ? dashed.toLowerCase(Locale.ENGLISH) : key;
   }

   /** A fixed-length digest of a key, the same for equal keys. */
   @NotNull
   public static String hash(@NotNull String key) {
      return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
   }

   @NotNull
   public static Key parse(@NotNull String key) {
      byte type;
      if (isUuid(normalize(key))) {
         type = UUID_KEY;
      } else if (Identifiers.isIpAddress(key)) {
         type = IP;
      } else {
         type = NAME;
      }
      return new Key(key, type);
   }

   static final class Key {
      @NotNull
      public final String value;
      public final byte type;

      Key(@NotNull String value, byte type) {
         this.value = value;
         this.type = type;
      }
   }
}
