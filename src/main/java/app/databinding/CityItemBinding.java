/*
 * Holds the views of one city row so a list adapter can fill the checkbox, images and city text
 * without looking them up again for each bind.
 */
package app.databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The views of one item_city row.
 */
public final class CityItemBinding {
    public final LinearLayout rootView;
    public final CheckBox checkbox;
    public final ImageView imageVip;
    public final LinearLayout itemView;
    public final AppCompatImageView pingView;
    public final TextView tvcityView;

    /**
     * The views arrive already found and are stored unchanged. rootView and itemView are both
     * LinearLayout, so passing them in swapped order would still compile.
     */
    public CityItemBinding(LinearLayout rootView, CheckBox checkbox, ImageView imageVip, LinearLayout itemView,
            AppCompatImageView pingView, TextView tvcityView) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.imageVip = imageVip;
        this.itemView = itemView;
        this.pingView = pingView;
        this.tvcityView = tvcityView;
    }
}
