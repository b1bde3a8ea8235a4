/*
 * Shows theme products in a theme grid item layout, one binding per cell. Each row's
 * ThemeProductUiModel goes to its holder, and clicks go through a listener typed on
 * SummaryProductUiModel.
 */
package com.nhn.android.navertv.base.ui.adapter.paging

import android.view.LayoutInflater
import android.view.ViewGroup

import com.nhn.android.navertv.base.databinding.LayoutThemeProductGridItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeProductUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.ThemeProductGridViewHolder
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel

class ThemeProductGridListPagedAdapter(
    private val onItemClickListener: OnItemClickListener<SummaryProductUiModel>
) : BasePagedListAdapter<ThemeProductUiModel, ThemeProductGridViewHolder>() {

    override fun onBindViewHolder(holder: ThemeProductGridViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeProductGridViewHolder {
        // Inflated with attachToRoot false because RecyclerView adds the returned item view to the
        // parent itself.
        val binding =
            LayoutThemeProductGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeProductGridViewHolder(binding, onItemClickListener)
    }
}
