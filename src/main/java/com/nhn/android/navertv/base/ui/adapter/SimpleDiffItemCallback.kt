/*
 * Lets DiffUtil compare lists of DiffItem models by asking the old item's own identity and content
 * checks.
 */
package com.nhn.android.navertv.base.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.nhn.android.navertv.base.ui.model.DiffItem

class SimpleDiffItemCallback<T : DiffItem<T>> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.areItemsTheSame(newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.areContentsTheSame(newItem)
}
