package welsara;

/**
 * A message split into its JSON form and its plain text; tagged when it holds hex colours.
 */
final class ParseResult {
   private final boolean tagged;
   private final String json;
   private final String text;

   ParseResult(boolean tagged, String json, String text) {
      this.tagged = tagged;
      this.json = json;
      this.text = text;
   }

   public final boolean isTagged() {
      return this.tagged;
   }

   public final String getJson() {
      return this.json;
   }

   public final String getText() {
      return this.text;
   }
}
