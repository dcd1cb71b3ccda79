/*
 * A plain holder with no inflate factory or getRoot: the constructor only stores the 32 views it
 * is given, and every field is public and final. Besides the seven rows it holds the root,
 * admobNative, card1 and conAdBanner. Rows correspond by their digit, so consLay3, img3, txt3 and
 * txtD3 belong together.
 */
package app.pellavik.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of the help screen (activity_help): seven rows consLay1-7, each with its question
 * txtN, its arrow imgN and its answer txtDN.
 */
public final class ActivityHelpBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout admobNative;

    public final MaterialCardView card1;

    public final ConstraintLayout conAdBanner;

    public final ConstraintLayout consLay1;

    public final ConstraintLayout consLay2;

    public final ConstraintLayout consLay3;

    public final ConstraintLayout consLay4;

    public final ConstraintLayout consLay5;

    public final ConstraintLayout consLay6;

    public final ConstraintLayout consLay7;

    public final ImageView img1;

    public final ImageView img2;

    public final ImageView img3;

    public final ImageView img4;

    public final ImageView img5;

    public final ImageView img6;

    public final ImageView img7;

    public final TextView txt1;

    public final TextView txt2;

    public final TextView txt3;

    public final TextView txt4;

    public final TextView txt5;

    public final TextView txt6;

    public final TextView txt7;

    public final TextView txtD1;

    public final TextView txtD2;

    public final TextView txtD3;

    public final TextView txtD4;

    public final TextView txtD5;

    public final TextView txtD6;

    public final TextView txtD7;

    /**
     * The parameters are grouped by kind rather than by row: first the four single views, then all
     * seven layouts, images, questions and answers. Since every txtN and txtDN is a TextView,
     * passing txt3 and txtD3 in each other's place compiles but swaps a question with its answer.
     */
    public ActivityHelpBinding(ConstraintLayout rootView, FrameLayout admobNative, MaterialCardView card1, ConstraintLayout conAdBanner,
            ConstraintLayout consLay1, ConstraintLayout consLay2, ConstraintLayout consLay3, ConstraintLayout consLay4, ConstraintLayout consLay5, ConstraintLayout consLay6, ConstraintLayout consLay7,
            ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5, ImageView img6, ImageView img7,
            TextView txt1, TextView txt2, TextView txt3, TextView txt4, TextView txt5, TextView txt6, TextView txt7,
            TextView txtD1, TextView txtD2, TextView txtD3, TextView txtD4, TextView txtD5, TextView txtD6, TextView txtD7) {
        // Each line copies one parameter without checks, so a null view stays null in its field
        // until something uses it.
        this.rootView = rootView;
        this.admobNative = admobNative;
        this.card1 = card1;
        this.conAdBanner = conAdBanner;
        this.consLay1 = consLay1;
        this.consLay2 = consLay2;
        this.consLay3 = consLay3;
        this.consLay4 = consLay4;
        this.consLay5 = consLay5;
        this.consLay6 = consLay6;
        this.consLay7 = consLay7;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.img7 = img7;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txt6 = txt6;
        this.txt7 = txt7;
        this.txtD1 = txtD1;
        this.txtD2 = txtD2;
        this.txtD3 = txtD3;
        this.txtD4 = txtD4;
        this.txtD5 = txtD5;
        this.txtD6 = txtD6;
        this.txtD7 = txtD7;
    }
}
