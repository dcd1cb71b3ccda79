/*
 * Mutable holder for a list of items, used through direct field access.
 */
package app.pellavik.ads;

import java.util.List;

public final class ItemBatch implements t1.d_2 {
    public List<Object> items;
}
