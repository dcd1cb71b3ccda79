/*
 * Click handler for one row of CastDeviceAdapter. It keeps the adapter and the row's holder rather
 * than a device, and on each click it reads adapter.listener and the holder's current position.
 */
package app.castlist;

import android.view.View;

/**
 * Reports a device pick. The device is looked up in adapter.devices when clicked, so it follows
 * the list as it is at that moment.
 */
public final class CastDeviceClickListener
        implements View.OnClickListener {
    public final CastDeviceAdapter adapter;
    public final CastDeviceAdapter.CastDeviceViewHolder holder;

    public CastDeviceClickListener(
            CastDeviceAdapter adapter, CastDeviceAdapter.CastDeviceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CastDeviceAdapter.OnDeviceSelectedListener listener =
                adapter.listener;
        // With no listener set, the click is ignored.
        if (listener != null) {
            // If the row has moved, say from position 3 to 2, the device now at position 2 is
            // reported.
            listener.onDeviceSelected(adapter.devices.get(holder.getAdapterPosition()));
        }
    }
}
