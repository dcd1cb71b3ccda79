/*
 * Holds five Object fields whose contents depend on which of its five constructors ran, and its
 * interface methods read them back with casts. The int constructor builds the thread pools that
 * a(), c() and e() return. The Context constructor supplies what zza_2 needs to create a web view
 * and load a URL into it. The dc0 constructor, together with the chaining setters f and b,
 * supplies what d() passes into a new ac0. Calling a method whose casts do not match the stored
 * values throws ClassCastException.
 */
package app.pellavik.binding;

import android.content.Context;
import android.os.Process;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.imagepipeline.core.PriorityThreadFactory;
import com.google.android.material.card.MaterialCardView;

import java.security.interfaces.ECPrivateKey;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import v8.ac0;
import v8.dc0;
import v8.do1;
import v8.e81;
import v8.el1;
import v8.g60;
import v8.ga0;
import v8.i90;
import v8.ia0;
import v8.ih;
import v8.ik1;
import v8.ip;
import v8.m01;
import v8.m71;
import v8.m90;
import v8.n90;
import v8.ok0;
import v8.p90;
import v8.ph0;
import v8.qw;
import v8.rh0;
import v8.uq0;
import v8.wl1;
import v8.yk1;
import v8.z50;

public class ExecutorSupplier implements u5.d_2, ik1, ph0, wl1 {
    public Object decodeExecutor;

    public final Object ioExecutor;

    public Object backgroundExecutor;

    public Object lightweightExecutor;

    public Object scheduledExecutor;

    @Override
    public el1 zza_2() throws n90 {
        // Read only for its null check.
        h6.a_2 webViewFactory = h7.q_2.B.d;
        // Builds the web view from the Context constructor's fields (context, webViewConfig,
        // viewCache and viewStateHolder) plus a fresh ih; every other argument is a fixed literal
        // or null.
        i90 webView = h6.a_2.k(
                (Context) ioExecutor,
                ia0.b(),
                "",
                false,
                false,
                (v8.h_2) decodeExecutor,
                null,
                (z50) backgroundExecutor,
                null,
                null,
                (ViewStateHolder) lightweightExecutor,
                new ih(),
                null,
                null
        );

        // The future wraps the web view. A qw built around this future is stored in the client's y
        // field before loadUrl runs, so it is already in place when the load begins.
        g60 future = new g60<>(webView);

        p90 webViewImpl = (p90) webView;
        ga0 client = webViewImpl.W();
        ((m90) client).y = new qw(future, 9);

        // With the Context constructor, scheduledExecutor holds the url string.
        webViewImpl.s.loadUrl((String) scheduledExecutor);

        return future;
    }

    @Override
    public Executor a() {
        return (Executor) lightweightExecutor;
    }

    @Override
    public uq0 d() {
        // yk1.q is given each value together with its class before d() passes both into the ac0;
        // neither field is assigned by the dc0 constructor, f or b.
        yk1.q((ok0) decodeExecutor, ok0.class);
        yk1.q((rh0) backgroundExecutor, rh0.class);

        // lightweightExecutor and scheduledExecutor hold whatever f and b last stored; if those
        // were never called, both are null here.
        return new ac0(
                (dc0) ioExecutor,
                new j9.y_2(null),
                new t4.b_2(),
                new h6.a_2(),
                new j9.y_2(null),
                (ok0) decodeExecutor,
                (rh0) backgroundExecutor,
                new ip(null),
                null,
                (e81) lightweightExecutor,
                (m71) scheduledExecutor
        );
    }

    @Override
    public ph0 f(e81 decoder) {
        // Returns this so that f and b can be chained before d().
        lightweightExecutor = decoder;
        return this;
    }

    @Override
    public ph0 b(m71 listener) {
        scheduledExecutor = listener;
        return this;
    }

    @Override
    public Executor c() {
        // c() and e() both hand out the same two-thread I/O pool.
        return (Executor) ioExecutor;
    }

    @Override
    public Executor e() {
        return (Executor) ioExecutor;
    }

    public ExecutorSupplier(dc0 appComponent) {
        this.ioExecutor = appComponent;
    }

    /**
     * The int argument is not stored; decodeExecutor receives a new m01 built from the key and 15.
     */
    public ExecutorSupplier(ECPrivateKey privateKey, byte[] data, String name, int ignored, do1 keyProvider) {
        this.ioExecutor = privateKey;
        this.decodeExecutor = new m01(privateKey, 15);
        this.lightweightExecutor = data;
        this.backgroundExecutor = name;
        this.scheduledExecutor = keyProvider;
    }

    public ExecutorSupplier(ConstraintLayout rootLayout, FrameLayout frameLayout, MaterialCardView cardView, ConstraintLayout innerLayout, RecyclerView recyclerView) {
        this.ioExecutor = rootLayout;
        this.backgroundExecutor = frameLayout;
        this.lightweightExecutor = cardView;
        this.decodeExecutor = innerLayout;
        this.scheduledExecutor = recyclerView;
    }

    public ExecutorSupplier(Context context, v8.h_2 webViewConfig, z50 viewCache, ViewStateHolder viewStateHolder, String url) {
        this.ioExecutor = context;
        this.decodeExecutor = webViewConfig;
        this.backgroundExecutor = viewCache;
        this.lightweightExecutor = viewStateHolder;
        this.scheduledExecutor = url;
    }

    /**
     * numCpuBoundThreads sizes the decode, background and scheduled pools, and zero or a negative
     * value makes Executors.newFixedThreadPool throw IllegalArgumentException. For example, 4
     * gives four decode threads, four background threads and a four-thread scheduled pool, plus
     * the fixed two I/O threads and one lightweight thread: at most eleven threads in all.
     */
    public ExecutorSupplier(final int numCpuBoundThreads) {
        ioExecutor = Executors.newFixedThreadPool(
                2,
                new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoIoBoundExecutor", true));
        decodeExecutor = Executors.newFixedThreadPool(
                numCpuBoundThreads,
                new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoDecodeExecutor", true));
        backgroundExecutor = Executors.newFixedThreadPool(
                numCpuBoundThreads,
                new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoBackgroundExecutor", true));
        // Threads of the scheduled pool carry the same name prefix as those of the background
        // pool.
        scheduledExecutor = Executors.newScheduledThreadPool(
                numCpuBoundThreads,
                new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoBackgroundExecutor", true));
        lightweightExecutor = Executors.newFixedThreadPool(
                1,
                new PriorityThreadFactory(
                        Process.THREAD_PRIORITY_BACKGROUND,
                        "FrescoLightWeightBackgroundExecutor",
                        true));
    }
}
