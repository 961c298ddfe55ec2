/*
 * Asks the user once to accept the AI feature terms, then remembers the answer in shared
 * preferences. showAgreeDialog checks the SHOW_AI_AGREE_TIP flag first. When the flag is set, it
 * calls agreeAction directly and no dialog appears. Otherwise a configurer builds the dialog and a
 * binder wires the agree and reject views. Only the agree path writes the flag, so after a reject
 * the prompt comes back on the next call.
 */
package com.alrilor.aibeautycamera.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.DialogAiAgreeBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import prefs.SharedPrefsHelper

/**
 *  @Description: AI功能提示弹窗
 */
class AgreeDialog(private val mContext: Context) {

    fun showAgreeDialog(agreeAction: () -> Unit, rejectAction: () -> Unit) {
        // The default is false, so a fresh install always sees the dialog.
        if (SharedPrefsHelper.getBoolean(mContext, "SHOW_AI_AGREE_TIP", false)) {
            agreeAction.invoke()
            return
        }
        bindDialog(AgreeConfigurer(agreeAction, rejectAction)).show(mContext as FragmentActivity)
    }

    /**
     * This is an inner class so it can pass the enclosing AgreeDialog to the binder. The listener
     * needs that instance to reach the private context when it saves the flag.
     */
    private inner class AgreeConfigurer(
        private val agreeAction: () -> Unit,
        private val rejectAction: () -> Unit
    ) : (CommonBindDialog<DialogAiAgreeBinding>) -> Unit {

        override fun invoke(dialog: CommonBindDialog<DialogAiAgreeBinding>) {
            dialog.layout(R.layout.dialog_ai_agree)
            dialog.y(0.7f)
            dialog.H(0.8f)
            dialog.C(12f)
            dialog.onBind(AgreeBinder(this@AgreeDialog, agreeAction, rejectAction))
        }
    }

    private class AgreeBinder(
        private val agreeDialog: AgreeDialog,
        private val agreeAction: () -> Unit,
        private val rejectAction: () -> Unit
    ) : (DialogAiAgreeBinding, Dialog?) -> Unit {

        override fun invoke(
            dialogBinding: DialogAiAgreeBinding,
            dialog: Dialog?
        ) {
            dialogBinding.tvAgree.setOnSingleClickListener(AgreeClickListener(agreeDialog, agreeAction, dialog))
            dialogBinding.tvReject.setOnSingleClickListener(RejectClickListener(rejectAction, dialog))
        }
    }

    private class AgreeClickListener(
        private val agreeDialog: AgreeDialog,
        private val agreeAction: () -> Unit, private val dialog: Dialog?
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            // The flag is stored before agreeAction runs. If the action throws, the prompt is
            // still suppressed on later calls.
            SharedPrefsHelper.put(agreeDialog.mContext, "SHOW_AI_AGREE_TIP", true)
            agreeAction.invoke()
            dialog?.dismiss()
        }
    }

    private class RejectClickListener(
        private val rejectAction: () -> Unit, private val dialog: Dialog?
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            // Reject leaves the preference untouched, so the next call shows the dialog again.
            rejectAction.invoke()
            dialog?.dismiss()
        }
    }
}
