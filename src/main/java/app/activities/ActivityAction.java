/*
 * Single-method callback that performs an action on a MainActivity passed in at call time.
 */
package app.activities;

import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

public interface ActivityAction {
    void apply(MainActivity activity);
}
