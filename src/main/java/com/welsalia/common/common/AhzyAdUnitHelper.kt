package com.welsalia.common.common

import com.welsalia.common.api.AdUnitInfo
import com.welsalia.common.api.RemoteConfig

/** Looks up the configured ad unit of a type and switch name in the app config. */
object AhzyAdUnitHelper {
    enum class AdUnitType { BANNER, NATIVE, INTERSTITIAL, REWARD, SPLASH }

    fun getAdUnitInfo(type: AdUnitType, switcher: String?): AdUnitInfo? {
        val units = RemoteConfig.config?.adUnits?.filter { it.type == type.name } ?: return null
        return units.firstOrNull { it.switcher == switcher } ?: units.firstOrNull { it.switcher == null }
    }
}
