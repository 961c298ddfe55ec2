/*
 * Fills in the hooks of AhzyVipFragment for a payment page: the price list and protocol views, the
 * item layout, and fixed switches. initView binds the page and the Koin-provided VipObVm to the
 * layout and lays the price list out horizontally. pay picks a channel on the view model and sends
 * a pay event tagged with the source tag. After each payment finishes, successful or not, the
 * channel goes back to HUIFU_WEPAY.
 */
package com.alrilor.aibeautycamera.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.common.UmengHelper
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.FragmentVipObBinding
import com.alrilor.aibeautycamera.utils.StatusBarHelper
import com.alrilor.aibeautycamera.vm.VipObVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class VipObFragment : AhzyVipFragment<FragmentVipObBinding, VipObVm>() {

    override val viewModel: VipObVm by viewModel()

    /**
     * Source tag attached to pay events; it stays empty unless setComeResource runs before pay.
     */
    private var comeResource: String = ""

    fun pay(channel: PayChannel) {
        viewModel.selectPayChannel(channel)
        // Logged after the channel is selected, so each call records one event for whichever
        // channel was passed.
        UmengHelper.onPayEvent(requireContext(), "会员中心", comeResource)
    }

    fun setComeResource(comeResource: String) {
        this.comeResource = comeResource
    }

    override val highlightTextColor: Int
        get() = Color.parseColor("#3375FA")

    override fun getPriceRecyclerView(): RecyclerView {
        return binding.priceRv
    }

    override fun getProtocolTextView(): TextView {
        return binding.tvProtocol
    }

    override fun shouldShowProtocol(): Boolean = true

    override fun createTipView(): TextView = TextView(requireContext())

    override fun getItemLayoutId(): Int = R.layout.item_vip_price_ob

    override fun setupGoodsRecyclerView(vipGoodRecyclerView: RecyclerView) {
        // 这里只是设置一个空实现，不做任何操作
    }

    override fun isPriceRefreshable(): Boolean {
        return false
    }

    override fun getGoodsSpanCount(): Int {
        return 15
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        StatusBarHelper.enableDarkStatusBarFont(requireActivity())
        // Lets LiveData used in binding expressions update the views while this fragment is
        // active.
        binding.lifecycleOwner = this
        // Exposes this fragment, and so pay, to the layout as the page variable.
        binding.page = this
        binding.viewModel = viewModel
        // Horizontal and not reversed, so the first price item sits at the left.
        binding.priceRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onPayFinished(success: Boolean) {
        super.onPayFinished(success)
        // Runs whatever the result, so the next payment starts from HUIFU_WEPAY even if another
        // channel was chosen.
        viewModel.selectPayChannel(PayChannel.HUIFU_WEPAY)
    }

    override fun onBottomViewCreated(view: View) {
        super.onBottomViewCreated(view)
        // Sends one event each time the base class reports the bottom view as created.
        UmengHelper.onEvent(requireContext(), "会员中心", "立即支付")
    }
}
