/*
 * Base holder for RecyclerView items, where each subclass draws one item of type T, which may be
 * null, in bind.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(binding: ViewBinding) : this(binding.root)

    abstract fun bind(item: T?)
}
