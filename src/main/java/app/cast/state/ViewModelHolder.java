/*
 * A static slot that is null until first assigned; each assignment replaces it for all readers.
 */
package app.cast.state;

import app.cast.data.CastViewModel;

/**
 * The CastViewModel the screens and their listeners last obtained.
 */
public final class ViewModelHolder {
    public static CastViewModel ourInstance;
}
