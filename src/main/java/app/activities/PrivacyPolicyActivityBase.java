/*
 * Base for PrivacyPolicy whose inject override passes this instance to the component's
 * PrivacyPolicyInjector. Both registered context bridges call it, so injected3 limits it to one
 * run.
 */
package app.activities;

import com.lanronex.sgvpnproxyfast.ui.activity.PrivacyPolicy;

public abstract class PrivacyPolicyActivityBase extends BaseViewModelActivity {
    public boolean injected3 = false;

    public PrivacyPolicyActivityBase() {
        addOnContextAvailableListener(new PrivacyContextBridge(this));
    }

    @Override
    public void inject() {
        if (!injected3) {
            injected3 = true;
            ((PrivacyPolicyInjector) generatedComponent()).injectPrivacyPolicy((PrivacyPolicy)this);
        }
    }
}
