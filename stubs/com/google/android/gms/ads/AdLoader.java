package com.google.android.gms.ads;

import android.content.Context;

import v8.do_;

/**
 * Stand-in for Google Mobile Ads' AdLoader (native ads). The app builds it through inlined SDK code
 * and loads through its parts: {@code c.I4(a.D(b, request))}.
 */
public class AdLoader {

    public final b0.e_2 a;
    public final Context b;
    public final do_ c;

    public AdLoader(Context context, do_ loader, b0.e_2 requestConverter) {
        this.b = context;
        this.c = loader;
        this.a = requestConverter;
    }
}
