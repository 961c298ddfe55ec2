/*
 * Manages a native feed ad in a bound FrameLayout and starts at most one load per helper.
 * Registering as a lifecycle observer means refresh runs on bind and on every onStart after it.
 * Each refresh picks between hiding and showing from the global ad switch, the named switch and
 * AhzyLib.shouldHideAd. showAndLoad needs both a bound container and a resolved unit id. The
 * one-time adRequested flag means repeat refreshes only change visibility.
 */
package com.welsalia.common.topon

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.common.AhzyLib
import com.welsalia.common.common.AhzyAdUnitHelper
import com.welsalia.common.util.AdSwitchUtil
import com.welsalia.topon.module.nativee.NativeAdHelper2
import com.bytedance.sdk.openadsdk.TTFeedAd
import feedad.FeedAdListener
import textutil.startsWithNumber

class AhzyNativeAdHelper constructor(
    private val activity: FragmentActivity,
    private val adSwitcher: String? = "ad_all"
) : DefaultLifecycleObserver {

    private var containerView: FrameLayout? = null

    private var adListener: ((Boolean) -> Unit)? = null

    private val helperLazy = lazy { NativeAdHelper2(activity) }

    val helper by helperLazy

    private var adRequested = false

    private var thirdAdUnitId: String?

    init {
        activity.lifecycle.addObserver(this)
        // A switch name that starts with a digit is rejected here, so no helper is created for it.
        if (adSwitcher != null && adSwitcher.startsWithNumber()) {
            throw IllegalArgumentException("mAdSwitcher start with number")
        }
        thirdAdUnitId =
            AhzyAdUnitHelper.getAdUnitInfo(AhzyAdUnitHelper.AdUnitType.NATIVE, adSwitcher)?.thirdAdUnitId
    }

    fun refresh() {
        if (containerView == null) {
            return
        }
        if (!AdSwitchUtil.isAdEnabled() || (adSwitcher != null && !AdSwitchUtil.isSwitchOn(adSwitcher)) ||
            AhzyLib.shouldHideAd(activity)
        ) {
            // This only sets the container to GONE and does not cancel or clear an ad that has
            // already loaded.
            hideBanner()
        } else {
            showAndLoad()
        }
    }

    fun hideBanner() {
        val containerView = containerView ?: return
        containerView.visibility = View.GONE
    }

    fun showAndLoad() {
        val containerView = containerView ?: return

        val thirdAdUnitId = thirdAdUnitId ?: return

        containerView.visibility = View.VISIBLE

        if (!adRequested) {
            // The unit id comes first and the container second, unlike the banner loader. The
            // callback gets false on error and true when feed ads arrive.
            helper.loadAd(thirdAdUnitId, containerView, listener = object : FeedAdListener() {
                override fun onError(p0: Int, p1: String?) {
                    super.onError(p0, p1)
                    adListener?.invoke(false)
                }

                override fun onFeedAdLoad(p0: List<TTFeedAd>?) {
                    super.onFeedAdLoad(p0)
                    adListener?.invoke(true)
                }
            })
            adRequested = true
        }
    }

    fun bind(atNativeAdView: FrameLayout, nativeAdListener: ((Boolean) -> Unit)? = null) {
        containerView = atNativeAdView
        adListener = nativeAdListener
        refresh()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        refresh()
    }
}
