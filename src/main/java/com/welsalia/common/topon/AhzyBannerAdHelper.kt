/*
 * Shows or hides a banner ad in a bound FrameLayout and starts at most one ad load per helper. The
 * helper observes the activity's lifecycle, so refresh runs on bind and again on every onStart.
 * refresh checks the global ad switch, the per-placement switch and AhzyLib.shouldHideAd, then
 * calls hideBanner or showAndLoad. The adRequested flag is shared across these calls, so once a
 * load has started, later refreshes only toggle visibility. Load results reach the caller through
 * the optional Boolean callback given to bind.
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
import com.welsalia.topon.module.banner.BannerAdHelper2
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import expressad.ExpressAdListener
import textutil.startsWithNumber

class AhzyBannerAdHelper constructor(
    private val activity: FragmentActivity,
    private val adSwitcher: String? = "ad_all"
) : DefaultLifecycleObserver {

    private var containerView: FrameLayout? = null

    private var adListener: ((Boolean) -> Unit)? = null

    private val helperLazy = lazy { BannerAdHelper2(activity) }

    val helper by helperLazy

    private var adRequested = false

    private var thirdAdUnitId: String?

    init {
        activity.lifecycle.addObserver(this)
        // A switch name beginning with a digit, such as "1banner", makes the constructor throw
        // before any ad unit is looked up.
        if (adSwitcher != null && adSwitcher.startsWithNumber()) {
            throw IllegalArgumentException("mAdSwitcher start with number")
        }
        // Resolved once at construction. If no banner unit is found it stays null, and showAndLoad
        // returns without making the container visible or loading.
        thirdAdUnitId =
            AhzyAdUnitHelper.getAdUnitInfo(AhzyAdUnitHelper.AdUnitType.BANNER, adSwitcher)?.thirdAdUnitId
    }

    fun refresh() {
        if (containerView == null) {
            return
        }

        if (!AdSwitchUtil.isAdEnabled() || (adSwitcher != null && !AdSwitchUtil.isSwitchOn(adSwitcher)) ||
            AhzyLib.shouldHideAd(activity)
        ) {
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
            helper.loadAd(containerView, thirdAdUnitId, listener = object : ExpressAdListener() {
                override fun onError(p0: Int, p1: String?) {
                    super.onError(p0, p1)
                    adListener?.invoke(false)
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    super.onNativeExpressAdLoad(ads)
                    adListener?.invoke(true)
                }
            })
            // Set right after the load call rather than on success, so a failed load is not
            // retried by later refreshes or onStart.
            adRequested = true
        }
    }

    fun bind(atBannerView: FrameLayout, bannerAdListener: ((Boolean) -> Unit)? = null) {
        containerView = atBannerView
        adListener = bannerAdListener
        refresh()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        refresh()
    }
}
