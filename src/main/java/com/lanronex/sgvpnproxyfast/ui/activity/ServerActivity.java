/*
 * On creation it inflates the layout, shows a wait dialog, and starts the server request and a
 * rewarded-ad load side by side. ServerResponseCallback and AdLoadCallback are built with this
 * activity, and its fields are public, so those callbacks can reach them. A country click becomes
 * a CityList handed to the region adapter's city handler.
 */
package com.lanronex.sgvpnproxyfast.ui.activity;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lanronex.sgvpnproxyfast.api.Apiclient;
import com.lanronex.sgvpnproxyfast.api.model.CityList;
import com.lanronex.sgvpnproxyfast.api.model.MainCountry;
import com.lanronex.sgvpnproxyfast.api.model.Other;

import java.util.ArrayList;

import app.activities.AdLoadCallback;
import app.activities.BackClickListener;
import app.activities.ServerActivityBase;
import app.activities.ServerResponseCallback;
import app.databinding.ActivityServerBinding;
import app.prefs.SharedPrefsHolder;
import app.servers.CountryAdapter;
import app.servers.RegionAdapter;

/**
 * Server list: the countries and the regions of server.json. The chosen server is saved for the
 * main screen.
 */
public final class ServerActivity extends ServerActivityBase implements CountryAdapter.OnCountryClickListener {
    public final String logTag = "ServerActivity";
    public RewardedAd rewardedAd;
    public boolean rewardEarned;
    public ArrayList<Other> others;
    public ActivityServerBinding binding;
    public String ipAddress;
    public String flag;
    public String country;
    public String city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists before setContentView and before any callback can touch its lists.
        binding = ActivityServerBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.ivBack.setOnClickListener(new BackClickListener(this, 1));
        // With an empty message the dialog shows only its waiting indicator, and it is up before
        // the request starts.
        WaitDialog.show(this, "");
        // enqueue returns at once. On Android, Retrofit runs the callback on the main thread, so
        // it can update views directly.
        Apiclient.Companion.create().getServer().enqueue(new ServerResponseCallback(this));
        loadRewardedAd();
    }

    public final void loadRewardedAd() {
        // The unit id comes from stored prefs and is empty if it was never saved. Each call builds
        // a new AdRequest and starts a fresh load.
        RewardedAd.load(this, SharedPrefsHolder.getInstance().getAdmobRewards(), new AdRequest.Builder().build(),
                new AdLoadCallback(this));
    }

    // A country is chosen as a city of that name would be.
    @Override
    public void onCountryClick(MainCountry country) {
        ((RegionAdapter) binding.regionList.getAdapter()).onCityClick(new CityList(country.getName(), country.getIp(),
                country.getVip(), country.getCountry(), country.getFlags()));
    }
}
