/*
 * A ZIP extra field for Unicode comments whose header id is taken from commons-compress's
 * UnicodeCommentExtraField constant, one id shared by all instances.
 */
package welsara;

import org.apache.commons.compress.archivers.zip.UnicodeCommentExtraField;

final class UnicodeCommentField extends AbstractExtraField {
   protected static final NumericId headerId = new NumericId(UnicodeCommentExtraField.UCOM_ID.getValue());

   @Override
   public NumericId getHeaderId() {
      return headerId;
   }

   public UnicodeCommentField() {
   }
}
