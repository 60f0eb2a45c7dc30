/*
 * Handles a tap on a region row: it flips the region's expanded flag and makes the tapped position
 * the adapter's expandedPosition. It refreshes the previously expanded row and the tapped one, and
 * onBindViewHolder reads both positions.
 */
package app.servers;

import android.view.View;

import com.lanronex.sgvpnproxyfast.api.model.Other;

import kotlin.jvm.internal.Intrinsics;

  public final class ExpandToggleListener implements android.view.View.OnClickListener {
    public final RegionAdapter adapter;
    public final int position;
    public final Other item;

    public ExpandToggleListener(Other other, RegionAdapter regionAdapter, int i) {
        this.adapter = regionAdapter;
        this.position = i;
        this.item = other;
    }

    @Override
    public final void onClick(View view) {
        Other item = this.item;
        RegionAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        item.setExpanded(!item.isExpanded());
        adapter.expandedPosition = position;
        // -1 means no earlier row tap. For example, a first tap at 3 sets both fields to 3, and a
        // later tap at 5 refreshes row 3 and sets previous to 5.
        int previous = adapter.previousExpandedPosition;
        if (previous == -1) {
            adapter.previousExpandedPosition = position;
        } else {
            adapter.notifyItemChanged(previous);
            adapter.previousExpandedPosition = adapter.expandedPosition;
        }
        adapter.notifyItemChanged(adapter.expandedPosition);
    }
}
