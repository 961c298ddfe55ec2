/*
 * Starts one-tap phone authentication through UMVerifyHelper using a key and secret stored by
 * init. startAuth builds a UmengTokenListener and creates the helper with it. It then reads the
 * verify id, checks the environment, applies the optional custom UI and passes the secret. Token
 * results arrive later through the listener, while setup problems reach the callback directly as
 * code 500 or 501.
 */
package com.welsalia.phonelogin

import android.content.Context
import autologin.AutoLoginProvider
import com.umeng.umverify.UMVerifyHelper
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import log.LogManager

class UmengPhoneAuthHelper : AutoLoginProvider {

    private var umengAppKey: String? = null
    private var umengAppSecret: String? = null

    override fun init(umengAutoPhoneLoginAppKey: String?, umengAutoPhoneLoginSecret: String?) {
        this.umengAppKey = umengAutoPhoneLoginAppKey
        this.umengAppSecret = umengAutoPhoneLoginSecret
    }

    override fun getAppKey(): String {
        // Throws if init was not called or was given a null key.
        return umengAppKey!!
    }

    override fun startAuth(
        context: Context,
        callback: (code: Int, verifyId: String?, token: String?, msg: String?) -> Unit,
        customUi: ((Any) -> Unit)?
    ) {
        // 验证并初始化 PhoneAuthHelper
        if (umengAppKey == null || umengAppSecret == null) {
            // A missing key or secret stops here, before any helper is created.
            callback.invoke(500, null, null, "please config appKey and appSecret")
            return
        }

        // The refs let the listener be built before the helper exists and still reach the helper
        // and verify id once they are assigned below.
        val helperRef = Ref.ObjectRef<UMVerifyHelper>()
        val verifyIdRef = Ref.ObjectRef<String>()
        // Starts empty so the listener never reads null if getVerifyId fails.
        verifyIdRef.element = ""
        val tokenListener = UmengTokenListener(helperRef, context, callback, verifyIdRef)

        helperRef.element = UMVerifyHelper.getInstance(context, tokenListener)
        val helper = helperRef.element

        try {
            verifyIdRef.element = helper.getVerifyId(context)
            // 检查当前环境是否可用
            helper.checkEnvAvailable(1)
            // 设置自定义UI
            customUi?.invoke(helper)
            // 设置 SDK 信息
            helper.setAuthSDKInfo(umengAppSecret)
        } catch (e: Exception) {
            LogManager.debug("checkEnvAvailable disable: ${e.message}")
            // Any exception from these steps, including getVerifyId, ends in code 501.
            callback.invoke(501, null, null, e.message ?: "dont support phone auto login")
        }
    }

    companion object {
        /**
         * 手机号码验证
         */
        fun String?.isValidPhone(): Boolean {
            if (isNullOrEmpty()) {
                return false
            }
            val reg =
                "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[0-9])|(147)|(145))[0-9]{8}\$"
            val p = Pattern.compile(reg)
            val m = p.matcher(this)
            return m.matches()
        }
    }
}
