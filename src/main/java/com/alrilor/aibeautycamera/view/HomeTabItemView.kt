/*
 * A bottom-tab item that shows an icon loaded with Glide above a label. Call setItem first to
 * store the two icon URLs and the name, which also draws the unselected state. After that,
 * setSelect switches between the selected icon with dark text and the normal icon with light grey
 * text.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alrilor.aibeautycamera.databinding.ViewHomeTabItemBinding
import com.alrilor.aibeautycamera.utils.GlideImageLoader

class HomeTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding =
        ViewHomeTabItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var selectIcon: String = ""
    private var normalIcon: String = ""
    private var name: String = ""

    fun setItem(selectIcon: String, normalIcon: String, name: String) {
        this.normalIcon = normalIcon
        this.selectIcon = selectIcon
        this.name = name
        setSelect(false)
    }

    fun setSelect(isSelect: Boolean) {
        // The name is reapplied on every call, so text set by setItem stays in sync with the
        // selection state.
        binding.tvTab.text = name
        if (isSelect) {
            GlideImageLoader.loadImage(binding.ivTab, selectIcon)
            binding.tvTab.setTextColor(Color.parseColor("#222222"))
        } else {
            GlideImageLoader.loadImage(binding.ivTab, normalIcon)
            binding.tvTab.setTextColor(Color.parseColor("#CCCCCC"))
        }
    }

}
