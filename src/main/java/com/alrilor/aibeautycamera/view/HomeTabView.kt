/*
 * Bottom tab bar that builds one tab item and one page fragment per config entry, then drives a
 * ViewPager2 from tab taps. bindViewPager must be called first: it keeps only the entries that
 * have a page, stores the pager and rebuilds tabs, fragments and adapter. Selection flows through
 * currentItem, whose setter marks the matching tab and switches the pager without animation.
 * tabData and fragments share positions, so getTabConfig and getFragmentAt return the entry and
 * page for the same index.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alrilor.aibeautycamera.adapter.HomePageAdapter
import com.alrilor.aibeautycamera.data.HomeTabConfigData
import com.alrilor.aibeautycamera.databinding.ViewHomeTabBinding
import com.alrilor.aibeautycamera.fragment.HomeNewFragment
import com.alrilor.aibeautycamera.fragment.TabMineFragment
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener

/**
 * homePage tab切换view
 */
class HomeTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewHomeTabBinding.inflate(LayoutInflater.from(context), this, true)

    private var tabData: List<HomeTabConfigData> = mutableListOf()

    /**
     * Filled by rebuildTabs in the same order as tabData, so index i here is the page of tab i.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()

    private var viewPager: ViewPager2? = null

    /**
     * Assigning it reselects the tab and page even when the value is unchanged.
     */
    var currentItem = 0
        set(value) {
            field = value
            selectTab(currentItem)
        }

    /**
     * tab点击事件
     */
    var tabClickListener: ((View, tabPosition: Int, HomeTabConfigData?) -> Unit)? = null

    /**
     * 必须绑定ViewPager2
     */
    fun bindViewPager(viewPager2: ViewPager2, tabData: List<HomeTabConfigData>) {
        // Only layoutType 1 and 2 have a page, so a tab of any other type is left out and the
        // tab positions stay in line with the fragment positions.
        val pageTabs = tabData.filter { it.layoutType == 1 || it.layoutType == 2 }
        // With no page tabs the earlier pager, tabs and data are all left as they were.
        if (pageTabs.isEmpty()) {
            return
        }
        this.viewPager = viewPager2
        this.tabData = pageTabs
        this.rebuildTabs()
    }

    /**
     * Returns null past the end; the list stays empty until bindViewPager has built the tabs.
     */
    fun getFragmentAt(index: Int): Fragment? {
        if (index < fragments.size) {
            return fragments[index]
        }
        return null
    }

    fun getTabConfig(index: Int): HomeTabConfigData? {
        if (index >= tabData.size) {
            return null
        }
        return tabData[index]
    }

    /**
     * 构建Tab
     */
    private fun createTabItem(data: HomeTabConfigData, index: Int): HomeTabItemView {
        return HomeTabItemView(context).apply {
            // Zero width with weight 1 shares the row evenly, so with 4 tabs each takes a quarter.
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f
            )
            setItem(data.selectedIconUrl, data.defaultIconUrl, data.name)
            setOnSingleClickListener {
                // currentItem is set before the listener runs, so the listener gets the already
                // switched position and its config.
                currentItem = index
                tabClickListener?.invoke(it, currentItem, getTabConfig(currentItem))
            }
        }
    }

    private fun rebuildTabs() {
        // Views and fragments are cleared first so a second bind replaces the tabs instead of
        // adding to them.
        binding.tabContent.removeAllViews()
        fragments.clear()
        tabData.forEachIndexed { index, itemData ->
            createTabItem(itemData, index).also {
                binding.tabContent.addView(it)
                // bindViewPager keeps only layoutType 1 and 2, so each tab adds one fragment.
                if (itemData.layoutType == 1) {
                    fragments.add(HomeNewFragment.newInstance(itemData.id, itemData.name))
                }
                else if(itemData.layoutType == 2){
                    fragments.add(TabMineFragment.create())
                }
            }
        }
        viewPager?.apply {
            // Swiping is turned off, so the page changes only through tab taps or currentItem.
            isUserInputEnabled = false
            // With the limit equal to the page count, every page is kept alive beside the current
            // one.
            offscreenPageLimit = fragments.size
            // The view's Context must be a FragmentActivity, or this cast throws.
            adapter = HomePageAdapter((this@HomeTabView.context as FragmentActivity), fragments)
        }
        // The first page and first tab are shown directly here, without going through the
        // currentItem setter.
        viewPager?.setCurrentItem(0)
        (binding.tabContent.getChildAt(0) as HomeTabItemView).setSelect(true)
    }

    /**
     * 取消所有Tab的选中状态
     */
    private fun deselectAllTabs() {
        val childCount = binding.tabContent.childCount
        for (i in 0 until childCount) {
            val childView = binding.tabContent.getChildAt(i)
            (childView as HomeTabItemView).setSelect(false)
        }
    }

    private fun selectTab(index: Int) {
        // An index not below the tab count is ignored, leaving both tabs and page unchanged.
        if (binding.tabContent.childCount > 0 && index < binding.tabContent.childCount) {
            deselectAllTabs()
            val childView = binding.tabContent.getChildAt(index)
            (childView as HomeTabItemView).setSelect(true)
            // Passing false switches the page without the scroll animation.
            viewPager?.setCurrentItem(index, false)
        }
    }
}
