// Stand-in for the com.rainy.dialog data-binding dialog (no artifact or source is served; the
// member names are the ones its callers use): a DialogFragment that inflates its layout with
// DataBindingUtil, hands (binding, dialog) to the bind callback and shows over a FragmentActivity.
package com.rainy.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

class CommonBindDialog<B : ViewDataBinding> : DialogFragment() {
    @LayoutRes
    private var layoutId = 0
    private var widthRatio = 0f
    private var maxHeightRatio = 0f
    private var cornerRadiusDp = 0f
    private var gravity = Gravity.CENTER
    private var flagS = false
    private var cancelableFlag = true
    private var binder: ((B, Dialog?) -> Unit)? = null
    private var binding: B? = null

    /** The layout to inflate (a data-binding layout whose binding class is B). */
    fun layout(@LayoutRes layoutId: Int): CommonBindDialog<B> = apply { this.layoutId = layoutId }

    /** Width of the window as a share of the screen width. */
    fun y(ratio: Float): CommonBindDialog<B> = apply { widthRatio = ratio }

    /** Highest the window may grow, as a share of the screen height. */
    fun H(ratio: Float): CommonBindDialog<B> = apply { maxHeightRatio = ratio }

    /** Draws a white window background with this corner radius in dp. */
    fun C(radiusDp: Float): CommonBindDialog<B> = apply { cornerRadiusDp = radiusDp }

    /** Gravity of the window on the screen. */
    fun gravity(gravity: Int): CommonBindDialog<B> = apply { this.gravity = gravity }

    /** A flag whose meaning the callers do not show; recorded only, the window is unchanged. */
    fun s(): CommonBindDialog<B> = apply { flagS = true }

    /** Whether back and a tap outside close the dialog. */
    fun v(cancelable: Boolean): CommonBindDialog<B> = apply { cancelableFlag = cancelable }

    /** Called with the binding and the dialog once the view exists. */
    fun onBind(binder: (B, Dialog?) -> Unit): CommonBindDialog<B> = apply { this.binder = binder }

    /** Shows the dialog over the activity. */
    fun show(activity: FragmentActivity): CommonBindDialog<B> = apply {
        val fm = activity.supportFragmentManager
        if (!fm.isStateSaved && !fm.isDestroyed) {
            show(fm, "CommonBindDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        isCancelable = cancelableFlag
        // Recreated by the system without its layout and callback: nothing to show.
        if (layoutId == 0) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutId == 0) return null
        val b: B = DataBindingUtil.inflate<B>(inflater, layoutId, container, false) ?: return null
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.lifecycleOwner = viewLifecycleOwner
        binder?.invoke(b, dialog)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        window.setBackgroundDrawable(
            if (cornerRadiusDp > 0f) {
                GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadius = cornerRadiusDp * metrics.density
                }
            } else {
                ColorDrawable(Color.TRANSPARENT)
            }
        )
        val width = if (widthRatio > 0f) (metrics.widthPixels * widthRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        val root = binding?.root
        if (maxHeightRatio > 0f && root != null) {
            val maxHeight = (metrics.heightPixels * maxHeightRatio).toInt()
            val widthSpec = if (width > 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST)
            root.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            if (root.measuredHeight > maxHeight) height = maxHeight
        }
        window.setLayout(width, height)
        window.setGravity(gravity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }
}
