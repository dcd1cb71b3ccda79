package v8;

import com.google.android.gms.ads.MediaContent;

/** Stand-in for the Mobile Ads SDK's media content (machine-made name). */
public abstract class bo implements MediaContent {

    /** Whether the media is a video. */
    public abstract boolean a();
}
