/*
 * Holds data-binding adapters and top-level helpers: a delayed top margin, a display name that
 * prefers the nickname over a masked user name, a null-tolerant BigDecimal subtraction, generic
 * Gson parsing, and click listeners that skip fast repeats but still report every click to
 * ThinkingData.
 */
@file:JvmName("ViewBindingAdapters")

package com.alrilor.aibeautycamera.utils

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

@BindingAdapter("bindMarginTop")
fun setBindMarginTop(layout: LinearLayout, margin: Int) {
    layout.postDelayed({
        // The cast requires the parent's params to be FrameLayout.LayoutParams; only the top
        // margin is set, in pixels.
        val lp = layout.layoutParams as FrameLayout.LayoutParams
        lp.setMargins(0, margin, 0, 0)
        layout.layoutParams = lp
    }, 100)
}

@BindingAdapter("bindUserName", "bindUserNickName")
fun setUserName(textView: TextView, userName: String?, nickName: String?) {
    try {
        // Example: userName 13812345678 with no nickname shows 138****5678; a name shorter than 7
        // characters throws, and the catch blanks the text.
        if (!nickName.isNullOrEmpty()) {
            textView.text = nickName
        } else if (!userName.isNullOrEmpty()) {
            // 隐藏手机号中间四位
            textView.text = userName.replaceRange(startIndex = 3, endIndex = 7, replacement = "****")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        textView.text = ""
    }
}

fun Double.subtract(value: Double?): BigDecimal {
    return if (value == null) {
        // A null value returns this unchanged; valueOf uses the double's string form, so
        // 0.3.subtract(0.1) gives exactly 0.2.
        BigDecimal.valueOf(this)
    } else {
        BigDecimal.valueOf(this)
            .subtract(BigDecimal.valueOf(value))
    }
}

inline fun <reified T> fromJson(jsonString: String): T {
    val gson = Gson()
    // The anonymous TypeToken subclass keeps the reified T with its generic arguments, so a List
    // type parses into its element type.
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(jsonString, type)
}

/**
 * 防止快速重复点击
 */
fun View.setOnSingleClickListener(clickListener: View.OnClickListener) {
    setOnClickListener {
        if (!SystemUtils.isFastClick()) {
            clickListener.onClick(this)
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(it)
    }

}

/**
 * 防止快速重复点击，传入 null 时清除点击监听
 */
fun View.setOnSingleClickListener(click: ((view: View) -> Unit)?) {
    click?.run {
        setOnClickListener {
            if (!SystemUtils.isFastClick()) {
                // Here this is the lambda, called with the receiver view.
                this(this@setOnSingleClickListener)
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(it)
        }
    } ?: setOnClickListener(null)
}
