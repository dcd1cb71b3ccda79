package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Cast framework's OptionsProvider (not served here; no receiver device can be
 * had). Plain: the stand-in CastContext reads no options.
 */
public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
