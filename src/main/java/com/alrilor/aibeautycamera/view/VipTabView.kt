/*
 * Draws a two-tab switcher and keeps its highlight in step with a ViewPager2. Tapping a tab
 * restyles it at once and moves the pager. Once bindViewPager has run, a page-change callback
 * restyles the tabs on every swipe or programmatic page change, so both paths end in
 * updateTabStyles. Before binding, taps only change the look.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.ViewVipTabBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener

/**
 * Vip会员Tab
 */
class VipTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewVipTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until bindViewPager runs; the tab clicks use safe calls, so they also work without a
     * pager.
     */
    private var viewPager: ViewPager2? = null

    init {
        binding.tvTab1.setOnSingleClickListener {
            updateTabStyles(0)
            viewPager?.currentItem = 0
        }

        binding.tvTab2.setOnSingleClickListener {
            updateTabStyles(1)
            viewPager?.currentItem = 1
        }
    }

    /**
     * Each call registers a further callback on the given pager. The start page is set first, and
     * the direct updateTabStyles call styles the start tab even when the pager is already on that
     * page and reports no change.
     */
    fun bindViewPager(viewPager: ViewPager2, startIndex: Int) {
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabStyles(position)
            }
        })
        this.viewPager?.currentItem = startIndex
        updateTabStyles(startIndex)
    }

    private fun updateTabStyles(selectIndex: Int) {
        // Both tabs are reset to plain black 15sp text with no background before the selected one
        // is highlighted, so any index other than 0 or 1 leaves both tabs unselected.
        binding.tvTab1.setBackgroundResource(0)
        binding.tvTab2.setBackgroundResource(0)
        binding.tvTab1.setTextColor(Color.parseColor("#000000"))
        binding.tvTab2.setTextColor(Color.parseColor("#000000"))
        binding.tvTab1.setTextSize(15f)
        binding.tvTab2.setTextSize(15f)
        binding.tvTab1.typeface = Typeface.DEFAULT
        binding.tvTab2.typeface = Typeface.DEFAULT
        when (selectIndex) {
            // The selected tab gets the highlight background and white, bold 16sp text.
            0 -> {
                binding.tvTab1.setBackgroundResource(R.drawable.background_vip_tab_2)
                binding.tvTab1.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvTab1.typeface = Typeface.DEFAULT_BOLD
                binding.tvTab1.setTextSize(16f)
            }

            1 -> {
                binding.tvTab2.setBackgroundResource(R.drawable.background_vip_tab_2)
                binding.tvTab2.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvTab2.typeface = Typeface.DEFAULT_BOLD
                binding.tvTab2.setTextSize(16f)
            }
        }
    }
}
