/*
 * Creates and binds the dance card rows of HomeAiDanceAdapter using its TempVH holder. Each card
 * shows the item's rounded image, its cost with the points label, and its name. Unlike
 * DanceVhDelegate, this delegate also sets the image height from the item's imgHeight, so cards in
 * the same list can differ in height.
 */
package com.alrilor.aibeautycamera.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.databinding.ItemHomeAiDanceBinding
import com.alrilor.aibeautycamera.utils.GlideImageLoader
import util.DensityUtils
import org.koin.core.context.GlobalContext

class DanceDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<AiTempData, HomeAiDanceAdapter.TempVH> {
    @SuppressLint("SetTextI18n")
    override fun onBind(holder: HomeAiDanceAdapter.TempVH, position: Int, item: AiTempData?) {
        val binding =
            holder.binding
        // A null item skips binding, which leaves a recycled card unchanged.
        if (item != null) {
            val layoutParams = binding.ivDance.layoutParams
            // The Context for DensityUtils.dp2px comes from Koin's global container rather than
            // from the parent view.
            layoutParams.height = DensityUtils.dp2px(GlobalContext.get().get<Context>(), item.imgHeight)
            binding.ivDance.layoutParams = layoutParams
            GlideImageLoader.loadRoundedImage(binding.ivDance, item.url, 10)
            binding.tvPoints.text = "${item.cost}积分"
            binding.tvDanceName.text = item.name


        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HomeAiDanceAdapter.TempVH {
        val binding = ItemHomeAiDanceBinding.inflate(
            LayoutInflater.from(
                context
            ),
            parent,
            false
        )
        return HomeAiDanceAdapter.TempVH(binding)
    }
}
