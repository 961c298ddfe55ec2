package com.alrilor.aibeautycamera.utils

import android.view.View
import android.widget.FrameLayout
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.fragment.SearchFragment
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.topon.AhzyBannerAdHelper
import com.welsalia.common.util.AdSwitchUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.AppTest

/** Job 33: the ad slots with the app config's ads on, against the ad SDK stand-in (no fill; reward plays through). */
class AdManagerTest : AppTest() {

    private fun openSearch(): FragmentContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        waitUntil { AdSwitchUtil.isAdEnabled() }
        SearchFragment.start(app)
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    // native (the search page's slot), banner and interstitial ask, get no fill, and hide or show nothing
    @Test
    fun slotsAskGetNoFillAndHide() {
        val search = openSearch()
        val native = search.findViewById<FrameLayout>(R.id.nativeAdView)
        waitUntil { native.visibility == View.GONE }

        val banner = FrameLayout(search)
        var bannerLoaded: Boolean? = null
        AhzyBannerAdHelper(search).bind(banner) { bannerLoaded = it }
        assertEquals(View.VISIBLE, banner.visibility)
        waitUntil { bannerLoaded != null }
        assertEquals(false, bannerLoaded)

        AdManager.showInterstitialAd(search)
        waitUntil { ShadowLog.getLogs().any { it.msg.startsWith("AdManager interstitial onError") } }
    }

    // a reward ad plays through and reports the reward earned
    @Test
    fun rewardAdReportsEarned() {
        val search = openSearch()
        var earned: Boolean? = null
        AdManager.showRewardAd(search, true) { earned = it }
        waitUntil { earned != null }
        assertEquals(true, earned)
    }
}
