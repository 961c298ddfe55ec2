package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.util.ActivityHelper

/**
 * The base of the login pages: the agreement text with its links in [getUserTextView], the loading dialog of the
 * view model, and a default login result action that closes the page with RESULT_OK on success.
 */
abstract class AhzyLoginActivity<VB : ViewDataBinding> : BaseActivity<VB>() {

    abstract val viewModel: WeChatLoginViewModel

    /** The "I agree to 《用户协议》《隐私政策》" text beside the agreement checkbox. */
    abstract fun getUserTextView(): TextView

    /** The logo shown on the one-key login page; the app icon by default. */
    open fun getIcon(): Int = applicationInfo.icon

    /** The app name shown on the one-key login page. */
    open fun getMessage(): String = applicationInfo.loadLabel(packageManager).toString()

    /** Confirms moving the data of account [oldId] to [newId] when a phone bind merges two accounts. */
    open suspend fun checkOneKeyLogin(oldId: Long, newId: Long): Boolean = true

    /** The user left the one-key login page: the login flow ends. */
    open fun showOtherLogin() {
        finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getUserTextView().apply {
            text = AgreementDialog.agreementText("我已阅读并同意")
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        viewModel.loadingState.observe(this) { loading ->
            if (loading == true) ActivityHelper.showLoading(this) else ActivityHelper.dismissLoading(this)
        }
        viewModel.setAction { success, _, _, _ ->
            if (success) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
