/*
 * Its public constructor ignores the AuxiliaryKey marker and runs the private one.
 */
package welsara;

final class UtilityHolder {

  private UtilityHolder() {
    super();
  }

  public UtilityHolder(AuxiliaryKey marker) {
    this();
  }

}
