package app.cast;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import app.gen.f2_2;
import app.gen.h1_2;
import app.gen.x7_2;

/** An overlay anchored to a menu item's action view. */
public interface IntroOverlay extends IntroductoryOverlay {
  /** A builder that creates an {@link IntroOverlay}. */
  class Builder {

    public final Activity activity;
    public String title;
    public final View anchorView;
    public OnOverlayDismissedListener dismissListener;
    public boolean singleTime;

    public Builder(Activity activity, MenuItem item) {
      this.activity = activity;
      // The anchor is read once here and is null if the item has no action view.
      this.anchorView = item.getActionView();
    }

    /**
     * Each call creates a new overlay from the builder's current fields.
     */
    public IntroOverlay build() {
      f2_2.b(h1_2.INSTRUCTIONS_VIEW);
      return new x7_2(this);
    }

  }

  /** A listener for dismissal of an {@link IntroOverlay} */
  interface DismissListener {
    void onDismiss();
  }
}
