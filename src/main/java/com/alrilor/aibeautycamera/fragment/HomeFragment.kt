/*
 * Shows one home tab's list of AI modules, with pull-to-refresh. newInstance stores the tab id and
 * name in the arguments, and initView reads them back before building the list, because the
 * adapter's pageName is taken from tabName. Loading goes refresh listener, then loadData, then the
 * view model, and the callback stops the refresh indicator and submits the list. A scroll listener
 * reports each new top module to UmengHelper when scrolling stops.
 */
package com.alrilor.aibeautycamera.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.common.UmengHelper
import com.alrilor.aibeautycamera.activity.MainActivity
import com.alrilor.aibeautycamera.adapter.HomeModuleAdapter
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.databinding.FragmentTab1Binding
import com.alrilor.aibeautycamera.vm.HomeVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : MyBaseVmFragment<FragmentTab1Binding, HomeVm>() {

    companion object {
        const val INTENT_TAB_ID = "intent_tab_id"
        const val INTENT_TAB_NAME = "intent_tab_name"

        fun newInstance(tabId: String, tabName: String): HomeFragment {
            return HomeFragment().apply {
                arguments = Bundle().apply {
                    putString(INTENT_TAB_ID, tabId)
                    putString(INTENT_TAB_NAME, tabName)
                }
            }
        }
    }

    override val viewModel by viewModel<HomeVm>()

    private var tabId: String = ""
    private var tabName: String = ""
    /**
     * Starts at -1 so that the first idle state, even at position 0, still sends an event.
     */
    private var lastPosition = -1

    private var moduleAdapter: HomeModuleAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    fun loadData() {
        viewModel.loadAiModules(tabId) { list ->
            binding.refreshLayout.finishRefresh()
            moduleAdapter?.submitList(list)
            // Restore the scroll position unless the selected position is 0
            if (MainActivity.getTabSelectEvent().value?.second != 0) {
                // Scrolls to the position carried in the tab-select event's second value, for
                // example 3. If the event value is null, second is null, which is not 0, so the
                // list scrolls to 0.
                binding.recyclerView.scrollToPosition(MainActivity.getTabSelectEvent().value?.second ?: 0)
            }
        }
    }

    fun readArguments() {
        arguments?.let {
            // A missing key gives an empty string, which is also passed to loadAiModules.
            tabId = it.getString(INTENT_TAB_ID, "")
            tabName = it.getString(INTENT_TAB_NAME, "")
        }
    }

    fun setupRecyclerView() {
        moduleAdapter = HomeModuleAdapter().apply {
            pageName = tabName
        }
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            layoutManager = this@HomeFragment.layoutManager
            adapter = moduleAdapter
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val view = recyclerView.getChildAt(0) ?: return
                // Uses the first attached child as the topmost visible item.
                val topPosition = this@HomeFragment.layoutManager?.getPosition(view) ?: 0
                if (topPosition == lastPosition) {
                    return
                }
                val adapter = this@HomeFragment.moduleAdapter
                val moduleName = adapter?.items?.get(topPosition)?.moduleName
                // The event name joins tab and module name, for example "Hot-Beauty".
                UmengHelper.onEvent(requireContext(), "${tabName}-$moduleName")
                lastPosition = topPosition
            }
        })
    }

    fun setupRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    fun scrollToPosition(position: Int) {
        val notEmpty = moduleAdapter?.items.isNullOrEmpty().not()
        if (notEmpty) {
            // Posting defers the scroll until the RecyclerView has laid out its items.
            binding.recyclerView.post {
                layoutManager?.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        readArguments()
        // The refresh listener is set here, before autoRefresh starts a refresh that needs it.
        setupRefreshLayout()
        setupRecyclerView()
        binding.refreshLayout.autoRefresh()
    }

}
