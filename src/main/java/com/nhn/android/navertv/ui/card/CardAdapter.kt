/*
 * Turns a list of Card items into RecyclerView rows and picks each row's holder from the card's
 * class. The view type is that class's index in cardOrdering, and onCreateViewHolder maps the type
 * back to the class for the factory. Each new holder receives the adapter's single
 * ComposedDelegateListener and then has initView called, before any bind. ComposedDelegateListener
 * implements every listener interface the card holders take and forwards each callback to its own
 * delegate.
 */
package com.nhn.android.navertv.ui.card

import android.view.ViewGroup
import androidx.mediarouter.app.MediaRouteButton
import com.nhn.android.navertv.constants.MoreType
import com.nhn.android.navertv.listener.MoreButtonClickListener
import com.nhn.android.navertv.listener.OnEventItemClickListener
import com.nhn.android.navertv.listener.ProductClickListener
import com.nhn.android.navertv.listener.WatchHistoryClickListener
import com.nhn.android.navertv.network.client.model.BaseProduct
import com.nhn.android.navertv.network.client.model.bigbanner.BigBannerUiModel
import com.nhn.android.navertv.network.client.model.event.EventItem
import com.nhn.android.navertv.network.client.model.tag.TagUiModel
import com.nhn.android.navertv.network.client.model.theme.BundlesV2
import com.nhn.android.navertv.network.client.model.watchhistories.WatchHistoryUiModel
import com.nhn.android.navertv.ui.adapter.BaseRecyclerViewAdapter
import com.nhn.android.navertv.ui.adapter.HomeBigBannerRecyclerAdapter
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.ui.card.viewholder.BigBannerCardViewHolder
import com.nhn.android.navertv.ui.card.viewholder.CardViewHolder
import com.nhn.android.navertv.ui.card.viewholder.TagListCardViewHolder
import com.nhn.android.navertv.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.ui.view.MembershipHomeThemeView

/**
 * Every concrete card class in the list must appear in cardOrdering, because view types are
 * indices into that array.
 */
class CardAdapter(
    private val cardOrdering: Array<Class<out Card>>,
    private val viewHolderFactory: CardViewHolder.Factory,
    private val listener: ComposedDelegateListener
) : BaseRecyclerViewAdapter<Card, CardViewHolder<out Card>>() {

    internal fun getCard(position: Int): Card = getItem(position)

    // The view type is the index of the card's class in cardOrdering
    override fun getItemViewType(position: Int): Int {
        // Matching is by exact class, so a subclass of a listed class is not found. For example,
        // with cardOrdering [A, B], a B card gives view type 1 and an unlisted class gives -1.
        return cardOrdering.indexOf(getItem(position)::class.java)
    }

    override fun onBindViewHolder(holder: CardViewHolder<out Card>, position: Int) {
        // The holder is typed with an out projection, so it is cast to accept a Card; this relies
        // on the factory building, for each view type, a holder that binds the card class at that
        // index.
        holder?.let { (it as BindViewHolder<Card?>).bind(getItem(position)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder<out Card> {
        // The factory takes a KClass, so the Java class from cardOrdering is converted. Every
        // holder this adapter creates gets the same listener instance.
        return viewHolderFactory.create(parent, cardOrdering[viewType].kotlin).apply {
            injectListener(listener)
            initView()
        }
    }

    /**
     * Callers supply only the delegates they need, for example by named arguments, and the rest
     * keep their default objects; the first three defaults have empty bodies, so those callbacks
     * do nothing when no delegate is given.
     */
    class ComposedDelegateListener(
        private val moreButtonClickListener: MoreButtonClickListener = object : MoreButtonClickListener {
            override fun onClick(type: MoreType?) {
            }
        },
        private val productClickListener: ProductClickListener = object : ProductClickListener {
            override fun onClick(product: BaseProduct?) {
            }
        },
        private val onEventItemClickListener: OnEventItemClickListener = object : OnEventItemClickListener {
            override fun onEventItemClick(item: EventItem?) {
            }
        },
        private val bigBannerClickListener: HomeBigBannerRecyclerAdapter.BigBannerClickListener =
            object : HomeBigBannerRecyclerAdapter.BigBannerClickListener {},
        private val onThemeClickListener: MembershipHomeThemeView.Listener = object : MembershipHomeThemeView.Listener {},
        private val watchHistoryClickListener: WatchHistoryClickListener = object : WatchHistoryClickListener {},
        private val tagCardViewHolderListener: TagListCardViewHolder.Listener = object : TagListCardViewHolder.Listener {},
        private val castButtonListener: BigBannerCardViewHolder.CastButtonListener = object : BigBannerCardViewHolder.CastButtonListener {}
    ) : MoreButtonClickListener, ProductClickListener, OnEventItemClickListener, HomeBigBannerRecyclerAdapter.BigBannerClickListener,
        MembershipHomeThemeView.Listener, WatchHistoryClickListener, TagListCardViewHolder.Listener,
        BigBannerCardViewHolder.CastButtonListener {

        override fun onBigBannerClicked(bigBannerUiModel: BigBannerUiModel) = bigBannerClickListener.onBigBannerClicked(bigBannerUiModel)

        // Both cast button callbacks go to the one castButtonListener delegate.
        override fun onCastButtonClicked(castButton: MediaRouteButton) = castButtonListener.onCastButtonClicked(castButton)

        override fun onCastButtonInitialized(castButton: MediaRouteButton) = castButtonListener.onCastButtonInitialized(castButton)

        // The two onClick overloads differ only by parameter type: MoreType? goes to the more
        // button delegate, and BaseProduct? goes to the product delegate.
        override fun onClick(type: MoreType?) = moreButtonClickListener.onClick(type)

        override fun onClick(product: BaseProduct?) = productClickListener.onClick(product)

        // Close and play clicks on watch history items both go to watchHistoryClickListener.
        override fun onCloseButtonClick(item: WatchHistoryUiModel) = watchHistoryClickListener.onCloseButtonClick(item)

        override fun onEventItemClick(item: EventItem?) = onEventItemClickListener.onEventItemClick(item)

        // Item and more clicks from themes both go to onThemeClickListener.
        override fun onItemClick(bundles: BundlesV2, summaryProductUiModel: SummaryProductUiModel) =
            onThemeClickListener.onItemClick(bundles, summaryProductUiModel)

        override fun onMoreClick(bundles: BundlesV2) = onThemeClickListener.onMoreClick(bundles)

        // The tag title and tag item callbacks share tagCardViewHolderListener.
        override fun onMoreTitleClicked(itemAtFirst: TagUiModel) = tagCardViewHolderListener.onMoreTitleClicked(itemAtFirst)

        override fun onPlayButtonClick(item: WatchHistoryUiModel) = watchHistoryClickListener.onPlayButtonClick(item)

        override fun onTagItemClicked(model: TagUiModel?) = tagCardViewHolderListener.onTagItemClicked(model)

    }
}
