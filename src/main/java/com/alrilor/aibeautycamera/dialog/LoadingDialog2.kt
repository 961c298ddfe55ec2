/*
 * A loading dialog whose image spins only while the dialog is shown. show starts the rotation and
 * dismiss clears it. showWithMessage sets the optional text and shows only if the host Activity is
 * not finishing and the dialog is not already up. dismissSafely applies the same checks before
 * closing. The animation object is built once in init and reused on every show.
 */
package com.alrilor.aibeautycamera.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.DialogLoadingBinding

class LoadingDialog2(mContext: Context) : Dialog(mContext, R.style.loading_dialog) {
    var binding: DialogLoadingBinding
    var rotateAnimation: Animation? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // This must run before any show, because show passes rotateAnimation, which is null until
        // then.
        initAnimation()
    }

    /**
     * 安全地关闭显示
     */
    fun dismissSafely() {
        val context: Context = getContext()
        if (context is Activity && context.isFinishing) {
            return
        }
        if (isShowing) {
            dismiss()
        }
    }

    fun initAnimation() {
        // The pivot is 0.5 of the view's own width and height, so the image turns about its center
        // from 0 to 360 degrees.
        rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation?.duration = 2000
        // With Int.MAX_VALUE repeats, the 2000 ms turn keeps going until dismiss clears it.
        rotateAnimation?.repeatCount = Int.MAX_VALUE
        rotateAnimation?.fillAfter = true
    }


    fun setMessage(text: String) {
        // An empty message hides the text view, so the default "" in showWithMessage leaves just
        // the spinner.
        if (text.isEmpty()) {
            binding.tvMsg.visibility = View.GONE
        } else {
            binding.tvMsg.visibility = View.VISIBLE
            binding.tvMsg.text = text
        }
    }

    fun showWithMessage(txt: String = "") {

        // 显示文字
        setMessage(txt)
        // The message is set even when the Activity is finishing, in which case the dialog is not
        // shown.
        val context: Context = getContext()
        if (context is Activity) {
            if (context.isFinishing()) {
                return
            }
        }
        if (!this.isShowing()) {
            show()
        }
    }

    override fun dismiss() {
        super.dismiss()
        binding.ivImage.clearAnimation()
    }

    override fun show() {
        super.show()
        binding.ivImage.startAnimation(rotateAnimation)
    }
}
