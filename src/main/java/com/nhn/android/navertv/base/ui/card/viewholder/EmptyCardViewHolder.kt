/*
 * Holds an empty card layout; bind ignores the item, so nothing changes on rebinding.
 */
package com.nhn.android.navertv.base.ui.card.viewholder

import com.nhn.android.navertv.base.databinding.CardEmptyBinding
import com.nhn.android.navertv.base.ui.card.Card

internal class EmptyCardViewHolder(binding: CardEmptyBinding) : CardViewHolder<Card>(binding.root) {
    override fun bind(item: Card?) {}
}
