/*
 * Builds a request step by step without changing itself. Each with method returns a new
 * RequestBuilder that copies config, source, key, executorHolder and listeners, and replaces
 * executor with a yk1 result that wraps the previous stage. build() turns the accumulated executor
 * into an xa1, hands it to the config's c, and attaches callbacks on f60.f to both executorHolder
 * and the new request. The methods cast fields to the types the db1 constructors store.
 */
package app.pellavik.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import i8.m0_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import v8.ab1;
import v8.bb1;
import v8.db1;
import v8.el1;
import v8.f60;
import v8.fb1;
import v8.h7_2;
import v8.hb1;
import v8.jk1;
import v8.va1;
import v8.xa1;
import v8.yk1;

public final class RequestBuilder {
    public final Object source;

    public final Object key;

    public final Object executorHolder;

    public final Object listeners;

    public final Object executor;

    public final Object config;

    /**
     * Wraps the transform in an ab1 and chains it on the config's a executor, just as withCallback
     * does.
     */
    public final RequestBuilder withTransform(va1 transform) {
        return withExecutorCallback(new ab1(transform), ((db1) config).a);
    }

    public final RequestBuilder withCallback(jk1 callback) {
        return withExecutorCallback(callback, ((db1) config).a);
    }

    public final RequestBuilder withTypedCallback(Class clazz, jk1 callback) {
        db1 requestConfig = (db1) config;
        // yk1.u also receives the class, and runs on the config's a executor.
        return new RequestBuilder(requestConfig, source, (String) key, (el1) executorHolder, (List) listeners, yk1.u((el1) executor, clazz, callback, requestConfig.a));
    }

    public final RequestBuilder withTimeout(long timeout, TimeUnit timeUnit) {
        db1 requestConfig = (db1) config;
        // The timeout stage uses the config's b rather than its a.
        return new RequestBuilder(requestConfig, source, (String) key, (el1) executorHolder, (List) listeners, yk1.v((el1) executor, timeout, timeUnit, requestConfig.b));
    }

    public final xa1 build() {
        String requestKey = (String) key;
        Object target = source;
        // Without an explicit key the source's own one is used.
        if (requestKey == null) {
            // A null key needs config to be an hb1: requireNonNull throws NullPointerException
            // when config is null, and the cast throws when it is another type.
            Objects.requireNonNull((hb1) config);
            // source must then be an fb1, and its s field becomes the key.
            requestKey = ((fb1) target).s;
        }
        db1 requestConfig = (db1) config;
        xa1 request = new xa1<>(target, requestKey, (el1) executor);
        // The request is passed to the config's c before any callback is attached to it.
        requestConfig.c.k(request);
        ((el1) executorHolder).e(new m0_2(this, request, 8, null), f60.f);
        request.e(new h7_2(request, new t1.a_2(this, request, 6, null), 4), f60.f);
        return request;
    }

    public final RequestBuilder withExecutorCallback(jk1 callback, Executor executor) {
        // this.executor is the previous stage, so chained calls nest their wrappers in call order;
        // for example, withCallback then withTimeout puts the timeout outside the callback.
        return new RequestBuilder((db1) config, source, (String) key, (el1) executorHolder, (List) listeners, yk1.w((el1) this.executor, callback, executor));
    }

    public final RequestBuilder withFallback(el1 taskRunner) {
        // Unlike withCallback, the bb1 wrapper runs on f60.f rather than on the config's a.
        return withExecutorCallback(new bb1(taskRunner), f60.f);
    }

    public RequestBuilder(ConstraintLayout rootLayout, FrameLayout frameLayout, MaterialCardView cardView, RecyclerView recyclerView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        this.source = rootLayout;
        this.key = frameLayout;
        this.executorHolder = cardView;
        this.listeners = recyclerView;
        this.executor = firstTextView;
        this.config = secondTextView;
    }

    public RequestBuilder(db1 requestConfig, Object source, el1 executorHolder, List listeners, el1 executor) {
        // Leaves key null, so build() takes the key from the source's s field.
        this(requestConfig, source, null, executorHolder, listeners, executor);
    }

    public RequestBuilder(db1 requestConfig, Object source, String key, el1 executorHolder, List listeners, el1 executor) {
        this.config = requestConfig;
        this.source = source;
        this.key = key;
        this.executorHolder = executorHolder;
        this.listeners = listeners;
        this.executor = executor;
    }
}
