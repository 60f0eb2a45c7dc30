/*
 * Base for ServerActivity whose inject override passes this instance to the component's
 * ServerActivityInjector. Both registered context bridges call it, so injected4 limits it to one
 * run.
 */
package app.activities;

import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

public abstract class ServerActivityBase extends BaseViewModelActivity {
    public boolean injected4 = false;

    public ServerActivityBase() {
        addOnContextAvailableListener(new ServerContextBridge(this));
    }

    @Override
    public void inject() {
        if (!injected4) {
            injected4 = true;
            ((ServerActivityInjector) generatedComponent()).injectServerActivity((ServerActivity)this);
        }
    }
}
