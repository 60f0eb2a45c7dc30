/*
 * Handles an arrow tap on a region row: it flips the region's expanded flag and rebinds every row.
 * Unlike ExpandToggleListener, it leaves expandedPosition untouched, so the row showing its cities
 * does not change; only arrow animation directions follow the new flag.
 */
package app.servers;

import android.view.View;

import com.lanronex.sgvpnproxyfast.api.model.Other;

import kotlin.jvm.internal.Intrinsics;

  public final class RegionToggleListener implements android.view.View.OnClickListener {
    public final RegionAdapter adapter;
    public final RegionAdapter.RegionViewHolder holder;
    public final Other item;

    public RegionToggleListener(RegionAdapter regionAdapter, RegionAdapter.RegionViewHolder regionViewHolder, Other other, int i) {
        this.adapter = regionAdapter;
        this.holder = regionViewHolder;
        this.item = other;
    }

    @Override
    public final void onClick(View view) {
        RegionAdapter adapter = this.adapter;
        RegionAdapter.RegionViewHolder holder = this.holder;
        Other item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(item, "$item");
        item.setExpanded(!item.isExpanded());
        // Rebinds all rows, since each bind picks its arrow animation from the region's flag.
        adapter.notifyDataSetChanged();
    }
}
