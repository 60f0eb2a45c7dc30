/*
 * Button handler that shows a loading dialog and then either plays the loaded rewarded ad with a
 * RewardEarnedListener or, if none is ready, requests a new load. It then attaches an
 * AdFullScreenCallback to whatever ad the activity holds.
 */
package app.activities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.safedk.android.internal.special.SpecialsBridge;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class RewardAdShowListener implements OnDialogButtonClickListener<MessageDialog> {
    public final ServerActivity serverActivity;

    public RewardAdShowListener(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }

    @Override
    public final boolean onClick(final MessageDialog dialog, final View view) {
        WaitDialog.show("load ads..");
        RewardedAd rewardedAd = serverActivity.rewardedAd;
        if (rewardedAd != null) {
            SpecialsBridge.rewardedAdShow(rewardedAd, serverActivity, new RewardEarnedListener(serverActivity));
        } else {
            // Nothing in this branch dismisses the wait dialog, because only
            // AdFullScreenCallback's show event closes it.
            serverActivity.loadRewardedAd();
            Log.d(serverActivity.logTag, "The rewarded ad wasn't ready yet.");
        }
        // The callback is attached after the show request; if no ad is held, none is attached.
        RewardedAd shownAd = serverActivity.rewardedAd;
        if (shownAd != null) {
            shownAd.setFullScreenContentCallback(new AdFullScreenCallback(serverActivity));
        }
        return false;
    }
}
