/*
 * Looks up player names and UUIDs over HTTPS and converts UUID strings between the 32-character
 * and dashed 36-character forms. fetchProfile queries by name and returns an empty PlayerProfile
 * on any failure; fetchValid turns that empty profile into null. fetchName queries by UUID, skips
 * version-3 UUIDs, and returns null on failure. Both network methods parse JSON through the
 * ServiceHolder parser service, call checkResponse and toDashed on the ServiceHolder.sentinel
 * instance rather than this, and log exceptions through the plugin's logger module.
 */
package welsara;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import kotlin.text.Charsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class UuidResolver {
   /**
    * Text table of seventeen entries, filled once in the static initializer; indexes 0 to 16 are
    * read below.
    */
   private static String[] strings;

   static {
      initStrings();
   }

   public final boolean isVersion3(@NotNull String uuid) {
      String dashed = this.toDashed(uuid);
      // In the dashed form, index 14 is the UUID version digit, so
      // "xxxxxxxx-xxxx-3xxx-xxxx-xxxxxxxxxxxx" counts as version 3. Input that is neither 32 nor
      // 36 characters fails the length test.
      return dashed.length() == 36 && dashed.charAt(14) == '3';
   }

   @Nullable
   public final PlayerProfile fetchValid(@NotNull String name) {
      PlayerProfile profile = this.fetchProfile(name);
      return !profile.isEmpty() ? profile : null;
   }

   @Nullable
   public final String fetchName(@NotNull String uuid) {
      // Version-3 UUIDs return null without any network request.
      if (this.isVersion3(uuid)) {
         return null;
      } else {
         // encodeUuid rewrites only 36-character input; other lengths are sent as given.
         String trimmed = this.encodeUuid(uuid);

         try {
            URLConnection urlConnection = new URL(strings[0] + trimmed).openConnection();
            if (urlConnection == null) {
               throw new NullPointerException(strings[1]);
            }

            // A connection that is not HTTPS throws ClassCastException here, which the outer catch
            // logs before returning null.
            HttpsURLConnection connection = (HttpsURLConnection)urlConnection;
            // Connect and read each time out after 10000 ms; the timeout exceptions end in the
            // outer catch.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream stream = connection.getInputStream();
            Checks.checkNotNullExpressionValue(stream, strings[2]);
            // The response is decoded as UTF-8 through a 512-character buffer.
            Closeable closeable = (Closeable)(new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 512));
            // failure records any exception from the body, so closeFinally is told whether the
            // body failed when it closes the reader.
            Throwable failure = null;

            try {
               BufferedReader br = (BufferedReader)closeable;
               Object parsed = ServiceHolder.getService().parse((Reader)br);
               if (parsed == null) {
                  throw new NullPointerException(strings[3]);
               }

               JsonObject json = (JsonObject)parsed;
               Object value = json.get(strings[4]);
               // A missing or non-string field is treated as null rather than failing the cast.
               if (!(value instanceof String)) {
                  value = null;
               }

               String name = (String)value;
               if (name != null) {
                  // The error check runs only after a name is found. Returning from inside the try
                  // still runs the finally block, so the reader is closed.
                  ServiceHolder.sentinel.checkResponse(json);
                  return name;
               }
            } catch (Throwable t) {
               failure = t;
               // Exceptions reach the outer catch and are logged; Errors are not caught there and
               // escape the method.
               throw t;
            } finally {
               Closeables.closeFinally(closeable, failure);
            }

            // Reached when the response holds no string name.
            return null;
         } catch (Exception e) {
            ((PluginBootstrap)ServiceLocator.instance.getProvider().getModule(PluginBootstrap.class)).logIf((byte)1, e);
            return null;
         }
      }
   }

   // Inserts dashes into a 32-character UUID string (8-4-4-4-12 groups)
   @NotNull
   public final String toDashed(@NotNull String uuid) {
      // Only 32-character input is rewritten; any other length, including an already dashed UUID,
      // comes back unchanged.
      if (uuid.length() != 32) {
         return uuid;
      } else {
         // Capacity 36 is the 32 characters plus 4 dashes.
         StringBuilder dashed = new StringBuilder(36);
         int i = 0;
         int k = 0;
         int group = 0;
         // j is the length of the current group. It starts at 8, drops to 4 after the first group
         // and stays 4 for groups two and three; once group reaches 4, it becomes 12.
         int j = 8;

         int length = uuid.length();
         for (int index = 0; index < length; index++) {
            char ch = uuid.charAt(index);
            ++i;
            dashed.append(ch);
            ++k;
            if (k >= j) {
               k = 0;
               // i counts all characters written so far, so no dash follows the 32nd. Trace:
               // dashes go after characters 8, 12, 16 and 20, and group 4 sets j to 12, ending
               // exactly at 32.
               if (i < 32) {
                  dashed.append('-');
               }

               ++group;
               if (group == 1) {
                  j = 4;
               } else if (group >= 4) {
                  j = 12;
               }
            }
         }

         String result = dashed.toString();
         Checks.checkNotNullExpressionValue(result, strings[14]);
         return result;
      }
   }

   // Throws when the response carries a non-empty error
   private final void checkResponse(JsonObject json) {
      Object value = json.get(strings[15]);
      if (!(value instanceof String)) {
         value = null;
      }

      String error = (String)value;
      value = json.get(strings[16]);
      if (!(value instanceof String)) {
         value = null;
      }

      String errmsg = (String)value;
      boolean blank;
      // A missing, non-string or empty error counts as blank; any other error throws with the
      // second field as its message, which may be null.
      if (error != null && ((CharSequence)error).length() != 0) {
         blank = false;
      } else {
         blank = true;
      }

      if (!blank) {
         throw new RuntimeException(errmsg);
      }
   }

   private static final void initStrings() {
      strings = new String[]{
         StringDecoder.decode("", -1254108640),
         StringDecoder.decode("", 1162140739),
         StringDecoder.decode("", -811537732),
         StringDecoder.decode("", -1002827807),
         StringDecoder.decode("", 151293311),
         StringDecoder.decode("", -770452531),
         StringDecoder.decode("", -1266969581),
         StringDecoder.decode("", -765386002),
         StringDecoder.decode("", 77505357),
         StringDecoder.decode("", 1201456212),
         StringDecoder.decode("", 1823661633),
         StringDecoder.decode("", 2054158936),
         StringDecoder.decode("", -160226770),
         StringDecoder.decode("", -779944327),
         StringDecoder.decode("", 2075091019),
         StringDecoder.decode("", 1536362478),
         StringDecoder.decode("", 216609563)
      };
   }

   @NotNull
   public final String encodeUuid(@NotNull String uuid) {
      // Only 36-character input has the replacement applied.
      return uuid.length() != 36 ? uuid : uuid.replace(strings[12], strings[13]);
   }

   @NotNull
   public final PlayerProfile fetchProfile(@NotNull String playerName) {
      try {
         // Request handling mirrors fetchName: a cast to HTTPS, 10000 ms timeouts, UTF-8 reading,
         // and the reader closed in finally.
         URLConnection urlConnection = new URL(strings[5] + playerName).openConnection();
         if (urlConnection == null) {
            throw new NullPointerException(strings[6]);
         }

         HttpsURLConnection connection = (HttpsURLConnection)urlConnection;
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(10000);
         InputStream stream = connection.getInputStream();
         Checks.checkNotNullExpressionValue(stream, strings[7]);
         Closeable closeable = (Closeable)(new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 512));
         Throwable failure = null;

         try {
            BufferedReader br = (BufferedReader)closeable;
            Object parsed = ServiceHolder.getService().parse((Reader)br);
            if (parsed == null) {
               throw new NullPointerException(strings[8]);
            }

            JsonObject json = (JsonObject)parsed;
            Object value = json.get(strings[9]);
            if (!(value instanceof String)) {
               value = null;
            }

            String name = (String)value;
            value = json.get(strings[10]);
            if (!(value instanceof String)) {
               value = null;
            }

            String id = (String)value;
            // Both name and id must be strings. The id is dashed before UUID.fromString, and a
            // malformed id throws IllegalArgumentException, which is logged and gives an empty
            // profile.
            if (name != null && id != null) {
               ServiceHolder.sentinel.checkResponse(json);
               return new PlayerProfile(name, UUID.fromString(ServiceHolder.sentinel.toDashed(id)));
            }
         } catch (Throwable t) {
            failure = t;
            throw t;
         } finally {
            Closeables.closeFinally(closeable, failure);
         }

         // Reached when either field is missing, so callers get an empty profile rather than null.
         return EmptyProfile.create();
      } catch (Exception e) {
         ((PluginBootstrap)ServiceLocator.instance.getProvider().getModule(PluginBootstrap.class)).logIf((byte)1, e);
         return EmptyProfile.create();
      }
   }

   private UuidResolver() {
   }

   public UuidResolver(AuxiliaryKey marker) {
      this();
   }
}
