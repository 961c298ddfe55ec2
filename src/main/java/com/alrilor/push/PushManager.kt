/*
 * Sets up Umeng push. initialize stores the vendor credentials in AppConfig, enables logging and
 * pre-initializes on the calling thread, then finishes on a new thread. That thread runs full
 * init, configures the PushAgent through PushChannelRegistrar and registers it. Vendor channels
 * are registered only when RegisterCallback reports success.
 */
package com.alrilor.push

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.common.UPushNotificationChannel
import log.LogManager

object PushManager {

    const val TAG = "PushManager"

    fun initialize(
        context: Context,
        channel: String,
        appKey: String,
        messageSecret: String,
        xiaomiAppId: String = "",
        xiaomiAppKey: String = "",
        oppoAppKey: String = "",
        oppoAppSecret: String = "",
        mzAppId: String = "",
        mzAppSecret: String = "",
        pushActionActivity: Class<AppCompatActivity>? = null
    ) {
        // Credentials are stored before the thread starts, so the success callback can read the
        // Xiaomi and OPPO values.
        AppConfig.xiaomiAppId = xiaomiAppId
        AppConfig.xiaomiAppKey = xiaomiAppKey
        AppConfig.oppoAppKey = oppoAppKey
        AppConfig.oppoAppSecret = oppoAppSecret
        AppConfig.mzAppId = mzAppId
        AppConfig.mzAppSecret = mzAppSecret
        AppConfig.activityClass = pushActionActivity
        UMConfigure.setLogEnabled(true)
        UMConfigure.preInit(context, appKey, channel)
        // Full initialization and registration run off the calling thread, so initialize returns
        // before registration completes.
        Thread {
            initInBackground(context, appKey, channel, messageSecret)
        }.start()
    }

    private fun initInBackground(context: Context, umAppKey: String, umChannel: String, umSecret: String) {
        registerPush(context, umAppKey, umChannel, umSecret)
    }

    private fun registerPush(context: Context, umAppKey: String, umChannel: String, umSecret: String) {
        UMConfigure.init(
            context,
            umAppKey,
            umChannel,
            UMConfigure.DEVICE_TYPE_PHONE,
            umSecret
        )
        UPushNotificationChannel.getDefaultMode(context)
        UPushNotificationChannel.getSilenceMode(context)
        val mPushAgent = PushAgent.getInstance(context)
        PushChannelRegistrar.configure(context, mPushAgent)
        // The callback keeps the Context so it can register vendor channels on success; a failure
        // is only logged.
        mPushAgent.register(RegisterCallback(context))
    }

    /**
     * Reports the app start to the PushAgent for this context and does not wait for the background
     * registration in initialize.
     */
    fun notifyAppStart(context: Context) {
        PushAgent.getInstance(context).onAppStart()
    }

    private class RegisterCallback(private val context: Context) : UPushRegisterCallback {
        override fun onSuccess(deviceToken: String) {
            PushChannelRegistrar.registerVendorChannels(context)
            LogManager.log("$TAG  推送注册:  onSuccess   deviceToken=$deviceToken")
        }

        override fun onFailure(errCode: String, errDesc: String) {
            LogManager.log("$TAG  推送注册:  onFailure   errCode=$errCode  errDesc=$errDesc")
        }
    }
}
