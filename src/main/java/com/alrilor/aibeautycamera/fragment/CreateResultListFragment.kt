/*
 * Shows generation results in a paged three-column grid that reloads on opening, on
 * pull-to-refresh, after CreatingFragment returns and whenever a CreateResultRefreshEvent is
 * posted. initView registers with EventBus, sets the refresh listener, builds adapter and helper,
 * then calls autoRefresh. That order matters because loadData touches both adapter and helper. A
 * refresh sets viewModel.page to 1 and calls loadData. Reaching the end of the list makes the
 * trailing footer call loadData again, which reads viewModel.page to choose between replacing and
 * appending the list.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.adapter.CreateResultAdapter
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.event.CreateResultRefreshEvent
import com.alrilor.aibeautycamera.databinding.FragmentCreateResultListBinding
import com.alrilor.aibeautycamera.vm.CreateResultListVm
import util.DensityUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@ThinkingDataFragmentTitle(title = "生成结果列表")
class CreateResultListFragment : MyBaseVmFragment<FragmentCreateResultListBinding, CreateResultListVm>() {

    override val viewModel by viewModel<CreateResultListVm>()

    /**
     * Set only in initRecyclerView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CreateResultAdapter

    lateinit var helper: QuickAdapterHelper

    fun loadData() {

        viewModel.loadResults {
            // fewer than 20 items means the last page was reached
            val isEnd = (it?.size ?: 0) < 20
            // NotLoading(isEnd) marks whether paging has ended: a page of 12 items gives isEnd
            // true, and a null result counts as 0 items, which also ends paging.
            helper.trailingLoadState = LoadState.NotLoading(isEnd)
            // Only the first page replaces the list and stops the refresh spinner; later pages
            // append, so a refresh must reset page to 1 first.
            if (viewModel.page == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.submitList(it)
            } else {
                it?.let {
                    // An empty or null later page leaves the list unchanged.
                    if (it.size > 0) {
                        adapter.addAll(it)
                    }
                }

            }

        }

    }

    fun initRecyclerView() {
        adapter = CreateResultAdapter()
        // With the state view enabled, the empty layout shows while the list holds no items.
        adapter.isStateViewEnable = true
        adapter.setStateViewLayout(requireContext(),R.layout.layout_create_result_empty)
        binding.recyclerView.layoutManager=QuickGridLayoutManager(requireContext(),3)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3,DensityUtils.dp2px(3),DensityUtils.dp2px(3),false))
        // Wraps adapter with a trailing load-state footer; both reaching the end and tapping retry
        // after a failure call loadData.
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                   loadData()
                }

                override fun onFailRetry() {
                   loadData()
                }
            })
            .build()

        // Items whose status is none of success, pending or running ignore clicks.
        adapter.setOnItemClickListener { adapter, view, position ->

            val data=adapter.items.get(position)
            // finished results open the result page, unfinished ones the progress page
            if (data.status=="success"){
                CreateResultFragment.start(requireContext(),data)
            }else if (data.status=="pending" || data.status=="running"){
                // When CreatingFragment returns, the list is refreshed.
                CreatingFragment.launch( requireContext(), data.imageUrl) {
                    binding.refreshLayout.autoRefresh()
                }
            }

        }

        // helper.adapter, not adapter, is attached so the trailing footer is part of the list.
        binding.recyclerView.setAdapter(helper.adapter)

    }

    fun initTitle() {
        binding.baseTitle.setTitle("作品生成")
        binding.refreshLayout.setOnRefreshListener {
            viewModel.page=1
            // Clears the footer's end or failure state so it does not linger while page 1 reloads.
            helper.trailingLoadState = LoadState.None
            loadData()
        }

    }

    companion object {

        fun launch(any: Any) {
            FragmentLauncher
                .from(any)
                .startFragment(CreateResultListFragment::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the event bus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initTitle()
        initRecyclerView()
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Delivered on the main thread because autoRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: CreateResultRefreshEvent) {
        binding.refreshLayout.autoRefresh()
    }
}
