/*
 * Shows a wheel-style date dialog styled for the app, seeded from a "yyyy-MM-dd" string, and hands
 * the chosen date back as a "year-month-day" string. showDatePicker builds and styles the picker,
 * limits it to dates from 2020-01-01 to today, and wires its pick listener to invokeDateCallback,
 * which formats the three numbers for the optional callback. The context must be a BaseActivity,
 * because it is cast before anything else runs.
 */
package com.alrilor.aibeautycamera.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.welsalia.base.arch.BaseActivity
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.alrilor.aibeautycamera.R
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import util.DensityUtils

/**
 *
 *
 * 日期选择
 */
object DatePickerUtils {

    /**
     * 显示日期选择器
     * @param context 上下文
     * @param selectText 日期 yyyy-MM-dd
     * @param selectAction String (年-月-日)

     */
    fun showDatePicker(
        context: Context,
        selectText: String,
        selectAction: ((String) -> Unit)? = null
    ) {
        // The cast throws ClassCastException for any other Context, such as an application
        // context.
        val activity = context as BaseActivity<*>
        val picker = DatePicker(activity).apply {

            setBackgroundResource(R.drawable.background_time_picker)

            // 设置选择器宽度和高度
            setWidth(329)
            setHeight(170)
            // 调整选择器位置
            (bodyView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtils.dp2px(30f)

            // An empty title leaves only the styled OK and cancel buttons in the header.
            setTitle("")
            okView.apply {
                setTextColor(Color.parseColor("#FF9B30"))
                setTextSize(16f)
                setTypeface(Typeface.DEFAULT_BOLD)
            }
            cancelView.apply {
                setTextColor(Color.parseColor("#333333"))
                setTextSize(16f)
                setTypeface(Typeface.DEFAULT_BOLD)
            }

            // 隐藏顶部
            topLineView.visibility = View.GONE

            // 配置日期滚轮选择器
            wheelLayout.apply {
                //显示几项，单数3，5，7，9
                setVisibleItemCount(3)
                //设置滚轮模式（年月日）
                setDateMode(0)
                //设置标签
                setDateLabel("      ", "      ", "      ")
                //格式化标签
                setDateFormatter(UnitDateFormatter())
                //范围限制
                val arr = if (selectText.isNotEmpty()) {
                    // Input like "2023-07-15" gives three parts that each go through toInt below.
                    // A non-numeric part throws NumberFormatException, while any other part count
                    // falls back to today.
                    selectText.split("-")
                } else {
                    mutableListOf()
                }
                // The first two arguments bound the selectable dates, from 2020-01-01 up to the
                // current day. The third is the date shown as selected when the dialog opens.
                setRange(
                    DateEntity.target(2020, 1, 1),
                    DateEntity.today(),
                    if (arr.size == 3) DateEntity.target(
                        arr[0].toInt(),
                        arr[1].toInt(),
                        arr[2].toInt()
                    )
                    else DateEntity.today()
                )
                //设置指示器
                setIndicatorEnabled(false)
                //字未选中字体颜色
                setTextColor(Color.parseColor("#666666"))
                //字体大小
                setTextSize(16 * activity.resources.displayMetrics.scaledDensity)
                //选中字体颜色
                setSelectedTextColor(Color.parseColor("#333333"))
                //设置幕帘
                setCurtainCorner(1)
                // Curtain corner mode, radius and colour take effect only together with
                // setCurtainEnabled(true) below.
                setCurtainRadius(100f)
                setCurtainEnabled(true)
                setCurtainColor(Color.parseColor("#F3F6F9"))

            }
            // 选择结果回调
            setOnDatePickedListener { year, month, day ->
                invokeDateCallback(selectAction, year, month, day)
            }
        }
        picker.show()
    }

    private fun invokeDateCallback(
        selectAction: ((String) -> Unit)?,
        year: Int,
        month: Int,
        day: Int
    ) {
        // Month and day are written without zero padding, so July 5 2023 arrives as "2023-7-5".
        selectAction?.invoke("$year-$month-$day")
    }
}
