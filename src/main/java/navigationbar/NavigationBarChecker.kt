package navigationbar

import android.content.Context

// Tells whether the device shows a navigation bar.
interface NavigationBarChecker {
    fun hasNavigationBar(context: Context): Boolean
}
