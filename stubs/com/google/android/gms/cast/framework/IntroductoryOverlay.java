package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Stand-in for the Cast framework's IntroductoryOverlay (not served here; no receiver device can be
 * had). Plain: the overlay draws nothing, so the user never dismisses it.
 */
public interface IntroductoryOverlay {
    void show();

    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {
        /** Title, dismiss listener and single-time flag, under the internal names that the app's
         * inlined builder code writes. */
        public String c;
        public OnOverlayDismissedListener d;
        public boolean e;

        /**
         * Keeps neither argument; the SDK's overlay highlights this menu item on screen.
         */
        public Builder(Activity activity, MenuItem menuItem) {
        }

        public Builder setTitleText(String title) {
            c = title;
            return this;
        }

        public Builder setSingleTime() {
            e = true;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            d = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay() {
                @Override
                public void show() {
                }

                @Override
                public void remove() {
                }
            };
        }
    }
}
