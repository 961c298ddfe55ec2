/*
 * Renders the home feed as a list with several row types. Each HomeAiModuleData row is routed by
 * its showType to one of two layouts: a titled module card that holds a two-column grid of
 * templates, or an auto-looping image banner. init registers one create/bind listener per row
 * type, then installs getMultiItemType as the type selector, so both registrations are in place
 * before any row is bound. Tapping a banner page opens a web page or a deep link. Tapping a grid
 * template opens the matching creation screen and reports an analytics event tagged with pageName.
 */
package com.alrilor.aibeautycamera.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.common.UmengHelper
import com.welsalia.common.module.web.WebPageFragment
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.alrilor.aibeautycamera.data.AiTempType
import com.alrilor.aibeautycamera.data.HomeAiModuleData
import com.alrilor.aibeautycamera.data.HomeModuleType
import com.alrilor.aibeautycamera.databinding.ItemHomeBannerBinding
import com.alrilor.aibeautycamera.databinding.ItemHomeModuleBinding
import com.alrilor.aibeautycamera.fragment.AiDancePreFragment
import com.alrilor.aibeautycamera.fragment.AiPhotoStyleSelectFragment
import com.alrilor.aibeautycamera.utils.DeepLinkRouter
import com.youth.banner.indicator.CircleIndicator
import util.DensityUtils
import org.koin.core.context.GlobalContext

class HomeModuleAdapter : BaseMultiItemAdapter<HomeAiModuleData>() {

    /**
     * Page label sent with every template-click event; the owner sets it before users can click.
     */
    var pageName: String = ""
    
    companion object {
        const val ITEM_TYPE_MODULE = 1  // 模块类型
        const val ITEM_TYPE_BANNER = 2  // Banner类型
        const val ITEM_TYPE_OTHER = 3   // 其他类型
        
        // 获取多布局类型
        fun getMultiItemType(position: Int, data: List<HomeAiModuleData>): Int {
            // position must be a valid index into data; the adapter passes the list it is
            // currently showing.
            val item = data[position]
            // Any showType that matches neither the module type nor the banner type gets
            // ITEM_TYPE_OTHER; for example, a banner-type row maps to 2.
            return when (item.showType) {
                HomeModuleType.MODULE.type -> ITEM_TYPE_MODULE
                HomeModuleType.BANNER.type -> ITEM_TYPE_BANNER
                else -> ITEM_TYPE_OTHER
            }
        }
    }

    init {
        // 注册模块类型布局
        addItemType(ITEM_TYPE_MODULE, object : OnMultiItemAdapterListener<HomeAiModuleData, ModuleVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ModuleVH {
                // Inflated without attaching to parent, because RecyclerView attaches the item
                // view itself.
                return ModuleVH(ItemHomeModuleBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(holder: ModuleVH, position: Int, item: HomeAiModuleData?) {
                holder.binding.apply {
                    // A null item leaves the recycled card's previous title and grid untouched.
                    item?.let {
                        tvModuleType.text = it.moduleName
                        rvModule.run {
                            // The inner grid is rebuilt on every bind, so a recycled card never
                            // keeps the previous module's templates.
                            setupInnerList(this, it)
                        }
                    }
                }
            }
        })

        // 注册Banner类型布局
        addItemType(ITEM_TYPE_BANNER, object : OnMultiItemAdapterListener<HomeAiModuleData, BannerVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BannerVH {
                return BannerVH(ItemHomeBannerBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(holder: BannerVH, position: Int, item: HomeAiModuleData?) {
                holder.binding.apply {
                    // Only non-empty banner lists are configured, which also keeps the later
                    // data[0] read in range.
                    item?.let { itemData ->
                        if (itemData.data.size > 0) {
                            // Each page gets a corner radius of 15; the indicator dots are 3dp
                            // wide and high, and pages switch every 5000 ms in a loop.
                            banner.setAdapter(ImageBannerAdapter(itemData.data, 15))
                                .setIndicator(CircleIndicator(this@HomeModuleAdapter.context))
                                .setIndicatorWidth(
                                    DensityUtils.dp2px(GlobalContext.get().get<Context>(), 3),
                                    DensityUtils.dp2px(GlobalContext.get().get<Context>(), 3)
                                )
                                .setIndicatorHeight(DensityUtils.dp2px(GlobalContext.get().get<Context>(), 3))
                                .setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))
                                .setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
                                .setLoopTime(5000).isAutoLoop(true)
                            // The click position indexes the same list given to
                            // ImageBannerAdapter, so it always maps to the tapped page's data.
                            banner.setOnBannerListener { _, position ->
                                val data = itemData.data[position]
                                // Pages marked displayOnly ignore taps entirely.
                                if (!data.displayOnly) {
                                    // jumpType "1" opens jumpUrl in WebPageFragment and "2" hands
                                    // it to DeepLinkRouter; any other value does nothing.
                                    when (data.jumpType) {
                                        "1" -> {
                                            WebPageFragment.start(
                                                this@HomeModuleAdapter.context,
                                                data.jumpUrl
                                            )
                                        }

                                        "2" -> {
                                            DeepLinkRouter.openUrl(
                                                this@HomeModuleAdapter.context,
                                                data.jumpUrl
                                            )
                                        }
                                    }
                                }
                            }
                            // 设置banner高度
                            val params = banner.layoutParams
                            // Every page shares a height taken from the first item's imgHeight,
                            // converted from dp to pixels. For example, imgHeight 150 becomes
                            // dp2px(150). The existing layoutParams object is changed in place.
                            params.height =
                                DensityUtils.dp2px(
                                    GlobalContext.get().get<Context>(),
                                    itemData.data[0].imgHeight
                                )
                        }
                    }
                }
            }
        })

        // 设置布局类型
        onItemViewType { position, list -> getMultiItemType(position, list) }
    }

    /**
     * 为每个模块配置内部列表
     */
    private fun setupInnerList(
        rvModule: RecyclerView,
        item: HomeAiModuleData
    ) {
        // A fresh inner adapter on each bind lets its click listener capture this row's item for
        // the analytics report.
        val homeAiDanceAdapter = HomeAiDanceAdapter()
        rvModule.run {
            // 设置两列网格布局
            layoutManager = GridLayoutManager(this@HomeModuleAdapter.context, 2)
            // 清除现有的装饰
            if (itemDecorationCount > 0) {
                // Only the first decoration is removed; because each bind adds exactly one, a
                // recycled grid goes 1 → 0 → 1 instead of stacking spacing.
                removeItemDecorationAt(0)
            }
            // 添加间距装饰
            val dp5 = DensityUtils.dp2px(5)
            val dp11 = DensityUtils.dp2px(11)
            // The first argument, 2, matches the grid's span count; the two spacings are converted
            // from 5dp and 11dp.
            addItemDecoration(GridSpacingItemDecoration(2, dp5, dp11, false))
            // 设置子项点击事件
            homeAiDanceAdapter.setOnItemClickListener { adapter, view, position ->
                val aiTempData = homeAiDanceAdapter.items[position]; // 获取当前索引的数据
                // Only IMG_TO_VIDEO and ONE_IMG_TO_ONE_IMG templates navigate; other capability
                // types open nothing but are still reported below.
                if(aiTempData.capabilityType == AiTempType.IMG_TO_VIDEO.type) {
                    // 页面跳转
                    AiDancePreFragment.launch(this@HomeModuleAdapter.context, aiTempData)
                } else if(aiTempData.capabilityType == AiTempType.ONE_IMG_TO_ONE_IMG.type) {
                    AiPhotoStyleSelectFragment.start(this@HomeModuleAdapter.context, aiTempData)
                }
                
                // 友盟统计
                UmengHelper.reportEvent(
                    this@HomeModuleAdapter.context,
                    pageName,
                    aiTempData.name,
                    item.moduleName
                )
            }
            // The adapter is attached after its click listener is set, and the list is submitted
            // last.
            adapter = homeAiDanceAdapter
        }

        // The grid shows item.data in the order given.
        homeAiDanceAdapter.submitList(item.data)
    }

    // ViewHolder定义
    class ModuleVH(val binding: ItemHomeModuleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Banner row holder; like ModuleVH, it exposes only the binding that onBind uses.
     */
    class BannerVH(val binding: ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
