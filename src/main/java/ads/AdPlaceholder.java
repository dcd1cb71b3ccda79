package ads;

/**
 * Marks the place of a native ad row in a list of media items; the adapters give it view type 0.
 */
public final class AdPlaceholder {
}
