package com.welsalia.common.data.bean

/** One goods item of the pay centre; [price] and [originalPrice] are in yuan. */
data class GoodInfo(
    val id: Long = 0,
    val type: String? = null,
    val name: String? = null,
    val price: Double? = null,
    val originalPrice: Double? = null,
    val dayNum: Int? = null,
    val complimentaryPoints: Int? = null,
    val angleCopy: String? = null
)
