package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import java.lang.ref.WeakReference

/**
 * The framework's Application base. The app names its id ([appId]) and its main activity ([mainActivityClass]);
 * [topActivity] is the activity on top, followed through the activity lifecycle callbacks.
 */
abstract class AhzyApplication : Application() {

    private var topActivityRef: WeakReference<Activity>? = null

    /** The app id the maker's services know this app by. */
    abstract fun appId(): String

    /** The app's main activity. */
    abstract fun mainActivityClass(): Class<out Activity>

    /** The resumed (or last created) activity, null when none is alive. */
    fun topActivity(): Activity? = topActivityRef?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    override fun onCreate() {
        super.onCreate()
        AhzyLib.init(this)
        // The pages' pull-to-refresh needs a header: without one, SmartRefreshLayout.autoRefresh() never refreshes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> object : SimpleComponent(View(context)), RefreshHeader {} }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                topActivityRef = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                topActivityRef = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (topActivityRef?.get() === activity) topActivityRef = null
            }
        })
    }
}
