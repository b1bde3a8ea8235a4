/*
 * Base for ListAdapter-backed adapters whose items implement DiffItem, diffed by a shared
 * SimpleDiffItemCallback.
 */
package com.nhn.android.navertv.base.ui.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.base.ui.model.DiffItem

abstract class BaseRecyclerViewAdapter<T : DiffItem<T>, VH : RecyclerView.ViewHolder> :
    ListAdapter<T, VH>(SimpleDiffItemCallback())
