/*
 * Shows a non-cancelable loading dialog with a transparent window whose image spins continuously,
 * and lets callers show, query or dismiss it by activity. The companion functions look the
 * fragment up by TAG in the activity's support fragment manager, so each activity sees at most one
 * tagged instance through them. show reuses or creates the instance and returns early once it is
 * added. dismiss acts only while the dialog is actually showing.
 */
package com.welsalia.customerservice.ui

import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.customer_service.R

class LoadingDialog : DialogFragment() {

    /**
     * Set in onCreateDialog and cancelled in onDestroyView, so the endless rotation stops together
     * with the view.
     */
    private var animator: ObjectAnimator? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.loading_dialog_customer_service)
        // Back presses and outside touches cannot close it, so only dismiss removes it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imageView = dialog.findViewById<ImageView>(R.id.iv_loading)
        // Rotates from 0 to 360 degrees over 1000 ms with linear timing and repeats forever,
        // giving one steady turn per second with no pause between loops.
        animator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    companion object {
        const val TAG = "LoadingDialog"
        fun dismiss(activity: FragmentActivity) {
            // A fragment that is added but whose dialog is not yet showing is left in place.
            if (!isShowing(activity)) return
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (fragment is LoadingDialog) {
                if (fragment.isAdded) {
                    // The state-loss variant avoids throwing when called after the activity has
                    // saved its state.
                    fragment.dismissAllowingStateLoss()
                }
            }
        }

        fun isShowing(activity: FragmentActivity): Boolean {
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG) as? LoadingDialog
            // False when there is no fragment, no dialog yet, or the dialog is hidden.
            return fragment?.dialog?.isShowing == true
        }

        fun show(activity: FragmentActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG) as? LoadingDialog
            // An added instance is already shown or pending, so returning here avoids a second
            // copy.
            if (fragment?.isAdded == true) {
                return
            }
            val instance = fragment ?: LoadingDialog()
            if (!instance.isAdded) {
                val showSuccess =
                    try {
                        instance.show(activity.supportFragmentManager, TAG)
                        true
                    } catch (error: Throwable) {
                        false
                    }
                if (!showSuccess) {
                    // Falls back to a synchronous commit if show threw; an exception from showNow
                    // reaches the caller.
                    instance.showNow(activity.supportFragmentManager, TAG)
                }
            }
        }
    }
}
