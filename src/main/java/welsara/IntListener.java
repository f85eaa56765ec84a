/*
 * Callback that receives one int through onValue.
 */
package welsara;

interface IntListener {
    void onValue(final int value);
}
