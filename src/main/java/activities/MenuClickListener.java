/*
 * Click handler that starts the menu screen. The held MainActivity serves both as the Intent's
 * context and as the caller of startActivity, and the clicked view is not used.
 */
package activities;

import android.content.Intent;
import android.view.View;

import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.MenuActivity;

/**
 * The main screen's menu button: opens MenuActivity.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MenuActivity.class));
    }
}
