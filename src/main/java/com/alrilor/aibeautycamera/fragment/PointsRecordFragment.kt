/*
 * Shows a two-page pager of point records. One page is a PointsRecordView with pointType 1, the
 * other uses pointType 2, and each gets a tab on an indicator bound to the pager. When a page asks
 * for a page number through its getDataListener, the fragment calls the view model through
 * loadRecords and passes the returned list back with setData. The views and titles lists must stay
 * in the same order, and the listeners are assigned before the first loads run.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.FragmentLauncher
import com.alrilor.aibeautycamera.adapter.CustomListViewPagerAdapter
import com.alrilor.aibeautycamera.adapter.HomeTabNavigatorAdapter
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.PointsRecordData
import com.alrilor.aibeautycamera.databinding.FragmentPointsRecordBinding
import com.alrilor.aibeautycamera.view.PointsRecordView
import com.alrilor.aibeautycamera.vm.PointsRecordVm
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel

@ThinkingDataFragmentTitle(title = "积分使用记录")
class PointsRecordFragment : MyBaseVmFragment<FragmentPointsRecordBinding, PointsRecordVm>() {

    companion object {
        fun launch(any: Any) {
            FragmentLauncher.from(any).startFragment(PointsRecordFragment::class.java)
        }
    }

    override val viewModel by viewModel<PointsRecordVm>()
    /**
     * Pages in tab order, shared by the navigator adapter and the pager adapter: index 0 is the
     * pointType 1 page, index 1 the pointType 2 page.
     */
    private val views = mutableListOf<View>()

    /**
     * Forwards to the view model unchanged, and a null result is passed on to the caller as null.
     */
    private fun loadRecords(
        pointCondition: Boolean,
        page: Int,
        call: (List<PointsRecordData>?) -> Unit
    ) {
        viewModel.loadPointsRecords(pointCondition, page = page) { call(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.baseTitle.setTitle("积分使用记录")

        setupViews()
    }

    private fun setupViews() {
        val titles = mutableListOf<String>()
        val pointsRecordUse = PointsRecordView(context = requireContext(), pointType = 1)
        val pointsRecordGet = PointsRecordView(context = requireContext(), pointType = 2)
        // The pointType 1 page loads with pointCondition false, and the pointType 2 page below
        // loads with true; the ?. call keeps a null result as null for setData.
        pointsRecordUse.getDataListener = { page ->
            loadRecords(false, page) { pointsRecordUse.setData(it?.toMutableList()) }
        }
        pointsRecordGet.getDataListener = { page ->
            loadRecords(true, page) { pointsRecordGet.setData(it?.toMutableList()) }
        }
        views.add(pointsRecordUse)
        views.add(pointsRecordGet)
        titles.add("使用记录")
        titles.add("获取明细")

        binding.apply {
            // Adjust mode spreads the two tabs across the indicator's width instead of scrolling
            // them.
            val mCommonNavigator = CommonNavigator(requireContext()).also {
                it.isAdjustMode = true
                it.adapter = HomeTabNavigatorAdapter(views, titles, viewPager)
            }
            viewPager.adapter = CustomListViewPagerAdapter(views)
            miCate.run { navigator = mCommonNavigator }
            // Keeps the indicator's selected tab in step with pager swipes.
            ViewPagerHelper.bind(miCate, viewPager)
        }
        // Runs only after both listeners and both adapters are set up above.
        pointsRecordUse.invokeDataListener()
        pointsRecordGet.invokeDataListener()
    }

}
