/*
 * Listener that MainActivityBase registers in its constructor to run the owner's inject override
 * once a context is available.
 */
package app.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MainContextBridge implements OnContextAvailableListener {
    public final MainActivityBase owner;

    public MainContextBridge(final MainActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(final Context context) {
        this.owner.inject();
    }
}
