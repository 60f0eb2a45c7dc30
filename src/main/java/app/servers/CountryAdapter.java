/*
 * Lists countries in a RecyclerView, each row showing a country name, a city name and a
 * Glide-loaded flag. onCreateViewHolder builds the row binding from the inflated layout.
 * onBindViewHolder fills it and attaches a CountryClickListener, so taps reach the
 * OnCountryClickListener passed to the constructor. The countries list is kept by reference and
 * read at bind and count time.
 */
package app.servers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.lanronex.sgvpnproxyfast.R;
import com.lanronex.sgvpnproxyfast.api.model.MainCountry;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.databinding.CountryItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CountryAdapter extends RecyclerView.Adapter {
    /**
     * Checked non-null by the constructor; CountryClickListener reads it on each tap.
     */
    public OnCountryClickListener clickListener;
    /**
     * Not null-checked in the constructor, unlike context and clickListener, and getItemCount
     * calls size() on it.
     */
    public List<MainCountry> countries;
    public final Context context;

    public interface OnCountryClickListener {
        void onCountryClick(MainCountry country);
    }

    public CountryAdapter(Context context, List<MainCountry> countries, OnCountryClickListener clickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.context = context;
        this.countries = countries;
        this.clickListener = clickListener;
    }

    /**
     * Holds the binding so binds reach the child views directly.
     */
    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final CountryItemBinding binding;

        public CountryViewHolder(CountryItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.item_main_country, parent, false);
        // i follows the ID being looked up, so a failure below reports which child view the layout
        // lacks.
        int i = R.id.item_view;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_view);
        if (linearLayout != null) {
            i = R.id.ivFlags;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.ivFlags);
            if (circleImageView != null) {
                i = R.id.ping_view;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ping_view);
                if (appCompatImageView != null) {
                    i = R.id.tvCity;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCity);
                    if (appCompatTextView != null) {
                        i = R.id.tvCountry;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCountry);
                        if (textView != null) {
                            // The inflated root is the binding's outer LinearLayout, separate from
                            // the inner item_view layout.
                            LinearLayout linearLayout2 = (LinearLayout) rootView;
                            return new CountryViewHolder(new CountryItemBinding(linearLayout2, linearLayout, circleImageView, appCompatImageView, appCompatTextView, textView));
                        }
                    }
                }
            }
        }
        // Thrown only when one of the five lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MainCountry items = this.countries.get(position);
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        countryViewHolder.binding.tvCountry.setText(items.getCountry());
        // tvCity gets the entry's name, while tvCountry gets its country field.
        countryViewHolder.binding.tvCity.setText(items.getName());
        // Glide loads the flag asynchronously, so the image may appear after the row is shown.
        Glide.with(this.context).load(items.getFlags()).into(countryViewHolder.binding.ivFlags);
        // A fresh listener per bind keeps a recycled row reporting the country it now shows.
        countryViewHolder.itemView.setOnClickListener(new CountryClickListener(this, items));
    }

    @Override
    public int getItemCount() {
        return this.countries.size();
    }
}
