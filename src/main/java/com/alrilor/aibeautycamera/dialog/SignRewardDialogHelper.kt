/*
 * Shows the sign-in reward confirmation dialog on the given context. The context is cast to
 * FragmentActivity at show time, so any other kind of context throws ClassCastException. Each of
 * the two buttons calls its matching callback and then dismisses the dialog.
 */
package com.alrilor.aibeautycamera.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.DialogSignRewardBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.rainy.dialog.bindDialog

/**
 * 签到奖励弹窗工具类
 */
class SignRewardDialogHelper(val context: Context) {

    /**
     * 显示签到奖励弹窗
     * @param sureCall 确定回调
     * @param cancelCall 取消回调
     */
    fun showSignRewardDialog(
        sureCall: () -> Unit,
        cancelCall: () -> Unit
    ) {
        bindDialog<DialogSignRewardBinding> {
            layout(R.layout.dialog_sign_reward)
            y(0.7f)
            H(0.8f)
            C(12f)
            v(false)
            onBind { dialogBinding, dialog ->
                dialogBinding.tvCancel.setOnSingleClickListener {
                    // Callbacks run before dismissal, so a callback that throws leaves the dialog
                    // open.
                    cancelCall.invoke()
                    dialog?.dismiss()
                }
                dialogBinding.tvSure.setOnSingleClickListener {
                    sureCall.invoke()
                    dialog?.dismiss()
                }
            }
        }.show(context as FragmentActivity)
    }
}
