package welsara;

final class UtilityHolder {

  private UtilityHolder() {
    super();
  }

  public UtilityHolder(ConstructorMarker marker) {
    this();
  }

}
