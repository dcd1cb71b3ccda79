/*
 * Callback that tells a caller when a full-screen ad opens or closes.
 */
package app.ads;

public interface AdListener {
    void onClosed();
    void onOpened();
}
