package welsara;

interface Readiness {
  public boolean isReady();

}
