/*
 * Sends a click on the privacy policy screen's back control to that activity's onBackPressed, so
 * it behaves like the system back action.
 */
package app.activities;

import android.view.View;

import com.lanronex.sgvpnproxyfast.ui.activity.PrivacyPolicy;

public final class PrivacyBackClickListener implements View.OnClickListener {

    public final PrivacyPolicy activity;

    public PrivacyBackClickListener(PrivacyPolicy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        activity.onBackPressed();

    }
}
