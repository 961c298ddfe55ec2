/*
 * Builds a paged sign-in calendar in which each banner page shows one SignData month. A page has a
 * year/month header and a seven-column grid of days bound by a fresh SignDayAdapter. Day taps are
 * forwarded to onDayClickListener with the page index and the tapped day's data; when no listener
 * is set, taps are ignored.
 */
package com.alrilor.aibeautycamera.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.alrilor.aibeautycamera.data.SignContentData
import com.alrilor.aibeautycamera.data.SignData
import com.alrilor.aibeautycamera.databinding.ItemSignMonthBinding
import com.youth.banner.adapter.BannerAdapter
import util.DensityUtils
import org.koin.core.context.GlobalContext

class SignAdapter(
    data: List<SignData>,
    private val context: Context
) : BannerAdapter<SignData, SignAdapter.SignViewHolder>(data) {

    // 签到日期点击事件回调
    var onDayClickListener: ((month: Int, day: SignContentData) -> Unit)? = null

    class SignViewHolder(var binding: ItemSignMonthBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The callback's month argument receives the banner page position, not data.month; for
     * example, tapping on the third page passes 2.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindView(
        holder: SignViewHolder,
        data: SignData,
        position: Int,
        size: Int
    ) {
        holder.binding.run {
            tvDate.text = "${data.year}年${data.month}月"
            val signDayAdapter = SignDayAdapter()
            recyclerView.run {
                // Seven columns, so data.content is laid out seven entries per row in list order.
                layoutManager = GridLayoutManager(this@SignAdapter.context, 7)
                val dp10 = DensityUtils.dp2px(GlobalContext.get().get<Context>(), 10)
                val gridSpacingItemDecoration = GridSpacingItemDecoration(7, dp10, dp10, false)
                // Removes the one decoration added on an earlier bind, so a recycled page keeps
                // exactly one spacing decoration.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(gridSpacingItemDecoration)
                adapter = signDayAdapter
            }
            // The day list is submitted before the listener is set; the listener reads
            // signDayAdapter.items, so dayPosition matches the tapped cell.
            signDayAdapter.submitList(data.content)
            // 设置子项点击事件
            signDayAdapter.setOnItemClickListener { adapter, view, dayPosition ->
                // 调用点击事件回调，传递月份和日期数据
                onDayClickListener?.invoke(position, signDayAdapter.items[dayPosition])
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SignViewHolder {
        // Inflates with the context passed to the constructor rather than the parent's context.
        return SignViewHolder(ItemSignMonthBinding.inflate(LayoutInflater.from(context),parent,false))
    }
}
