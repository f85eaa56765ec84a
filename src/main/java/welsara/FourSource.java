/*
 * BitSource whose value is 4 for every key, whatever is passed.
 */
package welsara;

final class FourSource extends BitSource {

  @Override
  public int value(int key) {
    return four();
  }

  public FourSource() {
    super(0L, 1, null);
  }

  private final int four() {
    return 4;
  }

}
