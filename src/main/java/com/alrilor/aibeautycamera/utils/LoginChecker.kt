/*
 * Routes the user by login state. A logged-in user whose type is not phone, including a null user,
 * goes to phone binding; a phone user gets loginCall. A logged-out user gets unLoginCall, or the
 * WeChat login screen when it is null.
 */
package com.alrilor.aibeautycamera.utils

import android.content.Context
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.alrilor.aibeautycamera.activity.PhoneLoginActivity

object LoginChecker {
    /**
     * 检查登录状态：已登录但不是手机号登录时跳转手机号登录页，否则执行 loginCall；
     * 未登录时执行 unLoginCall，未传入时跳转微信登录页
     */
    fun checkLogin(
        context: Context,
        loginCall: (() -> Unit)? = null,
        unLoginCall: (() -> Unit)? = null
    ) {
        val loggedIn = AhzyLib.isLogin(context)
        if (loggedIn) {
            val user = AhzyLib.getLoginUser(context)
            if (user?.type != LoginType.PHONE.toString()) {
                PhoneLoginActivity.startBindPhone(context)
            } else {
                loginCall?.invoke()
            }
        } else {
            // The elvis branch runs only when unLoginCall is null, because invoking it yields
            // Unit, which is never null.
            unLoginCall?.invoke() ?: let {
                WeChatLoginActivity.start(context)
            }
        }
    }
}
