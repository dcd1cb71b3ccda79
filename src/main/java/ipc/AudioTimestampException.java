package ipc;

/** Thrown when an unexpected AudioTrack timestamp discontinuity is detected. */
public final class AudioTimestampException extends Exception {

    /**
     * The message lists the expected time before the actual one, the reverse of the parameter
     * order.
     */
    public AudioTimestampException(long actualTimeUs, long expectedTimeUs) {
        super("Unexpected audio track timestamp discontinuity: expected "
                + expectedTimeUs + ", got " + actualTimeUs);
    }

    public AudioTimestampException(String message, Throwable cause) {
        super(message, cause);
    }

}
