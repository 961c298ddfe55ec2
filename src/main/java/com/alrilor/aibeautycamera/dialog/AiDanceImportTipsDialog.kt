/*
 * Shows a confirmation dialog built with bindDialog from the dialog_ai_dance_import_tips layout;
 * tapping its sure button runs the caller's action and then closes the dialog.
 */
package com.alrilor.aibeautycamera.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.DialogAiDanceImportTipsBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.rainy.dialog.bindDialog

class AiDanceImportTipsDialog (val mContext: Context) {


    /**
     * mContext must be a FragmentActivity because show casts it, so any other Context throws
     * ClassCastException.
     */
    fun show(sureAction: (View) -> Unit) {
        bindDialog<DialogAiDanceImportTipsBinding> {
            this.layout(R.layout.dialog_ai_dance_import_tips)
            this.y(0.7f)
            this.H(1.0f)
            this.s()
            this.onBind { dialogBinding: DialogAiDanceImportTipsBinding, dialog: Dialog? ->
                dialogBinding.tvSure.setOnSingleClickListener {
                    // The caller's action runs before dismiss and receives the sure button as its
                    // view.
                    sureAction(dialogBinding.tvSure)
                    dialog?.dismiss()
                }
            }
        }.show(mContext as FragmentActivity)
    }

}
