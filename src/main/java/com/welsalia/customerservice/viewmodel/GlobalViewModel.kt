/*
 * Logs the user into the chat SDK and then asks the backend for a customer-service id.
 * initChatInfo must run before a successful login, because requestCustomerService writes into the
 * lateinit chatInfo. loginState is true from the start of loginIm until the login fails or the
 * request's onFinally runs. serviceId is updated only with a non-empty id.
 */
package com.welsalia.customerservice.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.DeviceUtils
import com.welsalia.customerservice.model.ChatInfo
import com.squareup.moshi.Moshi
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.util.TuiLog
import org.koin.java.KoinJavaComponent.get
import util.UserSigGenerator
import log.loge
import log.logi

class GlobalViewModel(val app: Application) : BaseViewModel(app) {
    val loginState: MutableLiveData<Boolean> = MutableLiveData()
    val serviceId: MutableLiveData<String> = MutableLiveData()
    /**
     * Reading this before initChatInfo throws UninitializedPropertyAccessException.
     */
    private lateinit var chatInfo: ChatInfo

    private fun requestCustomerService(userId: String) {
        chatInfo.userId = userId
        // The JSON is built only for the log; the request sends the object itself.
        val chatInfoString = get<Moshi>(Moshi::class.java).adapter(ChatInfo::class.java).toJson(chatInfo)
        TuiLog.log(chatInfoString)
        execute {
            ApiClient().getCustomerServiceApi().getServiceId(chatInfo)
        }.onSuccess {
            "客服id = $it".loge()
            // On a null or empty id, a message is logged and serviceId keeps its old value.
            if (it.isNullOrEmpty()) {
                "未获取到客服信息，请稍后再试".logi()
            } else {
                serviceId.value = it
            }
        }.onFinally {
            // Clears the busy flag set in loginIm.
            loginState.value = false
        }

    }

    fun initChatInfo(appId: String, channel: String) {
        // Only the first call takes effect; later appId and channel values are ignored.
        if (!(::chatInfo.isInitialized)) {
            val deviceId = DeviceUtils.getDeviceId(app)
            chatInfo = ChatInfo(
                channel = channel,
                appId = appId,
                deviceId = deviceId,
                userId = ""
            )
        }
    }

    fun loginIm(userId: Long) {
        val imUserId = userId.toString()
        val userSig = UserSigGenerator.generateUserSig(imUserId)
        // Set before the login call so observers can show progress until the callback clears it.
        loginState.value = true
        TUILogin.login(
            app,
            1600105362,
            imUserId,
            userSig,
            object : TUICallback() {
                override fun onSuccess() {
                    // loginState stays true here until the service request finishes.
                    requestCustomerService(imUserId)
                    "腾讯IM登录成功".loge()
                }

                override fun onError(code: Int, desc: String) {
                    "腾讯IM登录失败 onError code = $code ,desc = $desc".loge()
                    "账号登录失败".logi()
                    loginState.value = false
                }
            }
        )
    }
}
