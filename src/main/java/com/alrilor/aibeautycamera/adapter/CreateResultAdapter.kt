/*
 * Renders generation results, where each row shows a rounded image, a status text with a matching
 * colour and icon, and the resource label. The status string picks the image source and one of
 * four styles. Any status outside the known four falls back to the running style.
 */
package com.alrilor.aibeautycamera.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.CreateResultData
import com.alrilor.aibeautycamera.databinding.ItemCreateResultBinding
import com.alrilor.aibeautycamera.utils.GlideImageLoader

class CreateResultAdapter :
    BaseQuickAdapter<CreateResultData, DataBindingHolder<ItemCreateResultBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemCreateResultBinding>,
        position: Int,
        item: CreateResultData?
    ) {
        holder.binding.apply {
            item?.let { data ->
                GlideImageLoader.loadRoundedImage(
                    ivCreate, if (data.status == "success") {
                        data.resultUrl
                    } else {
                        data.imageUrl
                    }, 1
                )

                // Matching is exact and case-sensitive, so Success would take the else branch,
                // while pending gives #FD9F40 text with icon_create_list_2.
                when (data.status) {
                    "running" -> {
                        tvState.text = "生成中..."
                        tvState.setTextColor(Color.parseColor("#FF417C"))
                        ivState.setImageResource(R.drawable.icon_create_list_1)
                    }

                    "success" -> {
                        tvState.text = "生成成功"
                        tvState.setTextColor(Color.parseColor("#5ACC37"))
                        ivState.setImageResource(R.drawable.icon_create_list_3)
                    }

                    "pending" -> {
                        tvState.text = "排队中..."
                        tvState.setTextColor(Color.parseColor("#FD9F40"))
                        ivState.setImageResource(R.drawable.icon_create_list_2)
                    }

                    "failed" -> {
                        tvState.text = "生成失败"
                        tvState.setTextColor(Color.parseColor("#F93B3B"))
                        ivState.setImageResource(R.drawable.icon_create_list_4)
                    }

                    else -> {
                        tvState.text = "生成中..."
                        tvState.setTextColor(Color.parseColor("#FF417C"))
                        ivState.setImageResource(R.drawable.icon_create_list_1)
                    }
                }

                // This is set after the when for every status, so the label never depends on which
                // state branch ran.
                tvLabel.text = data.resourceLabel
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemCreateResultBinding> {
        return DataBindingHolder(R.layout.item_create_result, parent)
    }
}
