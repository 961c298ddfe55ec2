package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import api.ApiClient
import com.google.gson.Gson
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.api.AhzyApi
import com.welsalia.common.api.BindPhoneRequest
import com.welsalia.common.api.ConsumePointRequest
import com.welsalia.common.api.LoginResult
import com.welsalia.common.api.RemoteConfig
import com.welsalia.common.api.SmsLoginRequest
import com.welsalia.common.api.SmsSendRequest
import com.welsalia.common.data.bean.AccountPoint
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.plugin.ISharePlugin
import com.welsalia.common.plugin.IntentSharePlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The framework's account API: the signed-in user and token (kept in SharedPreferences), login and phone binding,
 * points, logout and account deletion through the user centre ([AhzyApi]), sharing, and the ad-hiding rule.
 */
object AhzyLib {

    /** Result code of a one-key login that cannot run; the SMS page is used instead. */
    const val ONE_KEY_LOGIN_UNAVAILABLE = 600007
    private const val ONE_KEY_TIMEOUT_MS = 5000

    private const val PREFS = "ahzy_account"
    private const val KEY_TOKEN = "token"
    private const val KEY_USER = "user"
    private const val DEFAULT_CHANNEL = "official"

    private var appContext: Context? = null
    private val gson = Gson()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val sharePlugin: ISharePlugin = IntentSharePlugin()
    internal val api: AhzyApi by lazy { ApiClient.create(AhzyApi::class.java) }

    @Volatile
    private var cachedUser: User? = null

    @Volatile
    private var userLoaded = false

    /** Called by the Application base; hands the client the token source and publishes the stored user. */
    fun init(app: Application) {
        appContext = app.applicationContext
        userLoaded = false
        ApiClient.tokenProvider = { getToken() }
        AhzyGlobalLiveData.oAhzyUserLiveData.postValue(getLoginUser(app))
        RemoteConfig.restore(app)
        scope.launch { runCatching { RemoteConfig.refresh(app, api) } }
    }

    private fun prefs(context: Context? = null): SharedPreferences {
        val ctx = appContext ?: context?.applicationContext?.also {
            appContext = it
            ApiClient.tokenProvider = { getToken() }
        } ?: throw IllegalStateException("AhzyLib is used before the Application started")
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    private fun readUser(context: Context? = null): User? {
        if (!userLoaded) {
            cachedUser = prefs(context).getString(KEY_USER, null)?.let { runCatching { gson.fromJson(it, User::class.java) }.getOrNull() }
            userLoaded = true
        }
        return cachedUser
    }

    private fun saveLogin(token: String?, user: User?) {
        val editor = prefs().edit()
        if (token != null) editor.putString(KEY_TOKEN, token)
        editor.putString(KEY_USER, user?.let { gson.toJson(it) }).apply()
        cachedUser = user
        userLoaded = true
        AhzyGlobalLiveData.oAhzyUserLiveData.postValue(user)
    }

    private fun clearLocal() {
        prefs().edit().remove(KEY_TOKEN).remove(KEY_USER).apply()
        cachedUser = null
        userLoaded = true
        AhzyGlobalLiveData.oAhzyUserLiveData.postValue(null)
    }

    /** The signed-in user's token, null when signed out. */
    fun getToken(): String? = appContext?.let { prefs().getString(KEY_TOKEN, null) }

    /** The signed-in user, null when signed out. */
    fun getLoginUser(context: Context): User? = if (prefs(context).getString(KEY_TOKEN, null) == null) null else readUser(context)

    fun isLogin(context: Context): Boolean = getLoginUser(context) != null

    /** VIP while the user's member flag is on and the member time has not run out. */
    fun isVip(context: Context): Boolean {
        val user = getLoginUser(context) ?: return false
        if (!user.mStatus) return false
        val expire = user.expireTime?.let {
            runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(it)?.time }.getOrNull()
        } ?: return true
        return expire > System.currentTimeMillis()
    }

    /** The app's distribution channel, from the manifest meta-data UMENG_CHANNEL. */
    fun getChannel(context: Context): String = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString()
    }.getOrNull()?.takeIf { it.isNotEmpty() } ?: DEFAULT_CHANNEL

    /** Ads are hidden for VIP users. */
    fun shouldHideAd(activity: FragmentActivity): Boolean = isVip(activity)

    /** Reloads the signed-in user from the user centre and stores it. */
    suspend fun refreshUser(context: Context): User? {
        if (!isLogin(context)) return null
        val user = api.currentUser()
        saveLogin(null, user)
        return user
    }

    /** Publishes the stored login state after a login attempt ended. */
    fun onLoginResult() {
        AhzyGlobalLiveData.oAhzyUserLiveData.postValue(appContext?.let { getLoginUser(it) })
    }

    /** Signs out on the server, then forgets the token and user here. */
    suspend fun clearLoginState(): Boolean {
        if (getToken() != null) api.logout()
        clearLocal()
        return true
    }

    /** Deletes the account (and its tasks) on the server; signs out here when it succeeded. */
    suspend fun deleteAccount(): Boolean? {
        val deleted = api.deleteAccount()
        if (deleted) clearLocal()
        return deleted
    }

    suspend fun queryAccountPoint(): AccountPoint? = api.accountPoint()

    /** Consumes [points] with the flow message [flowMsg]; the server refuses more than the balance. Returns the balance left. */
    suspend fun consumePoints(points: Int, flowMsg: String): AccountPoint = api.consumePoints(ConsumePointRequest(points, flowMsg))

    /** Whether the user's reward is unlocked. */
    suspend fun queryUnlocked(): Boolean? = api.rewardUnlocked()

    /** Sends an SMS code to [phone]; returns the token to send back with the code. */
    suspend fun sendVerifyCode(phone: String): String? = api.sendSmsCode(SmsSendRequest(phone))

    fun phoneLoginByVerifyCode(phone: String, token: String, code: String, callback: (Boolean, User?, String?) -> Unit) {
        loginCall(callback) { api.smsLogin(SmsLoginRequest(phone, token, code)) }
    }

    /** Binds [phone] to the signed-in account, taking it over from another account if needed. */
    fun bindPhone(phone: String, token: String, code: String, extra: Any?, callback: (Boolean, User?, String?) -> Unit) {
        loginCall(callback) { api.bindPhone(BindPhoneRequest(phone, token, code, true)) }
    }

    /** Binds [phone] to the signed-in account; fails when the phone belongs to another account. */
    fun bindPhoneLogin(phone: String, token: String, code: String, extra: Any?, callback: (Boolean, User?, String?) -> Unit) {
        loginCall(callback) { api.bindPhone(BindPhoneRequest(phone, token, code, false)) }
    }

    private fun loginCall(callback: (Boolean, User?, String?) -> Unit, call: suspend () -> LoginResult) {
        scope.launch {
            try {
                val result = call()
                val user = result.user
                if (user == null) {
                    callback(false, null, "登录失败")
                } else {
                    saveLogin(result.token, user)
                    callback(true, user, null)
                }
            } catch (e: Exception) {
                callback(false, null, errorMessage(e))
            }
        }
    }

    private fun errorMessage(e: Throwable): String? =
        (e as? RetrofitException)?.response?.msg ?: e.message

    /**
     * One-key login asks the carrier verify SDK for a login token. That SDK is a sign-in service whose stand-in has no
     * carrier gateway, so the request fails and the failure (its code and message) goes to [callback]; callers then
     * show SMS login. There is no user-centre call that takes a one-key token.
     */
    fun phoneLogin(
        activity: FragmentActivity,
        callback: (Boolean, User?, Int?, String?) -> Unit,
        onHelper: (UMVerifyHelper?) -> Unit
    ) {
        requestOneKeyToken(activity, callback, onHelper)
    }

    fun phoneBind(
        activity: FragmentActivity,
        migrate: (suspend (Long, Long) -> Boolean)?,
        callback: (Boolean, User?, Int?, String?) -> Unit,
        onHelper: (UMVerifyHelper?) -> Unit
    ) {
        requestOneKeyToken(activity, callback, onHelper)
    }

    fun phoneForceBind(
        activity: FragmentActivity,
        migrate: (suspend (Long, Long) -> Boolean)?,
        callback: (Boolean, User?, Int?, String?) -> Unit,
        onHelper: (UMVerifyHelper?) -> Unit
    ) {
        requestOneKeyToken(activity, callback, onHelper)
    }

    private fun requestOneKeyToken(
        activity: FragmentActivity,
        callback: (Boolean, User?, Int?, String?) -> Unit,
        onHelper: (UMVerifyHelper?) -> Unit
    ) {
        val helper = UMVerifyHelper.getInstance(activity, object : UMTokenResultListener {
            override fun onTokenSuccess(result: String?) {
                callback(false, null, ONE_KEY_LOGIN_UNAVAILABLE, "一键登录不可用")
            }

            override fun onTokenFailed(result: String?) {
                val json = runCatching { JSONObject(result ?: "") }.getOrNull()
                callback(
                    false, null,
                    json?.optString("code")?.toIntOrNull() ?: ONE_KEY_LOGIN_UNAVAILABLE,
                    json?.optString("msg")?.takeIf { it.isNotEmpty() } ?: "一键登录不可用"
                )
            }
        })
        onHelper(helper)
        helper.getLoginToken(activity, ONE_KEY_TIMEOUT_MS)
    }

    fun shareImage(activity: Activity, bitmap: Bitmap, sharePlatform: ISharePlugin.SharePlatform) {
        sharePlugin.shareImage(activity, bitmap, sharePlatform)
    }

    fun shareImage(activity: Activity, imageUrl: String, sharePlatform: ISharePlugin.SharePlatform) {
        sharePlugin.shareImage(activity, imageUrl, sharePlatform)
    }

    fun shareVideo(activity: Activity, url: String, title: String, description: String, sharePlatform: ISharePlugin.SharePlatform) {
        sharePlugin.shareVideo(activity, url, title, description, sharePlatform)
    }
}
