/*
 * Contract the activity component implements to inject members into a ServerActivity.
 */
package app.activities;

import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

public interface ServerActivityInjector {
    void injectServerActivity(ServerActivity serverActivity);
}
