/*
 * Listener that PrivacyPolicyActivityBase registers in its constructor to run the owner's inject
 * override once a context is available.
 */
package app.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PrivacyContextBridge implements OnContextAvailableListener {
    public final PrivacyPolicyActivityBase owner;

    public PrivacyContextBridge(final PrivacyPolicyActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(final Context context) {
        this.owner.inject();
    }
}
