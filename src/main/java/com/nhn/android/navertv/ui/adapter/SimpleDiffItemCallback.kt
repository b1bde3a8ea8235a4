/*
 * Lets DiffUtil compare any DiffItem type by passing both the identity check and the content check
 * to the old item's own methods.
 */
package com.nhn.android.navertv.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.nhn.android.navertv.ui.model.DiffItem

class SimpleDiffItemCallback<T : DiffItem<T>> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

}
