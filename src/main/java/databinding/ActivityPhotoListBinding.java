/*
 * Gives the photo grid screen final, typed references to its layout's views: the root, the ad
 * frame, the card, the header and the grid. It only holds them, so any code that fills the grid or
 * places an ad goes through these fields.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the photo grid screen (activity_photo_list): the grid (recPhoto) and the
 * header card (conAdBanner) whose frame (admobNative) takes the native ad.
 */
public final class ActivityPhotoListBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout admobNative;
    public final MaterialCardView card1;
    public final ConstraintLayout conAdBanner;
    public final RecyclerView recPhoto;

    /**
     * Stores each view as it is passed, without checks.
     */
    public ActivityPhotoListBinding(ConstraintLayout rootView, FrameLayout admobNative, MaterialCardView card1,
            ConstraintLayout conAdBanner, RecyclerView recPhoto) {
        this.rootView = rootView;
        this.admobNative = admobNative;
        this.card1 = card1;
        this.conAdBanner = conAdBanner;
        this.recPhoto = recPhoto;
    }
}
