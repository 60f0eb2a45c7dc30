package app.activities;

import android.view.View;

import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

import adkit.AdTouchListener;
import adkit.AdUtils;

public final class FinishOnTouchListener implements AdTouchListener {
    public final ServerActivity serverActivity;

    public FinishOnTouchListener(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }

    /**
     * Finishes the server activity on any touch and always returns false.
     */
    @Override
    public final boolean onTouch(AdUtils adUtils, View view) {
        serverActivity.finish();
        return false;
    }
}
