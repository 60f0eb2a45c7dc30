/*
 * Handles a tap on one country row: it keeps the adapter and the MainCountry bound at bind time,
 * then hands that country to the adapter's clickListener read at click time.
 */
package app.servers;

import android.view.View;

import com.lanronex.sgvpnproxyfast.api.model.MainCountry;

import kotlin.jvm.internal.Intrinsics;

public final class CountryClickListener implements android.view.View.OnClickListener {
    public final CountryAdapter adapter;
    public final MainCountry items;

    public CountryClickListener(CountryAdapter countryAdapter, MainCountry mainCountry) {
        this.adapter = countryAdapter;
        this.items = mainCountry;
    }

    @Override
    public final void onClick(View view) {
        CountryAdapter adapter = this.adapter;
        MainCountry items = this.items;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(items, "$items");
        adapter.clickListener.onCountryClick(items);
    }
}
