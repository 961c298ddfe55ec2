/*
 * Shows a centered poster dialog with an image loaded by GlideImageLoader and a caption naming
 * resourceLabel. Saving paints llContent white and hides the close and save buttons. It then draws
 * that layout into a bitmap, passes the bitmap to saveAction and dismisses the dialog, so the
 * bitmap holds only the poster content.
 */
package com.alrilor.aibeautycamera.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.DialogCreateResultPosterBinding
import com.alrilor.aibeautycamera.utils.GlideImageLoader
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.rainy.dialog.bindDialog

class PosterSaveDialog(val mContext: Context) {


    /**
     * Draws the view at its current size into an ARGB_8888 bitmap. The view must already be laid
     * out, because a zero width or height makes createBitmap throw.
     */
    private fun captureView(view: View): Bitmap {
        // 创建一个新的 Bitmap 对象，宽高与 View 的宽高一致
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // 创建一个 Canvas 对象，并将其绘制在 Bitmap 上
        val canvas = Canvas(bitmap)
        // 调用 View 的 draw() 方法，将 View 绘制到 Canvas 上，这样就能得到完整的截图信息
        view.draw(canvas)
        // 返回截图的 Bitmap 对象
        return bitmap
    }

    @SuppressLint("SetTextI18n")
    fun showPosterDialog(image: String, resourceLabel: String, saveAction: (Bitmap) -> Unit) {
        bindDialog<DialogCreateResultPosterBinding> {
            layout(R.layout.dialog_create_result_poster)
            H(1.0f)
            // 设置位置中心
            gravity(Gravity.CENTER)
            y(0.7f)
            onBind { binding, dialog ->
                binding.tvDes.text = "我在AI颜术相机用【${resourceLabel}】生成了一张美照"
                GlideImageLoader.loadImage(binding.ivImage, image)
                binding.ivClose.setOnSingleClickListener {
                    dialog?.dismiss()
                }
                binding.tvSave.setOnSingleClickListener {
                    // The backdrop and hidden buttons are set before capture so the image has no
                    // controls. They are not restored, because the dialog closes right after.
                    binding.llContent.setBackgroundResource(com.kwad.sdk.R.color.white)
                    binding.ivClose.visibility = View.GONE
                    binding.tvSave.visibility = View.GONE
                    val bitmap = captureView(binding.llContent)
                    saveAction(bitmap)
                    dialog?.dismiss()
                }
            }
        }.show(mContext as FragmentActivity)
    }
}
