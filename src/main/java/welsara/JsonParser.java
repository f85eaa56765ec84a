/*
 * Parses JSON with json-simple so that objects and arrays come back as this package's JsonObject
 * and JsonArray.
 */
package welsara;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Reads JSON text into JsonObjects and JsonArrays.
 */
final class JsonParser {
   /**
    * Passed to every parse, so callers can cast results to JsonObject or JsonArray, as
    * JsonMessageFormatter does.
    */
   private static final ContainerFactory CONTAINERS = new ContainerFactory() {
      @Override
      public Map createObjectContainer() {
         return new JsonObject();
      }

      @Override
      public List creatArrayContainer() {
         return new JsonArray();
      }
   };

   /** @return the JsonObject, JsonArray or plain value the text holds. */
   public static Object parse(String json) {
      // Each call makes its own parser, so no parser state is shared between calls; syntax errors
      // become an unchecked IllegalArgumentException.
      try {
         return new JSONParser().parse(json, CONTAINERS);
      } catch (ParseException e) {
         throw new IllegalArgumentException(e);
      }
   }

   /**
    * An IOException from the reader is thrown as is; only ParseException is wrapped.
    */
   public static Object parse(Reader reader) throws IOException {
      try {
         return new JSONParser().parse(reader, CONTAINERS);
      } catch (ParseException e) {
         throw new IllegalArgumentException(e);
      }
   }
}
