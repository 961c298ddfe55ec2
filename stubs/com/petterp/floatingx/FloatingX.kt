// Stand-in for FloatingX's FloatingX entry point (library not served): install(helper) puts the
// helper's floating view into the content of every white-listed activity while it is resumed and
// the view is shown; show(), hide() and the click listener act on it.
package com.petterp.floatingx

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.control.IFxAppControl
import java.lang.ref.WeakReference

object FloatingX {
    private var control: FxAppControl? = null

    @JvmStatic
    fun install(helper: FxAppHelper): IFxAppControl {
        control?.uninstall()
        return FxAppControl(helper).also {
            control = it
            helper.context.registerActivityLifecycleCallbacks(it)
        }
    }

    private class FxAppControl(private val helper: FxAppHelper) : IFxAppControl,
        Application.ActivityLifecycleCallbacks {
        private var shown = false
        private var clickListener: View.OnClickListener? = null
        private var activityRef: WeakReference<Activity>? = null
        private var floatingView: View? = null

        override fun isShow(): Boolean = shown

        override fun show() {
            shown = true
            activityRef?.get()?.let { attach(it) }
        }

        override fun hide() {
            shown = false
            detach()
        }

        override fun setClickListener(clickListener: View.OnClickListener) {
            this.clickListener = clickListener
            floatingView?.setOnClickListener(clickListener)
        }

        fun uninstall() {
            detach()
            helper.context.unregisterActivityLifecycleCallbacks(this)
        }

        private fun attach(activity: Activity) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            val current = floatingView
            if (current != null && current.parent === content) return
            detach()
            val view = LayoutInflater.from(activity).inflate(helper.layoutId, content, false)
            val lp = FrameLayout.LayoutParams(
                view.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                helper.gravity.value,
            )
            view.translationX = helper.offsetX
            view.translationY = helper.offsetY
            view.setOnClickListener(clickListener)
            content.addView(view, lp)
            floatingView = view
        }

        private fun detach() {
            floatingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
            floatingView = null
        }

        override fun onActivityResumed(activity: Activity) {
            if (!helper.isAllowed(activity)) return
            activityRef = WeakReference(activity)
            if (shown) attach(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (activityRef?.get() === activity) {
                detach()
                activityRef = null
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (activityRef?.get() === activity) activityRef = null
        }
    }
}
