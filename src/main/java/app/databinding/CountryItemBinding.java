/*
 * Holds the views of one country row so an adapter can set the flag, ping image and country and
 * city texts on every bind without repeated lookups.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of one item_main_country row.
 */
public final class CountryItemBinding {
    public final LinearLayout rootView;
    public final LinearLayout itemView;
    public final CircleImageView ivFlags;
    public final AppCompatImageView pingView;
    public final AppCompatTextView tvCity;
    public final TextView tvCountry;

    /**
     * Arguments go by position. rootView and itemView are both LinearLayout, so the compiler
     * cannot catch them being passed in swapped order.
     */
    public CountryItemBinding(LinearLayout rootView, LinearLayout itemView, CircleImageView ivFlags,
            AppCompatImageView pingView, AppCompatTextView tvCity, TextView tvCountry) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.ivFlags = ivFlags;
        this.pingView = pingView;
        this.tvCity = tvCity;
        this.tvCountry = tvCountry;
    }
}
