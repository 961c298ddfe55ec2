/*
 * A home-page section that shows AI templates in a two-column staggered grid. It starts the
 * matching creation screen when an item is tapped. setData submits the list to the adapter and
 * then decides whether to show the create footer. Each tap is reported to Umeng and to
 * EventTracker. Umeng events are tagged with pageTitle, so set pageTitle before the user can tap.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welsalia.common.common.EventTracker
import com.welsalia.common.common.UmengHelper
import com.alrilor.aibeautycamera.adapter.HomeAiDanceAdapter
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.data.AiTempType
import com.alrilor.aibeautycamera.databinding.ViewHomeModuleCommonBinding
import com.alrilor.aibeautycamera.fragment.AiDancePreFragment
import com.alrilor.aibeautycamera.fragment.AiPhotoStyleSelectFragment
import com.alrilor.aibeautycamera.fragment.SampleVideoCreateFragment
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener

class HomeCommonModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var adapter: HomeAiDanceAdapter

    /**
     * This property is initialized before the init block below runs, so setupRecyclerView can
     * already use it.
     */
    val viewBinding =
        ViewHomeModuleCommonBinding.inflate(LayoutInflater.from(context), this, true)

    var pageTitle: String = ""

    init {
        setupRecyclerView()
    }

    /**
     * The footer is made visible as soon as any item has the SAMPLE_VIDEO type. Nothing in this
     * method hides it again.
     */
    fun updateFooter() {
        adapter.items.firstOrNull {
            it.capabilityType == AiTempType.SAMPLE_VIDEO.type
        }?.let {
            viewBinding.llFooter.visibility = View.VISIBLE
            viewBinding.tvCreate.setOnSingleClickListener {
                SampleVideoCreateFragment.start(context)
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = HomeAiDanceAdapter()

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapter

        // The item is looked up in adapter.items when the tap happens, so a tap always uses the
        // list that is current at that moment.
        adapter.setOnItemClickListener { _, view, position ->
            onModuleClick(view, adapter.items[position])
        }
    }

    private fun onModuleClick(view: View, item: AiTempData) {
        // A capability type not matched here opens no screen, but the events below are still
        // reported.
        when (item.capabilityType) {
            AiTempType.IMG_TO_VIDEO.type -> {
                AiDancePreFragment.launch(context, item)
            }
            AiTempType.ONE_IMG_TO_ONE_IMG.type -> {
                AiPhotoStyleSelectFragment.start(
                    context,
                    item
                )
            }

            AiTempType.SAMPLE_VIDEO.type -> {
                SampleVideoCreateFragment.start(context)
            }
        }

        UmengHelper.reportEvent(context, pageTitle, item.name, item.moduleName)
        // Example: name "Cat" with moduleName "Hot" is tracked as "Cat-Hot".
        EventTracker.track(view, "click_home_module", "${item.name}-${item.moduleName}")
    }

    fun scrollToTop() {
        viewBinding.contentPanel.smoothScrollTo(0, 0)
    }

    fun setData(data: List<AiTempData>) {
        adapter.submitList(data)
        updateFooter()
    }
}
