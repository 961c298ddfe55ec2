/*
 * Hosts a member-center screen with one paging slot. The start helper packs a start tab index and
 * a source tag into the fragment arguments, and initView reads both back before building the
 * pager. The pager gets a single VipObFragment, which receives the source tag before it is added.
 * Swiping is turned off, and the tab view is bound to the pager at the start index.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.util.FragmentLauncher
import com.alrilor.aibeautycamera.adapter.HomePageAdapter
import com.alrilor.aibeautycamera.base.MyBaseFragment
import com.alrilor.aibeautycamera.databinding.FragmentVipBinding

class VipFragment : MyBaseFragment<FragmentVipBinding>() {
    /**
     * Stays 0 unless the arguments carry an index; initView sets it before setupViewPager reads
     * it.
     */
    private var tabIndex = 0
    private var comeResource = ""
    /**
     * Pages handed to the adapter; setupViewPager appends to it, so one call leaves exactly one
     * entry.
     */
    private val fragments = mutableListOf<Fragment>()

    private fun setupViewPager() {
        // comeResource is already filled from the arguments here, because initView assigns it
        // before calling this method.
        fragments += VipObFragment().apply {
            setComeResource(comeResource)
        }

        binding.viewPager.run {
            this.isUserInputEnabled = false
            // Equals the page count, 1 here, so the only page is kept alive.
            offscreenPageLimit = fragments.size
            // Requires the host context to be a FragmentActivity; any other context throws a
            // ClassCastException at this cast.
            adapter = HomePageAdapter(this@VipFragment.context as FragmentActivity, fragments)
        }

        binding.tabView.bindViewPager(binding.viewPager, tabIndex)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Missing arguments and a missing key both end as 0.
        tabIndex = arguments?.getInt(INTENT_INDEX_KEY, 0) ?: 0
        comeResource = arguments?.getString(INTENT_COME_RESOURCE_KEY, "") ?: ""
        binding.baseTitle.setTitle("会员中心")
        setupViewPager()
    }

    companion object {
        const val INTENT_INDEX_KEY = "intent_index"
        const val INTENT_COME_RESOURCE_KEY = "intent_come_resource"
        /**
         * startIndex defaults to 0 but may be passed as null, and it is handed on unchanged.
         */
        fun start(from: Any, startIndex: Int? = 0, comeResource: String) {
            FragmentLauncher.from(from).putExtra(INTENT_INDEX_KEY, startIndex).putExtra(INTENT_COME_RESOURCE_KEY, comeResource).startFragment(VipFragment::class.java)
        }
    }
}
