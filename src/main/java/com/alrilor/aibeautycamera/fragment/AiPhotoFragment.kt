/*
 * Shows a paged two-column grid of AI photo templates with pull-to-refresh and load-more at the
 * end of the list. initView sets up the refresh listener and the list, then starts an automatic
 * refresh. onRefresh resets the view model's page to 1 and calls loadData, and the trailing
 * load-state listener calls loadData again for load-more or retry. The loadData callback replaces
 * the list on page 1 and appends to it on later pages. Tapping an item opens the style-selection
 * screen for that template.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.welsalia.base.widget.GridSpacingItemDecoration
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.alrilor.aibeautycamera.adapter.AiPhotoAdapter
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.databinding.FragmentAiPhotoBinding
import com.alrilor.aibeautycamera.vm.AiPhotoVm

import util.DensityUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class AiPhotoFragment : MyBaseVmFragment<FragmentAiPhotoBinding, AiPhotoVm>() {
    override val viewModel: AiPhotoVm by viewModel()

    lateinit var adapter: AiPhotoAdapter

    lateinit var loadStateHelper: QuickAdapterHelper


    private fun loadData() {
        viewModel.loadPhotos{ resp ->
            val tempList = resp?.content ?: emptyList()
            // fewer than a full page means there is nothing more to load
            val isComplete = tempList.size < 20
            // NotLoading(true) marks the end of the data, so the trailing footer stops asking for
            // more; for example, 12 items gives true and 20 gives false.
            loadStateHelper.trailingLoadState = LoadState.NotLoading(isComplete)

            // On page 1 the whole list is replaced and the refresh spinner is stopped.
            if (viewModel.page == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.submitList(resp?.content)
            }

            else {
                // On later pages, a null or empty response leaves the shown items as they are.
                if (resp != null) {
                    if (tempList.size > 0) {
                        adapter.addAll(tempList)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        adapter = AiPhotoAdapter()

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager =
            QuickGridLayoutManager(requireContext(), 2)
        val spanCount = 2
        val horizontalSpacing = DensityUtils.dp2px(5)
        val verticalSpacing = DensityUtils.dp2px(11)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, horizontalSpacing, verticalSpacing, false))
        // The helper wraps the adapter with a trailing load-state footer whose listener drives
        // paging.
        loadStateHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object: TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    loadData()
                }

                override fun onFailRetry() {
                    loadData()
                }
            })
            .build()

        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }


        // The RecyclerView gets the helper's combined adapter so that the footer is shown after
        // the items.
        recyclerView.adapter = loadStateHelper.adapter
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        initRefreshLayout()
        // This must run before autoRefresh, because loadData and onRefresh use the lateinit
        // loadStateHelper and adapter.
        initRecyclerView()
        binding.refreshLayout.autoRefresh()
    }


    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val context = requireContext()
        // The cast assumes every list item is an AiTempData.
        val item = this.adapter.items[position] as AiTempData
        AiPhotoStyleSelectFragment.start(context, item)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.page = 1
        // Resetting to None clears an earlier end-of-data state so load-more can work again after
        // a refresh.
        loadStateHelper.trailingLoadState = LoadState.None
        loadData()
    }
}
