/*
 * Listens for media-router prepare-transfer events on behalf of an AdController, with a shared
 * logger and a Handler bound to the main looper; the constructor rejects a null controller with a
 * NullPointerException.
 */
package app.gen;

import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;

import java.util.Objects;

public final class MediaRouterListener implements MediaRouter.OnPrepareTransferListener {
    public static final logging.TagLogger LOGGER = new logging.TagLogger("MediaRouterOPTListener");
    public final AdController adController;
    public final Handler handler;
    public MediaRouterListener(final AdController controller) {
        this.adController = Objects.requireNonNull(controller, "null reference");
        this.handler = new LooperHandler(Looper.getMainLooper());
    }
}
