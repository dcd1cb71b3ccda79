package app.gen;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class MediaRouterListener implements mediarouter.RouterApi.PrepareTransferListener {
    public static final logging.TagLogger LOGGER = new logging.TagLogger("MediaRouterOPTListener");
    public final AdController adController;
    public final Handler handler;
    public MediaRouterListener(final AdController controller) {
        this.adController = Objects.requireNonNull(controller, "null reference");
        this.handler = new LooperHandler(Looper.getMainLooper());
    }
}
