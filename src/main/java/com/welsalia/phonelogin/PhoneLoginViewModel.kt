/*
 * Backs an SMS phone-login screen. requestVerifyCode sends a code and keeps the returned token.
 * submitPhoneLogin then checks the input and the user agreement, and makes one of three AhzyLib
 * calls depending on forceBindPhone and isBind(). Each result goes to getAction() after
 * hideLoading. After each send, a countdown disables the send button for about a minute. The host
 * must assign mGetActivityAction and mGotoOneKeyLoginAction before the actions that read them run.
 */
package com.welsalia.phonelogin

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.wechatlogin.AgreementDialog
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import java.util.regex.Pattern
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import util.ToastLogger

open class PhoneLoginViewModel(app: Application, bundle: Bundle) :
    WeChatLoginViewModel(app, bundle) {

    /**
     * Set by a successful requestVerifyCode, or to an empty string for the test number; for any
     * other number submitPhoneLogin rejects a null or empty token.
     */
    var token: String? = null

    // 表示需要一键登录
    val needOneKeyLogin = MutableLiveData(bundle.getBoolean(KEY_NEED_ONE_KEY_LOGIN, true))

    // 是否切换短信登录
    val showSmsLogin = MutableLiveData(!needOneKeyLogin.value!!)

    // 错误码
    val errorCode = MutableLiveData<Int>()

    // 强制绑定手机号
    val forceBindPhone = bundle.getBoolean(KEY_FORCE_BIND_PHONE, false)

    // 手机号
    val phoneNumber = ObservableField("")

    /**
     * 测试手机号
     */
    open fun getTestPhone(): String {
        // When the entered number equals this, submitPhoneLogin skips the phone, token and code
        // checks; subclasses may override it.
        return "12000000000"
    }

    /**
     * 提交手机号登录
     */
    fun submitPhoneLogin(view: View) {

        // 测试手机号码
        if (phoneNumber.get() == getTestPhone()) {
            // An empty token keeps the later token!! from throwing, since no code was sent for
            // this number.
            token = ""
        } else {
            // 验证手机号码
            if (!phoneNumber.get().isValidPhone()) {
                ToastLogger.toast(getAppContext(), "请输入正确的手机号")
                return
            }
            // 验证token
            if (token.isNullOrEmpty()) {
                ToastLogger.toast(getAppContext(), "请先发送验证码")
                return
            }

            // 验证验证码
            if (verifyCode.get().isNullOrEmpty()) {
                ToastLogger.toast(getAppContext(), "验证码不能为空")
                return
            }
        }

        // 未同意用户协议
        if (getAgreementChecked().value == false) {
            // The callback marks the agreement accepted and reruns this method with the same view,
            // which then passes this check.
            AgreementDialog().show(mGetActivityAction()) {
                // 同意后立马做下强制动作
                getAgreementChecked().value = true
                submitPhoneLogin(view)
            }
            return
        }

        // 显示加载
        showLoading()

        // Branch order gives forceBindPhone priority over isBind(); only when both are false is a
        // plain SMS login made.
        if (forceBindPhone) {
            // 强制绑定手机号
            AhzyLib.bindPhone(
                phoneNumber.get()!!,
                token!!,
                verifyCode.get()!!,
                getBindExtra()
            ) { success, user, msg ->
                hideLoading()
                getAction()?.invoke(success, user, null, msg)
            }
        } else if (isBind()) {
            AhzyLib.bindPhoneLogin(
                phoneNumber.get()!!,
                token!!,
                verifyCode.get()!!,
                getBindExtra()
            ) { success, user, msg ->
                hideLoading()
                getAction()?.invoke(success, user, null, msg)
            }
        } else {
            //短信登录
            AhzyLib.phoneLoginByVerifyCode(
                phoneNumber.get()!!,
                token!!,
                verifyCode.get()!!
            ) { success, user, msg ->
                hideLoading()
                getAction()?.invoke(success, user, null, msg)
            }
        }
    }

    /**
     * 切换成一键登录
     */
    fun switchToOneKeyLogin(view: View) {
        mGotoOneKeyLoginAction()
    }

    // ------------- 倒计时相关 -------------
    // 验证码
    val verifyCode = ObservableField("")

    // 按钮文字
    val sendCodeText = MutableLiveData("获取验证码")

    // 按钮是否可触摸
    val sendCodeEnabled = MutableLiveData(true)

    // 获取验证码
    fun requestVerifyCode(view: View) {
        if (!phoneNumber.get().isValidPhone()) {
            ToastLogger.toast(getAppContext(), "请输入正确的手机号")
            return
        }
        // 发送验证码
        execute {
            AhzyLib.sendVerifyCode(phoneNumber.get()!!)
        }.onSuccess {
            // This token is what submitPhoneLogin later sends together with the entered code.
            token = it
            runCountdown()
        }.onError {
            ToastLogger.toast(getAppContext(), "获取验证码失败")
        }
    }

    /**
     * 开始倒计时
     */
    private fun runCountdown() {
        // Set synchronously so the button is disabled at once; the updates inside the coroutine
        // use postValue.
        sendCodeEnabled.value = false
        launch {
            // The text only changes after the first second: it reads 59S后获取 at about 1 s and 1S后获取
            // at about 59 s, and the button re-enables at about 60 s.
            delay(1000)
            for (i in 59 downTo 1) {
                sendCodeText.postValue("${i}S后获取")
                delay(1000)
            }
            sendCodeText.postValue("获取验证码")
            sendCodeEnabled.postValue(true)
        }
    }

    /**
     * Delegates.notNull throws IllegalStateException if read before the host assigns it; the
     * agreement dialog path reads it.
     */
    var mGetActivityAction: () -> FragmentActivity by Delegates.notNull()

    /**
     * Read by switchToOneKeyLogin and subject to the same assign-before-read rule.
     */
    var mGotoOneKeyLoginAction: () -> Unit by Delegates.notNull()

    // ------------- 倒计时相关 -------------

    companion object {
        //是否需要一键登录
        const val KEY_NEED_ONE_KEY_LOGIN = "intent_need_one_key_login"
        //是否需要强制绑定手机号
        const val KEY_FORCE_BIND_PHONE = "intent_force_bind_phone"

        /**
         * 手机号码验证
         */
        fun String?.isValidPhone(): Boolean {
            if (isNullOrEmpty()) {
                return false
            }
            // A three-digit prefix plus eight digits makes eleven: 13812345678 matches through
            // 13[0-9], while 15412345678 fails because 15 may only be followed by 0-3 or 5-9.
            val reg =
                "^((13[0-9])|(15[0-35-9])|(166)|(17[0-8])|(18[0-9])|(19[0-9])|(147)|(145))[0-9]{8}\$"
            val p = Pattern.compile(reg)
            val m = p.matcher(this)
            return m.matches()
        }
    }
}
