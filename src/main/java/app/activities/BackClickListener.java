/*
 * Sends a back button click to the hosting activity's onBackPressed, choosing which activity type
 * to cast the stored target to from the mode given at construction.
 */
package app.activities;

import android.view.View;

import com.lanronex.sgvpnproxyfast.ui.activity.MenuActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

// Mode 0 goes back from MenuActivity; any other mode goes back from ServerActivity.
public final class BackClickListener implements View.OnClickListener {

    /**
     * Typed as Object and cast in onClick, so a target that does not match its mode throws
     * ClassCastException only when clicked.
     */
    public final Object target;
    public final int mode;

    public BackClickListener(BaseViewModelActivity target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                MenuActivity menuActivity = (MenuActivity) target;
                menuActivity.onBackPressed();

                break;
            default:
                ServerActivity serverActivity = (ServerActivity) target;
                serverActivity.onBackPressed();
                break;
        }

    }
}
