/*
 * Binds AiTempData entries to home cells that show a rounded cover, the name, and the cost
 * followed by a points suffix.
 */
package com.alrilor.aibeautycamera.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.databinding.ItemHomeAiDanceBinding
import com.alrilor.aibeautycamera.utils.GlideImageLoader

class AiPhotoAdapter :
    BaseQuickAdapter<AiTempData, DataBindingHolder<ItemHomeAiDanceBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemHomeAiDanceBinding>,
        position: Int,
        item: AiTempData?
    ) {
        holder.binding.apply {
            item?.let { data ->
                GlideImageLoader.loadRoundedImage(ivDance, if (data.list.size > 0) data.list[0].url else "", 10)
                tvDanceName.text = data.name
                // The cost is interpolated directly, so 30 renders as 30 followed by the suffix
                // with no space.
                tvPoints.text = "${data.cost}积分"
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ItemHomeAiDanceBinding> {
        return DataBindingHolder(R.layout.item_home_ai_dance, parent)
    }
}
