package com.alrilor.aibeautycamera.dialog

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.DialogVipTipsBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.rainy.dialog.d_2

/**
 * mContext must be a FragmentActivity, because showDialog casts it to one and the cast throws a
 * ClassCastException for any other Context.
 */
class VipTipsDialog(val mContext : Context) {
    fun showDialog(openCall : (() -> Unit)? = null) {
        d_2.a<DialogVipTipsBinding> {
            this.N(R.layout.dialog_vip_tips)
            this.z(Gravity.CENTER)
            this.y(0.7f)
            this.M { binding, dialog ->
                binding.tvOpen.setOnSingleClickListener {
                    // openCall runs before the dialog is dismissed. When it is null, the open
                    // button only dismisses.
                    openCall?.invoke()
                    dialog?.dismiss()
                }
                binding.tvCancel.setOnSingleClickListener() {
                    dialog?.dismiss()
                }
            }
        }.L(mContext as FragmentActivity)
    }
}
