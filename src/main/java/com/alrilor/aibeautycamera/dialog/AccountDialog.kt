/*
 * Shows a bottom-weighted confirmation dialog before an account is deleted. showAccountDialog
 * hands a configurer to bindDialog, and the configurer sets the layout and window values and
 * registers a binder. The binder attaches click listeners to the confirm and cancel views. Confirm
 * runs the caller's action and then closes the dialog, while cancel only closes it. No state is
 * kept between calls.
 */
package com.alrilor.aibeautycamera.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.DialogAccountZxBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog

/**
 *  @Description: 注销账号二次确认弹窗
 */
class AccountDialog(private val mContext: Context) {

    fun showAccountDialog(sureAction: () -> Unit) {
        // The cast throws ClassCastException if the context passed in is not a FragmentActivity.
        bindDialog(AccountDialogConfigurer(sureAction)).show(mContext as FragmentActivity)
    }

    private class AccountDialogConfigurer(private val sureAction: () -> Unit) :
        (CommonBindDialog<DialogAccountZxBinding>) -> Unit {

        override fun invoke(dialog: CommonBindDialog<DialogAccountZxBinding>) {
            dialog.layout(R.layout.dialog_account_zx)
            dialog.y(0.7f)
            dialog.H(0.8f)
            dialog.C(12f)
            // The binder receives both the view binding and a nullable Dialog, so the listeners
            // below close the dialog through a safe call.
            dialog.onBind(AccountBinder(sureAction))
        }
    }

    private class AccountBinder(private val sureAction: () -> Unit) :
        (DialogAccountZxBinding, Dialog?) -> Unit {

        override fun invoke(
            dialogBinding: DialogAccountZxBinding,
            dialog: Dialog?
        ) {
            dialogBinding.tvSure.setOnSingleClickListener(AccountSureClickListener(sureAction, dialog))
            dialogBinding.tvCancel.setOnSingleClickListener(AccountCancelClickListener(dialog))
        }
    }

    private class AccountSureClickListener(
        private val sureAction: () -> Unit, private val dialog: Dialog?
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            // The action runs before the dismiss, so it still executes while the dialog is on
            // screen.
            sureAction.invoke()
            dialog?.dismiss()
        }
    }

    private class AccountCancelClickListener(private val dialog: Dialog?) : (View) -> Unit {

        override fun invoke(view: View) {
            dialog?.dismiss()
        }
    }
}
