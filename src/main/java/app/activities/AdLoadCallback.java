/*
 * Stores the outcome of a rewarded ad load on the ServerActivity: its rewardedAd field gets the
 * loaded ad, or null on failure. Either outcome is logged under the activity's tag.
 */
package app.activities;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

public final class AdLoadCallback extends RewardedAdLoadCallback {
    public final ServerActivity serverActivity;

    public AdLoadCallback(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d(serverActivity.logTag, adError.getMessage());
        // With a null field, RewardAdShowListener requests a new load instead of showing an ad.
        serverActivity.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Log.d(serverActivity.logTag, "Ad was loaded.");
        serverActivity.rewardedAd = rewardedAd;
    }
}
