/*
 * Static slot for the process's one app-open manager.
 */
package state;

import apps.pellavik.screenmirroring.chromecast.admanager.AppOpenManager;

/**
 * Holds the one app-open manager of the process: the splash's config callback creates it, the start
 * screen's exit releases it.
 */
public final class AppOpenHolder {

    /**
     * Null before it is created and after it is released, so readers must check.
     */
    public static AppOpenManager appOpenManager;

    private AppOpenHolder() {
    }
}
