/*
 * Function that takes a TextPair and returns its text followed by its name, through one shared
 * instance.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class TextConcatAction extends AbstractSupplier implements Action {
   protected static final TextConcatAction INSTANCE = new TextConcatAction();

   @Override
   public Object apply(Object o) {
      return concat((TextPair) o);
   }

   public final CharSequence concat(@NotNull TextPair pair) {
      CharSequence text = pair.getText();
      CharSequence name = pair.getName();
      // String.valueOf turns a null name into "null" instead of throwing.
      return text.toString() + String.valueOf(name);
   }

   TextConcatAction() {
      super(1);
   }
}
