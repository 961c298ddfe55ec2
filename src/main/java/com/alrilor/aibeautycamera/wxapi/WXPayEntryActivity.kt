/*
 * Forwards intents from WeChat: the launch intent goes to TAPushTrackHelper before super.onCreate,
 * then WePayCallback and WechatUtil each handle this activity. A later intent goes only to
 * TAPushTrackHelper.
 */
package com.alrilor.aibeautycamera.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper

import com.welsalia.huifuwepay.WePayCallback
import com.welsalia.wechatloginpay.WechatUtil

/**
 * 微信支付回调
 */
class WXPayEntryActivity: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        TAPushTrackHelper.onCreateIntent(this)
        super.onCreate(savedInstanceState)

        WePayCallback.handleIntent(this)
        WechatUtil.handleIntent(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        TAPushTrackHelper.onNewIntent(this, intent)
    }
}
