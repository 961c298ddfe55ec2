package com.alrilor.aibeautycamera.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper

import com.welsalia.huifuwepay.WePayCallback
import com.welsalia.wechatloginpay.WechatUtil

/**
 * 必须加上这个类用于接收和处理微信终端发送的请求消息和微信终端的操作结果
 */
class WXEntryActivity: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The intent is passed to TAPushTrackHelper before super.onCreate. WePayCallback and WechatUtil
        // then each receive this activity.
        TAPushTrackHelper.onCreateIntent(this)
        super.onCreate(savedInstanceState)
        WePayCallback.handleIntent(this)
        WechatUtil.handleIntent(this)
    }

    /**
     * A new intent reaches only the tracking helper; the onCreate handlers are not run again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        TAPushTrackHelper.onNewIntent(this, intent)
    }
}
