/*
 * Upload box for one picture: tapping the upload area opens ImagePicker on the host
 * FragmentActivity, and the returned path is stored in uploadPath, loaded into the preview and
 * makes the preview frame visible. The delete button and clearPicture both pass an empty path,
 * which hides the frame and empties uploadPath, so an empty uploadPath means no picture is chosen.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.alrilor.aibeautycamera.databinding.ViewImgToVideoUploadBinding
import com.alrilor.aibeautycamera.utils.GlideImageLoader
import com.alrilor.aibeautycamera.utils.ImagePicker
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener

class ImgToVideoUploadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding =
        ViewImgToVideoUploadBinding.inflate(LayoutInflater.from(context), this, true)

    var uploadPath = ""
        private set(value) {
            field = value
        }

    init {
        bindListeners()
    }

    private fun setPicture(path: String) {
        uploadPath = path
        GlideImageLoader.loadImage(binding.ivImage, path)
        // INVISIBLE hides the frame but keeps its space in the layout.
        binding.flImage.visibility = if (path.isEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun bindListeners() {
        binding.llUpload.setOnSingleClickListener {
            pickPicture()
        }
        binding.ivDelete.setOnSingleClickListener {
            setPicture("")
        }
    }

    fun clearPicture() {
        uploadPath = ""
        setPicture("")
    }

    fun pickPicture() {
        // The host Context must be a FragmentActivity, or this cast throws.
        ImagePicker.pickImage(context as FragmentActivity) {
            setPicture(it)
        }
    }
}
