/*
 * Inflates activity_cast_photo without a parent, finds its nine child views by id and passes them
 * with the root to the constructor, which stores each in a public final field. getRoot returns
 * that same root for the caller to attach. Nothing is checked, so a missing id leaves its field
 * null.
 */
package app.pellavik.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import apps.casttv.screenmirroring.chromecast.R;

/**
 * Holds the views of the photo cast screen (activity_cast_photo): the large photos (recPhotoPager),
 * the thumbnails (recPhotoView), the controls and the banner.
 */
public final class CastPhotoBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout ad;

    public final ConstraintLayout conAdBanner;

    /**
     * Holds the large photos, while recPhotoView holds the thumbnails. Both are RecyclerViews, so
     * their types do not keep them apart.
     */
    public final RecyclerView recPhotoPager;

    public final RecyclerView recPhotoView;

    /**
     * btnPrevious, btnPlay and btnNext are all MaterialCardView, so only the argument order tells
     * them apart.
     */
    public final MaterialCardView btnPrevious;

    public final MaterialCardView btnPlay;

    public final MaterialCardView btnNext;

    public final MaterialButton btnStop;

    public final AppCompatImageView imgPlay;

    public CastPhotoBinding(ConstraintLayout rootView, FrameLayout ad, ConstraintLayout conAdBanner, RecyclerView recPhotoPager, RecyclerView recPhotoView, MaterialCardView btnPrevious, MaterialCardView btnPlay, MaterialCardView btnNext, MaterialButton btnStop, AppCompatImageView imgPlay) {
        this.rootView = rootView;
        this.ad = ad;
        this.conAdBanner = conAdBanner;
        this.recPhotoPager = recPhotoPager;
        this.recPhotoView = recPhotoView;
        this.btnPrevious = btnPrevious;
        this.btnPlay = btnPlay;
        this.btnNext = btnNext;
        this.btnStop = btnStop;
        this.imgPlay = imgPlay;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CastPhotoBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_cast_photo, null, false);
        // The calls follow the constructor's parameter order. Swapping two views of the same type,
        // such as btnPrevious and btnNext, compiles yet makes each button act as the other.
        return new CastPhotoBinding((ConstraintLayout) view, view.findViewById(R.id.ad),
                view.findViewById(R.id.conAdBanner), view.findViewById(R.id.recPhotoPager),
                view.findViewById(R.id.recPhotoView), view.findViewById(R.id.btnPrevious),
                view.findViewById(R.id.btnPlay), view.findViewById(R.id.btnNext),
                view.findViewById(R.id.btnStop), view.findViewById(R.id.imgPlay));
    }
}
