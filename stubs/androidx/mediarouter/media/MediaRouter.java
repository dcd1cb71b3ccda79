package androidx.mediarouter.media;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.ReceiverStandIn;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.mediarouter's MediaRouter (not served here; no receiver device can be
 * had): the phone's own route plus one route per simulated receiver of ReceiverStandIn, whose
 * extras hold its CastDevice. Selecting a receiver's route starts a Cast session with it.
 */
public final class MediaRouter {
    private final Context context;

    private MediaRouter(Context context) {
        this.context = context;
    }

    public static MediaRouter getInstance(Context context) {
        // No main-thread check, and a new router on every call: androidx's getInstance throws
        // IllegalStateException off the main thread and returns the same router for the same
        // context.
        return new MediaRouter(context.getApplicationContext());
    }

    public List<RouteInfo> getRoutes() {
        List<RouteInfo> routes = new ArrayList<>();
        routes.add(new RouteInfo(context, new Bundle()));
        for (CastDevice device : ReceiverStandIn.receivers()) {
            Bundle extras = new Bundle();
            device.putInBundle(extras);
            routes.add(new RouteInfo(context, extras));
        }
        return routes;
    }

    public static class RouteInfo {
        private final Context context;
        private final Bundle extras;

        RouteInfo(Context context, Bundle extras) {
            this.context = context;
            this.extras = extras;
        }

        public Bundle getExtras() {
            return extras;
        }

        /** Selecting the phone's own route does nothing here. */
        public void select() {
            CastDevice device = CastDevice.getFromBundle(extras);
            if (device != null) {
                ReceiverStandIn.selectRoute(context, device);
            }
        }
    }

    /** Hears that the selected route is about to change (plain: nothing here calls it). */
    public interface OnPrepareTransferListener {
    }
}
