package welsara;

final class ConstantsHolder {
   ConstantsHolder(AuxiliaryKey marker) {
   }
}
