/*
 * Checks the VIP and points purchase pages against a test backend where a pay attempt leaves its
 * order unpaid. Each test signs in and opens a shop, then waits for the server's goods and both
 * pay channels. It taps pay and waits for the unpaid toast, then reads the account from the server
 * to confirm nothing was granted. The points test also inflates one price item on its own by data
 * binding to check its bonus label.
 */
package com.alrilor.aibeautycamera.fragment

import testsupport.AppTest
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.ItemVipPricePointsBinding
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import testsupport.account.openPage
import testsupport.account.openPointsShop
import testsupport.account.serverData
import testsupport.account.app
import testsupport.account.signIn
import testsupport.account.tap
import testsupport.account.views
import testsupport.account.waitForTexts

class VipPurchaseTest : AppTest() {

    // Job 27: VIP goods from the server, both pay channels shown, the pay-channel choice, pay → an order that billing leaves unpaid; nothing is granted.
    @Test
    fun vipPaymentStaysUnpaidAndGrantsNothing() {
        signIn()
        VipFragment.start(app, comeResource = "test")
        val page = openPage(VipFragment::class.java)
        val root = page.window.decorView
        waitForTexts(root, "月度会员", "共100积分", "新人特惠", "微信支付", "支付宝支付")
        // The server's VIP goods fill three price items.
        assertEquals(3, root.findViewById<RecyclerView>(R.id.priceRv).adapter!!.itemCount)
        // single fails unless the page hosts exactly one VipObFragment. That fragment's view model
        // holds the pay-channel choice.
        val shop = page.supportFragmentManager.fragments.filterIsInstance<VipObFragment>().single()

        tap(root, "支付宝支付")
        // Tapping a channel label selects it in the view model.
        assertEquals(PayChannel.ALIPAY, shop.viewModel.oPayChannel.value)
        tap(root, "立即支付")
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        // After the unpaid attempt, the channel reads HUIFU_WEPAY rather than the chosen ALIPAY.
        assertEquals(PayChannel.HUIFU_WEPAY, shop.viewModel.oPayChannel.value)
        // mStatus stays false, so the account did not become VIP.
        assertFalse(serverData("user-centre/app/user/info")["mStatus"].asBoolean)
    }

    // Job 28: points goods from the server, both pay channels shown; the unpaid order adds no points; a good named
    // "0" as parsed from a reply shows no bonus.
    @Test
    fun pointsPaymentStaysUnpaidAndAddsNoPoints() {
        signIn()
        val root = openPointsShop()
        // The points shop lists two goods.
        assertEquals(2, root.findViewById<RecyclerView>(R.id.priceRv).adapter!!.itemCount)
        waitForTexts(root, "微信支付", "支付宝支付")
        val item = ItemVipPricePointsBinding.inflate(LayoutInflater.from(app))
        item.viewModel = GoodInfoWrap(GoodInfo(name = StringBuilder("0").toString(), complimentaryPoints = 5))
        // executePendingBindings applies the binding at once, so visibility can be read without
        // waiting for a frame.
        item.executePendingBindings()
        assertEquals(View.GONE, views(item.root).filterIsInstance<TextView>().single { it.text.toString() == "送5积分" }.visibility)

        tap(root, "立即支付")
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        // Available points stay at 0 after the unpaid order.
        assertEquals(0, serverData("user-centre/app/account-point")["availablePoint"].asInt)
    }
}
