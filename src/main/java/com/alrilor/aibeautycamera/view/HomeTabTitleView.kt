/*
 * Pager tab title for the MagicIndicator navigator that switches between a bold and a regular
 * MiSans font and between two text sizes as the tab is selected or deselected, calling the base
 * class first each time.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HomeTabTitleView(context: Context) : SimplePagerTitleView(context) {

    /**
     * Both sizes are read only on a selection change, so a new value shows from the next select or
     * deselect, not at once.
     */
    var selectTextSize = 16F
    var normalTextSize = 14F

    private val boldTypeface =
        Typeface.createFromAsset(context.assets, "MiSans-Bold.otf")
    private val regularTypeface =
        Typeface.createFromAsset(context.assets, "MiSans-Regular.otf")

    // Tab deselected: regular font, normal size
    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = regularTypeface
        textSize = normalTextSize
    }

    // Tab selected: bold font, selected size
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = boldTypeface
        textSize = selectTextSize
    }
}
