/*
 * Builds the card view holder for a requested Card class by inflating the matching view binding
 * into the parent and wrapping it in its holder. Classes are matched by exact KClass equality, so
 * a subclass of a listed card does not fall into its parent's branch. Any class not listed here
 * gets an empty card holder instead of an exception.
 */
package com.nhn.android.navertv.ui.card.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.nhn.android.navertv.databinding.CardBigBannerBinding
import com.nhn.android.navertv.databinding.CardEmptyBinding
import com.nhn.android.navertv.databinding.CardHomeFooterBinding
import com.nhn.android.navertv.databinding.CardSingleThemeBundleBinding
import com.nhn.android.navertv.databinding.CardSvodWatchHistoryBinding
import com.nhn.android.navertv.databinding.CardTagListBinding
import com.nhn.android.navertv.ui.card.Card
import com.nhn.android.navertv.ui.card.viewholder.BigBannerCardViewHolder
import com.nhn.android.navertv.ui.card.viewholder.CardViewHolder
import com.nhn.android.navertv.ui.card.viewholder.EmptyCardViewHolder
import com.nhn.android.navertv.ui.card.viewholder.HomeFooterCardViewHolder
import com.nhn.android.navertv.ui.card.viewholder.SingleThemeBundleCardViewHolder
import com.nhn.android.navertv.ui.card.viewholder.SvodWatchHistoryCardViewHolder
import com.nhn.android.navertv.ui.card.viewholder.TagListCardViewHolder
import kotlin.reflect.KClass

class MembershipCardViewHolderFactory : CardViewHolder.Factory {
    override fun <T : Card> create(parent: ViewGroup, clazz: KClass<T>): CardViewHolder<out Card> {
        // Inflating from the parent's context makes the views use that context's theme.
        val inflater = LayoutInflater.from(parent.context)
        return when (clazz) {
            Card.BigBanner::class -> {
                // attachToParent is false because the RecyclerView adds the holder's view itself;
                // the parent is passed only so that matching layout params are generated.
                val binding = CardBigBannerBinding.inflate(inflater, parent, false)
                BigBannerCardViewHolder(binding)
            }

            // All three theme bundle variants share one layout and one holder type, so they differ
            // only in the Card data that is bound later.
            Card.ThemeBundle.First::class, Card.ThemeBundle.Second::class, Card.ThemeBundle.Single::class -> {
                val binding = CardSingleThemeBundleBinding.inflate(inflater, parent, false)
                SingleThemeBundleCardViewHolder(binding)
            }

            Card.SvodWatchHistory::class -> {
                val binding = CardSvodWatchHistoryBinding.inflate(inflater, parent, false)
                SvodWatchHistoryCardViewHolder(binding)
            }

            // This holder expects its binding's RecyclerView to use a GridLayoutManager; otherwise
            // its span count setting is skipped.
            Card.TagList::class -> {
                val binding = CardTagListBinding.inflate(inflater, parent, false)
                TagListCardViewHolder(binding)
            }

            Card.HomeFooter::class -> {
                val binding = CardHomeFooterBinding.inflate(inflater, parent, false)
                HomeFooterCardViewHolder(binding)
            }

            else -> {
                // This is the fallback branch, so an unlisted card type shows an empty view
                // instead of failing during holder creation.
                val binding = CardEmptyBinding.inflate(inflater, parent, false)
                EmptyCardViewHolder(binding)
            }
        }
    }
}
