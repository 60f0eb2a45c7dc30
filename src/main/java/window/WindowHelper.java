package window;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Status-bar icon colour: dark icons on a light bar when light is true.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setStatusBarLight(Activity activity, boolean light) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
