package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.IOException;

/**
 * Stand-in for the Cast framework's CastSession (not served here; no receiver device can be had):
 * the session with one simulated receiver, its media client and its volume.
 */
public class CastSession extends Session {
    private final CastDevice castDevice;
    private final RemoteMediaClient remoteMediaClient;
    private double volume = 1.0;

    CastSession(CastDevice castDevice) {
        this.castDevice = castDevice;
        this.remoteMediaClient = new RemoteMediaClient(this);
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    /** The receiver's volume, 0.0 to 1.0. */
    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) throws IOException {
        // Only stores the value, sending nothing to a device; the SDK's sends the change to the
        // receiver.
        this.volume = volume;
    }
}
