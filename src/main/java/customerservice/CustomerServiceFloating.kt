/*
 * Drives a floating customer-service button. initialize stores the application, builds the view
 * model, applies the caller's config changes, installs the window, copies avatar settings into
 * TUIKit and starts the observers. Visibility follows the observed user data and passes through
 * canShowFloating, which combines the disable flag, a remote switch, login and membership. A click
 * checks login and membership and asks the view model to log into IM; its loginState and serviceId
 * streams then drive the loading dialog and open the chat screen. All members share the lateinit
 * app, viewModel and floatingControl, so initialize must run first.
 */
package customerservice

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.customerservice.ui.LoadingDialog
import com.welsalia.customerservice.viewmodel.GlobalViewModel
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.control.IFxAppControl
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuikit.timcommon.TIMCommonConfig
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import log.LogManager
import util.ToastLogger

object CustomerServiceFloating {

    lateinit var app: com.welsalia.common.AhzyApplication
    private lateinit var viewModel: GlobalViewModel
    /**
     * Set only by setupFloatingControl. canShowFloating checks isInitialized before any use, so
     * toggling before initialize logs an error instead of throwing.
     */
    private lateinit var floatingControl: IFxAppControl

    // ------------------------------------------------------------------
    // Initialisation
    // ------------------------------------------------------------------

    fun initialize(app: com.welsalia.common.AhzyApplication, configurator: CustomerServiceConfig.() -> Unit = {}) {
        this.app = app
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(app).create(GlobalViewModel::class.java)
        // Needs the viewModel created on the previous line.
        bindAppInfo(app)
        // The configurator runs before setupFloatingControl and applyTuiConfig because both read
        // the config, so layout, activity list and avatar changes made here take effect.
        configurator.invoke(CustomerServiceConfig.requireInstance())
        setupFloatingControl()
        applyTuiConfig()
        // Observers start last, since the user-data observer calls toggleFloating, which needs
        // floatingControl.
        observeLiveData()
    }

    // ------------------------------------------------------------------
    // TUIkit config
    // ------------------------------------------------------------------

    fun applyTuiConfig() {
        TUIConfig.setTUIHostType(0)
        CustomerServiceConfig.requireInstance().run {
            TIMCommonConfig.serviceHeadResId = this.serviceHeadResId
            TIMCommonConfig.userHeadResId = this.userHeadResId
        }
    }

    /**
     * A null argument flips the current state: a shown window is hidden and a hidden one is shown.
     * Nothing happens unless canShowFloating returns true.
     */
    fun toggleFloating(show: Boolean? = null) {
        if (!canShowFloating()) return
        (show ?: !floatingControl.isShow()).let {
            if (it) floatingControl.show() else floatingControl.hide()
        }
    }

    fun bindAppInfo(app: com.welsalia.common.AhzyApplication) {
        viewModel.initChatInfo(app.appId(), AhzyLib.getChannel(app))
    }

    fun canShowFloating(): Boolean {
        if (!::floatingControl.isInitialized) return false.also { LogManager.error("悬浮窗还未初始化") }
        val instance = CustomerServiceConfig.requireInstance()
        if (!instance.disabled) {
            if (!com.welsalia.common.util.AdSwitchUtil.isSwitchOn("switchFloating")) {
                 LogManager.error("悬浮窗开关已关闭")
                 if (::floatingControl.isInitialized) {
                     LogManager.error("悬浮窗开关,关闭，隐藏上次的悬浮窗")
                     floatingControl.hide()
                 }
                 return  false
            }
            // For a members-only config and a non-member user, the window is hidden here.
            // checkLogin then returns false for the same case.
            if ((instance.memberOnly && !AhzyLib.isVip(app))) {
                if (::floatingControl.isInitialized) {
                    LogManager.error("悬浮窗开关,关闭，隐藏上次的悬浮窗")
                    floatingControl.hide()
                }
            }
            return checkLogin(false)
        }
        LogManager.error("已禁用悬浮窗")
        return false
    }

    /**
     * Returns true only for a logged-in user who is a member, or any logged-in user when
     * memberOnly is false. showToast adds a toast to the logged error for the failing case.
     */
    fun checkLogin(showToast: Boolean): Boolean {
        var isLoggedIn = true
        if (!AhzyLib.isLogin(app)) {
            isLoggedIn = false
            LogManager.error("用户未登录")
            if (showToast) {
                ToastLogger.toast("用户未登录")
            }
        } else if (CustomerServiceConfig.requireInstance().memberOnly && !AhzyLib.isVip(app)) {
            isLoggedIn = false
            LogManager.error("用户未开通会员")
            if (showToast) {
                ToastLogger.toast("用户非会员")
            }
        }
        return isLoggedIn
    }

    // ------------------------------------------------------------------
    // LiveData
    // ------------------------------------------------------------------

    fun observeLiveData() {
        with(viewModel) {
            // These observers are never removed. A null loading state and a null or empty service
            // id are ignored.
            loginState.observeForever { show -> if (show != null) showLoading(show) }
            serviceId.observeForever { id -> if (!id.isNullOrEmpty()) startChat(id) }
        }
        // A non-null user asks to show the window and null asks to hide it, both subject to
        // canShowFloating.
        AhzyGlobalLiveData.oAhzyUserLiveData.observeForever {
            if (CustomerServiceConfig.requireInstance().disabled) {
                return@observeForever
            }
            toggleFloating(it != null)
        }
    }

    // ------------------------------------------------------------------
    // Floating window
    // ------------------------------------------------------------------

    fun setupFloatingControl() {
        val mainActivity = app.mainActivityClass()
        val instance = CustomerServiceConfig.requireInstance()
        // The main activity is added only if absent, while the chat activity is appended on every
        // call.
        if (!instance.activities.contains(mainActivity)) {
            instance.activities.add(mainActivity)
        }
        instance.activities.add(TUIC2CChatActivity::class.java)
        val builder = FxAppHelper.builder().apply {
            setContext(app)
            setLayout(instance.layoutId)
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setOffsetXY(-0f, -500f)
            // Restricts installation of the window to the listed activity classes.
            addInstallWhiteClass(instance.activities)
        }
        floatingControl = FloatingX.install(builder.build())
        floatingControl.setClickListener(::onFloatingClick)
    }

    private fun onFloatingClick(view: View) {
        connectToService()
    }

    // ------------------------------------------------------------------
    // Chat / login
    // ------------------------------------------------------------------

    private fun showLoading(show: Boolean) {
        // runCatching swallows failures, such as a top activity that is not a FragmentActivity. In
        // that case no dialog is shown or dismissed.
        runCatching {
            val activity = app.topActivity() as FragmentActivity
            if (show) LoadingDialog.show(activity) else LoadingDialog.dismiss(activity)
        }
    }

    /**
     * The chat does not open from this call. It opens only through the serviceId observer in
     * observeLiveData.
     */
    fun connectToService() {
        if (!checkLogin(true)) return
        val user = AhzyLib.getLoginUser(app)
        if (user == null) {
            ToastLogger.toast("当前用户未登录")
            return
        }
        viewModel.loginIm(user.id)
    }

    private fun startChat(id: String) {
        app.let {
            Intent(it, TUIC2CChatActivity::class.java).apply {
                putExtra("chatId", id)
                putExtra("chatType", 1)
                // NEW_TASK is required because the intent is started from the application context
                // rather than from an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(this)
            }
        }
    }
}
