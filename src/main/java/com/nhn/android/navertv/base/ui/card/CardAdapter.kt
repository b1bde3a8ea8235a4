/*
 * Shows a list of cards in a RecyclerView, using the position of each card's runtime class in
 * cardOrdering as its view type. getItemViewType produces that index and onCreateViewHolder reads
 * it back to pick the class it asks the factory for, so both depend on the same array. Each new
 * holder receives the one ComposedDelegateListener before initView, and onBindViewHolder hands the
 * holder the card at its position. ComposedDelegateListener fans every click and cast callback out
 * to a separate delegate.
 */
package com.nhn.android.navertv.base.ui.card

import android.view.ViewGroup
import androidx.mediarouter.app.MediaRouteButton
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.listener.OnEventItemClickListener
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.listener.ProductClickListener
import com.nhn.android.navertv.base.listener.WatchHistoryClickListener
import com.nhn.android.navertv.base.network.client.model.BaseProduct
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerUiModel
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.network.client.model.tag.TagUiModel
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryUiModel
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter
import com.nhn.android.navertv.base.ui.adapter.HomeBigBannerRecyclerAdapter
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.BigBannerCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.CardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.SvodRankingCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.TagListCardViewHolder
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.ui.view.MembershipHomeThemeView

/**
 * cardOrdering must hold the exact runtime class of every card submitted, such as
 * ThemeBundle.First rather than ThemeBundle, because it doubles as the view type table.
 */
internal class CardAdapter(
    private val cardOrdering: Array<out Class<out Card>>,
    private val viewHolderFactory: CardViewHolder.Factory,
    private val listener: ComposedDelegateListener
): BaseRecyclerViewAdapter<Card, CardViewHolder<out Card>>() {

    // CardDecoration's dependency
    internal fun getCard(position: Int): Card = getItem(position)

    /**
     * indexOf compares classes by equality, so with cardOrdering [BigBanner, TagList] a TagList
     * card gets view type 1, while a class missing from the array yields -1.
     */
    override fun getItemViewType(position: Int) = cardOrdering.indexOf(getItem(position)::class.java)

    override fun onBindViewHolder(holder: CardViewHolder<out Card>, position: Int) {
        if (holder != null) {
            // The holder was created for this position's class through its view type, and the
            // unchecked cast to BindViewHolder<Card> relies on that match.
            val item = getItem(position)
            (holder as BindViewHolder<Card>).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, orderAsViewType: Int): CardViewHolder<out Card> {
        // orderAsViewType is an index produced by getItemViewType, so it lies within the array for
        // every listed card class.
        val clazz = cardOrdering[orderAsViewType]
        return viewHolderFactory.create(parent, clazz.kotlin)
            .apply {
                // The listener is set before initView runs, so it is already in place during view
                // setup. Inside apply a bare `listener` is the holder's own (still null) property.
                injectListener(this@CardAdapter.listener)
                initView()
            }
    }

    /**
     * Implements all nine listener interfaces in one object so a single instance can be injected
     * into every holder type. Callers pass only the delegates they need, and unset ones default to
     * empty lambdas or objects that override nothing.
     */
    class ComposedDelegateListener(
        private val moreButtonClickListener: OnItemClickListener<CategoryProductType> = OnItemClickListener { },
        private val productClickListener: ProductClickListener = ProductClickListener { },
        private val onEventItemClickListener: OnEventItemClickListener = object : OnEventItemClickListener {},
        private val bigBannerClickListener: HomeBigBannerRecyclerAdapter.BigBannerClickListener =
            object : HomeBigBannerRecyclerAdapter.BigBannerClickListener {},
        private val onThemeClickListener: MembershipHomeThemeView.Listener =
            object : MembershipHomeThemeView.Listener {},
        private val watchHistoryClickListener: WatchHistoryClickListener =
            object : WatchHistoryClickListener {},
        private val tagCardViewHolderListener: TagListCardViewHolder.Listener =
           object : TagListCardViewHolder.Listener {},
        private val castButtonListener: BigBannerCardViewHolder.CastButtonListener =
            object : BigBannerCardViewHolder.CastButtonListener {},
        private val svodRankingClickListener: SvodRankingCardViewHolder.Listener =
            object : SvodRankingCardViewHolder.Listener {}
    ): OnItemClickListener<CategoryProductType>,
        ProductClickListener,
        OnEventItemClickListener,
        HomeBigBannerRecyclerAdapter.BigBannerClickListener,
        MembershipHomeThemeView.Listener,
        WatchHistoryClickListener,
        TagListCardViewHolder.Listener,
        BigBannerCardViewHolder.CastButtonListener,
        SvodRankingCardViewHolder.Listener {

        // Overloaded with onClick(product): Kotlin picks the overload by argument type, so
        // category more-button clicks and product clicks reach different delegates.
        override fun onClick(type: CategoryProductType) {
            moreButtonClickListener.onClick(type)
        }

        // The no-argument overload belongs to the ranking card and the one taking a TagUiModel to
        // the tag card, so each reaches its own delegate.
        override fun onMoreTitleClicked() {
            svodRankingClickListener.onMoreTitleClicked()
        }

        override fun onClick(product: BaseProduct) {
            productClickListener.onClick(product)
        }

        override fun onMoreTitleClicked(itemAtFirst: TagUiModel) {
            tagCardViewHolderListener.onMoreTitleClicked(itemAtFirst)
        }

        override fun onBigBannerClicked(bigBannerUiModel: BigBannerUiModel) {
            bigBannerClickListener.onBigBannerClicked(bigBannerUiModel)
        }

        // Both cast button callbacks, initialization and click, share castButtonListener.
        override fun onCastButtonClicked(castButton: MediaRouteButton) {
            castButtonListener.onCastButtonClicked(castButton)
        }

        override fun onCastButtonInitialized(castButton: MediaRouteButton) {
            castButtonListener.onCastButtonInitialized(castButton)
        }

        // Close and play callbacks for watch history both go to watchHistoryClickListener.
        override fun onCloseButtonClick(item: WatchHistoryUiModel) {
            watchHistoryClickListener.onCloseButtonClick(item)
        }

        override fun onEventItemClick(eventDataUiModel: EventDataUiModel) {
            onEventItemClickListener.onEventItemClick(eventDataUiModel)
        }

        // Theme item clicks and more clicks share onThemeClickListener, with the bundle passed
        // through unchanged.
        override fun onItemClick(
            bundles: ThemeBundle,
            summaryProductUiModel: SummaryProductUiModel
        ) {
            onThemeClickListener.onItemClick(bundles, summaryProductUiModel)
        }

        override fun onMoreClick(bundles: ThemeBundle) {
            onThemeClickListener.onMoreClick(bundles)
        }

        override fun onPlayButtonClick(item: WatchHistoryUiModel) {
            watchHistoryClickListener.onPlayButtonClick(item)
        }

        // Nullable models are forwarded as they are, so null handling rests with the delegate.
        override fun onSvodRankingItemClicked(model: RankingProductDataUiModel?) {
            svodRankingClickListener.onSvodRankingItemClicked(model)
        }

        override fun onTagItemClicked(model: TagUiModel?) {
            tagCardViewHolderListener.onTagItemClicked(model)
        }
    }
}
