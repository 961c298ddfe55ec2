package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

/** A goods item on the VIP page with its selection state. */
class GoodInfoWrap(val goodInfo: GoodInfo, selected: Boolean = false) {
    val select = ObservableBoolean(selected)
}
