/*
 * Defines the closed set of home screen card types that CardAdapter shows, CardDecoration spaces
 * and CardSorter orders. Each subclass wraps its UI models and may override its bottom spacing
 * resource, and ThemeBundle.Single carries a priority for ordering several Single cards against
 * each other.
 */
package com.nhn.android.navertv.base.ui.card

import androidx.annotation.DimenRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerUiModel
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.network.client.model.tag.TagUiModel
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryUiModel
import com.nhn.android.navertv.base.ui.model.DiffItem

sealed class Card : DiffItem<Card> {

    // Bottom spacing applied below the card by CardDecoration
    @DimenRes
    internal open val decoratedBottomSpacingRes: Int = R.dimen.home_component_vertical_spacing

    // When a single card type has multiple items, you can set the priority to distinguish between the items.
    open val priorityWhenSameType: Int get() = 0

    class SvodWatchHistory(
        val watchHistoryUiModels: List<WatchHistoryUiModel>
    ): Card()

    class TagList(
        val tagUiModelsRows: List<List<TagUiModel>>
    ): Card()

    class BigBanner(
        val bigBannerUiModels: List<BigBannerUiModel>
    ): Card() {
        override val decoratedBottomSpacingRes: Int
            get() = R.dimen.home_big_banner_with_contents_bottom_margin
    }

    class SvodRanking(
        val rankingProductDataUiModels: List<RankingProductDataUiModel>
    ): Card()

    sealed class ThemeBundle(
        val bundles: com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle,
    ): Card() {
        /**
         * First and Second are separate classes holding the same data type, so each can have its
         * own view type and its own place in the card ordering.
         */
        class First(
            bundles: com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle
        ): ThemeBundle(bundles)

        class Second(
            bundles: com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle
        ): ThemeBundle(bundles)

        class Single(
            bundles: com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle,
            override val priorityWhenSameType: Int
        ): ThemeBundle(bundles)
    }

    object HomeFooter: Card() {
        /**
         * Zero makes CardDecoration skip the resource lookup and give the footer no bottom offset.
         */
        override val decoratedBottomSpacingRes: Int = 0
    }

    override fun areItemsTheSame(target: Card): Boolean {
        // Identity here is the runtime class alone, so any two cards of the same subclass, such as
        // two Single bundles, count as the same item whatever they hold.
        return this::class.java == target::class.java
    }

    override fun areContentsTheSame(target: Card): Boolean {
        // No card class overrides equals, so this is reference identity: only the very same
        // instance counts as unchanged content, while the HomeFooter object always matches itself.
        return target == this
    }
}
