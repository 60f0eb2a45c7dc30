/*
 * Holds the views of one region row so an adapter can set its flag, arrow and name and reach the
 * row's own city list without looking them up again.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of one item_country row: a region and its nested city list.
 */
public final class RegionItemBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView arrowView;
    public final CircleImageView flagView;
    public final LinearLayout linearLayoutRegion;
    /**
     * This nested list is recycled together with its row, so whatever adapter or items it holds
     * carry over to the next region bound to that row unless the bind replaces them.
     */
    public final RecyclerView recylerViewCity;
    public final TextView tvRegion;

    public RegionItemBinding(LinearLayout rootView, AppCompatImageView arrowView, CircleImageView flagView,
            LinearLayout linearLayoutRegion, RecyclerView recylerViewCity, TextView tvRegion) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.flagView = flagView;
        this.linearLayoutRegion = linearLayoutRegion;
        this.recylerViewCity = recylerViewCity;
        this.tvRegion = tvRegion;
    }
}
