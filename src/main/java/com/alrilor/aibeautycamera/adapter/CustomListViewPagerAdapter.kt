package com.alrilor.aibeautycamera.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The views themselves serve as page keys; each view can be attached to only one container at a
 * time.
 */
class CustomListViewPagerAdapter(private val mViews: MutableList<View>) : PagerAdapter() {

    override fun getCount(): Int {
        return mViews.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // An identity check suffices because instantiateItem returns the view itself as the key.
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            // The key is the view itself, which a removed page no longer has at position.
            container.removeView(`object` as View)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // A view no longer in the list is a removed page, so the pager drops it.
    override fun getItemPosition(`object`: Any): Int {
        return mViews.indexOf(`object`).takeIf { it >= 0 } ?: POSITION_NONE
    }

    fun removePage(position: Int) {
        mViews.removeAt(position)
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // If adding fails, a blank View outside mViews is returned as the key.
        try {
            container.addView(mViews[position])
        } catch (e: Exception) {
            e.printStackTrace()
            return View(container.context)
        }

        return mViews[position]
    }
}
