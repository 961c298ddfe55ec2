package com.welsalia.common.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.base.AhzyFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import config.AgreementUrls
import customerservice.CustomerServiceFloating

/**
 * The Mine page: writes the app version into [getVersionView], and handles the rows the page's layout binds to it
 * (contact, feedback, agreements, update check, login; the subclass adds account cancellation and VIP).
 */
abstract class AhzyMineFragment<VB : ViewDataBinding, VM : AhzyMineViewModel> : AhzyFragment<VB, VM>() {

    /** Sets up placeholder content of the page before data arrives. */
    abstract fun initPlaceholder()

    /** The view that shows the app version. */
    abstract fun getVersionView(): TextView

    open fun onCancelAccountClick(view: View) {
    }

    open fun onVipClick(view: View) {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initPlaceholder()
        getVersionView().text = "V${versionName()}"
    }

    /** Opens the customer-service chat (signed-in VIP users; the chat says why otherwise). */
    fun onContactClick(view: View) {
        openCustomerService()
    }

    /** Feedback goes to the customer-service chat. */
    fun onFeedbackClick(view: View) {
        openCustomerService()
    }

    /** Lets the user open the user agreement or the privacy policy. */
    fun onPrivacyListClick(view: View) {
        val names = arrayOf("用户协议", "隐私政策")
        val urls = arrayOf(AgreementUrls.USER_AGREEMENT_URL, AgreementUrls.PRIVACY_POLICY_URL)
        AlertDialog.Builder(requireContext())
            .setTitle("协议与政策")
            .setItems(names) { _, which -> WebPageFragment.start(requireContext(), urls[which], names[which]) }
            .show()
    }

    /** Updates come through the app store; there is no update service here, so this tells the installed version. */
    fun onUpdateClick(view: View) {
        Toast.makeText(requireContext(), "当前版本 V${versionName()}", Toast.LENGTH_SHORT).show()
    }

    /** Opens the login page when nobody is signed in. */
    fun onLoginClick(view: View) {
        if (!AhzyLib.isLogin(requireContext())) WeChatLoginActivity.start(requireContext())
    }

    private fun openCustomerService() {
        if (runCatching { CustomerServiceFloating.connectToService() }.isFailure) {
            Toast.makeText(requireContext(), "客服暂不可用", Toast.LENGTH_SHORT).show()
        }
    }

    private fun versionName(): String = runCatching {
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }.getOrNull().orEmpty()
}
