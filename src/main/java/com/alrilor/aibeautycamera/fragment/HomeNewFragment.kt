/*
 * Shows one home tab: it loads the AI modules for a tab id, builds one pager page and indicator
 * title for each MODULE-type entry, and shows above the pager the BANNER entry that sits just
 * before the selected module. initPage reads the arguments, wires the views and starts an
 * automatic refresh, and the refresh listener does every load. loadModules clears modules,
 * filteredModules and views, then setupTabs refills the last two in the same loop, so position i
 * in filteredModules and views is the same page. currentIndex ties together the pager selection,
 * the banner lookup and outside calls to selectTab. Video playback is paused, resumed and released
 * with the fragment lifecycle.
 */
package com.alrilor.aibeautycamera.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welsalia.common.common.UmengHelper
import com.welsalia.common.common.trackViewClick
import com.welsalia.common.module.web.WebPageFragment
import com.alrilor.aibeautycamera.adapter.CustomListViewPagerAdapter
import com.alrilor.aibeautycamera.adapter.HomeTabNavigatorAdapter
import com.alrilor.aibeautycamera.adapter.ImageBannerAdapter
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.HomeAiModuleData
import com.alrilor.aibeautycamera.data.HomeModuleType
import com.alrilor.aibeautycamera.databinding.FragmentHomeNewBinding
import com.alrilor.aibeautycamera.utils.DeepLinkRouter
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.alrilor.aibeautycamera.view.HomeCommonModuleView
import com.alrilor.aibeautycamera.vm.HomeVm
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlin.math.abs
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

class HomeNewFragment : MyBaseVmFragment<FragmentHomeNewBinding, HomeVm>() {

    /**
     * Selected page position, valid for both filteredModules and views; selectTab may set it
     * before any page exists, and setupTabs then clamps it.
     */
    private var currentIndex = 0

    private val views = mutableListOf<View>()
    /**
     * Every entry in server order, banners included; the order matters because a module's banner
     * is the entry directly before it.
     */
    private var modules: MutableList<HomeAiModuleData> = mutableListOf()
    /**
     * Only the MODULE-type entries, one per pager page.
     */
    private var filteredModules: MutableList<HomeAiModuleData> = mutableListOf()
    private var tabId: String = ""
    private var tabName: String = ""

    companion object {
        const val INTENT_TAB_ID = "intent_tab_id"
        const val INTENT_TAB_NAME = "intent_tab_name"

        /**
         * The tab id and name travel in the arguments and are read back by readArguments during
         * initPage.
         */
        fun newInstance(tabId: String, tabName: String): HomeNewFragment {
            return HomeNewFragment().apply {
                arguments = Bundle().apply {
                    putString(INTENT_TAB_ID, tabId)
                    putString(INTENT_TAB_NAME, tabName)
                }
            }
        }
    }

    override val viewModel: HomeVm by viewModel()

    private fun loadModules() {
        // All three lists are cleared before refilling, so repeated refreshes do not append
        // duplicates; a null or empty result leaves no pages and a zero-height banner.
        viewModel.loadAiModules(tabId) { aiModules ->
            binding.refreshLayout.finishRefresh()
            modules.clear()
            filteredModules.clear()
            views.clear()
            if (!aiModules.isNullOrEmpty()) {
                modules.addAll(aiModules)
            }
            setupTabs()
            // The banner is bound here as well as in onPageSelected, because setCurrentItem does
            // not report a selection when the position is unchanged.
            val bannerData = findBannerBeforeCurrent()
            bindBanner(bannerData)
        }
    }

    private fun loadSearchHotWords() {
        viewModel.loadHotWords { hotWord ->
            hotWord?.let {
                binding.searchView.setData(it)
            }
        }
    }

    // The banner module placed directly before the selected tab's module, if any
    private fun findBannerBeforeCurrent(): HomeAiModuleData? {
        // No module page, or none at currentIndex, has no banner.
        if (currentIndex >= filteredModules.size) return null
        // Example: modules [BANNER, A, B] with A and B as MODULE. currentIndex 0 finds A at 1, and
        // modules[0] is the banner, which is returned. currentIndex 1 finds B at 2, and modules[1]
        // is A, so the result is null. indexOf matches by equality and returns the first equal
        // entry.
        val index = modules.indexOf(filteredModules[currentIndex]) - 1
        if (index < 0) return null
        if (modules[index].showType == HomeModuleType.BANNER.type) {
            return modules[index]
        }
        return null
    }

    private fun bindBanner(data: HomeAiModuleData?) {
        binding.run {
            data?.let {
                banner.setAdapter(ImageBannerAdapter(it.data, 15)).setLoopTime(3000)
                    .setBannerGalleryEffect(8, 6)
                    .isAutoLoop(true).setOnBannerListener { any, i ->
                        // 点击事件
                        val temp = it.data[i]
                        // Display-only items ignore taps; jumpType "1" opens the URL in a web
                        // page, "2" passes it to the deep-link router, and any other value does
                        // nothing.
                        if (!temp.displayOnly) {
                            when (temp.jumpType) {
                                "1" -> {
                                    // url
                                    WebPageFragment.start(requireContext(), temp.jumpUrl)
                                }

                                "2" -> {
                                    DeepLinkRouter.openUrl(requireContext(), temp.jumpUrl)
                                }
                            }
                        }
                    }
            }
            val layoutParam = banner.layoutParams
            // A zero height hides the banner when the selected module has no banner before it;
            // otherwise the first item's imgHeight, in dp, sets the height for the whole banner.
            layoutParam.height = if (data == null) {
                0
            } else {
                val imgHeight = data.data[0].imgHeight
                util.DensityUtils.dp2px(GlobalContext.get().get<Context>(), imgHeight)
            }
            banner.layoutParams = layoutParam
        }
    }

    private fun readArguments() {
        arguments?.run {
            // A missing key gives an empty string, so loading runs with an empty tab id.
            tabId = getString(INTENT_TAB_ID, "")
            tabName = getString(INTENT_TAB_NAME, "")
        }
    }

    private fun initViews() {
        binding.run {
            searchView.setSearchEnabled(false)
            searchView.contentClickListener = {
                SearchFragment.start(requireContext())
            }

            ablLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                val alpha = abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
                llTopScrollContent.alpha = 1 - alpha
                ivTop.alpha = alpha
            }
            ivTop.setOnSingleClickListener {
                // Scrolls the visible module page back to its top.
                scrollCurrentView()
            }

            refreshLayout.setOnRefreshListener {
                loadModules()
                loadSearchHotWords()
            }
        }
    }

    private fun setupTabs() {
        binding.run {
            val titles = mutableListOf<String>()
            modules.forEach {
                if (it.showType == HomeModuleType.MODULE.type) {
                    filteredModules.add(it)
                    val view = HomeCommonModuleView(requireContext())
                    view.setData(it.data)
                    view.pageTitle = tabName
                    views.add(view)
                    titles.add(it.moduleName)
                }
            }
            val commonNavigator = CommonNavigator(requireContext()).apply {
                // 设置自适应/平分（显示效果）
                isAdjustMode = views.size <= 4
                adapter = HomeTabNavigatorAdapter(views, titles, viewPager)
            }
            // A refresh builds the pager again, so the previous build's page listener goes first.
            viewPager.clearOnPageChangeListeners()
            viewPager.adapter = CustomListViewPagerAdapter(views)
            miCate.apply {
                setNavigator(commonNavigator)
                // 设置ViewPager联动
                ViewPagerHelper.bind(this, viewPager)
            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Works because filteredModules and views are filled together in the loop
                    // above.
                    val module = filteredModules[position]
                    currentIndex = position
                    bindBanner(findBannerBeforeCurrent())

                    // The event name joins the tab and module names, for example "Hot-Portrait".
                    UmengHelper.onEvent(requireContext(), "${tabName}-${module.moduleName}")
                    trackViewClick(viewPager, "${tabName}-${module.moduleName}")
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // Keeps the previously selected page after a refresh rebuilds the pager, or its last
            // page when the refresh brought fewer.
            currentIndex = currentIndex.coerceAtMost(views.size - 1).coerceAtLeast(0)
            viewPager.setCurrentItem(currentIndex)
        }
    }

    fun selectTab(position: Int) {
        currentIndex = position
        // Before the view exists, setupTabs selects currentIndex once the pages are built.
        if (view != null) binding.viewPager.setCurrentItem(currentIndex)
    }

    private fun scrollCurrentView() {
        binding.run {
            // getOrNull returns null when no pages were built, so the tap then does nothing.
            val view = views.getOrNull(viewPager.currentItem)
            if (view is HomeCommonModuleView) {
                view.scrollToTop()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video player when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Pauses video playback while the fragment is not in the foreground.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false)
    }

    override fun initPage(view: View, savedInstanceState: Bundle?) {
        super.initPage(view, savedInstanceState)
        readArguments()
        initViews()
        // Starts the refresh animation, which calls the refresh listener set in initViews and so
        // does the first load.
        binding.refreshLayout.autoRefresh()
    }
}
