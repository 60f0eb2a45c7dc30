/*
 * Click handler that starts the server-list screen. The held MainActivity is both the Intent's
 * context and the one that launches it, and the clicked view itself is ignored.
 */
package activities;

import android.content.Intent;
import android.view.View;

import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

/**
 * The main screen's server row: opens ServerActivity.
 */
public final class SelectServerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SelectServerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ServerActivity.class));
    }
}
