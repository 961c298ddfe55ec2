// Stand-in for FloatingX's IFxAppControl (library not served): shows, hides and clicks the
// app-wide floating view.
package com.petterp.floatingx.listener.control

import android.view.View

interface IFxAppControl {
    fun isShow(): Boolean

    fun show()

    fun hide()

    fun setClickListener(clickListener: View.OnClickListener)
}
