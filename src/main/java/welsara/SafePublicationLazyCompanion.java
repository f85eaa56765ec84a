/*
 * Stateless companion; its constructor ignores the marker argument.
 */
package welsara;

final class SafePublicationLazyCompanion {
   SafePublicationLazyCompanion(AuxiliaryKey marker) {
   }
}
