/*
 * Binds each AiTempData to an album cell: the image at its url loads with corner radius 10, and
 * the selection overlay shows only when isSelect is true.
 */
package com.alrilor.aibeautycamera.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.databinding.ItemAiPhotoAlbumBinding
import com.alrilor.aibeautycamera.utils.GlideImageLoader

class AIPhotoAlbumAdapter :
    BaseQuickAdapter<AiTempData, DataBindingHolder<ItemAiPhotoAlbumBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemAiPhotoAlbumBinding>,
        position: Int,
        item: AiTempData?
    ) {
        holder.binding.apply {
            // A null item skips binding, leaving whatever the recycled holder last showed.
            item?.let { data ->
                GlideImageLoader.loadRoundedImage(ivAlbum, data.url, 10)
                // INVISIBLE rather than GONE keeps the overlay's space, so selecting an item does
                // not shift the cell layout.
                vSelect.visibility = if (data.isSelect) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemAiPhotoAlbumBinding> {
        return DataBindingHolder(R.layout.item_ai_photo_album, parent)
    }
}
