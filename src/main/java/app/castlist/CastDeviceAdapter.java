/*
 * Builds one row per MediaRouter route for a RecyclerView. onCreateViewHolder inflates
 * item_cast_device and wraps its icon and name views in a CardItemBinding. onBindViewHolder fills
 * in the name and attaches a CastDeviceClickListener built from this adapter and the holder. The
 * row count follows the public devices list, which starts empty and is read directly by both
 * getItemCount and onBindViewHolder.
 */
package app.castlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;
import app.pellavik.binding.CardItemBinding;
import androidx.mediarouter.media.MediaRouter;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cast routes. Each row shows the name of the CastDevice read from the route extras, and
 * taps are passed on through CastDeviceClickListener.
 */
public final class CastDeviceAdapter extends RecyclerView.Adapter<CastDeviceAdapter.CastDeviceViewHolder> {
    /**
     * This list is public and mutable, and the adapter never notifies RecyclerView itself, so
     * whoever changes the list has to issue the matching notify call.
     */
    public List<MediaRouter.RouteInfo> devices;
    public OnDeviceSelectedListener listener;

    public static final class CastDeviceViewHolder extends RecyclerView.ViewHolder {
        public CardItemBinding binding;

        public CastDeviceViewHolder(CardItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public interface OnDeviceSelectedListener {
        void onDeviceSelected(MediaRouter.RouteInfo info);
    }

    public CastDeviceAdapter(Context context) {
        this.devices = new ArrayList();
    }

    @Override
    public CastDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast_device, parent, false);
        // id tracks the view being looked up, so the exception below names the first child view that
        // is missing.
        int id = R.id.imgIcon;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
        if (imageView != null) {
            // The inflated root is the ConstraintLayout itself, and it is passed twice to
            // CardItemBinding.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.txtCastDevice;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtCastDevice);
            if (textView != null) {
                return new CastDeviceViewHolder(new CardItemBinding(layout, imageView, layout, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(CastDeviceViewHolder holder, int position) {
        // The route is looked up by the holder's current adapter position rather than by the
        // position argument.
        MediaRouter.RouteInfo device = this.devices.get(holder.getAdapterPosition());
        CastDevice castDevice = CastDevice.getFromBundle(device.getExtras());
        // CastDevice.getFromBundle yields null when the route's extras carry no cast device, and
        // such a row gets null text, which shows as empty.
        holder.binding.titleView.setText(castDevice == null ? null : castDevice.getFriendlyName());
        holder.binding.contentLayout.setOnClickListener(new CastDeviceClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }
}
