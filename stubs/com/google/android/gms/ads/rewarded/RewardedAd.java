// Stand-in for the AdMob SDK's RewardedAd: loads locally; show() posts shown,
// the reward and dismissed to the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static final RewardItem REWARD = new RewardItem() {
        public int getAmount() {
            return 1;
        }

        public String getType() {
            return "reward";
        }
    };

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        loadCallback.deliver(adUnitId, new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Shown, reward and dismissal all run in one posted task with a fixed reward of 1
        // "reward", so every show earns it, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
            }
            if (listener != null) {
                listener.onUserEarnedReward(REWARD);
            }
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
