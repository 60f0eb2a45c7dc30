package helper;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

import options.ActivityOptions;

/**
 * Applies ActivityOptions to an activity's window.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    // The window draws the system bars' backgrounds, so their colours can be set.
    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    // Bar colours only: the caller sets icon lightness and edge-to-edge itself.
    public static void applyOptions(Activity activity, ActivityOptions options) {
        Window window = activity.getWindow();
        window.setStatusBarColor(options.statusBarStyle.color);
        window.setNavigationBarColor(options.navigationBarStyle.color);
    }

    public static void setEdgeToEdge(Activity activity, boolean edgeToEdge) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), !edgeToEdge);
    }
}
