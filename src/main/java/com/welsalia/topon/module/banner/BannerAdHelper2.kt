/*
 * Asks the ad SDK for one banner express ad of the given unit, renders it and puts its view into
 * the container in place of whatever was there. The optional listener receives the SDK's outcome.
 */
package com.welsalia.topon.module.banner

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import expressad.ExpressAdListener

/** Loads a banner (express) ad of a unit through the ad SDK and shows it in a container. */
class BannerAdHelper2(private val activity: FragmentActivity) {

    fun loadAd(container: FrameLayout, adUnitId: String, listener: ExpressAdListener? = null) {
        val slot = AdSlot.Builder().setCodeId(adUnitId).setAdCount(1).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                // Results that arrive after the activity began finishing are dropped, so a closing
                // screen gets no view and no callback.
                if (!activity.isFinishing) listener?.onError(code, message)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                if (activity.isFinishing) return
                val view = ads?.firstOrNull()?.let { it.render(); it.expressAdView }
                // The container is cleared even when the response holds no ad, which leaves it
                // empty. The listener still receives the list, which may be null.
                container.removeAllViews()
                if (view != null) container.addView(view)
                listener?.onNativeExpressAdLoad(ads)
            }
        })
    }
}
