package com.welsalia.base.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import com.welsalia.common.AhzyApplication
import java.util.WeakHashMap

/** Activity-wide helpers: a loading dialog per activity, and the way back to the main screen. */
object ActivityHelper {

    private val loadingDialogs = WeakHashMap<Activity, Dialog>()

    /** Shows a non-cancelable loading dialog over [activity] (once; a second call keeps the first). */
    fun showLoading(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (loadingDialogs[activity]?.isShowing == true) return
        val dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        loadingDialogs[activity] = dialog
        dialog.show()
    }

    /** Hides the loading dialog shown over [activity], if any. */
    fun dismissLoading(activity: Activity) {
        val dialog = loadingDialogs.remove(activity) ?: return
        if (dialog.isShowing) dialog.dismiss()
    }

    /** Returns to the app's main screen, closing the screens above it. */
    fun backToMain(context: Context) {
        val app = context.applicationContext as? AhzyApplication ?: return
        val intent = Intent(context, app.mainActivityClass())
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (activityOf(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun activityOf(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
