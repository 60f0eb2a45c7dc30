/*
 * Base for MainActivity whose inject override hands this instance to the component's
 * ActivityAction. HiltContextBridge and MainContextBridge both call it, so injected2 limits it to
 * one run.
 */
package app.activities;

import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

public abstract class MainActivityBase extends BaseViewModelActivity {
    public boolean injected2 = false;

    public MainActivityBase() {
        addOnContextAvailableListener(new MainContextBridge(this));
    }

    @Override
    public void inject() {
        if (!injected2) {
            injected2 = true;
            ((ActivityAction)generatedComponent()).apply((MainActivity)this);
        }
    }
}
