/*
 * Runs a login screen that first offers a one-key login page and otherwise shows SMS login, with
 * state held in PhoneLoginViewModel. The companion launchers put the login channels, bind flags
 * and the one-key flag into intent extras, and the view model reads them from intent.extras when
 * it is first used. onActivityCreated connects the binding and the view-model callbacks, stores
 * the theme color, and then opens the one-key page if needOneKeyLogin is true. Results from that
 * page either go to the view model's action or move the screen to SMS.
 */
package com.welsalia.phonelogin

import android.app.Application
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.phonelogin.databinding.ActivityPhoneLoginBinding
import log.LogManager
import login.LoginPageHelper
import org.koin.java.KoinJavaComponent

class PhoneLoginActivity : AhzyLoginActivity<ActivityPhoneLoginBinding>() {

    companion object {
        /**
         * Starts in bind mode with request code 1102, sending channels as enum names so they
         * travel as a list of strings; the default offers WECHAT, QQ and HUAWEI.
         */
        fun startBindLogin(
            any: Any,
            needOneKeyLogin: Boolean = true,
            loginTypeList: List<LoginChannel> = listOf(
                LoginChannel.WECHAT,
                LoginChannel.QQ,
                LoginChannel.HUAWEI
            )
        ) {
            FragmentLauncher.from(any).requestCode(1102)
                .putExtra("login_bind", true)
                .putExtra("login_channel_list", loginTypeList.map { it.name })
                .putExtra(INTENT_NEED_ONE_KEY_LOGIN_EXTRA, needOneKeyLogin)
                .startActivity(PhoneLoginActivity::class.java)
        }

        /**
         * Unlike the other launchers, this one sends an empty channel list, and it also sets the
         * force-bind flag next to the bind flag.
         */
        fun startForceBindPhone(any: Any, needOneKeyLogin: Boolean = true) {
            FragmentLauncher.from(any).requestCode(1102)
                .putExtra("login_bind", true)
                .putExtra(INTENT_FORCE_BIND_PHONE_EXTRA, true)
                .putExtra(INTENT_NEED_ONE_KEY_LOGIN_EXTRA, needOneKeyLogin)
                .putExtra("login_channel_list", emptyList<String>())
                .startActivity(PhoneLoginActivity::class.java)
        }

        /**
         * Throws before anything is launched when the list is empty, so the caller must handle the
         * exception.
         */
        @Throws(Exception::class)
        fun startLoginWithChannels(
            any: Any,
            needOneKeyLogin: Boolean = true,
            loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
        ) {
            if (loginTypeList.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }

            FragmentLauncher.from(any).requestCode(1102)
                .putExtra("login_channel_list", loginTypeList.map { it.name })
                .putExtra(INTENT_NEED_ONE_KEY_LOGIN_EXTRA, needOneKeyLogin)
                .startActivity(PhoneLoginActivity::class.java)
        }

        /**
         * Does the same empty-list check as startLoginWithChannels and adds
         * FLAG_ACTIVITY_NEW_TASK, which Android needs when starting an activity from a context
         * that is not an activity.
         */
        @Throws(Exception::class)
        fun startLoginInNewTask(
            any: Any,
            needOneKeyLogin: Boolean = true,
            loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
        ) {
            if (loginTypeList.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }

            FragmentLauncher.from(any).requestCode(1102)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("login_channel_list", loginTypeList.map { it.name })
                .putExtra(INTENT_NEED_ONE_KEY_LOGIN_EXTRA, needOneKeyLogin)
                .startActivity(PhoneLoginActivity::class.java)
        }

        const val INTENT_NEED_ONE_KEY_LOGIN_EXTRA = "intent_need_one_key_login"
        const val INTENT_FORCE_BIND_PHONE_EXTRA = "intent_force_bind_phone"
    }

    /**
     * Created lazily so the intent is read only on first use; intent.extras!! throws if the
     * activity was started with no extras, but each launcher above supplies some.
     */
    private val mViewModel by lazy {
        PhoneLoginViewModel(
            KoinJavaComponent.inject<Application>(Application::class.java).value,
            intent.extras!!
        )
    }
    /**
     * Gives the base class the same lazily built instance on every access.
     */
    override val viewModel: PhoneLoginViewModel get() = mViewModel

    private val oneKeyLoginHelper = LoginPageHelper()
    override fun getUserTextView(): TextView = mViewBinding.tvUser

    /**
     * Hides the SMS view before the auth page opens; the icon's !! throws if getIcon() does not
     * resolve to a drawable.
     */
    private fun startOneKeyLogin() {
        viewModel.showSmsLogin.value = false

        oneKeyLoginHelper.startAuthPage(
            this@PhoneLoginActivity,
            AppCompatResources.getDrawable(this@PhoneLoginActivity, getIcon())!!,
            getMessage(),
            viewModel.isBind(),
            viewModel.forceBindPhone,
            { first, second -> checkOneKeyLogin(first, second) },
            { success, user, code, failMsg, umVerifyHelper ->
                LogManager.info("onActivityCreated, success: $success, user: $user, code: $code, failMsg: $failMsg, umVerifyHelper: $umVerifyHelper")

                // On success, the view model's action receives the user and code; nothing happens
                // if getAction() returns null.
                if (success) {
                    viewModel.getAction()?.invoke(true, user, code, failMsg)
                } else {
                    // CODE_FALLBACK ends the login flow, and CODE_OTHER_LOGIN switches to SMS while leaving
                    // one-key login enabled. Any other failure code turns one-key login off before
                    // showing SMS.
                    when (code) {
                        LoginPageHelper.CODE_FALLBACK -> showOtherLogin()
                        LoginPageHelper.CODE_OTHER_LOGIN -> viewModel.showSmsLogin.value = true
                        else -> {
                            viewModel.needOneKeyLogin.value = false
                            viewModel.showSmsLogin.value = true
                        }
                    }
                }
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        // Lambdas let the view model reach this activity and call startOneKeyLogin again later
        // without holding a direct reference.
        viewModel.mGetActivityAction = { this@PhoneLoginActivity }
        viewModel.mGotoOneKeyLoginAction = { startOneKeyLogin() }

        // 取主题色，读取失败时用绿色
        viewModel.errorCode.value = try {
            val ta: TypedArray = obtainStyledAttributes(
                intArrayOf(
                    android.R.attr.colorPrimary
                )
            )
            ta.getColor(0, Color.GREEN).also {
                ta.recycle()
            }
        } catch (e: Throwable) {
            Color.GREEN
        }

        // Runs last so the binding and the view-model callbacks are already in place before the
        // one-key page can report back.
        if (viewModel.needOneKeyLogin.value == true) {
            startOneKeyLogin()
        }
    }
}
