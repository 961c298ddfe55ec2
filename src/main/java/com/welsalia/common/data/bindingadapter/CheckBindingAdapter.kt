package com.welsalia.common.data.bindingadapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter

object CheckBindingAdapter {
    /** Shows the checkbox image as checked or not through the view's selected/activated state. */
    @JvmStatic
    @BindingAdapter("checked")
    fun setChecked(view: ImageView, checked: Boolean) {
        view.isSelected = checked
        view.isActivated = checked
        view.setImageState(if (checked) intArrayOf(android.R.attr.state_checked) else intArrayOf(), true)
    }
}
