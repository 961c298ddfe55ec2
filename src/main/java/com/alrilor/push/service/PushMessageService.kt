/*
 * Handles pass-through push messages. The JSON body from the intent is parsed into a UMessage and
 * shown as a notification through NotificationHelper, but only when notifications are enabled for
 * the app.
 */
package com.alrilor.push.service

import android.content.Context
import android.content.Intent
import log.LogManager
import com.umeng.message.UmengMessageService
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import com.alrilor.push.NotificationHelper

class PushMessageService : UmengMessageService() {

    companion object {
        const val LOG_TAG = "PushManager"
    }

    /**
     * 透传消息方式
     */
    override fun onMessage(context: Context, intent: Intent) {

        val body = intent.getStringExtra("body")
        // If the body extra is missing, the call does nothing.
        if (body != null) {
            val jsonObject = JSONObject(body)
            val uMessage = UMessage(jsonObject)

            LogManager.info("$LOG_TAG   onMessage  body=$body")

            // 判断app是否支持通知栏
            if (NotificationHelper.isNotificationEnabled(this)) {
                //发送通知
                NotificationHelper.showNotification(this, uMessage)
            }else{
                // With notifications turned off, the message is only logged and not shown.
                LogManager.debug("$LOG_TAG  通知栏权限没开")
            }
        }
    }

}
