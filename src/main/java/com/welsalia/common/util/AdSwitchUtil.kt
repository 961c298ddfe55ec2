package com.welsalia.common.util

import com.welsalia.common.api.RemoteConfig

/** The remote switches of the app config; a switch that the config does not name is off. */
object AdSwitchUtil {
    private const val AD_ALL = "ad_all"

    fun isSwitchOn(name: String): Boolean = RemoteConfig.config?.switches?.get(name) == true

    /** The global ad switch. */
    fun isAdEnabled(): Boolean = isSwitchOn(AD_ALL)

    /** True when reward ads are skipped and their reward is given directly. */
    fun shouldSkipAd(): Boolean = !isAdEnabled()
}
