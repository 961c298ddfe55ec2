/*
 * Callback contract for click events on typed adapter items.
 */
package app.adapter

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
