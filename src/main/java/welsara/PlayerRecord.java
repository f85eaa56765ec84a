/*
 * A value object for a player row: equals and hashCode use the name, uuid, address and date, and
 * any of them may be null.
 */
package welsara;

import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

// A stored player: name, uuid, last address and the date it was seen
final class PlayerRecord {
   /**
    * The only mutable field, and it is null until set; it is left out of equals and hashCode, so
    * setting it does not move a record that is already in a hash set.
    */
   @Nullable
   private Long id;
   @Nullable
   private final String name;
   @Nullable
   private final String uuid;
   @Nullable
   private final String address;
   @Nullable
   private final Date date;

   PlayerRecord(@Nullable String name, @Nullable String uuid, @Nullable String address, @Nullable Date date) {
      this.name = name;
      this.uuid = uuid;
      this.address = address;
      this.date = date;
   }

   @Nullable
   public final Long getId() {
      return this.id;
   }

   public final void setId(@Nullable Long id) {
      this.id = id;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final String getUuid() {
      return this.uuid;
   }

   @Nullable
   public final String getAddress() {
      return this.address;
   }

   /**
    * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
    * this record's hash.
    */
   @Nullable
   public final Date getDate() {
      return this.date;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PlayerRecord)) {
         return false;
      }
      PlayerRecord data = (PlayerRecord) other;
      return Objects.equals(this.name, data.name) && Objects.equals(this.uuid, data.uuid) && Objects.equals(this.address, data.address) && Objects.equals(this.date, data.date);
   }

   /**
    * Objects.hash gives the same value for equal records, and a null field hashes to 0.
    */
   @Override
   public int hashCode() {
      return Objects.hash(this.name, this.uuid, this.address, this.date);
   }
}
