/*
 * Click handler for a brand row. On each click it reads the owning adapter's current listener and,
 * if one is set, passes it the row's string.
 */
package app.castlist;

import android.view.View;

public final class NameItemClickListener implements View.OnClickListener {
    public final TvBrandAdapter owner;
    public final String item;

    public NameItemClickListener(TvBrandAdapter owner, String item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        TvBrandAdapter.TvBrandClickListener listener = owner.listener;
        if (listener != null) {
            listener.onTvBrandClick(item);
        }
    }
}
