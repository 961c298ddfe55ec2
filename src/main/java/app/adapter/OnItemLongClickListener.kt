/*
 * Callback contract for long-press events on typed adapter items.
 */
package app.adapter

import android.view.View

interface OnItemLongClickListener<T> {
    fun onItemLongClick(itemView: View, view: View, item: T, position: Int): Boolean
}
