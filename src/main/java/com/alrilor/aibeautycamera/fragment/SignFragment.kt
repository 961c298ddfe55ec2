/*
 * Shows a month-by-month daily sign-in calendar in a banner, starting from the month of the stored
 * VIP payment time. initData builds the month list once, and initBanner hands that same list to
 * SignAdapter. View-model callbacks then change its SignData and SignContentData objects in place
 * and refresh the whole adapter. Each month's sign states are fetched the first time its page is
 * shown, guarded by needGetData. Tapping a day leads to a sign request or a toast, depending on
 * the date state from DateUtils.
 */
package com.alrilor.aibeautycamera.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsalia.base.util.FragmentLauncher
import com.alrilor.aibeautycamera.adapter.SignAdapter
import com.alrilor.aibeautycamera.base.MyBaseVmFragment
import com.alrilor.aibeautycamera.data.SignContentData
import com.alrilor.aibeautycamera.data.SignData
import com.alrilor.aibeautycamera.databinding.FragmentSignBinding
import com.alrilor.aibeautycamera.utils.DateUtils
import com.alrilor.aibeautycamera.utils.PreferenceStore
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.alrilor.aibeautycamera.vm.SignVm
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.di.KoinManager
import customerservice.CustomerServiceFloating
import util.DensityUtils
import util.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignFragment : MyBaseVmFragment<FragmentSignBinding, SignVm>() {

    companion object {
        fun start(any: Any) {
            FragmentLauncher.from(any).startFragment(SignFragment::class.java)
        }
    }

    override val viewModel: SignVm by viewModel()

    private var adapter: SignAdapter? = null

    /**
     * One SignData per month in page order; banner page positions index straight into this list.
     */
    private val signList = mutableListOf<SignData>()

    /**
     * Order matters: initData must fill signList before initBanner gives it to the adapter. The
     * explicit load of signList[0] afterwards expects at least one month, or the indexing throws.
     */
    override fun initView(view: View, savedInstanceState: Bundle?){
        super.initView(view, savedInstanceState)
        initTitleAndButton()
        initData()
        initBanner()

        // 初始化加载第一个 ViewPager 的数据
        loadMonthIfNeeded(signList[0])
    }

    private fun initTitleAndButton() =binding.run {
        baseTitle.setTitle("签到")
        tvCommit.setOnSingleClickListener {
            CustomerServiceFloating.connectToService()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // The formatted year and month of this time are the starting point passed to getMonthList.
        val vipPayTime =  PreferenceStore.getVipPayTime(requireContext())
        // 获取月份数据 Pair<年份，月份>
        val monthList = DateUtils.getMonthList(DateUtils.formatTime(vipPayTime, "yyyy").toInt(), DateUtils.formatTime(vipPayTime, "MM").toInt())
        monthList.forEach {
            // 拆装数据至 SignData
            val signData = SignData(it.first, it.second)
            val maxDay = DateUtils.getMaxDayOfMonth(it.first ,it.second )
            // Every day starts unsigned (state 0), and its future-day flag is computed once here.
            for (i in 1..maxDay) {
                val data = SignContentData(it.first, it.second, i, 0, DateUtils.isFutureDate(it.first, it.second, i))
                signData.content.add(data)
            }
            signList.add(signData)
        }
    }

    private fun initBanner() =binding.run {

        adapter= SignAdapter(signList, requireContext())

        banner.addBannerLifecycleObserver(this@SignFragment)
            .setAdapter(adapter)
            .setIndicator(RectangleIndicator(requireContext()))

        // Indicator sizes are converted from dp with the Context obtained from KoinManager, not
        // the fragment's own context.
        banner.setIndicatorWidth(DensityUtils.dp2px(KoinManager.get().get<Context>(), 4), DensityUtils.dp2px(KoinManager.get().get<Context>(), 10))
            .setIndicatorHeight(DensityUtils.dp2px(KoinManager.get().get<Context>(), 4))
            .setIndicatorNormalColor(Color.parseColor("#33FF417C"))
            .setIndicatorSelectedColor(Color.parseColor("#FF417C"))
            .setIndicatorMargins(IndicatorConfig.Margins().apply { bottomMargin = DensityUtils.dp2px(KoinManager.get().get<Context>(), 15) })
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
                // Fires on every page change; months already fetched are skipped by
                // loadMonthIfNeeded.
                override fun onPageSelected(position: Int) {
                    // 处理滚动选中页码逻辑
                    loadMonthIfNeeded(signList[position])
                }
                override fun onPageScrollStateChanged(state: Int) { }
            }).isAutoLoop(false)

        adapter?.onDayClickListener = { _, signContentData ->
            onDayClick(signContentData)
        }
    }

    /**
     * 判断日期状态，分别处理
     * 0：已过期->直接提示
     * 1：在有效期且已达到签到时间->签到
     * 2：在有效期内但未到达签到时间->提示
     */
    private fun onDayClick(data: SignContentData) {
        // 如已签到不予处理
        if (data.signState == 1) return
        // The branch comes from getDateState, not from the stored future-day flag; any value other
        // than 0, 1 or 2 does nothing.
        when (DateUtils.getDateState(data.year, data.month, data.day)) {
            0 -> {
                toast("已过期")
            }
            1 -> {
                requestSign(data)
            }
            2 -> {
                toast("未到签到日期")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun requestSignMonth(signData: SignData) {
        // 请求接口成功后更新页码数据
        viewModel.fetchUnsignDays(signData.year.toString(), signData.getTwoDigitMonth()) {
            // needGetData is cleared only inside this callback, so the month is requested again on
            // later selections until the callback runs.
            signData.needGetData = false
            // The callback gives the unsigned day numbers, and every day not among them is marked
            // signed. For a 30-day month with [3, 10], days 3 and 10 stay 0 and the other 28
            // become 1.
            signData.content.forEach { item ->
                item.signState = if (!it.contains(item.day)) 1 else 0
            }
            adapter?.notifyDataSetChanged()
        }
    }

    // 检测 needGetData 变量决定是否发送请求获取月份内签到状态并刷新
    private fun loadMonthIfNeeded(signData: SignData) {
        if (!signData.needGetData) return
        requestSignMonth(signData)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun requestSign(signAdapterData: SignContentData) {
        // 请求接口成功后更新数据
        viewModel.signDay(signAdapterData.year.toString(), signAdapterData.getTwoDigitMonth(), signAdapterData.getTwoDigitDay()) {
            // The result is compared with true, so false or null both show the failure toast and
            // leave the state unchanged.
            if (it == true) {
                // This changes the shared item inside signList, so the full refresh shows it
                // without rebuilding data. Clicking the day again then returns early in
                // onDayClick.
                signAdapterData.signState = 1
                adapter?.notifyDataSetChanged()
            } else toast("签到失败,请稍后再试")
        }
    }
}
