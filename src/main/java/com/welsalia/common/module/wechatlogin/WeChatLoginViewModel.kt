package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

/**
 * The login page state shared by the login screens: the agreement check, bind mode ("login_bind"), the third-party
 * channels offered ("login_channel_list", LoginChannel names), and the action that receives each login result.
 */
open class WeChatLoginViewModel(app: Application, private val bundle: Bundle) : AhzyViewModel(app) {

    private val agreementChecked = MutableLiveData(false)

    private var loginResultAction: ((success: Boolean, user: User?, code: Int?, msg: String?) -> Unit)? = null

    private val loginChannels: List<LoginChannel> =
        bundle.getStringArrayList(KEY_LOGIN_CHANNEL_LIST).orEmpty()
            .mapNotNull { name -> LoginChannel.values().firstOrNull { it.name == name } }

    /** Whether the user accepted the user agreement and privacy policy. */
    fun getAgreementChecked(): MutableLiveData<Boolean> = agreementChecked

    fun onClickAgree(view: View) {
        agreementChecked.value = agreementChecked.value != true
    }

    /** True when the page binds a phone to the signed-in account rather than signing in. */
    fun isBind(): Boolean = bundle.getBoolean(KEY_LOGIN_BIND, false)

    /** True when the phone must be bound before the page may close ("intent_force_bind_phone"). */
    fun isForceBindPhone(): Boolean = bundle.getBoolean(KEY_FORCE_BIND_PHONE, false)

    /** Extra data of a bind request, passed on to the user centre with it. */
    fun getBindExtra(): Any? = bundle.getString(KEY_BIND_EXTRA)

    /** The third-party login channels the page offers. */
    fun getLoginChannels(): List<LoginChannel> = loginChannels

    /** Receives every login result: success, the user, an error code and message. */
    fun getAction(): ((Boolean, User?, Int?, String?) -> Unit)? = loginResultAction

    fun setAction(action: ((Boolean, User?, Int?, String?) -> Unit)?) {
        loginResultAction = action
    }

    /**
     * Signs in through a third-party app. WeChat, QQ and Huawei sign-in are services with no stand-in SDK here,
     * so the result is the "app not installed" failure (code [CODE_APP_NOT_INSTALLED]).
     */
    fun loginWithChannel(channel: LoginChannel) {
        if (agreementChecked.value != true) {
            loginResultAction?.invoke(false, null, CODE_AGREEMENT, "请先同意用户协议和隐私政策")
            return
        }
        loginResultAction?.invoke(false, null, CODE_APP_NOT_INSTALLED, "请先安装应用")
    }

    companion object {
        const val KEY_LOGIN_BIND = "login_bind"
        const val KEY_LOGIN_CHANNEL_LIST = "login_channel_list"
        const val KEY_BIND_EXTRA = "login_bind_extra"
        const val KEY_FORCE_BIND_PHONE = "intent_force_bind_phone"
        const val CODE_APP_NOT_INSTALLED = 10002
        const val CODE_AGREEMENT = 10004
    }
}
