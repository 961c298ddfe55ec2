/*
 * Binds points-history rows, where pointType chooses between two column sets in one item view.
 * Type 1 shows the spend-style fields: point, remaining points and date. Any other value shows the
 * gain-style fields: point and date.
 */
package com.alrilor.aibeautycamera.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.PointsRecordData
import com.alrilor.aibeautycamera.databinding.ItemPointsRecordBinding
import com.alrilor.aibeautycamera.utils.DateUtils

class PointsRecordAdapter(private val pointType: Int) :
    BaseQuickAdapter<PointsRecordData, DataBindingHolder<ItemPointsRecordBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemPointsRecordBinding>,
        position: Int,
        item: PointsRecordData?
    ) {
        val binding = holder.binding
        // A null item leaves the recycled row showing its old values.
        item?.let {
            binding.run {
                tvName.text = it.flowMsg
                // Both column sets are filled on every bind with the same point and date, so
                // pointType only changes visibility.
                tvPointsUse.text = it.point
                tvPointsGet.text = it.point
                tvPointsSy.text = it.newPoint
                // createTime is shown as a date only, with no time of day.
                tvTimeUse.text = DateUtils.formatTime(it.createTime, "yyyy-MM-dd")
                tvTimeGet.text = DateUtils.formatTime(it.createTime, "yyyy-MM-dd")
                // pointType is fixed per adapter, so every row in one list uses the same columns.
                tvPointsUse.visibility = if (pointType == 1) View.VISIBLE else View.GONE
                tvPointsSy.visibility = if (pointType == 1) View.VISIBLE else View.GONE
                tvTimeUse.visibility = if (pointType == 1) View.VISIBLE else View.GONE
                tvPointsGet.visibility = if (pointType == 1) View.GONE else View.VISIBLE
                tvTimeGet.visibility = if (pointType == 1) View.GONE else View.VISIBLE

            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemPointsRecordBinding> {
        // Inflates item_points_record through DataBindingHolder, which supplies the binding read
        // in onBindViewHolder.
        return DataBindingHolder(R.layout.item_points_record, parent);
    }

}
