package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.api.CreateOrderRequest
import com.welsalia.common.api.OrderInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel

/** The VIP (or points) purchase page: the goods of [goodsTypes] from the pay centre, the pay channel choice, orders and their status. */
open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    /** The pay channels the page offers. */
    val oPayChannelEnableList = ObservableArrayList<PayChannel>().apply {
        addAll(listOf(PayChannel.HUIFU_WEPAY, PayChannel.ALIPAY, PayChannel.HUIFU_ALIPAY))
    }

    /** The chosen pay channel. */
    val oPayChannel = MutableLiveData(PayChannel.HUIFU_WEPAY)

    /** The goods on offer; the first is selected when they arrive. */
    val goods = MutableLiveData<List<GoodInfoWrap>>(emptyList())

    /** The goods types the page sells. */
    open fun goodsTypes(): Set<String> = setOf(VIP_GOODS)

    fun selectPayChannel(channel: PayChannel) {
        oPayChannel.value = channel
    }

    fun selectGood(wrap: GoodInfoWrap) {
        goods.value?.forEach { it.select.set(it === wrap) }
    }

    fun selectedGood(): GoodInfoWrap? = goods.value?.firstOrNull { it.select.get() }

    fun loadGoods(onError: (Throwable) -> Unit = {}) {
        execute {
            AhzyLib.api.goods(goodsTypes().toList())
        }.onSuccess { list ->
            goods.value = list.mapIndexed { index, good -> GoodInfoWrap(good, index == 0) }
        }.onError(onError)
    }

    suspend fun createOrder(goodsId: Long, channel: PayChannel): OrderInfo =
        AhzyLib.api.createOrder(CreateOrderRequest(goodsId, channel.name))

    suspend fun queryOrderStatus(orderNo: String): OrderStatusWithOutTokenResp = AhzyLib.api.orderStatus(orderNo)

    companion object {
        const val VIP_GOODS = "VIP"
    }
}
