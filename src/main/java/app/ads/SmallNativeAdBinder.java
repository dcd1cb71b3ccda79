/*
 * Binds a loaded native ad into the small layout, and separately turns cursor rows into event
 * entries appended to a list. The ad path inflates the layout, registers its views, fills
 * headline, colours, body, button and icon, then replaces the container's content. The cursor path
 * builds one entry per row, taking the payload either from the row itself or from a second query
 * on event_payloads.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import apps.casttv.screenmirroring.chromecast.R;

import app.pellavik.ads.ValueAdapter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import j7.b1_2;

import java.util.List;
import java.util.Objects;

import v8.h00;

import x6.t;

/**
 * Serves two unrelated callbacks through Object fields that each method casts. onNativeAdLoaded()
 * expects AdManager, Context and FrameLayout, while apply() expects t, List and q6.q_2. The wrong set
 * throws ClassCastException when that method runs.
 */
public final class SmallNativeAdBinder implements NativeAd.OnNativeAdLoadedListener, t.b_2 {

    public final Object owner;
    public final Object context;
    public final Object container;

    public SmallNativeAdBinder(Object nativeAdHost, Object adContext, Object adContainer) {
        this.owner = nativeAdHost;
        this.context = adContext;
        this.container = adContainer;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        AdManager owner = (AdManager) this.owner;
        Context context = (Context) this.context;
        FrameLayout container = (FrameLayout) this.container;

        // Inflate the native ad layout
        View adView = ((Activity) context).getLayoutInflater().inflate(R.layout.admob_small_native, null);
        NativeAdView nativeAdView = (NativeAdView) adView;

        // Register the layout's views with the native ad view
        nativeAdView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(adView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(adView.findViewById(R.id.ad_app_icon));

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
            // On RemoteException the error is logged and the headline is set to null, shown as
            // empty text.
            b1_2.g("", e);
        }
        headlineView.setText(headline);

        // With no colour stored yet (an empty string) the button keeps its own colours.
        if (!context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString("adBtnBgColor", "").isEmpty())
            ((Button) adView.findViewById(R.id.ad_call_to_action)).setBackgroundColor(Color.parseColor(context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString("adBtnBgColor", "")));

        // A non-empty stored colour must parse with Color.parseColor, e.g. "#000000", or
        // IllegalArgumentException stops the bind before the container changes.
        if (!context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString("adBtnTxtColor", "").isEmpty())
            ((Button) adView.findViewById(R.id.ad_call_to_action)).setTextColor(Color.parseColor(context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString("adBtnTxtColor", "")));

        // Obtain body and call to action fields from the NativeAd
        if (unifiedNativeAd.getBody() == null) {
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
            // Only the icon is removed with GONE; a missing body or button stays INVISIBLE.
            Objects.requireNonNull(nativeAdView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(nativeAdImpl.c.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        nativeAdView.setNativeAd(unifiedNativeAd);

        // Ensures that any prior ad is removed.
        container.removeAllViews();

        container.addView(nativeAdView);
    }

    @Override
    public Object apply(Object input) {
        // Fields are read as t, List and q6.q_2 here; the cursor columns used are 0 row id, 1 a
        // string, 2 and 3 longs, 4 an optional string, 5 inline bytes, 6 an optional int and 7 an
        // inline flag.
        t owner = (t) this.owner;
        List events = (List) this.context;
        q6.q_2 transportContext = (q6.q_2) this.container;
        Cursor cursor = (Cursor) input;
        n6.b_2 defaultEncoding = t.x;

        // The cursor starts before its first row, so each moveToNext visits one row; an empty
        // cursor adds nothing, and the method returns null in every case, its output living only
        // in the events list.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);

            // Column 7 as 1 takes the bytes from column 5 of the same row; 0 triggers a second
            // query for this row.
            boolean inlinePayload = cursor.getInt(7) != 0;

            q6.m_2.a_2 builder = q6.m_2.a();
            builder.f(cursor.getString(1));
            builder.e(cursor.getLong(2));
            builder.g(cursor.getLong(3));
            if (inlinePayload) {
                String encoding = cursor.getString(4);
                // A null column 4 falls back to the shared t.x value instead of a new n6.b_2.
                builder.d(new q6.l_2(encoding == null ? defaultEncoding : new n6.b_2(encoding), cursor.getBlob(5)));

            } else {
                // The payload is stored separately and read back in sequence order
                String encoding = cursor.getString(4);
                // Rows of event_payloads whose event_id equals this id, e.g. "42" for id 42, are
                // fetched in sequence_num order, and the result of t.Z with ValueAdapter.INSTANCE
                // is cast to byte[].
                builder.d(new q6.l_2(encoding == null ? defaultEncoding : new n6.b_2(encoding),
                        (byte[]) t.Z(owner.p()
                                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"),
                                ValueAdapter.INSTANCE)));
            }

            // getInt cannot report a NULL column, so the builder field is set only when column 6
            // holds a value.
            if (!cursor.isNull(6)) {
                int i = cursor.getInt(6);
                ((q6.h_2.b_2) builder).b = Integer.valueOf(i);
            }
            q6.m_2 event = builder.b();
            // Each event keeps its row id and the shared transportContext.
            events.add(new x6.b_2(id, transportContext, event));
        }
        return null;
    }
}
