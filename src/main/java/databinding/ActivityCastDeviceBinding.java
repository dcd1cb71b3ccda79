/*
 * Holds final view references set once by the constructor. It does no lookups or inflation itself,
 * so each field is exactly what the caller passed, null included.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the device list screen (activity_cast_device); CastDeviceActivity looks them
 * up and builds it.
 */
public final class ActivityCastDeviceBinding {
    public final ConstraintLayout root;

    public final FrameLayout admobNative;

    public final MaterialCardView cardNative;

    public final RecyclerView recCastDevice;

    public final AppCompatTextView txtNoDevice;

    public final AppCompatTextView txtWifi;

    /**
     * Arguments are stored in the order given; root is the layout's top view, the one to pass to
     * setContentView.
     */
    public ActivityCastDeviceBinding(ConstraintLayout root, FrameLayout admobNative, MaterialCardView cardNative,
            RecyclerView recCastDevice, AppCompatTextView txtNoDevice, AppCompatTextView txtWifi) {
        this.root = root;
        this.admobNative = admobNative;
        this.cardNative = cardNative;
        this.recCastDevice = recCastDevice;
        this.txtNoDevice = txtNoDevice;
        this.txtWifi = txtWifi;
    }
}
