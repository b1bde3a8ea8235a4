/*
 * Shows SummaryProductUiModel items in rows through the shared ListSummaryProductViewHolder,
 * inflating a list-item binding for each holder. A tap on a row goes through a wrapping
 * OnItemClickListener to the listener given to the constructor. Rows are bound from
 * getItem(position).
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.nhn.android.navertv.base.databinding.LayoutSummaryProductListItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.ui.adapter.holder.ListSummaryProductViewHolder
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel

class MembershipHomeProductRecyclerAdapter(
	val onItemClickListener: OnItemClickListener<SummaryProductUiModel>,
) :
	BaseRecyclerViewAdapter<SummaryProductUiModel, ListSummaryProductViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListSummaryProductViewHolder {
		return ListSummaryProductViewHolder(
			LayoutSummaryProductListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
			OnItemClickListener { model ->
				onItemClickListener.onClick(model)
			}
		)
	}

	override fun onBindViewHolder(holder: ListSummaryProductViewHolder, position: Int) {
		holder.bind(getItem(position))
	}
}
