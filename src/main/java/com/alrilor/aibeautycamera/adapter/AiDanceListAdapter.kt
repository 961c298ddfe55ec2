/*
 * Shows a list of AiTempData in which an item with an empty id becomes a native ad slot and every
 * other item becomes a dance card. Both delegates are registered at construction, and the
 * view-type callback picks one per position. The dance card delegate is DanceVhDelegate, while the
 * ad delegate is built here and hands each bound ad container to AdManager.
 */
package com.alrilor.aibeautycamera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.databinding.ItemAiDanceNativeBinding
import com.alrilor.aibeautycamera.databinding.ItemHomeAiDanceBinding
import com.alrilor.aibeautycamera.utils.AdManager

class AiDanceListAdapter : BaseMultiItemAdapter<AiTempData>() {

    companion object {
        const val TYPE_DANCE = 1
        const val TYPE_NATIVE_AD = 2
    }

    init {


        addItemType(TYPE_DANCE, DanceVhDelegate())
        addItemType(TYPE_NATIVE_AD, nativeDelegate())
        // Only the id decides the row type, so a real dance item must carry a non-empty id or it
        // is shown as an ad.
        onItemViewType { position, list -> if (list[position].id.isEmpty()) TYPE_NATIVE_AD else TYPE_DANCE }


    }

    private fun nativeDelegate() =
        object : BaseMultiItemAdapter.OnMultiItemAdapterListener<AiTempData, NativeVH> {
            override fun onBind(holder: NativeVH, position: Int, item: AiTempData?) {
                val binding =
                    holder.binding
                // The bound item is not read; what appears depends only on AdManager and the
                // adapter's context.
                AdManager.showNativeAd(context, binding.nativeAdView)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): NativeVH {
                val binding = ItemAiDanceNativeBinding.inflate(
                    LayoutInflater.from(
                        context
                    ),
                    parent,
                    false
                )
                return NativeVH(binding)
            }
        }


    class DanceVH(viewBinding: ItemHomeAiDanceBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding =
            viewBinding
    }

    class NativeVH(viewBinding: ItemAiDanceNativeBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding =
            viewBinding
    }



}
