/*
 * Stateless class; outside code can reach only the AuxiliaryKey-marker constructor.
 */
package welsara;

final class StaticHolder {
   public StaticHolder(AuxiliaryKey marker) {
      this();
   }

   private StaticHolder() {
   }
}
