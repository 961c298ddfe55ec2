/*
 * Runs a search screen with a search bar in the title, a panel of hot tags and recommendations,
 * and a results grid that takes the panel's place after a search. initView builds the bar and both
 * adapters, then asks SearchVm for hot words, tags and recommendations, and the callbacks fill the
 * views. A search goes through runSearch, which shows results or falls back to the panel. Taps on
 * either grid go to onTemplateClick. Back leaves the results before normal back handling.
 */
package com.alrilor.aibeautycamera.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.thinkingdata.analytics.ThinkingDataFragmentTitle
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.common.EventTracker
import com.welsalia.common.common.UmengHelper
import com.alrilor.aibeautycamera.adapter.HomeAiDanceAdapter
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.data.AiTempType
import com.alrilor.aibeautycamera.databinding.FragmentSearchBinding
import com.alrilor.aibeautycamera.utils.AdManager
import com.alrilor.aibeautycamera.view.HomeSearchView
import com.alrilor.aibeautycamera.vm.SearchVm
import util.DensityUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

@ThinkingDataFragmentTitle(title = "搜索")
class SearchFragment : MyBaseVmFragment<FragmentSearchBinding, SearchVm>() {
    override val viewModel: SearchVm by viewModel()
    /**
     * Both adapters stay null until initRecyclerViews runs, so any submitList call made before
     * then is skipped.
     */
    private var searchAdapter: HomeAiDanceAdapter? = null
    private var recommendAdapter: HomeAiDanceAdapter? = null
    private lateinit var searchView: HomeSearchView

    private fun loadHotWords() {
        viewModel.loadHotWords {
            // A null word list leaves the search view's current data unchanged.
            it?.let { words ->
                searchView.setData(words)
            }
        }
    }

    private fun loadRecommendList() {
        viewModel.loadAiTemps {
            recommendAdapter?.submitList(it)
        }
    }

    private fun loadHotTags() {
        viewModel.loadSearchTags { tags ->
            tags?.let {
                // An empty tag list makes the view INVISIBLE, so it keeps its layout space, and it
                // still receives the empty list.
                binding.hotWordsView.visibility = if (it.size > 0) View.VISIBLE else View.INVISIBLE
                binding.hotWordsView.setData(it)
            }
        }
    }

    private fun initRecyclerViews() {
        binding.apply {
            searchAdapter = HomeAiDanceAdapter().apply {
                // The listener reads items at click time, so the position maps into whichever list
                // was submitted last.
                setOnItemClickListener { _, view, position ->
                    searchAdapter?.let { onTemplateClick(view, it.items[position]) }
                }
            }
            // Results show in a two-column vertical staggered grid. The recommendation grid below
            // uses the same layout.
            rvSearch.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            rvSearch.adapter = searchAdapter

            // 推荐
            recommendAdapter = HomeAiDanceAdapter().apply {
                setOnItemClickListener { _, view, position ->
                    recommendAdapter?.let { onTemplateClick(view, it.items[position]) }
                }
            }
            rvRecommend.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            rvRecommend.adapter = recommendAdapter
        }
    }

    private fun initSearchView() {
        val view = HomeSearchView(requireContext()).apply {
            // The bar is 311 dp by 40 dp with a 30 dp start margin. Each size is converted to
            // pixels using the Context obtained from Koin.
            layoutParams = ViewGroup.MarginLayoutParams(
                DensityUtils.dp2px(GlobalContext.get().get<Context>(), 311),
                DensityUtils.dp2px(GlobalContext.get().get<Context>(), 40)
            ).apply {
                marginStart = DensityUtils.dp2px(GlobalContext.get().get<Context>(), 30)
            }
            // Every submitted search both runs the query and tracks the entered text.
            searchListener = { v, content ->
                runSearch(content)
                EventTracker.track(v, "click_search_search", content)
            }
        }
        searchView = view
        binding.baseTitle.addTitleView(view)
        // Each change reported by the tag view triggers a new loadSearchTags request, which then
        // replaces the tags.
        binding.hotWordsView.changeListener = {
            loadHotTags()
        }
    }

    private fun runSearch(content: String) {
        showLoading("")
        binding.apply {
            viewModel.loadAiTempsByWords(content) {
                dismissLoading()
                searchAdapter?.submitList(it)
                // A null result and an empty result are handled the same way: submitList has
                // already received that value, the panel is shown and the grid is hidden.
                if (it == null || it.isEmpty()) {
                    contentPanel.isVisible = true
                    rvSearch.isInvisible = true
                } else {
                    contentPanel.isInvisible = true
                    rvSearch.isVisible = true
                }
            }
        }
    }

    private fun onTemplateClick(view: View, item: AiTempData) {
        // A capabilityType that matches none of the three types opens nothing, but both analytics
        // events below are still sent.
        when (item.capabilityType) {
            AiTempType.IMG_TO_VIDEO.type -> AiDancePreFragment.launch(requireContext(), item)
            AiTempType.ONE_IMG_TO_ONE_IMG.type -> AiPhotoStyleSelectFragment.start(requireContext(), item)
            AiTempType.SAMPLE_VIDEO.type -> SampleVideoCreateFragment.start(requireContext())
        }
        UmengHelper.reportEvent(requireContext(), "搜索", item.name, item.moduleName)
        EventTracker.track(view, "click_home_module", "${item.name}-${item.moduleName}")
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // 广告
        AdManager.showNativeAd(requireContext(), binding.nativeAdView)

        // Order matters. searchView is lateinit and set in initSearchView, which loadHotWords
        // needs. The adapters must exist before loadRecommendList, or its submitList is skipped
        // by the safe call.
        initSearchView()
        initRecyclerViews()
        loadHotWords()
        loadHotTags()
        loadRecommendList()
    }

    override fun onBackPressed(fromBar: Boolean): Boolean {
        binding.apply {
            // While results are showing, back returns to the panel and consumes the event by
            // returning true. Otherwise it defers to the base class.
            if (rvSearch.isVisible) {
                rvSearch.isInvisible = true
                contentPanel.isVisible = true
                return true
            }
        }
        return super.onBackPressed(fromBar)
    }

    companion object {

        // 启动搜索页面
        fun start(any: Any) {
            FragmentLauncher.from(any).startFragment(SearchFragment::class.java)
        }
    }
}
