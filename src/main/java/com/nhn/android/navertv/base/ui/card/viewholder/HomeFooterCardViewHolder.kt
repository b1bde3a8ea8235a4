/*
 * Shows the home footer card layout as-is; bind ignores the item, so the footer never reflects
 * card data.
 */
package com.nhn.android.navertv.base.ui.card.viewholder

import com.nhn.android.navertv.base.databinding.CardHomeFooterBinding
import com.nhn.android.navertv.base.ui.card.Card

internal class HomeFooterCardViewHolder(binding: CardHomeFooterBinding) : CardViewHolder<Card.HomeFooter>(binding.root) {
    override fun bind(item: Card.HomeFooter?) {}
}
