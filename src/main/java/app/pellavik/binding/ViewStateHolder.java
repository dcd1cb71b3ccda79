/*
 * Holds six Object references plus a viewType that records which constructor filled them: 0 for
 * the frame, card and list layout, 1 for the image and text layout, and 2 for the a80, t60 and
 * other non-view objects. Code reading the fields must check viewType before casting;
 * ExecutorSupplier passes one of these into the web view it creates.
 */
package app.pellavik.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import v8.a80;
import v8.dj;
import v8.r6_2;
import v8.t60;

import app.cast.j0_2;

public final class ViewStateHolder {
    public final Object secondaryView;

    public final Object primaryView;

    public final Object tertiaryView;

    public final Object containerView;

    public final Object listView;

    public final Object labelView;

    public final int viewType;

    /**
     * With viewType 2 the session goes into secondaryView and the ticket into primaryView.
     */
    public ViewStateHolder(a80 session, t60 ticket, j0_2 manager, r6_2 cache, h6.a_2 responseHolder, dj sink) {
        viewType = 2;
        secondaryView = session;
        primaryView = ticket;
        tertiaryView = manager;
        containerView = cache;
        listView = responseHolder;
        labelView = sink;
    }

    public ViewStateHolder(ConstraintLayout rootLayout, FrameLayout frameLayout, MaterialCardView cardView, ConstraintLayout innerLayout, RecyclerView recyclerView, AppCompatTextView textView) {
        viewType = 0;
        primaryView = rootLayout;
        secondaryView = frameLayout;
        tertiaryView = cardView;
        containerView = innerLayout;
        listView = recyclerView;
        labelView = textView;
    }

    /**
     * With viewType 1, labelView holds the first text view and listView the second, so listView
     * does not hold a list here.
     */
    public ViewStateHolder(ConstraintLayout rootLayout, AppCompatImageView firstImageView, AppCompatImageView secondImageView, ConstraintLayout innerLayout, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        this.viewType = 1;
        this.primaryView = rootLayout;
        this.secondaryView = firstImageView;
        this.tertiaryView = secondImageView;
        this.containerView = innerLayout;
        this.labelView = firstTextView;
        this.listView = secondTextView;
    }
}
