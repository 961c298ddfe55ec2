/*
 * Creates and binds the dance card rows of AiDanceListAdapter. Each card loads the item's image
 * with a corner value of 10 and shows its cost with the points label and its name. The image keeps
 * the height set in the layout, unlike DanceDelegate, which sizes it per item.
 */
package com.alrilor.aibeautycamera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.databinding.ItemHomeAiDanceBinding
import com.alrilor.aibeautycamera.utils.GlideImageLoader

class DanceVhDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<AiTempData, AiDanceListAdapter.DanceVH> {
    override fun onBind(holder: AiDanceListAdapter.DanceVH, position: Int, item: AiTempData?) {
        val binding =
            holder.binding
        // A null item skips binding, so a recycled card keeps showing its old content.
        if (item != null) {
          GlideImageLoader.loadRoundedImage(binding.ivDance, item.url, 10)
            binding.tvPoints.text = "${item.cost}积分"
            binding.tvDanceName.text = item.name
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AiDanceListAdapter.DanceVH {
        val binding = ItemHomeAiDanceBinding.inflate(
            LayoutInflater.from(
                context
            ),
            parent,
            false
        )
        return AiDanceListAdapter.DanceVH(binding)
    }
}
