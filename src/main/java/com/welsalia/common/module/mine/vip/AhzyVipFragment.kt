package com.welsalia.common.module.mine.vip

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import config.AgreementUrls

/**
 * The VIP / points purchase page: the goods from the pay centre in [getPriceRecyclerView] (items from [getItemLayoutId],
 * variable `viewModel` = [GoodInfoWrap]; a tap selects one), the protocol text, and the pay button, which creates an
 * order for the chosen pay channel, pays through the billing stand-in, reads the order status and reports it.
 *
 * Subclasses name their members in one of two sets; each pair forwards to the other:
 * [getItemLayoutId] ≡ [getItemLayoutRes], [getProtocolTextView] ≡ [getProtocolView], [createTipView] ≡ [createTextView],
 * [getGoodsSpanCount] ≡ [getSpanCount], [setupGoodsRecyclerView] ≡ [initRecyclerView], [onPayFinished] ≡ [onPayResult],
 * pay click [onViewCreated] (one argument) ≡ [onBottomViewCreated] ≡ [onViewInflated], [highlightTextColor] ≡ [getBackgroundColor].
 */
abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : AhzyFragment<VB, VM>() {

    private val goodsAdapter = GoodsAdapter()

    abstract fun getPriceRecyclerView(): RecyclerView

    open fun getItemLayoutId(): Int = getItemLayoutRes()

    open fun getItemLayoutRes(): Int = error("${javaClass.name} names no goods item layout")

    open fun getProtocolTextView(): TextView = getProtocolView()

    open fun getProtocolView(): TextView = error("${javaClass.name} names no protocol view")

    open fun createTipView(): TextView = createTextView()

    open fun createTextView(): TextView = TextView(requireContext())

    open fun getGoodsSpanCount(): Int = getSpanCount()

    open fun getSpanCount(): Int = 3

    /** Lays the goods list out; by default a grid of [getGoodsSpanCount] columns. */
    open fun setupGoodsRecyclerView(vipGoodRecyclerView: RecyclerView) = initRecyclerView(vipGoodRecyclerView)

    open fun initRecyclerView(vipGoodRecyclerView: RecyclerView) {
        vipGoodRecyclerView.layoutManager = GridLayoutManager(requireContext(), getGoodsSpanCount())
    }

    /** The colour of the links in the protocol text. */
    open val highlightTextColor: Int
        get() = getBackgroundColor()

    open fun getBackgroundColor(): Int = Color.parseColor("#3375FA")

    open fun shouldShowProtocol(): Boolean = true

    /** Whether the goods are reloaded each time the page shows again. */
    open fun isPriceRefreshable(): Boolean = false

    open fun isCancelable(): Boolean = true

    /** Whether the page lets what is behind it show through. */
    open val isTransparent: Boolean
        get() = false

    /** Pay button click. */
    open fun onViewCreated(view: View) = onBottomViewCreated(view)

    open fun onBottomViewCreated(view: View) = onViewInflated(view)

    open fun onViewInflated(view: View) {
        startPay()
    }

    /** The order's status after a payment attempt; null when it could not be read. */
    open fun onOrderStatusChanged(it: OrderStatusWithOutTokenResp?) {
    }

    open fun onPayFinished(success: Boolean) = onPayResult(success)

    /** The end of a payment attempt: on success the user (now VIP, or with more points) is reloaded. */
    open fun onPayResult(success: Boolean) {
        val context = context ?: return
        if (success) {
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show()
            viewModel.execute { AhzyLib.refreshUser(context) }
        } else {
            Toast.makeText(context, "支付未完成", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        if (isTransparent) view.setBackgroundColor(Color.TRANSPARENT)
        val recyclerView = getPriceRecyclerView()
        setupGoodsRecyclerView(recyclerView)
        recyclerView.adapter = goodsAdapter
        setupProtocol(getProtocolTextView())
        viewModel.goods.observe(viewLifecycleOwner) { goodsAdapter.submit(it.orEmpty()) }
        loadGoods()
    }

    override fun onResume() {
        super.onResume()
        if (isPriceRefreshable() && view != null) loadGoods()
    }

    private fun loadGoods() {
        viewModel.loadGoods {
            context?.let { Toast.makeText(it, "商品加载失败", Toast.LENGTH_SHORT).show() }
        }
    }

    private fun setupProtocol(textView: TextView) {
        if (!shouldShowProtocol()) {
            textView.visibility = View.GONE
            return
        }
        val text = SpannableStringBuilder("开通即表示同意")
        appendLink(text, "《用户协议》", AgreementUrls.USER_AGREEMENT_URL)
        text.append("和")
        appendLink(text, "《隐私政策》", AgreementUrls.PRIVACY_POLICY_URL)
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    private fun appendLink(text: SpannableStringBuilder, label: String, url: String) {
        val color = highlightTextColor
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebPageFragment.start(widget.context, url, label.trim('《', '》'))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun startPay() {
        val context = requireContext()
        if (!AhzyLib.isLogin(context)) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
            WeChatLoginActivity.start(context)
            return
        }
        val good = viewModel.selectedGood()?.goodInfo
        if (good == null) {
            Toast.makeText(context, "请选择要购买的商品", Toast.LENGTH_SHORT).show()
            return
        }
        val channel = viewModel.oPayChannel.value ?: PayChannel.HUIFU_WEPAY
        viewModel.execute {
            viewModel.createOrder(good.id, channel)
        }.onSuccess { order ->
            val activity = activity ?: return@onSuccess
            Billing.pay(activity, order, channel) { checkOrder(order.orderNo) }
        }.onError {
            if (isAdded) onPayFinished(false)
        }
    }

    private fun checkOrder(orderNo: String?) {
        if (!isAdded) return
        if (orderNo.isNullOrEmpty()) {
            onOrderStatusChanged(null)
            onPayFinished(false)
            return
        }
        viewModel.execute {
            viewModel.queryOrderStatus(orderNo)
        }.onSuccess {
            if (!isAdded) return@onSuccess
            onOrderStatusChanged(it)
            onPayFinished(it.isPaid)
        }.onError {
            if (!isAdded) return@onError
            onOrderStatusChanged(null)
            onPayFinished(false)
        }
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsAdapter.Holder>() {
        private var items: List<GoodInfoWrap> = emptyList()

        fun submit(list: List<GoodInfoWrap>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val wrap = items[position]
            holder.binding.lifecycleOwner = viewLifecycleOwner
            holder.binding.setVariable(BR_VIEW_MODEL, wrap)
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener { viewModel.selectGood(wrap) }
        }

        inner class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private companion object {
        /** The data-binding variable id of `viewModel` in the goods item layouts. */
        const val BR_VIEW_MODEL = 15
    }
}
