/*
 * Handles a tap on one city row: it captures the adapter and the bound city at bind time, then
 * passes that city to the adapter's listener field as it stands when clicked.
 */
package app.servers;

import android.view.View;

import com.lanronex.sgvpnproxyfast.api.model.CityList;

import kotlin.jvm.internal.Intrinsics;

public final class CityClickListener implements android.view.View.OnClickListener {
    public final CityAdapter adapter;
    public final CityList item;

    public CityClickListener(CityAdapter cityAdapter, CityList cityList) {
        this.adapter = cityAdapter;
        this.item = cityList;
    }

    @Override
    public final void onClick(View view) {
        CityAdapter adapter = this.adapter;
        CityList item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.listener.onCityClick(item);
    }
}
