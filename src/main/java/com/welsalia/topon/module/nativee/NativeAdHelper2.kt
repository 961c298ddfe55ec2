/*
 * Asks the ad SDK for one feed ad of the given unit and puts the first ad's view into the
 * container in place of the old content. The optional listener receives the result.
 */
package com.welsalia.topon.module.nativee

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import feedad.FeedAdListener

/** Loads a native (feed) ad of a unit through the ad SDK and shows it in a container. */
class NativeAdHelper2(private val activity: FragmentActivity) {

    fun loadAd(adUnitId: String, container: FrameLayout, listener: FeedAdListener? = null) {
        val slot = AdSlot.Builder().setCodeId(adUnitId).setAdCount(1).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(slot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                // Errors that arrive while the activity is finishing are ignored.
                if (!activity.isFinishing) listener?.onError(code, message)
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                if (activity.isFinishing) return
                // Only the first ad is used. When the list is null or empty, the container is
                // still cleared and stays empty.
                val view = ads?.firstOrNull()?.adView
                container.removeAllViews()
                if (view != null) container.addView(view)
                listener?.onFeedAdLoad(ads)
            }
        })
    }
}
