/*
 * A reusable title bar that inflates its own layout and sizes itself to clear the status bar.
 * Clicking the back button finishes the hosting activity and records the click for analytics.
 * Hosts can add views to the right-hand and title slots, set the title text and colour, change the
 * back icon, and supply their own back action.
 */
package com.alrilor.aibeautycamera.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.alrilor.aibeautycamera.databinding.ViewBaseTitleBinding
import util.DensityUtils
import com.alrilor.aibeautycamera.utils.StatusBarHelper
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener

class BaseTitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val viewBinding: ViewBaseTitleBinding

    init {
        viewBinding = ViewBaseTitleBinding.inflate(LayoutInflater.from(context), this, true)

        viewBinding.btBack.setOnClickListener {
            goBack(context, it)
        }

        // Title bar height: status bar height plus spacing, or a fixed height when the status bar height is unknown
        val params = viewBinding.baseTitle.layoutParams
        // Example: at density 3, a 72px status bar gives 72 + 60 = 132, so the bar becomes 132 +
        // 150 = 282px tall. If no status bar height is reported, it becomes 150 + 150 = 300px.
        val statusBarHeight = if (StatusBarHelper.getStatusBarHeightCompat(context) != 0) {
            StatusBarHelper.getStatusBarHeightCompat(context) + DensityUtils.dp2px(20f)
        } else {
            DensityUtils.dp2px(50f)
        }
        params.height = statusBarHeight + DensityUtils.dp2px(50f)
        // The top padding pushes the content below the status bar by its exact height. If that
        // height is reported as 0, a 45dp fallback is used instead.
        viewBinding.baseTitle.setPadding(0,
            if (StatusBarHelper.getStatusBarHeightCompat(context) != 0) StatusBarHelper.getStatusBarHeightCompat(context) else DensityUtils.dp2px(45f),
            0, 0)
    }

    fun addRightView(view: View) {
        viewBinding.customRightFl.addView(view)
    }

    fun addTitleView(view: View) {
        viewBinding.customTitleFl.addView(view)
    }

    /**
     * The given action is attached with setOnSingleClickListener on the same btBack view that init
     * wired to goBack.
     */
    fun setBackClick(action: () -> Unit) {
        viewBinding.btBack.setOnSingleClickListener {
            action.invoke()
        }
    }

    fun setBackRes(res: Int) {
        viewBinding.ivBack.setImageResource(res)
    }

    fun setTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    fun setTitleColor(color: Int) {
        viewBinding.tvTitle.setTextColor(color)
    }


    /**
     * The context must be an Activity, or the cast throws before the click is tracked.
     */
    companion object {
        fun goBack(context: Context, view: View) {
            (context as Activity).finish()
            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
