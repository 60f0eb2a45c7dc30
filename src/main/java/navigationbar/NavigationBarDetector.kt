/*
 * Decides whether a navigation bar is shown. When the subclass reports forced full-screen
 * gestures, the answer comes from hasTallNavigationBar, which is false unless overridden.
 * Otherwise the real display size is compared with the app-usable size.
 */
package navigationbar

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.RequiresApi

abstract class NavigationBarDetector : NavigationBarChecker {
    @RequiresApi(17)
    override fun hasNavigationBar(context: Context): Boolean {
        if (isFullscreenGestureForced(context)) {
            return hasTallNavigationBar(context)
        }
        val w = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = w.defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        d.getRealMetrics(realDisplayMetrics)
        val realHeight = realDisplayMetrics.heightPixels
        val realWidth = realDisplayMetrics.widthPixels
        val displayMetrics = DisplayMetrics()
        d.getMetrics(displayMetrics)
        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels
        // Any gap on either axis counts. A real height of 2340 against a usable 2214 returns true,
        // and equal sizes return false.
        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
    }

    @RequiresApi(17)
    abstract fun isFullscreenGestureForced(context: Context): Boolean

    @RequiresApi(17)
    open fun hasTallNavigationBar(context: Context): Boolean {
        return false
    }
}
