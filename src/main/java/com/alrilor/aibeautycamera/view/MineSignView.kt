/*
 * Builds a horizontal week of sign-in cells. initDays creates one SignWeekData per timestamp from
 * DateUtils.getWeekTimestamps, and populateContent turns each one into a MineSignItemView inside
 * signContent. setData later copies server results onto the matching days by date string. The days
 * list and the children of signContent share positions, and setData relies on that to find the
 * cell to refresh. Taps reach signListener only for today's cell, and only while it is not signed.
 */
package com.alrilor.aibeautycamera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alrilor.aibeautycamera.data.SignWeekData
import com.alrilor.aibeautycamera.databinding.ViewMineSignBinding
import com.alrilor.aibeautycamera.utils.DateUtils
import com.alrilor.aibeautycamera.utils.UserSession
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import util.DensityUtils
import org.koin.core.context.GlobalContext

class MineSignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewMineSignBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the tapped cell and that day formatted as yyyy-MM-dd.
     */
    var signListener: ((View, String) -> Unit)? = null

    /**
     * 一周加载数据
     */
    private val days = mutableListOf<SignWeekData>()

    /**
     * Builds the default week right away, so the strip shows before any server data arrives.
     */
    init {
        initDays()
        populateContent()
    }

    private fun initDays() {
        // Cleared first, so reload rebuilds the week instead of appending a second one.
        days.clear()
        DateUtils.getWeekTimestamps().forEach { timeStamp ->
            days.add(
                SignWeekData().apply {
                    dateStamp = timeStamp
                    date = DateUtils.formatTime(timeStamp, "yyyy-MM-dd")
                    // An offset of 0 means today and a negative value means a past day. The item
                    // view uses this to choose the status.
                    dayDistance = DateUtils.getDayOffset(timeStamp)
                    // Default reward before server data arrives: 2 for VIP users, 1 otherwise.
                    totalPoint = if (UserSession.isVip(context)) {
                        2
                    } else 1
                }
            )
        }
    }

    /**
     * 创建单个面板
     */
    private fun createItemView(position: Int, data: SignWeekData): MineSignItemView {
        return MineSignItemView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The first cell gets a 13dp leading margin and the following cells get a 9dp gap.
                marginStart =
                    DensityUtils.dp2px(GlobalContext.get().get<Context>(), if (position == 0) 13 else 9)
            }
            setInfo(data)
            setOnSingleClickListener {
                handleItemClick(it, data)
            }
        }
    }

    private fun populateContent() {
        // Children are rebuilt in days order, so child index i always shows days[i].
        binding.signContent.removeAllViews()
        days.forEachIndexed { index, data ->
            binding.signContent.addView(createItemView(index, data))
        }
    }

    /**
     * 重新加载数据
     */
    fun reload() {
        initDays()
        populateContent()
    }

    /**
     * 处理点击逻辑
     */
    private fun handleItemClick(view: View, data: SignWeekData) {
        // Only today's cell with status 0 or 2 triggers the listener. Signed cells and cells for
        // other days ignore taps.
        if (data.dayDistance == 0L && (data.status == 0 || data.status == 2)) {
            // 当前时间
            signListener?.invoke(view, DateUtils.formatTime(data.dateStamp, "yyyy-MM-dd"))
        }
    }

    /**
     * Returns the dates in days order, in the same yyyy-MM-dd form used for the date field.
     */
    fun getWeekData(): List<String> {
        val weekData = mutableListOf<String>()
        days.forEach {
            weekData.add(DateUtils.formatTime(it.dateStamp, "yyyy-MM-dd"))
        }
        return weekData
    }

    /**
     * Server entries whose date matches no local day are skipped. If a date appears twice, the
     * later entry wins. The matched cell is found by its index in days and re-rendered through
     * setInfo.
     */
    fun setData(data: List<SignWeekData>) {
        data.forEach { serverDay ->
            days.find {
                it.date == serverDay.date
            }?.apply {
                this.status = serverDay.status
                // A signed day shows the server's point total. Any other status falls back to the
                // VIP-based default.
                if (status == 1) {
                    // 签到
                    totalPoint = serverDay.totalPoint
                } else {
                    totalPoint = if (UserSession.isVip(context)) {
                        2
                    } else 1
                }
                (binding.signContent.getChildAt(days.indexOf(this)) as MineSignItemView).setInfo(this)
            }
        }
    }

}
