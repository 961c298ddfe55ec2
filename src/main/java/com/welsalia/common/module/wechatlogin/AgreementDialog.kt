package com.welsalia.common.module.wechatlogin

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.module.web.WebPageFragment
import config.AgreementUrls

/** Asks the user to accept the user agreement and privacy policy (each opens as a web page). */
class AgreementDialog {

    fun show(activity: FragmentActivity, onAgree: () -> Unit) {
        val message = TextView(activity).apply {
            val padding = (20 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, 0)
            text = agreementText("请阅读并同意")
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        AlertDialog.Builder(activity)
            .setTitle("用户协议及隐私政策")
            .setView(message)
            .setNegativeButton("不同意", null)
            .setPositiveButton("同意") { _, _ -> onAgree() }
            .show()
    }

    companion object {
        /** [prefix] followed by the two agreements as links. */
        fun agreementText(prefix: String): CharSequence {
            val text = SpannableStringBuilder(prefix)
            link(text, "《用户协议》", "用户协议", AgreementUrls.USER_AGREEMENT_URL)
            text.append("和")
            link(text, "《隐私政策》", "隐私政策", AgreementUrls.PRIVACY_POLICY_URL)
            return text
        }

        private fun link(text: SpannableStringBuilder, label: String, title: String, url: String) {
            val start = text.length
            text.append(label)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebPageFragment.start(widget.context, url, title)
                }
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
