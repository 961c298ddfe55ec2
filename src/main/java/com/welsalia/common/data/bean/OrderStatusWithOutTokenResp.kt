package com.welsalia.common.data.bean

/** An order's state: [status] is "UNPAID", "PAID" or "CLOSED". */
data class OrderStatusWithOutTokenResp(
    val orderNo: String? = null,
    val status: String? = null,
    val goodsId: Long? = null,
    val payChannel: String? = null
) {
    val isPaid: Boolean get() = status == "PAID"
}
