package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.welsalia.common.api.OrderInfo
import com.welsalia.common.data.bean.PayChannel

/**
 * Billing stand-in for the pay channels (Alipay, WePay, HuiFu): no payment is ever made, so it always answers unpaid.
 * The order's real state is then read from the pay centre, where only test code can mark an order paid.
 */
object Billing {
    fun pay(activity: Activity, order: OrderInfo, channel: PayChannel, result: (paid: Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { result(false) }
    }
}
