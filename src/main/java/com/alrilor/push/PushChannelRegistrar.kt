package com.alrilor.push

import android.content.Context
import com.alrilor.push.service.PushMessageService
import com.umeng.message.PushAgent
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

object PushChannelRegistrar {
    const val TAG = "PushManager"

    /** 注册厂商推送通道（小米/OPPO/vivo） */
    fun registerVendorChannels(context: Context) {
        // These values are the Xiaomi and OPPO credentials stored by PushManager.initialize.
        // An empty id or key skips that vendor; vivo always registers.
        if (AppConfig.xiaomiAppId.isNotEmpty() && AppConfig.xiaomiAppKey.isNotEmpty()) {
            MiPushRegistar.register(context, AppConfig.xiaomiAppId, AppConfig.xiaomiAppKey, false)
        }
        if (AppConfig.oppoAppKey.isNotEmpty() && AppConfig.oppoAppSecret.isNotEmpty()) {
            OppoRegister.register(context, AppConfig.oppoAppKey, AppConfig.oppoAppSecret)
        }
        VivoRegister.register(context)
    }

    /** 配置推送消息服务 */
    fun configure(context: Context, api: PushAgent) {
        api.setResourcePackageName(context.packageName)
        // Called with PushAgent before register, so these settings are in place when registration
        // starts.
        api.setDisplayNotificationNumber(0)
        api.setPushIntentServiceClass(PushMessageService::class.java)
    }
}
