/*
 * Shows the VIP purchase screen as a transparent dialog built on AhzyVipFragment. It hands the
 * base class its price item layout, protocol text view, price list and colours, and binds itself
 * and VipObVm to the layout. The entry source passed to the constructor is kept in the fragment
 * arguments. Each pay-channel event and selection is logged with that source. After each payment
 * result, the selected channel is set back to HUIFU_WEPAY.
 */
package com.alrilor.aibeautycamera.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.common.UmengHelper
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.databinding.FragmentVipDialogBinding
import com.alrilor.aibeautycamera.utils.StatusBarHelper
import com.alrilor.aibeautycamera.vm.VipObVm

import org.koin.androidx.viewmodel.ext.android.viewModel

class VipDialogFragment(
    comeResource: String = "",
    private val closeAction: (() -> Unit)? = null
) : AhzyVipFragment<FragmentVipDialogBinding, VipObVm>() {

    init {
        // Kept in the arguments, so a fragment that the system re-creates through the
        // no-argument constructor still has it.
        arguments = Bundle().apply { putString(VipFragment.INTENT_COME_RESOURCE_KEY, comeResource) }
    }

    /**
     * Read from the arguments on each access, falling back to "" when the arguments or the key are
     * missing.
     */
    private val comeResource: String
        get() = arguments?.getString(VipFragment.INTENT_COME_RESOURCE_KEY, "") ?: ""

    companion object {
        /**
         * Opens VipFragment, not this dialog, through FragmentLauncher for whatever host object is
         * passed in.
         */
        fun navigateToVip(any: Any) {
            FragmentLauncher.from(any).startFragment(VipFragment::class.java)
        }
    }


    override val viewModel: VipObVm by viewModel()


    override fun getItemLayoutRes(): Int {
        return R.layout.item_vip_price_points
    }

    override fun getProtocolView(): TextView {
        return binding.tvProtocol
    }

    /**
     * Tells the base class that this dialog is not cancelable.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun createTextView(): TextView {
        return TextView(requireContext())
    }

    override fun getPriceRecyclerView(): RecyclerView {
        return binding.priceRv
    }

    override fun getBackgroundColor(): Int {
        return Color.parseColor("#3375FA")
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        UmengHelper.onEvent(requireContext(), "", "")

    }

    /**
     * Updates the view model first, then logs the pay event with comeResource so it is tied to the
     * screen the user came from.
     */
    fun onPayChannelSelected(channel: PayChannel) {
        viewModel.selectPayChannel(channel)
        UmengHelper.onPayEvent(requireContext(), "", comeResource)
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        StatusBarHelper.enableDarkStatusBarFont(requireActivity())
        binding.setLifecycleOwner(this)
        binding.setPage(this)
        binding.viewModel = viewModel
        // Lays the price items out in a single horizontal row.
        binding.priceRv.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
    }

    override val isTransparent: Boolean
        get() = true


    /**
     * The reset runs after the base class handles the result, whether the payment succeeded or
     * failed.
     */
    override fun onPayResult(success: Boolean) {
        super.onPayResult(success)
        viewModel.selectPayChannel(PayChannel.HUIFU_WEPAY)
    }



    override fun getSpanCount(): Int {
        return 15
    }

    override fun initRecyclerView(vipGoodRecyclerView: RecyclerView) {


    }

}
