/*
 * Shows a set of hot search words as clickable tags in a flow layout and sends each tap to an
 * in-app screen or a web page. The caller pushes words in through setData, which refills the one
 * list the tag adapter was built on and asks it to redraw. Each tag view is inflated fresh with 11
 * dp start and top margins. A tap looks up the entry at that position in the same list and picks a
 * destination from its jump and capability types. The change button only forwards to
 * changeListener, so fetching and setting new words is left to the caller.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.welsalia.common.module.web.WebPageFragment
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.AiTempType
import com.alrilor.aibeautycamera.data.SearchTagData
import com.alrilor.aibeautycamera.databinding.ViewSearchHotWordsBinding
import com.alrilor.aibeautycamera.fragment.AiDancePreFragment
import com.alrilor.aibeautycamera.fragment.AiPhotoStyleSelectFragment
import com.alrilor.aibeautycamera.fragment.SampleVideoCreateFragment
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import util.DensityUtils
import org.koin.core.context.GlobalContext

/**
 * 搜索热门词
 */
class SearchHotWordsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewSearchHotWordsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created once and never reassigned, because the adapter was built on this instance; setData
     * changes its contents in place.
     */
    private var tagData = mutableListOf<SearchTagData>()
    private var tagAdapter: TagAdapter<SearchTagData>? = null

    /**
     * Called when the change button is tapped; when null, the tap does nothing.
     */
    var changeListener: (() -> Unit)? = null

    init {
        binding.tvChange.setOnSingleClickListener {
            changeListener?.invoke()
        }

        initFlowLayout()
    }

    private fun initFlowLayout() {
        tagAdapter = object : TagAdapter<SearchTagData>(tagData) {
            override fun getView(parent: FlowLayout, position: Int, data: SearchTagData): View {
                val view = View.inflate(context, R.layout.item_search_hot_words, null)
                val tvWords = view.findViewById<TextView>(R.id.tvWords)

                tvWords.text = data.name

                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // 间距按全局注入的 Context 换算
                lp.marginStart = DensityUtils.dp2px(
                    GlobalContext.get().get<Context>(),
                    11
                )
                lp.topMargin = DensityUtils.dp2px(
                    GlobalContext.get().get<Context>(),
                    11
                )
                view.layoutParams = lp

                return view
            }
        }

        binding.flowLayout.setOnTagClickListener { view, position, parent ->
            onTagItemClick(view, position, parent)
        }

        binding.flowLayout.setAdapter(tagAdapter)
    }

    /**
     * 点击事件
     */
    private fun onTagItemClick(view: View, position: Int, parent: FlowLayout): Boolean {
        // Position indexes tagData directly, so this relies on the flow layout showing tags in the
        // same order the adapter received them.
        val item = tagData[position]
        handleTagClick(item)
        // Returning true reports the tap to the flow layout as handled.
        return true
    }

    /**
     * 处理点击
     */
    private fun handleTagClick(item: SearchTagData) {
        // Only the exact string "1" means an in-app jump; any other jumpType opens jumpUrl in the
        // web page. Inside the in-app branch, a capabilityType that matches none of the three
        // checks does nothing.
        if (item.jumpType == "1") {
            // 跳转内部页面
            if (item.capabilityType == AiTempType.IMG_TO_VIDEO.type) {
                // 图生视频
                AiDancePreFragment.launchWithType(context, item.capabilityType, item.templateId)
            } else if (item.capabilityType == AiTempType.ONE_IMG_TO_ONE_IMG.type) {
                // 一图一图
                AiPhotoStyleSelectFragment.startByType(context, item.capabilityType, item.templateId)
            } else if (item.capabilityType == AiTempType.SAMPLE_VIDEO.type) {
                // 例子视频
                SampleVideoCreateFragment.start(context)
            }
        } else {
            // 跳转外部链接
            WebPageFragment.start(context, item.jumpUrl)
        }
    }

    /**
     * 设置数据
     */
    fun setData(tagList: List<SearchTagData>) {
        // Clearing and refilling, rather than assigning a new list, keeps this list and the
        // adapter's list the same object; an empty tagList removes every tag.
        tagData.clear()
        tagData.addAll(tagList)

        tagAdapter?.notifyDataChanged()
    }
}
