// Stand-in for the AdMob SDK's AdLoadCallback: load result callbacks, empty by default.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    // The stand-in's load result, posted to the main looper: no fill for an empty unit id.
    public void deliver(String adUnitId, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onAdFailedToLoad(new LoadAdError(3, "No fill", "com.google.android.gms.ads"));
            } else {
                onAdLoaded(ad);
            }
        });
    }
}
