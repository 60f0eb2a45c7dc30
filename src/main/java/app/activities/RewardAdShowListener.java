package app.activities;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.safedk.android.internal.special.SpecialsBridge;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

import java.lang.ref.WeakReference;

import adkit.AdTouchListener;
import adkit.AdUtils;
import ads.AdLoadTask;
import ads.AdManager;
import ads.AdShowTask;

public final class RewardAdShowListener implements AdTouchListener {
    public final ServerActivity serverActivity;

    public RewardAdShowListener(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }

    @Override
    public final boolean onTouch(final AdUtils adUtils, final View view) {
        // A new loading instance is needed when none belongs to the current top activity.
        boolean createNew;
        if (AdUtils.getTopContext() == null || !(AdUtils.getTopContext() instanceof Activity)
                || AdManager.forActivity((Activity) AdUtils.getTopContext()) == null) {
            WeakReference<AdManager> instanceRef = AdManager.instanceRef;
            // Also create a new one when the held instance is gone, has no dialog view, or belongs
            // to another context.
            if (instanceRef == null || instanceRef.get() == null || AdManager.instanceRef.get().getDialogView() == null
                    || AdManager.instanceRef.get().getOwnerContext() != null
                    && AdManager.instanceRef.get().getOwnerContext() != AdUtils.getTopContext()) {
                createNew = true;
            } else {
                createNew = false;
            }
        } else {
            createNew = false;
        }
        if (createNew) {
            AdManager.createInstance();
        }
        AdManager loading = AdManager.getInstance();
        // Progress, message and mode are set on the new or reused instance before it is prepared
        // or shown.
        loading.progress = 0;
        loading.message = "load ads..";
        loading.mode = 1;
        AdManager current = AdManager.getInstance();
        // A new instance is prepared and loaded on the main thread; a reused one is shown again
        // only if it has a dialog view.
        if (createNew) {
            current.prepare();
            AdUtils.runOnMain(new AdLoadTask(current));
        } else if (current.getDialogView() != null) {
            AdUtils.runOnMain(new AdShowTask(current));
        }
        AdManager.getInstance();
        // With no loaded ad, this touch only starts a new load and shows no ad.
        RewardedAd rewardedAd = serverActivity.rewardedAd;
        if (rewardedAd != null) {
            SpecialsBridge.rewardedAdShow(rewardedAd, serverActivity, new RewardEarnedListener(serverActivity));
        } else {
            serverActivity.loadRewardedAd();
            Log.d(serverActivity.logTag, "The rewarded ad wasn't ready yet.");
        }
        // When an ad exists, AdFullScreenCallback handles its dismissal, show failure and closing
        // the loading dialog.
        RewardedAd shownAd = serverActivity.rewardedAd;
        if (shownAd != null) {
            shownAd.setFullScreenContentCallback(new AdFullScreenCallback(serverActivity));
        }
        return false;
    }
}
