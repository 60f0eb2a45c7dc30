/*
 * Tracks the result of loading an AdMob interstitial for MainActivity. A loaded ad is stored on
 * the activity. A load failure clears that field and starts loading an AppLovin interstitial,
 * using the unit id saved in shared preferences. The connect button's click handler reads these
 * two fields to pick which ad to show.
 */
package app.activities;

import android.util.Log;

import app.prefs.SharedPrefsHolder;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

        Log.d(activity.getLogTag(), adError.getMessage());
        // Cleared so the click handler's null check falls through to the AppLovin ad.
        activity.interstitialAd = null;
        // Fall back to an AppLovin interstitial
        activity.maxInterstitialAd = new MaxInterstitialAd(SharedPrefsHolder.getInstance().getAppLovinInterstitial(), activity);

        activity.maxInterstitialAd.setListener(new MaxInterstitialListener());

        activity.maxInterstitialAd.loadAd();

}

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

        Log.d(activity.getLogTag(), "Admob interstitial succes loaded");
        // Replaces any ad stored earlier, so the click handler shows this newest one.
        activity.interstitialAd = interstitialAd;
    }

}
