/*
 * Feeds a MagicIndicator common navigator with one title view per page and a single line
 * indicator, and links taps back to the ViewPager. The page count comes from views, while each
 * title's text is read from titles at the same index, so the two lists must line up. A tap goes
 * through onTabClick, which moves the pager and then reports the click to ThinkingData.
 */
package com.alrilor.aibeautycamera.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.viewpager.widget.ViewPager

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper

import com.alrilor.aibeautycamera.view.HomeTabTitleView

import util.DensityUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.koin.core.context.GlobalContext

class HomeTabNavigatorAdapter(
    private val views: List<View>,
    private val titles: List<String>,
    private val viewPager: ViewPager
) : CommonNavigatorAdapter() {


    /**
     * Because the count comes from views rather than titles, titles needs at least views.size
     * entries, or titles[index] throws.
     */
    override fun getCount(): Int = views.size


    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = HomeTabTitleView(context)
        // The selected color matches the indicator color set in getIndicator.
        simplePagerTitleView.selectedColor = Color.parseColor("#FF417C")
        simplePagerTitleView.normalColor = Color.parseColor("#666666")
        simplePagerTitleView.selectTextSize = 16f
        simplePagerTitleView.normalTextSize = 14f
        simplePagerTitleView.text = titles[index]
        // Each listener captures its own index, so a tap selects that tab's page.
        simplePagerTitleView.setOnClickListener {
            onTabClick(index, it)
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)

        // MODE_EXACTLY keeps the line at the fixed lineWidth below instead of following the title
        // width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        // Sizes are converted with the Context held by the global dependency container
        indicator.lineWidth = DensityUtils.dp2px(
            GlobalContext.get().get<Context>(), 16
        ).toFloat()
        indicator.lineHeight = DensityUtils.dp2px(
            GlobalContext.get().get<Context>(), 3
        ).toFloat()
        indicator.setColors(Color.parseColor("#FF417C"))
        indicator.roundRadius = DensityUtils.dp2px(
            GlobalContext.get().get<Context>(), 7
        ).toFloat()

        return indicator
    }

    private fun onTabClick(index: Int, view: View) {
        viewPager.currentItem = index
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)

    }
}
