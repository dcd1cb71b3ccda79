package app.cast;

/** A listener that is handed an int value. */
public interface ValueListener {
  /**
   * Receives one int value; this interface places no range on it.
   */
  void onValue(int value);
}
