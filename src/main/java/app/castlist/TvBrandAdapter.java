/*
 * Lists TV brand names as plain strings, with AdPlaceholder entries shown as native ad rows. The
 * class of each entry sets its view type. A brand row shows its string and, when tapped, hands the
 * string to a NameItemClickListener built around this adapter. Ad rows get their ad when the
 * holder is made. The data list is read directly, without a copy, so its size and order are
 * exactly what the list shows.
 */
package app.castlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import app.pellavik.binding.AdItemBinding;
import app.pellavik.binding.ItemTvbrandBinding;

import ads.AdPlaceholder;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class TvBrandAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Non-ad entries are cast to String on bind, so an entry of any other type throws
     * ClassCastException.
     */
    public final List<Object> data;
    /**
     * Public and may be assigned at any time. Its single callback takes the brand string.
     */
    public TvBrandClickListener listener;

    public interface TvBrandClickListener {
        void onTvBrandClick(String brand);
    }

    public TvBrandAdapter(Context context, List<Object> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // Ad placeholders use view type 0, all other items 1
        if (item instanceof AdPlaceholder) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            AdItemBinding adBinding = AdItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // The ad is requested once for each ad holder created. Binding an ad row does nothing.
            AdManager.getInstance().showNativeAd(context, adBinding.adContainer, null);
            return new AdViewHolder(adBinding);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tvbrand, parent, false);

            int id = R.id.txtName;
            AppCompatTextView txtName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (txtName == null) {
                // txtName is the only child this layout must have. Without it, creation fails with
                // an exception naming the id's resource.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }

            ConstraintLayout root = (ConstraintLayout) view;
            // The root ConstraintLayout fills two of the binding's slots, and the text view fills
            // the third.
            ItemTvbrandBinding binding = new ItemTvbrandBinding(root, root, txtName);
            return new TvBrandHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {
        if (holder instanceof TvBrandHolder tvBrandHolder) {
            // Uses the holder's adapter position, not the parameter. For data [ad, "A", "B"], the
            // row at index 2 shows "B".
            String tvBrand = (String) data.get(tvBrandHolder.getAdapterPosition());
            tvBrandHolder.binding.textView.setText(tvBrand);
            tvBrandHolder.binding.container.setOnClickListener(
                    new NameItemClickListener(this, tvBrand));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class TvBrandHolder
            extends RecyclerView.ViewHolder {
        public ItemTvbrandBinding binding;

        public TvBrandHolder(ItemTvbrandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class AdViewHolder
            extends RecyclerView.ViewHolder {
        public AdViewHolder(AdItemBinding binding) {
            super(binding.root);
        }
    }
}
