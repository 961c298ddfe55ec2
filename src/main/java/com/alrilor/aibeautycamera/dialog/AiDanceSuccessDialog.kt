/*
 * Shows a centered notice after a dance video has been created. It offers a single acknowledge
 * button. The configurer sets the layout and gravity and registers a binder. The binder attaches
 * one listener, which runs the caller's action and then closes the dialog. Like the other dialogs,
 * showing it requires the context to be a FragmentActivity.
 */
package com.alrilor.aibeautycamera.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.DialogAiDanceCreateSuccessBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog

/**
 *  @Description: 跳舞视频创建成功提示弹窗
 */
class AiDanceSuccessDialog(private val mContext: Context) {

    fun showSuccessDialog(sureAction: () -> Unit) {
        // A context that is not a FragmentActivity makes this cast throw.
        bindDialog(SuccessDialogConfigurer(sureAction)).show(mContext as FragmentActivity)
    }

    private class SuccessDialogConfigurer(private val sureAction: () -> Unit) :
        (CommonBindDialog<DialogAiDanceCreateSuccessBinding>) -> Unit {

        override fun invoke(dialog: CommonBindDialog<DialogAiDanceCreateSuccessBinding>) {
            dialog.layout(R.layout.dialog_ai_dance_create_success)
            dialog.gravity(Gravity.CENTER)
            dialog.y(0.7f)
            dialog.onBind(SuccessBinder(sureAction))
        }
    }

    private class SuccessBinder(private val sureAction: () -> Unit) :
        (DialogAiDanceCreateSuccessBinding, Dialog?) -> Unit {

        override fun invoke(
            dialogBinding: DialogAiDanceCreateSuccessBinding,
            dialog: Dialog?
        ) {
            // Only the tvKnow view gets a listener, so the action and the dismiss happen only on
            // that button.
            dialogBinding.tvKnow.setOnSingleClickListener(SuccessSureClickListener(sureAction, dialog))
        }
    }

    private class SuccessSureClickListener(
        private val sureAction: () -> Unit, private val dialog: Dialog?
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            sureAction.invoke()
            dialog?.dismiss()
        }
    }
}
