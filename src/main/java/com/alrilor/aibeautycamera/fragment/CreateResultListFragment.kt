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
import db.DensityUtils
import oe.c
import oe.l_2
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

@ThinkingDataFragmentTitle(title = "生成结果列表")
class CreateResultListFragment : MyBaseVmFragment<FragmentCreateResultListBinding, CreateResultListVm>() {

    private val viewModel by viewModel<CreateResultListVm>()

    override fun getViewModel() = viewModel

    lateinit var adapter: CreateResultAdapter

    lateinit var helper: com.chad.library.adapter4.a_2

    fun loadData() {

        // it may be null; a null list counts as zero items, so it ends paging just like a short
        // page.
        viewModel.loadResults {
            // fewer than 20 items means the last page was reached
            val isEnd = (it?.size ?: 0) < 20
            helper.q(com.chad.library.adapter4.loadState.a_2.d_2(isEnd))
            // Page 1 replaces the whole list, even with null, while later pages only append and
            // skip empty results.
            if (viewModel.page == 1) {
                mViewBinding.refreshLayout.T()
                adapter.submitList(it)
            } else {
                it?.let {
                    if (it.size > 0) {
                        adapter.j(it)
                    }
                }

            }

        }

    }

    fun initRecyclerView() {
        val binding = mViewBinding

        adapter = CreateResultAdapter()
        adapter.p0(true)
        adapter.q0(requireContext(),R.layout.layout_create_result_empty)
        // The span count of 3 here must match the 3 columns given to the spacing decoration below,
        // which uses 3dp gaps.
        binding.recyclerView.layoutManager=QuickGridLayoutManager(requireContext(),3)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3,DensityUtils.dp2px(3),DensityUtils.dp2px(3),false))
        helper = com.chad.library.adapter4.a_2.c(adapter)
            .f(object : TrailingLoadStateAdapter.a_2 {
                override fun a() {
                   loadData()
                }

                override fun c() {
                   loadData()
                }
            })
            .b()

        adapter.m0 { adapter, view, position ->

            val data=adapter.B().get(position)
            // finished results open the result page, unfinished ones the progress page
            if (data.status=="success"){
                CreateResultFragment.start(requireContext(),data)
            }else if (data.status=="pending" || data.status=="running"){
                // When CreatingFragment returns, the list is reloaded through reloadData.
                CreatingFragment.launch( requireContext(), data.imageUrl) {
                    reloadData()
                }
            }

        }

        binding.recyclerView.setAdapter(helper.g())

    }

    fun initTitle() {
        mViewBinding.baseTitle.setTitle("作品生成")
        mViewBinding.refreshLayout.P {
            // Resetting page to 1 makes loadData take the replace branch instead of appending.
            viewModel.page=1
            helper.q(com.chad.library.adapter4.loadState.a_2.c.b)
            loadData()
        }

    }

    companion object {

        fun launch(any: Any) {
            FragmentLauncher
                .with(any)
                .startFragment(CreateResultListFragment::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        c.f().A(this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        c.f().v(this)
        initTitle()
        initRecyclerView()
        mViewBinding.refreshLayout.J()
    }

    /**
     * MAIN thread mode is needed because the handler touches the view binding.
     */
    @l_2(threadMode = ThreadMode.MAIN)
    fun refresh(event: CreateResultRefreshEvent) {
        mViewBinding.refreshLayout.J()
    }
}
