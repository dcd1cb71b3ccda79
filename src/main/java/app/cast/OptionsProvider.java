package app.cast;

import android.content.Context;

import java.util.List;

import app.cast.c_2;
import app.cast.l_2;

/** Supplies the cast options and any additional session providers. */
public interface OptionsProvider {
    /**
     * Both methods take a Context, so results may depend on it.
     */
    c_2 getCastOptions(Context context);
    List<l_2> getAdditionalSessionProviders(Context context);
}
