// Stand-in for the com.rainy.dialog factories (no artifact or source is served; the names are the
// ones its callers use): each makes a CommonBindDialog and lets the block configure it.
package com.rainy.dialog

import androidx.databinding.ViewDataBinding

fun <B : ViewDataBinding> bindDialog(block: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
    CommonBindDialog<B>().apply(block)
