/*
 * Shows the membership home screen as a vertical list of cards, turning user taps on those cards
 * into navigation, playback and statistics events. The fragment-scoped MembershipViewModel
 * publishes the card list and a loaded flag as LiveData; the cards go into a single CardAdapter,
 * and the loaded flag hides the loading overlay. Every card click is routed through one
 * ComposedDelegateListener to handlers that open a screen via the activity-scoped
 * MainActivityViewModel, follow a URL, or start playback, and most of them also send an NClick
 * event. The view must be inflated in onCreateView before onViewCreated wires the adapter,
 * subscribes and fetches. Watch histories are fetched again on resume and when the page becomes
 * visible.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.mediarouter.app.MediaRouteButton
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.LifecycleCastButton
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.Menu
import com.nhn.android.navertv.base.constants.ThemeCatalogueType
import com.nhn.android.navertv.base.databinding.FragmentMembershipBinding
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.listener.ProductClickListener
import com.nhn.android.navertv.base.listener.WatchHistoryClickListener
import com.nhn.android.navertv.base.network.client.model.BaseProduct
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerUiModel
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.network.client.model.tag.TagUiModel
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryUiModel
import com.nhn.android.navertv.base.play.PlayerHost
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeCommander
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.adapter.HomeBigBannerRecyclerAdapter
import com.nhn.android.navertv.base.ui.card.CardAdapter
import com.nhn.android.navertv.base.ui.card.CardDecoration
import com.nhn.android.navertv.base.ui.card.viewholder.BigBannerCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.SvodRankingCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.TagListCardViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.factory.MembershipCardViewHolderFactory
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.view.MembershipHomeThemeView
import com.nhn.android.navertv.base.ui.view.Scrollable
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel
import com.nhn.android.navertv.base.ui.viewmodel.MembershipViewModel
import com.nhn.android.navertv.base.utils.ActivityUtils
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.isNull

class MembershipFragment : BaseFragment(),
    Scrollable {

    /**
     * Assigned in onCreateView; the Scrollable methods check isInitialized because they can be
     * called before the view exists.
     */
    private lateinit var binding: FragmentMembershipBinding

    /**
     * Scoped to this fragment; it owns the card data and the fetch and removal calls.
     */
    internal val viewModel: MembershipViewModel by viewModels()

    /**
     * Scoped to the host activity, so a requestAddTargetFragment call here asks the activity to
     * push a new screen.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * The media type comes from the product itself and the key from its productNo, then the
     * matching detail screen is opened.
     */
    private val onProductClickListener = ProductClickListener { product: BaseProduct ->
        showContents(
            MediaType.of(product),
            ProductKey.newInstanceFromProductNo(product.productNo)
        )
    }

    private val onBigBannerClickListener =
        object : HomeBigBannerRecyclerAdapter.BigBannerClickListener {
            override fun onBigBannerClicked(bigBannerUiModel: BigBannerUiModel) {
                // Stops silently, with no statistics sent, when the host is not a MainActivity or
                // is no longer valid.
                val mainActivity = (activity as? MainActivity)
                    ?.takeIf { ActivityUtils.isValid(it) } ?: return

                // A blank link URL also ends the handler before any navigation or NClick event.
                val url = bigBannerUiModel.bannerLinkUrl
                    .takeIf { StringUtils.isNotBlank(it) } ?: return

                // N-scheme links are handled inside the app through a delayed scheme command; any
                // other URL opens in a browser.
                if (NScheme.isNScheme(url)) {
                    mainActivity.processSchemeOnPostDelayed(
                        SchemeCommander.INSTANCE.createScheme(Uri.parse(url))
                    )
                } else {
                    BrowserUtils.launchBrowserWithEmptyAppId(mainActivity, url, true)
                }
                // The label is an underscore plus the banner sequence, so a bannerSeq of 12 is
                // sent as "_12".
                AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MEMBERSHIP_HOME,
                    NewCategory.BIG_BANNER,
                    "_${bigBannerUiModel.bannerSeq}",
                    NewAction.CLICK
                )
            }
        }

    private val onThemeClickListener: MembershipHomeThemeView.Listener =
        object : MembershipHomeThemeView.Listener {
            override fun onItemClick(
                bundles: ThemeBundle,
                summaryProductUiModel: SummaryProductUiModel
            ) {
                // Items without a product key are ignored, and no statistics are sent for them.
                val productKey = summaryProductUiModel.productKey ?: return
                showContents(summaryProductUiModel.mediaType, productKey)
                // The label joins the theme number and a suffix, so themeNo 5 is sent as "5_list".
                AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MEMBERSHIP_HOME,
                    NewCategory.THEME,
                    "${bundles.themeNo}_list",
                    NewAction.CLICK
                )
            }

            override fun onMoreClick(bundles: ThemeBundle) {
                // The full theme list always opens with MediaType.MOVIE, whatever the theme
                // contains.
                mainActivityViewModel.requestAddTargetFragment(
                    SvodThemeProductListFragment.newInstance(
                        MediaType.MOVIE,
                        bundles.themeNo,
                        bundles.themeTitle,
                        ThemeCatalogueType.of(bundles.catalogueType)
                    ).apply {
                        // If the child list fails to load, this fragment's theme bundles are
                        // fetched again, so the callback keeps a reference to this fragment's view
                        // model.
                        errorCallback = object : SvodThemeProductListFragment.ErrorCallback {
                            override fun onThemeProductListFetchFailed() {
                                viewModel.fetchThemeBundleList()
                            }
                        }
                    }
                )
                AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MEMBERSHIP_HOME,
                    NewCategory.THEME,
                    "${bundles.themeNo}_more",
                    NewAction.CLICK
                )
            }
        }

    private val watchHistoryClickListener: WatchHistoryClickListener =
        object : WatchHistoryClickListener {
            override fun onCloseButtonClick(item: WatchHistoryUiModel) {
                // The DELETE event is sent before the dialog appears, so it is counted even if the
                // user then cancels.
                AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MEMBERSHIP_HOME,
                    NewCategory.WATCHING_LIST,
                    NewAction.DELETE
                )
                showDeleteWatchHistoryDialog(item)
            }

            override fun onPlayButtonClick(item: WatchHistoryUiModel) {
                // Playback is requested with a streaming validation key built from the item's
                // viewSeq; context may be null here if the fragment is detached.
                PlayerHost.INSTANCE.playWithScheme(context, ValidationKey.Streaming(item.viewSeq))
                AceClientManager.INSTANCE.sendNClick(
                    NewScreen.MEMBERSHIP_HOME,
                    NewCategory.WATCHING_LIST,
                    NewAction.PLAY
                )
            }
        }

    private val tagCardViewHolderListener = object : TagListCardViewHolder.Listener {
        // The tag list screen uses the first item's tag sequence and name, and a null name becomes
        // an empty string.
        override fun onMoreTitleClicked(itemAtFirst: TagUiModel) {
            mainActivityViewModel.requestAddTargetFragment(
                TagProductListFragment.newInstance(
                    itemAtFirst.tag.tagSeq,
                    itemAtFirst.tag.name.orEmpty()
                )
            )
            AceClientManager.INSTANCE.sendNClick(NewScreen.MEMBERSHIP_HOME, NewCategory.TAG_MORE, NewAction.CLICK)
        }

        override fun onTagItemClicked(model: TagUiModel?) {
            // A null tag model returns early, so a tap on it neither navigates nor logs.
            if (model.isNull()) {
                return
            } else {
                model?.let {
                    mainActivityViewModel.requestAddTargetFragment(
                        TagProductListFragment.newInstance(
                            it.tag.tagSeq,
                            it.tag.name.orEmpty()
                        )
                    )
                    // The label is an underscore plus the tag sequence, so tagSeq 7 is sent as
                    // "_7".
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.MEMBERSHIP_HOME,
                        NewCategory.TAG,
                        "_${it.tag.tagSeq}",
                        NewAction.CLICK
                    )
                }
            }
        }
    }

    private val svodRankingClickListener = object : SvodRankingCardViewHolder.Listener {
        override fun onMoreTitleClicked() {
            mainActivityViewModel.requestAddTargetFragment(
                SvodRankingListFragment.newInstance()
                    .apply {
                        // When the full ranking list fails to load, the ranking on this home
                        // screen is fetched again.
                        setErrorCallback(object : SvodRankingListFragment.ErrorCallback {
                            override fun onSvodRankingListFetchFailed() {
                                viewModel.fetchSvodRankingList()
                            }
                        })
                    }
            )
            AceClientManager.INSTANCE.sendNClick(NewScreen.MEMBERSHIP_HOME, NewCategory.RANKING_MORE, NewAction.CLICK)
        }

        override fun onSvodRankingItemClicked(model: RankingProductDataUiModel?) {
            val productKey =  model?.productKey
            // Both the model and its product key must be present; otherwise the click does
            // nothing.
            if (model == null || productKey == null) return
            showContents(model.mediaType, productKey)
            AceClientManager.INSTANCE.sendNClick(NewScreen.MEMBERSHIP_HOME, NewCategory.RANKING_LIST, NewAction.CLICK)
        }
    }

    private val castButtonListener = object: BigBannerCardViewHolder.CastButtonListener{
        override fun onCastButtonClicked(castButton: MediaRouteButton) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MEMBERSHIP_HOME, NewCategory.CAST_BUTTON, NewAction.CLICK)
        }

        override fun onCastButtonInitialized(castButton: MediaRouteButton) {
            // The cast button observer is tied to the view lifecycle, so it follows view
            // recreation rather than the fragment; it is skipped when there is no context.
            context?.let { viewLifecycleOwner.lifecycle.addObserver(LifecycleCastButton(it, castButton)) }
        }
    }

    /**
     * Lazy, so one adapter is created per fragment instance and reused across view recreations;
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val cardAdapter: CardAdapter by lazy {
        CardAdapter(
            MembershipViewModel.CARD_ORDERING,
            MembershipCardViewHolderFactory(),
            CardAdapter.ComposedDelegateListener(
                watchHistoryClickListener = watchHistoryClickListener,
                productClickListener = onProductClickListener,
                bigBannerClickListener = onBigBannerClickListener,
                onThemeClickListener = onThemeClickListener,
                tagCardViewHolderListener = tagCardViewHolderListener,
                castButtonListener = castButtonListener,
                svodRankingClickListener = svodRankingClickListener
            )
        ).apply {
            // The data observer gets this fragment and reacts to changes in the adapter's data.
            registerAdapterDataObserver(
                CardAdapterDataObserver(this@MembershipFragment)
            )
        }
    }

    override fun getKey(): String {
        return Menu.MEMBERSHIP.key
    }

    /**
     * Returns true before the view exists; otherwise it returns canScrollVertically upward, which
     * is true while content remains above the current position.
     */
    override fun isScrollToTop(): Boolean {
        if (!::binding.isInitialized) {
            return true
        }
        return binding.cardHolder.canScrollVertically(DIRECTION_SCROLL_UP)
    }

    private fun init() {
        // The refresh indicator is cleared right after fetch is called, so it does not stay up
        // while the load is in progress.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.fetch()
            binding.swipeRefresh.isRefreshing = false
        }
        with(binding.cardHolder) {
            adapter = cardAdapter
            addItemDecoration(CardDecoration())
        }
    }

    override fun loadBundle(bundle: Bundle?) {
        // do nothing
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Setting the same adapter again makes the RecyclerView drop its current item views and
        // bind them again under the new configuration.
        binding.cardHolder.adapter = cardAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMembershipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is detached here to stop it from holding
        // the destroyed RecyclerView.
        binding.cardHolder.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Watch histories are refetched on resume only while this page is marked visible to the
        // user.
        if (userVisibleHint) viewModel.fetchWatchHistories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs before subscribeUi so the adapter is attached before the first card list is
        // submitted, and fetch runs last.
        init()
        subscribeUi()
        viewModel.fetch()
    }

    override fun saveBundle(bundle: Bundle?) {
        // do nothing
    }

    override fun scrollToTop(smooth: Boolean) {
        if (!::binding.isInitialized) {
            return
        }
        if (smooth) {
            binding.cardHolder.smoothScrollToPosition(0)
        } else {
            binding.cardHolder.scrollToPosition(0)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Both conditions are needed: the page must just have become visible and the fragment must
        // already be resumed, otherwise nothing is sent or fetched.
        if (isVisibleToUser && isResumed) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MEMBERSHIP_HOME)
            // A null loaded flag counts as false, so before the first load only the site event is
            // sent and watch histories are not fetched.
            val isDataLoaded = viewModel.observableDataLoaded.value ?: false
            if (isDataLoaded) {
                viewModel.fetchWatchHistories()
            }
        }
    }

    private fun showContents(type: MediaType, key: ProductKey) {
        mainActivityViewModel.requestAddTargetFragment(
            DetailFragmentFactory.newInstance(type, key)
        )
    }

    private fun showDeleteWatchHistoryDialog(watchUiModel: WatchHistoryUiModel) {
        // Gets the parent fragment manager once and leaves without showing a dialog if it is
        // missing or not valid. The later requireNotNull depends on this check.
        val parentFragmentManagerOrNull = getParentFragmentManagerOrNull()
        if (FragmentManagerUtils.isNotValid(parentFragmentManagerOrNull)) return
        ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
            .setMessage(R.string.delete_watch_history)
            .setPositiveButtonText(
                getString(R.string.delete)
            )
            .setNegativeButtonText(
                getString(R.string.cancel)
            )
            .setCancelable(true)
            .setOnDialogListener(
                object : OnSimpleDialogListener<ConfirmDialog>() {
                    // Cancelling only logs the cancel event; the history item stays.
                    override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                        AceClientManager.INSTANCE.sendNClick(NewScreen.MEMBERSHIP_HOME, NewCategory.WATCHING_LIST_DELETE_POPUP, NewAction.CANCEL)
                    }
                    override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                        // The entry is removed only when the user confirms in the dialog.
                        viewModel.removeWatchHistory(watchUiModel)
                        AceClientManager.INSTANCE.sendNClick(NewScreen.MEMBERSHIP_HOME, NewCategory.WATCHING_LIST_DELETE_POPUP, NewAction.OK)
                    }
                }
            )
            .build()
            .show(
                requireNotNull(
                    parentFragmentManagerOrNull
                ),
                ConfirmDialog.TAG
            )
    }

    private fun subscribeUi() {
        // Each new card list from the view model replaces the adapter's list through submitList.
        viewModel.observableCards.observe(viewLifecycleOwner) { cards ->
            cardAdapter.submitList(cards)
        }
        viewModel.observableDataLoaded.observe(viewLifecycleOwner) { isDataLoaded ->
            if (isDataLoaded == true) {
                binding.run {
                    // The visibility change is posted to the view's message queue, so it runs
                    // after the current frame's work rather than inside the observer callback.
                    homeLoadingContainer.root.post {
                        binding.homeLoadingContainer.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * For canScrollVertically, a negative direction checks upward scrolling.
         */
        private const val DIRECTION_SCROLL_UP = -1

        @JvmStatic
        fun newInstance() =
            MembershipFragment()
    }
}
