/*
 * Contract the activity component implements to inject members into a PrivacyPolicy activity.
 */
package app.activities;

import com.lanronex.sgvpnproxyfast.ui.activity.PrivacyPolicy;

public interface PrivacyPolicyInjector {
    void injectPrivacyPolicy(PrivacyPolicy privacyPolicy);
}
