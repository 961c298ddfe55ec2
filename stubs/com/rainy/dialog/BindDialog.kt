// Stand-in for the com.rainy.dialog factories (no artifact or source is served; the names are the
// ones its callers use): each makes a CommonBindDialog and lets the block configure it.
package com.rainy.dialog

import androidx.databinding.ViewDataBinding

fun <B : ViewDataBinding> bindDialog(block: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
    CommonBindDialog<B>().apply(block)

/** Factory taking the configuration as a plain function of the dialog. */
object d {
    fun <B : ViewDataBinding> a(block: (CommonBindDialog<B>) -> Unit): CommonBindDialog<B> =
        CommonBindDialog<B>().also(block)
}

/** Factory taking the configuration as a block with the dialog as receiver. */
object d_2 {
    fun <B : ViewDataBinding> a(block: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
        CommonBindDialog<B>().apply(block)
}
