package com.alrilor.aibeautycamera.utils

import android.content.Context
import com.alrilor.aibeautycamera.data.HomeTabConfigData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import prefs.SharedPrefsHelper

/** The app's stored settings: home tab config, free-trial counters and the VIP pay time. */
object PreferenceStore {
    private const val KEY_HOME_TAB_CONFIG = "HOME_TAB_CONFIG"
    private const val KEY_FREE_NUM_PREFIX = "FREE_NUM_"
    private const val KEY_VIP_PAY_TIME = "VIP_PAY_TIME"

    fun setHomeTabConfig(context: Context, config: List<HomeTabConfigData>?) {
        SharedPrefsHelper.put(context, KEY_HOME_TAB_CONFIG, Gson().toJson(config ?: emptyList<HomeTabConfigData>()))
    }

    fun getHomeTabConfig(context: Context): List<HomeTabConfigData>? {
        val json = SharedPrefsHelper.getString(context, KEY_HOME_TAB_CONFIG, null) ?: return null
        return runCatching {
            Gson().fromJson<List<HomeTabConfigData>>(json, object : TypeToken<List<HomeTabConfigData>>() {}.type)
        }.getOrNull()
    }

    /** The free trials of [type] already used on this device. */
    fun getFreeNum(context: Context, type: String): Int = SharedPrefsHelper.getInt(context, KEY_FREE_NUM_PREFIX + type, 0)

    fun setFreeNum(context: Context, type: String, num: Int) {
        SharedPrefsHelper.put(context, KEY_FREE_NUM_PREFIX + type, num)
    }

    /** When VIP was first paid (ms), 0 when never. */
    fun getVipPayTime(context: Context): Long = SharedPrefsHelper.getLong(context, KEY_VIP_PAY_TIME, 0L)

    fun updateVipPayTime(context: Context) {
        SharedPrefsHelper.put(context, KEY_VIP_PAY_TIME, System.currentTimeMillis())
    }
}
