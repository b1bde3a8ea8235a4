/*
 * Shows theme products in grid cells. Each row's ThemeProductUiModel goes to a grid summary
 * holder, while clicks report a SummaryProductUiModel, so the listener type differs from the item
 * type.
 */
package com.nhn.android.navertv.base.ui.adapter.paging

import android.view.LayoutInflater
import android.view.ViewGroup

import com.nhn.android.navertv.base.databinding.LayoutSummaryProductGridItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeProductUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.ThemeGridSummaryProductViewHolder
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel

class SvodThemeProductListPagedAdapter(
    val onItemClickListener: OnItemClickListener<SummaryProductUiModel>
) : BasePagedListAdapter<ThemeProductUiModel, ThemeGridSummaryProductViewHolder>() {

    /**
     * Position maps straight to the paged item; unlike the ranking adapter, no row cap applies
     * here.
     */
    override fun onBindViewHolder(holder: ThemeGridSummaryProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeGridSummaryProductViewHolder {
        val binding = LayoutSummaryProductGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The last argument is a fixed false; TagProductListPagedAdapter passes its rating-sort
        // test in the same place.
        return ThemeGridSummaryProductViewHolder(binding, onItemClickListener, false)
    }
}
