/*
 * Implements five unrelated callback interfaces on one class, casting the constructor's target
 * inside each method to the type that callback needs. Only apply reads tag. With tag 2 it posts a
 * request over HTTP and maps the outcome to a CctResponse. With any other tag it groups cursor
 * rows into the map passed as target. onOverlayDismissed, onValue, onAvailable and create ignore
 * tag, so the creator must pair each use with a matching target type. Checked exceptions raised
 * inside apply escape unwrapped through sneakyThrow.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.activities.RecentVideoActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import backend.CctBackend;
import batch.ServerResponse;
import batch.ServerResponseImpl;
import app.cast.ValueListener;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import components.InstanceContainer;
import components.InstanceFactory;
import crash.NativeComponent;
import crash.NativeComponentProxy;
import deferred.ComponentSource;
import deferred.LazyComponent;
import encoding.PayloadEncodingException;
import eventstore.EventStore;
import firestore.FirestoreHandle;
import firestorecore.FirestoreDependency;
import jsonencoding.JsonPayloadEncoder;
import kotlin.jvm.internal.Intrinsics;
import logging.TransportLogger;

public final class CompositeCallback implements IntroductoryOverlay.OnOverlayDismissedListener, ValueListener, EventStore.Transform, LazyComponent.Handler, InstanceFactory {
    /**
     * Read only by apply; 2 selects the HTTP send, every other value the cursor grouping.
     */
    public final int tag;
    /**
     * A CctBackend or a Map for apply, a CastAudioActivity, RecentVideoActivity,
     * NativeComponentProxy or settings object for the other callbacks.
     */
    public final Object target;

    public CompositeCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public Object apply(Object arg) {
        try {
            switch (tag) {
                case 2: {
                    // Sends the request to the backend
                    CctBackend backend = (CctBackend) target;
                    CctBackend.CctRequest request = (CctBackend.CctRequest) arg;
                    TransportLogger.d("CctTransportBackend", "Making request to: %s", request.url);
                    // The cast to HttpURLConnection requires request.url to be an http or https
                    // URL.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connect timeout is fixed at 30 seconds, while the read timeout comes from
                    // the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here; a 301, 302 or 307 is handed back to the
                    // caller with its Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/",               "3.1.1"));
                    // These headers describe the body written below: JSON compressed with gzip,
                    // and a gzip reply is accepted.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Both streams close when this block ends, before the response code is
                    // requested.
                    try (OutputStream os = connection.getOutputStream();
                    GZIPOutputStream gzip = new GZIPOutputStream(os)) {
                        ((JsonPayloadEncoder) backend.encoder).encode(request.payload, new BufferedWriter(new OutputStreamWriter(gzip)));
                    } catch (ConnectException | UnknownHostException e1) {
                        // ConnectException and UnknownHostException are IOException subtypes, so
                        // they are caught first to get 500; other I/O or encoding failures get
                        // 400. Both return a response instead of throwing.
                        TransportLogger.e("CctTransportBackend", "Couldn't open connection, returning with 500", e1);
                        return new CctBackend.CctResponse(500, null, 0L);
                    } catch (PayloadEncodingException | IOException e2) {
                        TransportLogger.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new CctBackend.CctResponse(400, null, 0L);
                    }
                    // Failures from here on, such as reading the status, are not mapped to codes
                    // and leave through the outer catch.
                    int code = connection.getResponseCode();
                    TransportLogger.i("CctTransportBackend", "Status Code: " + code);
                    TransportLogger.i("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    TransportLogger.i("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Example: a 302 with Location pointing elsewhere returns code 302, that URL
                    // and zero wait, leaving the retry to the caller.
                    if (code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP || code == 307) {
                        String loc = connection.getHeaderField("Location");
                        return new CctBackend.CctResponse(code, new URL(loc), 0L);
                    }
                    // Any other non-200 status, such as 404 or 503, returns no redirect and zero
                    // wait.
                    if (code != HttpURLConnection.HTTP_OK) {
                        return new CctBackend.CctResponse(code, null, 0L);
                    }
                    // The body is decompressed only when the server declares gzip; otherwise it is
                    // read as is.
                    try (InputStream inputStream = connection.getInputStream();
                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        // Only a 200 reply is parsed, and its waitMillis is passed back with the
                        // status.
                        long waitMillis = ((ServerResponseImpl) ServerResponse.parse(new BufferedReader(new InputStreamReader(stream)))).waitMillis;
                        return new CctBackend.CctResponse(code, null, waitMillis);
                    }
                }
                default: {
                    // Groups the metadata rows of the cursor by their id
                    Map<Long, Set<EventStore.Metadata>> map = (Map<Long, Set<EventStore.Metadata>>) target;
                    Cursor cursor = (Cursor) arg;
                    while (cursor.moveToNext()) {
                        // Column 0 is the grouping key, and columns 1 and 2 fill the Metadata.
                        // Example: rows (7,a,b) and (7,c,d) give one entry 7 with two Metadata.
                        long backendId = cursor.getLong(0);
                        Set<EventStore.Metadata> set = map.get(backendId);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(backendId, set);
                        }
                        set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    // Results live in the target map, so the return value is always null.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears introOverlay on the activity in target when the intro overlay is dismissed.
     */
    @Override
    public void onOverlayDismissed() {
        CastAudioActivity activity = (CastAudioActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Drops the activity's reference once the overlay reports it has been dismissed.
        activity.introOverlay = null;
    }

    @Override
    public void onValue(int state) {
        RecentVideoActivity activity = (RecentVideoActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // NO_DEVICES_AVAILABLE does nothing. Any other state hides the overlay and acts on the route
        // menu item only if that item is visible.
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            IntroductoryOverlay introOverlay = activity.introductoryOverlay;
            if (introOverlay != null) {
                introOverlay.remove();
            }
            MenuItem menuItem = activity.mediaRouteMenuItem;
            if (menuItem != null) {
                // A hidden route item is treated like a missing one, so nothing is posted for it.
                if (!menuItem.isVisible()) {
                    menuItem = null;
                }
                if (menuItem != null) {
                    // Posting to the main looper defers the action until after this callback
                    // returns and runs it on the UI thread; ActionRunnable with tag 1 receives the
                    // activity and the visible item.
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(activity, menuItem, 1));
                }
            }
        }
    }

    @Override
    public void onAvailable(ComponentSource source) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        // Throws NullPointerException when target is null, before anything is logged or stored.
        Objects.requireNonNull(proxy);
        // The message appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The component from source is cast to NativeComponent and stored through
        // componentRef.set.
        proxy.componentRef.set((NativeComponent) source.get());
    }

    @Override
    public Object create(InstanceContainer container) {
        com.google.firebase.firestore.e_2 settings = (com.google.firebase.firestore.e_2) target;
        // A fresh e_2 is built from target's a and b_4 instead of passing target itself; b_4 is
        // also given separately, with the dependency taken from the container.
        return new FirestoreHandle(new com.google.firebase.firestore.e_2(settings.a, settings.b_4),
        (FirestoreDependency) container.getDependency(), settings.b_4);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable leave without a throws clause. The return type
        // lets callers write throw sneakyThrow(...) to satisfy flow analysis, though the method
        // never returns.
        throw (T) thrown;
    }
}
