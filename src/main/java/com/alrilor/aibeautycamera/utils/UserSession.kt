package com.alrilor.aibeautycamera.utils

import android.content.Context
import com.alrilor.aibeautycamera.data.UserInfo
import org.koin.core.context.GlobalContext
import prefs.SharedPrefsHelper

/** The current user's points and VIP expiry, kept across restarts. */
object UserSession {
    private const val KEY_EXPIRE = "USER_VIP_EXPIRE"
    private const val KEY_POINTS = "USER_POINTS"

    fun setCurrentUser(userInfo: UserInfo) {
        val context = GlobalContext.get().get<Context>()
        SharedPrefsHelper.put(context, KEY_EXPIRE, userInfo.expireTimeStamp)
        SharedPrefsHelper.put(context, KEY_POINTS, userInfo.points)
    }

    /** VIP while the stored expiry lies in the future. */
    fun isVip(context: Context): Boolean = SharedPrefsHelper.getLong(context, KEY_EXPIRE, 0L) > System.currentTimeMillis()
}
