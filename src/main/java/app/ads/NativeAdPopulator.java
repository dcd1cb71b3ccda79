/*
 * Turns a loaded native ad into the full native layout and puts it into the given container,
 * replacing whatever was there. It registers the layout's views with the NativeAdView, applies
 * button colours stored in the "ad_data" preferences, fills headline, media, body, call to action
 * and icon while hiding parts the ad lacks, then attaches the ad. The context must be an Activity
 * and each view passed to requireNonNull must exist in the layout.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import apps.casttv.screenmirroring.chromecast.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import j7.b1_2;

import java.util.Objects;

import v8.bo;
import v8.h00;

public final class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {

    public final AdManager owner;
    public final Context context;
    public final FrameLayout container;

    public NativeAdPopulator(AdManager owner, Context context, FrameLayout container) {
        this.owner = owner;
        this.context = context;
        this.container = container;
    }

    /**
     * Each load inflates a new view, so a later call swaps the shown ad for the new one.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        // The context must be an Activity, because the inflate below casts it to one.
        // Inflate the native ad layout
        View adView = ((Activity) context).getLayoutInflater().inflate(R.layout.admob_native, null);

        // The layout's root must be a NativeAdView, or this cast throws ClassCastException.
        NativeAdView nativeAdView = (NativeAdView) adView;
        // Register the layout's views with the native ad view
        nativeAdView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(adView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // With no colour stored yet (an empty string) the button keeps its own colours.
        if (!context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString("adBtnBgColor", "").isEmpty())
            ((Button) adView.findViewById(R.id.ad_call_to_action)).setBackgroundColor(Color.parseColor(context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString("adBtnBgColor", "")));

        // A non-empty stored value must be a colour Color.parseColor accepts, such as "#FFFFFF";
        // anything else throws IllegalArgumentException and the ad is never added.
        if (!context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString("adBtnTxtColor", "").isEmpty())
            ((Button) adView.findViewById(R.id.ad_call_to_action)).setTextColor(Color.parseColor(context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString("adBtnTxtColor", "")));

        MediaContent mediaContent = unifiedNativeAd.getMediaContent();
        // An ad without media content throws NullPointerException here, before the container is
        // touched, so any previous ad stays in place.
        Objects.requireNonNull(mediaContent);
        bo media = (bo) mediaContent;
        boolean videoContent = media.a();

        // Images are center-cropped, video content keeps the default scale type
        if (!videoContent) {
            Objects.requireNonNull(nativeAdView.getMediaView()).setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        TextView headlineView = (TextView) Objects.requireNonNull(nativeAdView.getHeadlineView());
        h00 nativeAdImpl = (h00) unifiedNativeAd;
        String headline = null;
        try {
            // keeps the RemoteException handler valid for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            headline = nativeAdImpl.a.b();
        } catch (RemoteException e) {
            // A RemoteException is logged and headline stays null, which TextView shows as empty
            // text.
            b1_2.g("", e);
        }
        headlineView.setText(headline);

        MediaView mediaView = nativeAdView.getMediaView();

        Objects.requireNonNull(mediaView);
        MediaContent mediaContent1 = unifiedNativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent1);
        // The media content is read again and bound to the media view; the first read only chose
        // the scale type.
        mediaView.setMediaContent(mediaContent1);

        // Obtain body and call to action fields from the NativeAd
        if (unifiedNativeAd.getBody() == null) {
            // A missing body or button is set INVISIBLE, so it still takes up its space in the
            // layout.
            Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        if (nativeAdImpl.c == null) {
            // The icon alone is set GONE when absent, freeing its space.
            Objects.requireNonNull(nativeAdView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(nativeAdImpl.c.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        nativeAdView.setNativeAd(unifiedNativeAd);

        // Ensures that any prior ad is removed.
        container.removeAllViews();

        // The container ends with exactly this one ad view as its child.
        container.addView(nativeAdView);
    }
}
