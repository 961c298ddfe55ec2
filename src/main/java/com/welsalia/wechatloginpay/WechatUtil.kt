package com.welsalia.wechatloginpay

import android.app.Activity

/** WeChat login/pay callbacks. WeChat is a sign-in service with no stand-in SDK here: the callback page just closes. */
object WechatUtil {
    fun handleIntent(activity: Activity) {
        activity.finish()
    }
}
