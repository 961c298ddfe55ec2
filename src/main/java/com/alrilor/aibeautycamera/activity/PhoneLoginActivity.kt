/*
 * Runs phone login and phone binding on top of AhzyLoginActivity. The companion launchers pack the
 * intent extras: channel names, the bind flags and the one-key flag. The lazily built
 * PhoneLoginViewModel reads those extras back from the intent. onActivityCreated wires the binding
 * and the view-model callbacks, may open the one-key auth page, and registers the result action.
 * Each result goes first to handleLoginResult for the event and toasts, then to checkBindPhone,
 * which finishes only when the logged-in user is a phone user and otherwise opens the bind page.
 */
package com.alrilor.aibeautycamera.activity

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.content.res.AppCompatResources
import org.greenrobot.eventbus.EventBus
import com.welsalia.base.util.ActivityHelper
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.phonelogin.PhoneLoginViewModel
import com.alrilor.aibeautycamera.databinding.ActivityPhoneLoginBinding
import com.umeng.umverify.UMVerifyHelper
import event.LoginSuccessEvent
import kotlinx.coroutines.launch
import log.LogManager
import login.LoginPageHelper
import org.koin.java.KoinJavaComponent
import util.ToastLogger

/**
 * 手机号登录 / 绑定手机页
 */
class PhoneLoginActivity : AhzyLoginActivity<ActivityPhoneLoginBinding>() {

    companion object {
        /**
         * 启动登录页
         * @param loginTypeList 不能为空
         */
        fun startLoginChecked(any: Any, needOneKeyLogin: Boolean = true, loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ)) {
            // An empty channel list is rejected by throwing before anything launches, although
            // startBindPhone itself sends an empty list.
            if (loginTypeList.isEmpty()) throw Exception("loginTypeList must not empty")
            // Channels travel as enum names, so the defaults become ["WECHAT", "QQ"]. This
            // launcher sets no "login_bind" extra, unlike startLoginWithChannels, which sets it to
            // false.
            FragmentLauncher.from(any).requestCode(1102)
                .putExtra("login_channel_list", loginTypeList.map { it.name })
                .putExtra(PhoneLoginActivity.EXTRA_NEED_ONE_KEY_LOGIN, needOneKeyLogin)
                .startActivity(PhoneLoginActivity::class.java)
        }

        /**
         * 启动绑定手机页（强制绑定）
         */
        fun startBindPhone(any: Any, needOneKeyLogin: Boolean = true, activityResultCallback: ActivityResultCallback<ActivityResult>? = null) {
            // This is the only launcher that takes a result callback, and checkBindPhone uses it
            // to recheck the user after the bind page closes.
            FragmentLauncher.from(any).resultCallback(activityResultCallback).requestCode(1102)
                .putExtra(
                    "login_bind", true
                )// 标记绑定手机
                .putExtra(PhoneLoginActivity.EXTRA_FORCE_BIND_PHONE, true) // 强制绑定
                .putExtra(PhoneLoginActivity.EXTRA_NEED_ONE_KEY_LOGIN, needOneKeyLogin)
                .putExtra("login_channel_list", listOf<String>())
                .startActivity(PhoneLoginActivity::class.java)
        }

        /**
         * 启动登录页
         */
        fun startLoginWithChannels(any: Any, needOneKeyLogin: Boolean = true, loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ, LoginChannel.HUAWEI)) {
            FragmentLauncher.from(any).requestCode(1102)
                .putExtra("login_bind", false)// 登录，不绑定手机
                .putExtra("login_channel_list", loginTypeList.map { it.name })
                .putExtra(PhoneLoginActivity.EXTRA_NEED_ONE_KEY_LOGIN, needOneKeyLogin)
                .startActivity(PhoneLoginActivity::class.java)
        }

        /**
         * 在新的任务栈中启动登录页
         * @param loginTypeList 不能为空
         */
        fun startLoginInNewTask(any: Any, needOneKeyLogin: Boolean = true, loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ)) {
            if (loginTypeList.isEmpty()) throw Exception("loginTypeList must not empty")
            // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an
            // Activity.
            FragmentLauncher.from(any).requestCode(1102).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("login_channel_list", loginTypeList.map { it.name })
                .putExtra(PhoneLoginActivity.EXTRA_NEED_ONE_KEY_LOGIN, needOneKeyLogin)
                .startActivity(PhoneLoginActivity::class.java)
        }

        /**
         * 是否需要进入后即尝试一键登录
         */
        const val EXTRA_NEED_ONE_KEY_LOGIN = "intent_need_one_key_login"

        /**
         * 是否强制绑定手机
         */
        const val EXTRA_FORCE_BIND_PHONE = "intent_force_bind_phone"
    }

    /**
     * Built lazily so that the intent exists when it is first read; extras!! throws if the page
     * was started without extras, but every launcher here adds some.
     */
    override val viewModel: PhoneLoginViewModel by lazy {
        PhoneLoginViewModel(KoinJavaComponent.inject<Application>(Application::class.java).value, intent.extras!!)
    }

    /**
     * 一键登录/一键绑定
     */
    private val verifyHelper = LoginPageHelper()

    override fun getUserTextView(): TextView {
        return mViewBinding.tvUser
    }

    /**
     * 登录成功后，当前用户不是手机号用户时进入绑定手机页
     */
    private fun checkBindPhone(success: Boolean) {
        // A failed login does nothing here because handleLoginResult has already shown the toast.
        if (success) {
            val user = AhzyLib.getLoginUser(this)
            if (user?.type == LoginType.PHONE.toString()) {
                finish()
            } else {
                // Opens a second instance of this page in forced-bind mode. When it returns, the
                // user type is checked again; if the user is still not a phone user, the login
                // state is cleared and this page stays open.
                startBindPhone(this, activityResultCallback = ActivityResultCallback { result ->
                    val loginUser = AhzyLib.getLoginUser(this)
                    if (loginUser?.type == LoginType.PHONE.toString()) {
                        finish()
                    } else {
                        launchClearLoginState()
                    }
                })
            }
        }
    }

    /**
     * AhzyLib.onLoginResult runs for both success and failure, before either branch.
     */
    private fun handleLoginResult(success: Boolean, errCode: Int?, failMsg: String?) {
        AhzyLib.onLoginResult()
        if (success) {
            EventBus.getDefault().post(LoginSuccessEvent())
        } else {
            when (errCode) {
                // Only these four codes get specific messages. For 10005 the server message wins
                // over the default text when it is present.
                10001 -> ToastLogger.toast(this, "插件未注册")
                10002 -> ToastLogger.toast(this, "请先安装应用")
                10003 -> ToastLogger.toast(this, "用户已取消")
                // Any other code gets a generic failure toast whose wording depends on the mode,
                // for example "绑定失败…" in bind mode.
                10005 -> ToastLogger.toast(this, failMsg ?: "账号已被绑定过")
                else -> ToastLogger.toast(this, "${if (viewModel.isBind()) "绑定" else "登录"}失败，请稍后再试")
            }
        }
    }

    private fun gotoOneKeyLogin() {
        viewModel.showSmsLogin.value = false
        // getIcon must resolve to a drawable, because the result is force-unwrapped.
        verifyHelper.startAuthPage(
            this,
            AppCompatResources.getDrawable(this, getIcon())!!,
            getMessage(),
            viewModel.isBind(),
            viewModel.forceBindPhone,
            { code, success -> checkOneKeyLogin(code, success) }
        ) { success, user: User?, code, failMsg, umVerifyHelper: UMVerifyHelper? ->
            LogManager.log("onActivityCreated, success: $success, user: $user, code: $code, failMsg: $failMsg, umVerifyHelper: $umVerifyHelper")
            // A success goes to the action registered in onActivityCreated; the ?. means nothing
            // happens while no action is set.
            if (success) {
                viewModel.getAction()?.invoke(true, user, code, failMsg)
                return@startAuthPage
            }
            // CODE_FALLBACK switches to the other login options, and CODE_OTHER_LOGIN only reveals
            // SMS login. Any other failure also clears needOneKeyLogin, so one-key login is turned
            // off as well as SMS login being shown.
            when (code) {
                LoginPageHelper.CODE_FALLBACK -> showOtherLogin()
                LoginPageHelper.CODE_OTHER_LOGIN -> viewModel.showSmsLogin.value = true
                else -> {
                    // 一键登录失败，改用短信登录
                    viewModel.needOneKeyLogin.value = false
                    viewModel.showSmsLogin.value = true
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel

        // The view model calls back into this activity through these lambdas. They are set before
        // gotoOneKeyLogin can run.
        viewModel.mGetActivityAction = { this }
        viewModel.mGotoOneKeyLoginAction = { gotoOneKeyLogin() }
        // 主题色，取不到时用绿色
        viewModel.errorCode.value = kotlin.runCatching {
            val typedArray = obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
            val color = typedArray.getColor(0, Color.GREEN)
            typedArray.recycle()
            color
        }.getOrDefault(Color.GREEN)

        if (viewModel.needOneKeyLogin.value == true) {
            // 一键登录
            gotoOneKeyLogin()
        }

        // Every result, whether from one-key or SMS login, runs handleLoginResult first and then
        // checkBindPhone.
        viewModel.setAction { success, _, code, msg ->
            handleLoginResult(success, code, msg)
            checkBindPhone(success)
        }
    }

    private fun launchClearLoginState() {
        // Runs in this activity's coroutine scope, and any exception from clearing the login state
        // is swallowed by runCatching.
        launch {
            kotlin.runCatching { AhzyLib.clearLoginState() }
        }
    }


    override fun finish() {
        super.finish()
        // The loading dialog is dismissed only in bind mode, after the activity is already
        // finishing.
        if (viewModel.isBind()) ActivityHelper.dismissLoading(this@PhoneLoginActivity)
    }
}
