/*
 * Defers one of three unrelated jobs to whichever thread runs it, with the type code deciding how
 * target and argument are cast. Type 0 builds and shows the audio album cast overlay, type 1
 * passes an event to a receiver, and any other type collects a reading. A type paired with the
 * wrong objects throws ClassCastException when run.
 */
package app.ui.listeners;

import android.view.MenuItem;

import apps.casttv.screenmirroring.chromecast.activities.AudioAlbumActivity;
import app.cast.IntroOverlay;
import app.pellavik.ads.ActivityCallback;

import collector.ReadingCollector;
import events.EventMessage;
import events.EventReceiver;
import readings.Reading;
import requests.CollectionRequest;

import java.util.Map;

/** Runnable whose work is picked by {@code type}. */
public final class SwitchRunnable implements Runnable {
    public SwitchRunnable(final Object target, final Object argument, final int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
    private final int type;
    private final Object target;
    private final Object argument;
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final AudioAlbumActivity activity = (AudioAlbumActivity) target;
                final MenuItem menuItem = (MenuItem) argument;
                IntroOverlay.Builder builder = new IntroOverlay.Builder(activity, menuItem);
                builder.title = "Cast to TV";
                builder.singleTime = true;
                builder.dismissListener = new ActivityCallback(activity, 2);
                // Kept in introOverlay so MultiCallback type 0 can remove it on a later state
                // change.
                activity.introOverlay = builder.build();
                activity.introOverlay.show();
                break;
            }
            case 1: {
                // Type 1 expects a map entry whose key is the receiver; the entry's value is not
                // read.
                Map.Entry entry = (Map.Entry) target;
                EventMessage event = (EventMessage) argument;
                ((EventReceiver) entry.getKey()).onEvent(event);
                break;
            }
            default: {
                ReadingCollector collector = (ReadingCollector) target;
                CollectionRequest request = (CollectionRequest) argument;
                // A null reading from the collector is dropped, so readings only gains non-null
                // values.
                Reading reading = collector.collectReading(request);
                if (reading != null) {
                    collector.readings.add(reading);
                }
                break;
            }
        }
    }
}
