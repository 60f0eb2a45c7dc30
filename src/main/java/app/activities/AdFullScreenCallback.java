/*
 * Reacts to full-screen events of the rewarded ad shown from a ServerActivity. When the ad
 * appears, the loading dialog closes. If it fails to show, another ad is requested. When it is
 * dismissed after a reward was earned, the chosen server's IP address, flag, country and city are
 * saved through the shared view model and the activity finishes.
 */
package app.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

import java.util.Objects;

import com.kongzue.dialogx.dialogs.WaitDialog;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final ServerActivity serverActivity;

    public AdFullScreenCallback(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        
        // Without a reward nothing is saved and the activity stays open. Each requireNonNull
        // throws if its field is still null.
        if(!serverActivity.rewardEarned)return;
        {
            var viewModel = serverActivity.getViewModel();
            viewModel.saveString("zIpAdress", Objects.requireNonNull(serverActivity.ipAddress));
        }
        {
            var viewModel = serverActivity.getViewModel();
            viewModel.saveString("zFlag", Objects.requireNonNull(serverActivity.flag));
        }
        {
            var viewModel = serverActivity.getViewModel();
            viewModel.saveString("zCountry", Objects.requireNonNull(serverActivity.country));
        }
        {
            var viewModel = serverActivity.getViewModel();
            viewModel.saveString("zCity", Objects.requireNonNull(serverActivity.city));
        }
        serverActivity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        super.onAdFailedToShowFullScreenContent(p0);
        // Requests a replacement ad so that a later button press can show one.
        serverActivity.loadRewardedAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        WaitDialog.dismiss();
    }
}
