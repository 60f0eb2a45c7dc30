/*
 * Records a granted reward by setting the ServerActivity's rewardEarned flag, which
 * AdFullScreenCallback checks on dismissal before it saves the selection, and logs an event.
 */
package app.activities;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

import ads.EventLogger;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final ServerActivity serverActivity;

    public RewardEarnedListener(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }

    @Override
    public final void onUserEarnedReward(final RewardItem it) {
        // The amount and type are read and then discarded.
        it.getAmount();
        it.getType();
        serverActivity.rewardEarned = true;
        EventLogger.log("Reward Succes");
    }
}
