/*
 * Single-method callback that hands one long result to its implementer.
 */
package app.cast.data;

public interface LongCallback {
    void onResult(long value);
}
