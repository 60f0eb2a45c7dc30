/*
 * Shows cities in a RecyclerView, one inflated row per CityList entry. onCreateViewHolder inflates
 * the row and binds its child views. onBindViewHolder fills in the name and VIP badge and attaches
 * a CityClickListener, which forwards the tapped city to the listener given at construction. The
 * cities list is read directly at bind and count time, so changes to it appear only after the
 * adapter is notified.
 */
package app.servers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lanronex.sgvpnproxyfast.R;
import com.lanronex.sgvpnproxyfast.api.model.CityList;

import java.util.List;

import app.databinding.CityItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CityAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it live.
     */
    public List<CityList> cities;
    public final Context context;
    /**
     * When true, every row hides its VIP badge whatever the city's flag.
     */
    public boolean hideVip;
    /**
     * Not null-checked in the constructor; CityClickListener calls it on each tap.
     */
    public OnCityClickListener listener;

    public interface OnCityClickListener {
        void onCityClick(CityList city);
    }

    public CityAdapter(Context context, List<CityList> data, OnCityClickListener listener, boolean hideVip) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.listener = listener;
        this.hideVip = hideVip;
        this.cities = data;
    }

    /**
     * Keeps the row binding so binds reach the child views without new lookups.
     */
    public static final class CityViewHolder extends RecyclerView.ViewHolder {
        public CityViewHolder(CityItemBinding itemView) {
            super(itemView.rootView);
            this.binding = itemView;
        }
        public CityItemBinding binding;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.item_city, parent, false);
        // i tracks the ID being looked up, so if any lookup fails the exception below names that
        // view.
        int i = com.applovin.sdk.R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, com.applovin.sdk.R.id.checkbox);
        if (checkBox != null) {
            i = R.id.imageVip;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageVip);
            if (imageView != null) {
                i = R.id.item_view;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_view);
                if (linearLayout != null) {
                    i = R.id.ping_view;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ping_view);
                    if (appCompatImageView != null) {
                        i = R.id.tvcityView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvcityView);
                        if (textView != null) {
                            return new CityViewHolder(new CityItemBinding((LinearLayout) rootView, checkBox, imageView, linearLayout, appCompatImageView, textView));
                        }
                    }
                }
            }
        }
        // Reached only when one of the five child lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must be inside cities, or List.get throws.
        final CityList item = this.cities.get(position);
        ((CityViewHolder) holder).binding.tvcityView.setText(item.getName());
        if (item.getVip()) {
            ((CityViewHolder) holder).binding.imageVip.setVisibility(View.VISIBLE);
        } else {
            ((CityViewHolder) holder).binding.imageVip.setVisibility(View.GONE);
        }
        // Runs after the VIP check, so it overrides a badge made visible above.
        if (this.hideVip) {
            ((CityViewHolder) holder).binding.imageVip.setVisibility(View.GONE);
        }
        ((CityViewHolder) holder).itemView.setOnClickListener(new CityClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }
}
