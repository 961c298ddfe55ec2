/*
 * Formats a goods item's price for a TextView through data binding, with an optional prefix before
 * it.
 */
package com.welsalia.common.data.bindingadapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.welsalia.common.data.bean.GoodInfo
import java.math.BigDecimal

object GoodInfoBindingAdapter {
    /** Shows the goods price in yuan, without trailing zeros. */
    @JvmStatic
    @BindingAdapter(value = ["goodInfo", "priceStyle", "pricePrefix"], requireAll = false)
    fun bindGoodInfo(view: TextView, goodInfo: GoodInfo?, priceStyle: Any?, pricePrefix: Any?) {
        val price = goodInfo?.price
        // 30.0 strips to 3E+1, which toPlainString prints as 30; a null price leaves the text
        // empty, prefix included.
        view.text = if (price == null) "" else "${pricePrefix ?: ""}" + BigDecimal.valueOf(price).stripTrailingZeros().toPlainString()
    }
}
