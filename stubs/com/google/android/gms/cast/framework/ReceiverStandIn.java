package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in only (no such class in the Cast framework): the simulated receiver devices that stand
 * in for a TV that can't be had here. There are none until addReceiver is called (by tests and the
 * start command); each then shows as a MediaRouter route whose extras hold its CastDevice.
 * Call on the main thread; changes reach listeners on the main looper.
 */
public final class ReceiverStandIn {
    private static final List<CastDevice> receivers = new ArrayList<>();
    private static final Set<String> unreachable = new HashSet<>();
    private static int lastId;

    private ReceiverStandIn() {
    }

    /** Adds a receiver with this friendly name and returns its device. */
    public static CastDevice addReceiver(String friendlyName) {
        CastDevice device = new CastDevice("receiver-" + (++lastId), friendlyName);
        receivers.add(device);
        onMainLooper(() -> {
            if (CastContext.sharedInstance != null) {
                CastContext.sharedInstance.castStateMayHaveChanged();
            }
        });
        return device;
    }

    /** Adds a receiver that shows as a route but can't be reached: a session with it fails to start. */
    public static CastDevice addUnreachableReceiver(String friendlyName) {
        CastDevice device = addReceiver(friendlyName);
        unreachable.add(device.getDeviceId());
        return device;
    }

    static boolean isUnreachable(CastDevice device) {
        return unreachable.contains(device.getDeviceId());
    }

    /** Removes the receivers with this friendly name, ending a session with one of them. */
    public static void removeReceiver(String friendlyName) {
        List<String> removed = new ArrayList<>();
        for (CastDevice device : new ArrayList<>(receivers)) {
            if (device.getFriendlyName().equals(friendlyName)) {
                receivers.remove(device);
                removed.add(device.getDeviceId());
            }
        }
        onMainLooper(() -> {
            CastContext castContext = CastContext.sharedInstance;
            if (castContext == null) {
                return;
            }
            CastSession session = castContext.getSessionManager().getCurrentCastSession();
            if (session != null && removed.contains(session.getCastDevice().getDeviceId())) {
                castContext.getSessionManager().endSession();
            }
            castContext.castStateMayHaveChanged();
        });
    }

    /** No receivers, no session, no listeners: for tests, which share statics in one JVM. */
    public static void reset() {
        receivers.clear();
        unreachable.clear();
        if (CastContext.sharedInstance != null) {
            CastSession session = CastContext.sharedInstance.getSessionManager().getCurrentCastSession();
            if (session != null) {
                // Silently: a fetch answer or tick still on its way is then dropped.
                session.connected = false;
            }
        }
        CastContext.sharedInstance = null;
    }

    /** The receivers now present, for MediaRouter's routes. */
    public static List<CastDevice> receivers() {
        return Collections.unmodifiableList(new ArrayList<>(receivers));
    }

    /** What selecting a receiver's route does: starts a session with it, if it is still there. */
    public static void selectRoute(Context context, CastDevice device) {
        for (CastDevice receiver : receivers) {
            if (receiver.getDeviceId().equals(device.getDeviceId())) {
                CastContext.getSharedInstance(context).getSessionManager().startSession(receiver);
                return;
            }
        }
    }

    private static void onMainLooper(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
