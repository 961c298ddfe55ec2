/*
 * Builds and shows a centered two-button dialog through bindDialog with its view binding: the open
 * button runs an optional callback and then closes the dialog, and the cancel button only closes
 * it.
 */
package com.alrilor.aibeautycamera.dialog

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.DialogVipTipsBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.rainy.dialog.bindDialog

/**
 * mContext must be a FragmentActivity, because show casts it and that cast fails for any other
 * Context.
 */
class VipTipsDialog(val mContext : Context) {
    fun showDialog(openCall : (() -> Unit)? = null) {
        bindDialog<DialogVipTipsBinding> {
            this.layout(R.layout.dialog_vip_tips)
            this.gravity(Gravity.CENTER)
            this.y(0.7f)
            this.onBind { binding, dialog ->
                binding.tvOpen.setOnSingleClickListener {
                    openCall?.invoke()
                    dialog?.dismiss()
                }
                binding.tvCancel.setOnSingleClickListener() {
                    dialog?.dismiss()
                }
            }
        }.show(mContext as FragmentActivity)
    }
}
