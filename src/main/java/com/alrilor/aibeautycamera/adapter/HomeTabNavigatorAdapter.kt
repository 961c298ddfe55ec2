package com.alrilor.aibeautycamera.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.viewpager.widget.ViewPager

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper

import com.alrilor.aibeautycamera.view.HomeTabTitleView

import db.DensityUtils

import fe.a_2
import fe.c
import fe.d_2

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class HomeTabNavigatorAdapter(
    private val views: List<View>,
    private val titles: List<String>,
    private val viewPager: ViewPager
) : a_2() {


    /**
     * The tab count follows views, so titles must hold at least views.size entries.
     */
    override fun a(): Int = views.size


    override fun c(context: Context, index: Int): d_2 {
        val simplePagerTitleView = HomeTabTitleView(context)
        simplePagerTitleView.selectedColor = Color.parseColor("#FF417C")
        simplePagerTitleView.normalColor = Color.parseColor("#666666")
        simplePagerTitleView.selectTextSize = 16f
        simplePagerTitleView.normalTextSize = 14f
        // Throws IndexOutOfBoundsException when titles is shorter than views.
        simplePagerTitleView.text = titles[index]
        simplePagerTitleView.setOnClickListener {
            // The index is captured per tab, so each title switches to its own page.
            onTabClick(index, it)
        }
        return simplePagerTitleView
    }

    override fun b(context: Context): c {
        val indicator = LinePagerIndicator(context)

        // MODE_EXACTLY draws the line at lineWidth (16dp) instead of the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        // Sizes are converted with the Context held by the global dependency container
        val koinContext = cf.a_2.b
        indicator.lineWidth = DensityUtils.dp2px(
            koinContext.get().Q().n().z(Context::class, null, null) as Context, 16
        ).toFloat()
        indicator.lineHeight = DensityUtils.dp2px(
            koinContext.get().Q().n().z(Context::class, null, null) as Context, 3
        ).toFloat()
        indicator.setColors(Color.parseColor("#FF417C"))
        indicator.roundRadius = DensityUtils.dp2px(
            koinContext.get().Q().n().z(Context::class, null, null) as Context, 7
        ).toFloat()

        return indicator
    }

    private fun onTabClick(index: Int, view: View) {
        // The page switches before the click is tracked.
        viewPager.currentItem = index
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)

    }
}
