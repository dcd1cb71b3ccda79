package app.cast;

import com.google.android.gms.cast.framework.CastStateListener;

/** A listener that is handed an int value. */
public interface ValueListener extends CastStateListener {
  /**
   * Receives one int value; this interface places no range on it.
   */
  void onValue(int value);

  /** Handed the new cast state. */
  @Override
  default void onCastStateChanged(int state) {
    onValue(state);
  }
}
