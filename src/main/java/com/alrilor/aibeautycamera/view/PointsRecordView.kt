/*
 * Shows a paged list of point records for one pointType. A QuickAdapterHelper wraps the adapter,
 * and its trailing load state asks for more pages through getDataListener. The host answers by
 * calling setData with the page it fetched for pageIndex. The first page replaces the list and
 * later pages are appended, and pageIndex advances only when a page has items. A page with fewer
 * than 20 items marks the end of the list.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.adapter.PointsRecordAdapter
import com.alrilor.aibeautycamera.data.PointsRecordData
import com.alrilor.aibeautycamera.databinding.ViewPointsRecordBinding

class PointsRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val pointType: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // pointType: 0 -> 获取, 1 -> 使用

    var getDataListener: ((Int) -> Unit)? = null
    private val binding =
        ViewPointsRecordBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Page numbers start at 1. This value is handed to getDataListener and increases only in
     * setData.
     */
    private var pageIndex = 1

    /**
     * Assigned in setupAdapter during init, so it is ready before any public method can be called.
     */
    lateinit var adapter: PointsRecordAdapter
    private lateinit var helper: QuickAdapterHelper

    /**
     * setupAdapter must run before trailingLoadState is set, because helper is lateinit and only
     * assigned there.
     */
    init {
        updateVisibility()
        setupAdapter()
        // Starts with no load-more footer until the first setData call decides whether more pages
        // exist.
        helper.trailingLoadState = LoadState.None
    }

    private fun setupAdapter() {
        adapter = PointsRecordAdapter(pointType)
        // Shows the empty layout while the list has no items.
        adapter.isStateViewEnable = true
        adapter.setStateViewLayout(context, R.layout.layout_points_record_empty)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(
                object : TrailingLoadStateAdapter.OnTrailingListener {
                    // onLoad and onFailRetry both request the current pageIndex. A failed load
                    // never advances it, so a retry fetches the same page again.
                    override fun onLoad() {
                        getDataListener?.invoke(pageIndex)
                    }

                    override fun onFailRetry() {
                        getDataListener?.invoke(pageIndex)
                    }
                }
            ).build()
        // The RecyclerView gets the helper's wrapped adapter, so the trailing load-state footer is
        // shown.
        binding.recyclerView.adapter = helper.adapter
    }

    private fun updateVisibility() {
        // pointType 1 shows the use section and hides the get section.
        if (pointType == 1) {
            binding.llUse.visibility = VISIBLE
            binding.llGet.visibility = GONE
        } else {
            binding.llUse.visibility = GONE
            binding.llGet.visibility = this.visibility
        }
    }

    /**
     * Lets the host start the first load, since nothing requests page 1 automatically.
     */
    fun invokeDataListener() {
        getDataListener?.invoke(pageIndex)
    }

    fun setData(data: MutableList<PointsRecordData>?) {
        // For example, 15 items gives NotLoading(true), meaning the end is reached, while 20 items
        // keeps loading enabled. A null list counts as 0 items.
        helper.trailingLoadState = LoadState.NotLoading(
            (data?.size ?: 0) < 20
        )
        // Page 1 replaces the whole list. This also shows the empty state when the data is null or
        // empty.
        if (pageIndex == 1) {
            adapter.submitList(data)
        } else {
            data?.apply {
                if (isNotEmpty()) {
                    adapter.addAll(this)
                }
            }
        }
        // An empty or null page leaves pageIndex unchanged, so the next request asks for the same
        // page.
        if ((data?.size ?: 0) > 0) {
            pageIndex++
        }
    }

}
