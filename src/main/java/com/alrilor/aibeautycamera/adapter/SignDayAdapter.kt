/*
 * Draws one calendar day cell: the day number, plus an icon and a background chosen from whether
 * the day is after today and from its signState.
 */
package com.alrilor.aibeautycamera.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.SignContentData
import com.alrilor.aibeautycamera.databinding.ItemSignDayBinding

class SignDayAdapter :
    BaseQuickAdapter<SignContentData, DataBindingHolder<ItemSignDayBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemSignDayBinding>,
        position: Int,
        item: SignContentData?
    ) {
        val binding = holder.binding
        item?.let {
            binding.run {
                tvDay.text = it.day.toString()
                // Days after today get icon_sign_3 whatever their signState, and resource 0 clears
                // any background left by a recycled cell.
                if (it.isAfterToday) {
                    ivState.setImageResource(R.drawable.icon_sign_3)
                    llDayContent.setBackgroundResource(0)
                } else {
                    // Days not after today with signState 1 get icon_sign_2 and background_sign_2;
                    // any other signState gets icon_sign_4 and background_sign_3.
                    ivState.setImageResource(if (it.signState == 1) R.drawable.icon_sign_2 else R.drawable.icon_sign_4)
                    llDayContent.setBackgroundResource(if (it.signState == 1) R.drawable.background_sign_2 else R.drawable.background_sign_3)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemSignDayBinding> {
        // Inflates item_sign_day through DataBindingHolder, which provides the binding used in
        // onBindViewHolder.
        return DataBindingHolder(R.layout.item_sign_day, parent)
    }
}
