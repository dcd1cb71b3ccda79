/*
 * Runs a one-shot click action. A compare-and-set on the shared AtomicBoolean lets only the first
 * e(View) call through; that call then invokes e() on the td0 and O0(view) on the ll0. a() and c()
 * do nothing until that flag is set: a() calls M0 on the bi0, and c() calls zza on the ni0 and
 * then on the pl0. All three methods cast the fields to the types the five-argument constructor
 * stores, so they need that constructor.
 */
package app.pellavik.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import v8.bi0;
import v8.ll0;
import v8.ni0;
import v8.pl0;
import v8.td0;

public final class ClickActionHandler implements h7.e_2 {
    public final Object target;

    public final Object imageView;

    public final Object callback;

    public final Object contentLayout;

    public final Object titleView;

    public final Object clicked;

    @Override
    public void a() {
        if (((AtomicBoolean) clicked).get()) {
            ((bi0) target).M0(be.v1_2.C);
        }
    }

    @Override
    public void c() {
        if (((AtomicBoolean) clicked).get()) {
            ((ni0) contentLayout).zza();
            ((pl0) imageView).zza();
        }
    }

    @Override
    public synchronized void e(View view) {
        // Only the first call gets through.
        if (!((AtomicBoolean) clicked).compareAndSet(false, true)) {
            return;
        }
        ((td0) titleView).e();
        ((ll0) callback).O0(view);
    }

    /**
     * clicked starts false, so a() and c() stay silent until e() has run once; the ni0 goes into
     * contentLayout, the pl0 into imageView, the ll0 into callback and the td0 into titleView.
     */
    public ClickActionHandler(bi0 presenter, ni0 closer, pl0 releaser, ll0 viewBinder, td0 tracker) {
        target = presenter;
        contentLayout = closer;
        imageView = releaser;
        callback = viewBinder;
        titleView = tracker;
        clicked = new AtomicBoolean(false);
    }

    public ClickActionHandler(ConstraintLayout rootLayout, AppCompatImageView firstImageView, AppCompatImageView secondImageView, ConstraintLayout innerLayout, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        this.target = rootLayout;
        this.imageView = firstImageView;
        this.callback = secondImageView;
        this.contentLayout = innerLayout;
        this.titleView = firstTextView;
        this.clicked = secondTextView;
    }
}
