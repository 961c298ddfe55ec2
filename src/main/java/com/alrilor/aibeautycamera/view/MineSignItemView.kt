/*
 * Renders one day of a weekly sign-in strip. setInfo stores a SignWeekData, refreshText fills the
 * weekday and point labels, updateStatus adjusts the day's status from its day offset, and
 * applyStateStyle maps that status to backgrounds, icon, label and colors. Each step calls the
 * next, so setInfo is the normal entry point. The stored data object is changed in place, so any
 * owner holding the same instance sees the adjusted status.
 */
package com.alrilor.aibeautycamera.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.SignWeekData
import com.alrilor.aibeautycamera.databinding.ViewMineSignItemBinding
import com.alrilor.aibeautycamera.utils.DateUtils

class MineSignItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this FrameLayout during construction, so every child view exists
     * before setInfo runs.
     */
    private val binding =
        ViewMineSignItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setInfo. While it is null, refreshText, updateStatus and applyStateStyle do
     * nothing.
     */
    private var signWeekData: SignWeekData? = null

    @SuppressLint("SetTextI18n")
    fun refreshText() {
        signWeekData?.let {
            // 数据渲染
            binding.tvWeek.text = if (it.dayDistance == 0L) {
                "今天"
            } else {
                DateUtils.getChineseWeekday(it.dateStamp)
            }
            // For example, a totalPoint of 2 shows "+2". A zero or negative value leaves the label
            // blank.
            binding.tvPoint.text = if (it.totalPoint > 0) {
                "+${it.totalPoint}"
            } else ""
            // Runs after the text is set, so the styling follows the status that updateStatus
            // settles on.
            updateStatus()
        }
    }

    /**
     * 更新状态信息
     */
    fun updateStatus() {
        // 更新状态
        signWeekData?.let {
            // A negative offset is a past day. Unless it is signed (1), its status is forced to 0,
            // so a past day still marked 2 is restyled as not signed.
            if (it.dayDistance < 0) {
                // 过去的t时间
                if (it.status != 1) {
                    // 未签到
                    it.status = 0
                }
            } else {
                // Today or a later day that is not signed becomes 2 (pending). A status of 1 is
                // left unchanged.
                if (it.dayDistance >= 0 && it.status != 1) {
                    // 当日以及待签到
                    it.status = 2
                }
            }
            applyStateStyle()
        }
    }

    /**
     * 根据状态渲染样式 更新签到的 UI 状态
     */
    fun applyStateStyle() {
        signWeekData?.let {
            // Only 0, 1 and 2 have a branch. Any other value leaves the views with whatever style
            // they had before.
            when (it.status) {
                1 -> {
                    // 已签
                    binding.llSignContent.setBackgroundResource(R.drawable.background_mine_sign_item_sign)
                    binding.tvWeek.setBackgroundResource(R.drawable.background_mine_sign_item_week_sign)
                    binding.tvPoint.setTextColor(Color.parseColor("#8D4217"))
                    binding.ivSignState.setImageResource(R.drawable.icon_mine_sign_signed)
                    binding.tvSignState.text = "已签"
                    binding.tvSignState.setTextColor(Color.parseColor("#CCCCCC"))
                }

                2 -> {
                    // 待签到
                    binding.llSignContent.setBackgroundResource(R.drawable.background_mine_sign_item_normal)
                    binding.tvWeek.setBackgroundResource(R.drawable.background_mine_sign_item_week_sign)
                    binding.tvPoint.setTextColor(Color.parseColor("#8D4217"))
                    binding.ivSignState.setImageResource(R.drawable.icon_mine_sign_normal)
                    binding.tvSignState.text = "待签"
                    binding.tvSignState.setTextColor(Color.parseColor("#222222"))
                }

                // Reached for past days that updateStatus set to 0.
                0 -> {
                    // 未签到
                    binding.llSignContent.setBackgroundResource(R.drawable.background_mine_sign_item_no)
                    binding.tvWeek.setBackgroundResource(R.drawable.background_mine_sign_item_week_no)
                    binding.tvPoint.setTextColor(Color.parseColor("#CCCCCC"))
                    binding.ivSignState.setImageResource(R.drawable.icon_mine_sign_no_sign)
                    binding.tvSignState.text = "未签"
                    binding.tvSignState.setTextColor(Color.parseColor("#CCCCCC"))
                }
            }
        }
    }

    /**
     * Replacing the data reruns the whole text, status and style chain for this cell.
     */
    fun setInfo(data: SignWeekData) {
        this.signWeekData = data
        refreshText()
    }

}
