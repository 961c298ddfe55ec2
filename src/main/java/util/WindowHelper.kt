/*
 * Lets the window draw behind transparent status and navigation bars.
 */
package util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** Full-screen window set-up for the splash screen. */
object WindowHelper {
    fun setupWindow(activity: Activity) {
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Uses the deprecated systemUiVisibility flags, hence the suppression. These flags only extend
     * layout under both bars with stable insets; the bars themselves stay visible.
     */
    @Suppress("DEPRECATION")
    fun setupDecor(activity: Activity) {
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }
}
