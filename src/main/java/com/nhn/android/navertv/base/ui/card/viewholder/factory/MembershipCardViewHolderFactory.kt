/*
 * Builds the card view holder for a requested Card class by inflating that card's binding and
 * wrapping it in the matching holder. The class is compared with the listed card classes by
 * equality. Three theme bundle variants share one layout and holder. Any class not listed gets an
 * empty card holder, so create always returns a holder.
 */
package com.nhn.android.navertv.base.ui.card.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.nhn.android.navertv.base.databinding.CardBigBannerBinding
import com.nhn.android.navertv.base.databinding.CardEmptyBinding
import com.nhn.android.navertv.base.databinding.CardHomeFooterBinding
import com.nhn.android.navertv.base.databinding.CardSingleThemeBundleBinding
import com.nhn.android.navertv.base.databinding.CardSvodRankingBinding
import com.nhn.android.navertv.base.databinding.CardSvodWatchHistoryBinding
import com.nhn.android.navertv.base.databinding.CardTagListBinding
import com.nhn.android.navertv.base.ui.card.Card
import com.nhn.android.navertv.base.ui.card.viewholder.BigBannerCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.CardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.EmptyCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.HomeFooterCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.SingleThemeBundleCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.SvodRankingCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.SvodWatchHistoryCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.TagListCardViewHolder
import kotlin.reflect.KClass

internal class MembershipCardViewHolderFactory : CardViewHolder.Factory {

    override fun <T : Card> create(parent: ViewGroup, `class`: KClass<T>): CardViewHolder<out Card> {
        // The inflater takes the parent's context, so inflated views use the parent's theme and
        // resources.
        val inflater = LayoutInflater.from(parent.context)
        return when (`class`) {
            Card.BigBanner::class -> {
                // Each binding is inflated with the parent for layout params but not attached,
                // since the RecyclerView attaches the holder's view itself.
                BigBannerCardViewHolder(binding = CardBigBannerBinding.inflate(inflater, parent, false))
            }

            // First, Second and Single theme bundles all render with the single theme bundle
            // layout.
            Card.ThemeBundle.First::class, Card.ThemeBundle.Second::class, Card.ThemeBundle.Single::class -> {
                SingleThemeBundleCardViewHolder(binding = CardSingleThemeBundleBinding.inflate(inflater, parent, false))
            }

            Card.SvodWatchHistory::class -> {
                SvodWatchHistoryCardViewHolder(binding = CardSvodWatchHistoryBinding.inflate(inflater, parent, false))
            }

            Card.SvodRanking::class -> {
                SvodRankingCardViewHolder(binding = CardSvodRankingBinding.inflate(inflater, parent, false))
            }

            Card.TagList::class -> {
                TagListCardViewHolder(binding = CardTagListBinding.inflate(inflater, parent, false))
            }

            Card.HomeFooter::class -> {
                HomeFooterCardViewHolder(binding = CardHomeFooterBinding.inflate(inflater, parent, false))
            }

            else -> {
                // Card classes without a mapping, including subclasses of listed ones, fall
                // through to this empty card instead of failing.
                EmptyCardViewHolder(binding = CardEmptyBinding.inflate(inflater, parent, false))
            }
        }
    }
}
