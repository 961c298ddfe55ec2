/*
 * Turns UMVerifyHelper token results into the callback given to startAuth, reaching the helper and
 * verify id through refs that UmengPhoneAuthHelper fills in.
 */
package com.welsalia.phonelogin

import android.content.Context
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import kotlin.jvm.internal.Ref
import log.LogManager
import org.json.JSONObject

class UmengTokenListener(
    private val helperRef: Ref.ObjectRef<UMVerifyHelper>,
    private val context: Context,
    private val callback: (code: Int, verifyId: String?, token: String?, msg: String?) -> Unit,
    private val verifyIdRef: Ref.ObjectRef<String>,
) : UMTokenResultListener {

    override fun onTokenFailed(info: String?) {
        LogManager.error("onTokenFailed, msg: $info")
        info?.let {
            JSONObject(it).apply {
                // The code field is parsed to Int with 500 as default; a null info gives 500 and a
                // fixed message instead.
                callback(optString("code", "500").toInt(), null, null, optString("msg"))
            }
        } ?: let { callback(500, null, null, "获取Token失败") }
    }

    override fun onTokenSuccess(info: String?) {
        LogManager.debug("onTokenSuccess")
        // A null info returns without calling back.
        val json = JSONObject(info ?: return)
        val resultCode = json.optString("code")
        if ("600024" == resultCode) {
            // Requests a login token, passing 5000; its result comes back through this listener.
            helperRef.element?.getLoginToken(context, 5000)
        } else if ("600001" == resultCode) {
        } else if ("600000" == resultCode) {//token获取成功
            helperRef.element?.quitLoginPage()//退出授权页
            // Only this code reaches the callback on success, as 200 with the stored verify id;
            // other codes produce no callback.
            callback(200, verifyIdRef.element, json.getString("token"), null)
        }
    }
}
