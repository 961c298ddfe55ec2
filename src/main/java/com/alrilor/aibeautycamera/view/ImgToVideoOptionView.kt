/*
 * Titled row of single-choice text options built from a list of strings; tapping one marks it
 * selected in pink, greys the others and reports its position to optionSelectListener. The choice
 * is held only in each child's isSelected flag, which getSelectPosition scans to read it back.
 * setOptions selects the first entry, so the listener has to be set before that call for the
 * initial choice to be reported.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.ViewImgToVideoOptionBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import util.DensityUtils
import org.koin.core.context.GlobalContext

class ImgToVideoOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewImgToVideoOptionBinding.inflate(LayoutInflater.from(context), this, true)

    var optionSelectListener: ((position: Int) -> Unit)? = null

    fun setOptions(title: String, options: List<String>) {
        binding.tvOpTitle.text = title
        // Options are appended after any already in the row.
        options.forEachIndexed { index, str ->
            binding.llOptions.addView(createOptionView(str, index))
        }
        // With an empty list no child matches, so nothing is selected and the listener is not
        // called.
        setSelect(0)
    }

    fun getSelectPosition(): Int {
        val childCount = binding.llOptions.childCount
        for (i in 0 until childCount) {
            if (binding.llOptions.getChildAt(i).isSelected) {
                return i
            }
        }
        // Falls back to 0 when no option is selected, including when the row is empty.
        return 0
    }

    /**
     * Each option is 105 by 34 dp with a 15 dp end margin, and its click selects by the index it
     * was built with.
     */
    private fun createOptionView(option: String, index: Int): View {
        return TextView(context).apply {
            textSize = 14f
            // Sizes are converted from dp using the application Context held by Koin
            layoutParams = ViewGroup.MarginLayoutParams(
                DensityUtils.dp2px(GlobalContext.get().get<Context>(), 105),
                DensityUtils.dp2px(GlobalContext.get().get<Context>(), 34)
            ).apply {
                marginEnd = DensityUtils.dp2px(GlobalContext.get().get<Context>(), 15)
            }
            gravity = Gravity.CENTER
            text = option
            setBackgroundResource(R.drawable.background_img_to_video_option)
            setOnSingleClickListener {
                setSelect(index)
            }
        }
    }

    private fun setSelect(index: Int) {
        val childCount = binding.llOptions.childCount
        for (i in 0 until childCount) {
            binding.llOptions.getChildAt(i).apply {
                // Tapping the option that is already selected runs this branch again, so the
                // listener fires again.
                if (i == index) {
                    this.isSelected = true
                    (this as TextView).setTextColor(Color.parseColor("#FF417C"))
                    // The listener is called inside the loop, before the later options have been
                    // deselected.
                    optionSelectListener?.invoke(i)
                } else {
                    this.isSelected = false
                    (this as TextView).setTextColor(Color.parseColor("#666666"))
                }
            }
        }
    }
}
