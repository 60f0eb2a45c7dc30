/*
 * Writes load, load-failure, display and hide events of an AppLovin MAX ad to the debug log under
 * one tag, each naming the ad unit. It takes no other action, so nothing here retries a failed
 * load or loads another ad.
 */
package app.activities;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Listener of the AppLovin interstitial: logs its events.
 */
public final class MaxInterstitialListener implements MaxAdListener {
    private static final String TAG = "MaxInterstitial";

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(TAG, "loaded " + ad.getAdUnitId());
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load supplies only the unit id, not a MaxAd, so that id is logged with the
        // error's message.
        Log.d(TAG, "load failed " + adUnitId + ": " + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(TAG, "displayed " + ad.getAdUnitId());
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d(TAG, "hidden " + ad.getAdUnitId());
    }
}
