/*
 * Listener that ServerActivityBase registers in its constructor to run the owner's inject override
 * once a context is available.
 */
package app.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ServerContextBridge implements OnContextAvailableListener {
    public final ServerActivityBase owner;

    public ServerContextBridge(final ServerActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(final Context context) {
        this.owner.inject();
    }
}
