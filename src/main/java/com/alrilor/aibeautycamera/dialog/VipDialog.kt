/*
 * A DialogFragment that presents the membership offer as a full-width sheet anchored to the bottom
 * of the screen. onCreateDialog builds a plain Dialog and places a VipDialogFragment inside its
 * container through the child fragment manager. That child receives the source string from the
 * arguments and a callback that closes the dialog. Closing the dialog ends in onDismiss, which
 * runs the optional caller callback. The remaining overrides forward lifecycle and visibility
 * events to FragmentTrackHelper.
 */
package com.alrilor.aibeautycamera.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import cn.thinkingdata.analytics.aop.FragmentTrackHelper
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.fragment.VipDialogFragment
import com.alrilor.aibeautycamera.fragment.VipFragment

/**
 * @Description: 会员弹窗
 */
class VipDialog(
    comeResource: String = "",
    private val dismissAction: (() -> Unit)? = null
) : DialogFragment() {
    init {
        // Kept in the arguments, so a dialog that the system re-creates through the no-argument
        // constructor still has it.
        arguments = Bundle().apply { putString(VipFragment.INTENT_COME_RESOURCE_KEY, comeResource) }
    }

    /**
     * The value is read from the arguments on each access and falls back to an empty string when
     * the bundle or key is missing.
     */
    private val comeResource: String
        get() = arguments?.getString(VipFragment.INTENT_COME_RESOURCE_KEY, "") ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The content view is set on the Dialog itself, so the container is found via
        // dialog.findViewById rather than through a fragment view.
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_vip_tab1)
        dialog.window?.setBackgroundDrawableResource(R.drawable.background_vip_tab1)
        dialog.window?.apply {
            setDimAmount(0.7f)
            attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        // Using the child manager ties the embedded fragment's lifecycle to this DialogFragment.
        // The commit is asynchronous, so the child attaches after this method returns.
        val ft = childFragmentManager.beginTransaction()
        ft.replace(
            dialog.findViewById<FrameLayout>(R.id.container).id,
            VipDialogFragment(comeResource,DismissAction(dialog))
        )
        ft.commit()
        return dialog
    }

    private class DismissAction(private val dialog: Dialog) : () -> Unit {
        override fun invoke() {
            dialog.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // dismissAction is not stored in the arguments. After the system re-creates this fragment
        // it is null, and nothing runs here.
        dismissAction?.invoke()
    }

    // 上报页面生命周期给 ThinkingData
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
