/*
 * Turns chat messages that carry a tag ended by '}' into JSON chat components for the running
 * platform, and rewrites #rrggbb colour codes as section-sign sequences. formatMessage is the
 * entry point. It calls parseMessage, which splits the message and lifts the tag's text into a
 * nested JSON object. It then builds a component from the remaining text and attaches that object
 * to each extra component. The platform status from ServiceLocator.defaultHolder picks the
 * serializer: status 2 uses Adventure's Gson serializer, status 1 or
 * PlayerMessages.useBungeeComponents() uses BungeeCord's, and any other case builds a bare object
 * by hand.
 */
package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.jetbrains.annotations.NotNull;

final class JsonMessageFormatter {

   @NotNull
   public final ParseResult parseMessage(@NotNull String message) {
      // The loop walks parts, while inputList is the list that is edited as the tag is taken out.
      List parts = StringUtils.splitByChars((CharSequence)message, new char[0], false, 0, 6, (Object)null);
      List inputList = CollectionUtil.toMutableList((Collection)parts);
      // openTagIndex is where the tag opens; offset counts the parts the tag spans, starting at 1
      // for the opening part.
      int openTagIndex = 0;
      int offset = 1;
      boolean tagFound = false;
      boolean inTag = false;
      boolean tagClosed = false;
      List tagParts = new ArrayList(inputList.size());
      int i = 0;
      for (Object item : (Iterable)parts) {
         int index = i++;
         // The counter turning negative after Integer.MAX_VALUE parts is reported as an index
         // overflow.
         if (index < 0) {
            CollectionUtil.throwIndexOverflow();
         }

         String it = (String)item;
         // Only the first part starting with the opening marker opens a tag, and that part's own
         // text never goes into tagParts.
         if (!tagFound && StringUtils.startsWith(it, strings[8], false, 2, (Object)null)) {
            tagFound = true;
            inTag = true;
            openTagIndex = index;
         } else {
            // Parts before the opener are skipped and stay in the message.
            if (!inTag) {
               continue;
            }

            // Each part after the opener, the closing one included, adds one more part to remove.
            ++offset;
            // A part needs '}' and no '{' to close the tag; a part holding both is taken whole
            // into the tag text.
            if (StringUtils.containsChar((CharSequence)it, '}', false, 2, (Object)null) && !StringUtils.containsChar((CharSequence)it, '{', false, 2, (Object)null)) {
               // the closing brace ends the tag: text before it belongs to the tag, text after it goes back to the message
               String before = StringUtils.substringBefore(it, '}', (String)null, 2, (Object)null);
               if (before.length() > 0) {
                  tagParts.add(before);
               }

               String after = StringUtils.substringAfter(it, '}', (String)null, 2, (Object)null);
               if (after.length() > 0) {
                  // The text after '}' is put in front of the next part so it survives removal.
                  // Example: parts [hi, OPEN, x, y}z, there] give tagParts [x, y], offset 3, and
                  // after removal [hi, zthere].
                  if (inputList.size() > index + 1) {
                     inputList.set(index + 1, after + (String)inputList.get(index + 1));
                  } else {
                     inputList.add(after);
                  }
               }

               // If no part closes the tag, offset still counts every part from the opener to the
               // end, so all of them are removed, but tagClosed stays false.
               tagClosed = true;
               break;
            }
            else {
               tagParts.add(it);
            }
         }
      }

      // drop the tag's parts from the message; a message with no tag keeps all of its own
      Iterator iterator = ((Iterable)RangeUtils.until(0, tagFound ? offset : 0)).iterator();
      // Runs offset times, always removing at openTagIndex as later parts shift down; with no tag
      // the range is empty and nothing is removed.
      while (iterator.hasNext()) {
         ((kotlin.collections.IntIterator)iterator).nextInt();
         inputList.remove(openTagIndex);
      }

      String plainText = CollectionUtil.joinToString(inputList, strings[9], null, null, 0, null, null, 62, null);
      String tagText = CollectionUtil.joinToString(tagParts, strings[10], null, null, 0, null, null, 62, null);
      // base nests the tag text: obj holds it, arr wraps obj, and base holds a fixed entry plus
      // arr.
      JsonObject base = new JsonObject();
      JsonObject obj = new JsonObject();
      JsonArray arr = new JsonArray();
      obj.put(strings[11], tagText);
      arr.add(obj);
      ((Map)base).put(strings[12], strings[13]);
      ((Map)base).put(strings[14], arr);
      JsonObject result;
      // The legacy-coloured text goes through VelocityPlugins' deserializer into an Adventure
      // component and back out as Gson JSON.
      if (ServiceLocator.defaultHolder.isAvailable() && ServiceLocator.defaultHolder.getPlugin().getStatus() == 2) {
         String json = GsonComponentSerializer.gson().serialize((Component)VelocityPlugins.INSTANCE.deserializeLegacy((CharSequence)plainText));
         Intrinsics.checkNotNullExpressionValue(json, strings[15]);
         // JsonParser returns JsonObject and JsonArray containers, so the casts below hold; a null
         // result is reported as a NullPointerException.
         Object parsed = (new JsonParser()).parse(json);
         if (parsed == null) {
            throw new NullPointerException(strings[16]);
         }

         // A component of plain text alone is written as a JSON string: it is the text of an object.
         if (parsed instanceof String) {
            JsonObject text = new JsonObject();
            ((Map)text).put(strings[11], parsed);
            parsed = text;
         }

         result = (JsonObject)parsed;
         // Only JsonObject elements of this array get base; other kinds of element are skipped.
         // They are gathered first and changed afterwards.
         JsonArray extraArr = (JsonArray)result.get(strings[17]);
         if (extraArr != null) {
            Collection extraObjects = new ArrayList();
            for (Object element : (Iterable)extraArr) {
               if (element instanceof JsonObject) {
                  extraObjects.add(element);
               }
            }

            for (Object extra : extraObjects) {
               ((Map)extra).put(strings[18], base);
            }
         }
      } else if (ServiceLocator.defaultHolder.isAvailable() && (ServiceLocator.defaultHolder.getPlugin().getStatus() == 1 || PlayerMessages.useBungeeComponents())) {
         // BungeeCord's legacy parser splits the text into components, which are serialized
         // together.
         BaseComponent[] components = TextComponent.fromLegacyText(plainText);
         String json = ComponentSerializer.toString(Arrays.copyOf(components, components.length));
         Object parsed = (new JsonParser()).parse(json);
         if (parsed == null) {
            throw new NullPointerException(strings[19]);
         }

         result = (JsonObject)parsed;
         JsonArray extraArr = (JsonArray)result.get(strings[20]);
         if (extraArr != null) {
            Collection extraObjects = new ArrayList();
            for (Object element : (Iterable)extraArr) {
               if (element instanceof JsonObject) {
                  extraObjects.add(element);
               }
            }

            for (Object extra : extraObjects) {
               ((Map)extra).put(strings[21], base);
            }
         }
      } else {
         // Without a component API, one object carries the plain text and base directly.
         result = new JsonObject();
         ((Map)result).put(strings[22], plainText);
         ((Map)result).put(strings[23], base);
      }

      // The JSON is built even when no tag closed, but formatMessage uses it only when tagClosed
      // is true.
      return new ParseResult(tagClosed, result.toString(), plainText);
   }

   public final String translateHexColors(@NotNull String input) {
      // Input with no '#' is returned untouched.
      if (StringUtils.containsChar((CharSequence)input, '#', false, 2, (Object)null)) {
         if (input == null) {
            throw new NullPointerException(strings[0]);
         } else {
            char[] buf = input.toCharArray();
            Intrinsics.checkNotNullExpressionValue(buf, strings[1]);
            StringBuilder hexBuilder = new StringBuilder();
            Map hexes = new HashMap();
            int i = 0;

            for (char c : buf) {
               int index = i++;
               // Six characters must follow the '#', so a short "#abc" at the end is skipped.
               if (c == '#' && buf.length > index + 6) {
                  StringUtils.clear(hexBuilder);
                  hexBuilder.append('#');
                  boolean valid = true;
                  int j = 1;

                  for(int length = 6; j <= length; ++j) {
                     char hexDigit = buf[index + j];
                     // Character.isDigit also accepts non-ASCII digits; letters count only in a-f
                     // or A-F, and the first other character rejects the code.
                     if (!Character.isDigit(hexDigit) && ('a' > hexDigit || 'f' < hexDigit) && ('A' > hexDigit || 'F' < hexDigit)) {
                        valid = false;
                        break;
                     }

                     hexBuilder.append(hexDigit);
                  }

                  // The map holds each distinct code once, so each code gets one replace over the
                  // whole string.
                  if (valid) {
                     String hex = hexBuilder.toString();
                     Intrinsics.checkNotNullExpressionValue(hex, strings[2]);
                     hexes.put(hex, this.toHexSequence(hex));
                  }
               }
            }

            String replacement = input;

            for (Map.Entry entry : (Set<Map.Entry>)hexes.entrySet()) {
               String it = (String)entry.getKey();
               String value = (String)entry.getValue();
               // Each replace covers every occurrence and keeps the digits' case, e.g. "#FF0000hi"
               // becomes "§x§F§F§0§0§0§0hi".
               replacement = StringUtils.replace(replacement, it, value, false, 4, (Object)null);
            }

            return replacement;
         }
      } else {
         return input;
      }
   }

   // "#rrggbb" -> "§x§r§r§g§g§b§b"
   private final String toHexSequence(String hex) {
      StringBuilder sb = (new StringBuilder(22)).append('§').append('x');
      if (hex == null) {
         throw new NullPointerException(strings[3]);
      } else {
         // Drops the first character, the '#', and puts a '§' before each character that remains.
         String substring = hex.substring(1);
         Intrinsics.checkNotNullExpressionValue(substring, strings[4]);
         CharSequence digits = substring;

         for (int i = 0; i < digits.length(); i++) {
            char digit = digits.charAt(i);
            sb.append('§').append(digit);
         }

         String sequence = sb.toString();
         Intrinsics.checkNotNullExpressionValue(sequence, strings[5]);
         return sequence;
      }
   }

   /**
    * Returns the text the caller should send, or null when the JSON has already been sent to the
    * sender.
    */
   public final String formatMessage(@NotNull Sender sender, @NotNull String message) {
      // A cheap check for the marker before any parsing.
      if (StringUtils.contains((CharSequence)message, (CharSequence)strings[6], false, 2, (Object)null)) {
         ParseResult parseResult = this.parseMessage(message);
         if (parseResult.isTagged()) {
            // Senders without the permission, and senders that are not players, get the message
            // with the tag taken out.
            if (!sender.hasPermission(strings[7]) || !sender.isPlayer()) {
               return parseResult.getText();
            }

            // Returning null tells the caller that nothing more needs sending.
            sender.sendJson(parseResult.getJson());
            return null;
         }
      }

      // A message with no marker, or with a tag that never closed, is returned unchanged, marker
      // included.
      return message;
   }

   private JsonMessageFormatter() {
   }

   /**
    * The marker is ignored.
    */
   public JsonMessageFormatter(AuxiliaryKey marker) {
      this();
   }

   private static String[] strings;

   /**
    * Runs in the static block, so the table is filled before any method reads it.
    */
   private static final void initStrings() {
       strings = new String[] {
               StringDecoder.decode("", 812129008),
               StringDecoder.decode("", -507122574),
               StringDecoder.decode("", -1081163277),
               StringDecoder.decode("", 422352796),
               StringDecoder.decode("", -510247438),
               StringDecoder.decode("", 2091215274),
               StringDecoder.decode("", -612610268),
               StringDecoder.decode("", 1150197432),
               StringDecoder.decode("", -1654014174),
               StringDecoder.decode("", -1742570832),
               StringDecoder.decode("", 412755834),
               StringDecoder.decode("", -2114411820),
               StringDecoder.decode("", -1864923016),
               StringDecoder.decode("", 1081373950),
               StringDecoder.decode("", -1959046403),
               StringDecoder.decode("", -772897721),
               StringDecoder.decode("", -1665287324),
               StringDecoder.decode("", -359922816),
               StringDecoder.decode("", -646965584),
               StringDecoder.decode("", -330034553),
               StringDecoder.decode("", -1297738539),
               StringDecoder.decode("", -1707229473),
               StringDecoder.decode("", -1006072268),
               StringDecoder.decode("", -1046927003)
       };
   }

   static {
      initStrings();
   }
}
