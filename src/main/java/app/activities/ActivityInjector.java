/*
 * Contract the activity component implements to inject members into a BaseViewModelActivity.
 */
package app.activities;

public interface ActivityInjector {
    void injectActivity(BaseViewModelActivity activity);
}
