/*
 * Shows a paged, two-column grid of dance templates with pull-to-refresh and load-more at the end
 * of the list. A refresh resets the page index to 1 and calls loadData. The trailing load-more
 * adapter calls loadData again when the user reaches the end of the list or taps retry. Each
 * result either replaces the whole list (page 1) or is appended to it. When ads are on, each batch
 * first passes through insertAdSlots. Tapping an item opens the preview screen for it.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.util.AdSwitchUtil
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.adapter.AiDanceListAdapter
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.databinding.FragmentAiDanceListBinding
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.alrilor.aibeautycamera.vm.AiDanceListVm
import util.DensityUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class AiDanceListFragment : MyBaseVmFragment<FragmentAiDanceListBinding, AiDanceListVm>() {

    override val viewModel: AiDanceListVm by viewModel()

    /**
     * Created in setupRecyclerView. Both loadData and the click handler read it, so no load may be
     * triggered before setupRecyclerView runs.
     */
    lateinit var adapter: AiDanceListAdapter
    /**
     * Wraps adapter with the load-more footer. The RecyclerView is given helper.adapter, not
     * adapter itself.
     */
    lateinit var helper: QuickAdapterHelper

    // With ads on, an empty item (no id: AiDanceListAdapter's native-ad cell) follows every 6 dances
    private fun insertAdSlots(data: List<AiTempData>?): MutableList<AiTempData> {

        val filteredData = mutableListOf<AiTempData>()
        // Slots are counted separately for each batch. A page of 20 dances gets empty items after
        // the 6th, 12th and 18th dance, giving 23 entries. Null or empty input gives an empty
        // list.
        data.orEmpty().forEachIndexed { i, item ->
            filteredData.add(item)
            if ((i + 1) % 6 == 0) filteredData.add(AiTempData())
        }
        return filteredData
    }

    private fun loadData() {
        viewModel.loadDanceList { result ->
            helper.trailingLoadState = LoadState.NotLoading(result?.size ?: 0 < 20)
            // Page 1 means a refresh. The refresh spinner is stopped and the whole list is
            // replaced. Any other page is appended.
            if (viewModel.pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.submitList(if (AdSwitchUtil.isAdEnabled()) {
                    insertAdSlots(result)
                } else {
                    result
                })
            } else {
                // A null or empty later page appends nothing. The end-of-paging state set above
                // then stops further loads.
                if (result != null && result.size > 0) {
                    adapter.addAll(if (AdSwitchUtil.isAdEnabled()) {
                        insertAdSlots(result)
                    } else {
                        result
                    })
                }
            }
        }
    }

    companion object {
        fun launch(any: Any) {
            FragmentLauncher.from(any).startFragment(AiDanceListFragment::class.java)
        }
    }

    private fun setupTitle() {
        binding.baseTitle.addTitleView(
            View.inflate(
                requireContext(),
                R.layout.layout_ai_dance_list_title,
                null
            )
        )
        binding.llSearch.setOnSingleClickListener {
            SearchFragment.start(requireContext())
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun setupRecyclerView() {
        adapter = AiDanceListAdapter()
        binding.recyclerView.apply {
            // The spacing decoration below is given the same column count, 2, as this layout
            // manager.
            layoutManager = QuickGridLayoutManager(requireContext(), 2)
            val horizontalSpacing = DensityUtils.dp2px(5)
            val verticalSpacing = DensityUtils.dp2px(11)
            addItemDecoration(
                GridSpacingItemDecoration(2, horizontalSpacing, verticalSpacing, false)
            )
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.items[position]
            AiDancePreFragment.launch(requireContext(), data)
        }

        helper =
            QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Reaching the end of the list and retrying after a failure both run loadData
                // again with the view model's current pageIndex.
                override fun onLoad() {
                    loadData()
                }

                override fun onFailRetry() {
                    loadData()
                }
            })
                .build()

        binding.recyclerView.adapter = helper.adapter
    }

    private fun onRefresh() {
        // Resets the footer so that the new page-1 result decides again whether more pages exist.
        helper.trailingLoadState = LoadState.None
        viewModel.pageIndex = 1
        loadData()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setupTitle()
        setupRecyclerView()
        // Fires the refresh listener set in setupTitle, which makes the first load. Both setup
        // calls must run before this line.
        binding.refreshLayout.autoRefresh()
    }
}
