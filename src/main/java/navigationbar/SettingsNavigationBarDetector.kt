/*
 * Fills in the base detector's hooks from system state. Forced full-screen gestures come from a
 * global setting, and in that mode a bar counts only if its reported height is small beside the
 * real screen height.
 */
package navigationbar

import android.content.Context
import android.graphics.Point
import android.provider.Settings
import android.view.WindowManager
import androidx.annotation.RequiresApi

class SettingsNavigationBarDetector : NavigationBarDetector() {
    @RequiresApi(19)
    override fun hasTallNavigationBar(context: Context): Boolean {
        val navigationBarHeight = ResourceUtils.getInternalDimensionSize(context, "navigation_bar_height")
        val w = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        w.defaultDisplay.getRealSize(point)
        // Integer division decides the ratio: 2400 / 72 gives 33, so the bar counts, while 2400 /
        // 96 gives 25, so it does not. A height of zero returns false before any division.
        val realHeight = point.y
        // the bar counts only when it is small compared to the full screen height
        return navigationBarHeight > 0 && realHeight / navigationBarHeight > 30
    }

    @RequiresApi(19)
    override fun isFullscreenGestureForced(context: Context): Boolean {
        // A missing setting reads as -1, so only a positive stored value counts as forced.
        return Settings.Global.getInt(
            context.contentResolver,
            "force_fsg_nav_bar",
            -1
        ) > 0
    }
}
