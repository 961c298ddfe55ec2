/*
 * Fills in the hooks of AhzyVipFragment for a points payment page backed by a Koin-provided
 * VipPointsVm. The overrides supply the price list and protocol views, the item layout and fixed
 * switches, and initView binds the page and view model to the layout. pay selects a channel and
 * logs a pay event tagged with the source tag. Order status changes store a first pay time once,
 * and each finished payment resets the channel to HUIFU_WEPAY.
 */
package com.alrilor.aibeautycamera.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.common.UmengHelper
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.FragmentVipPointsBinding
import com.alrilor.aibeautycamera.utils.PreferenceStore
import com.alrilor.aibeautycamera.utils.StatusBarHelper
import com.alrilor.aibeautycamera.vm.VipPointsVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class VipPointsFragment : AhzyVipFragment<FragmentVipPointsBinding, VipPointsVm>() {

    override val viewModel: VipPointsVm by viewModel()

    /**
     * Source tag for pay events; it stays empty until setComeResource is called.
     */
    private var comeResource: String = ""

    fun pay(channel: PayChannel) {
        viewModel.selectPayChannel(channel)
        // Logged after the channel is chosen, giving one event per pay call.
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

    /**
     * The base handling runs first on every status change, including a null response.
     */
    override fun onOrderStatusChanged(it: OrderStatusWithOutTokenResp?) {
        super.onOrderStatusChanged(it)
        // A stored value of 0L counts as never set, so only the first status change writes a time.
        // For example, a stored 0 is replaced, while any nonzero value is kept on later calls.
        if (PreferenceStore.getVipPayTime(requireContext()) == 0L) {
            PreferenceStore.updateVipPayTime(requireContext())
        }
    }

    override fun createTipView(): TextView = TextView(requireContext())

    override fun getItemLayoutId(): Int = R.layout.item_vip_price_points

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
        // Lets LiveData in binding expressions refresh the views while this fragment is active.
        binding.lifecycleOwner = this
        // Gives the layout this fragment as the page variable, which is how pay becomes reachable
        // from it.
        binding.page = this
        binding.viewModel = viewModel
        // A horizontal, non-reversed list, so the first price item is at the left.
        binding.priceRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onPayFinished(success: Boolean) {
        super.onPayFinished(success)
        // Applies after both success and failure, so the next payment starts from HUIFU_WEPAY.
        viewModel.selectPayChannel(PayChannel.HUIFU_WEPAY)
    }

    override fun onBottomViewCreated(view: View) {
        super.onBottomViewCreated(view)
        // Sends one event each time the base class reports the bottom view as created.
        UmengHelper.onEvent(requireContext(), "会员中心", "立即支付")
    }
}
