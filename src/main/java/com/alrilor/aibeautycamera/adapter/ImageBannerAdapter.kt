/*
 * Supplies banner pages that are plain image views. onCreateHolder builds a full-size ImageView in
 * code, and onBindView loads the item's imgUrl into it with rounded corners of the radius given at
 * construction.
 */
package com.alrilor.aibeautycamera.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.utils.GlideImageLoader
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner图片适配器
 */
class ImageBannerAdapter(
    data: List<AiTempData>,
    private val cornerRadius: Int
) : BannerAdapter<AiTempData, ImageBannerAdapter.BannerViewHolder>(data) {

    /**
     * The holder's root is the image view itself, so no layout is inflated.
     */
    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: AiTempData, position: Int, size: Int) {
        // Only imgUrl is used here; click handling stays with the banner's listener in the caller.
        GlideImageLoader.loadRoundedImage(holder.imageView, data.imgUrl, cornerRadius)
    }
}
