/*
 * Shows the detail screen of a broadcast season: a preview player at the top, price, coupon,
 * notice and event banner sections, a paged episode list with purchase and rental tabs, and
 * related product lists. Loading starts when the enter animation ends, when
 * ContentsDetailViewModel is asked for the compose data of productKey. Each non-null emission goes
 * through one observer, which stores it in composeContentsData, settles purchaseType, redraws
 * every section and re-initialises EpisodePagingViewModel. A purchase passes through
 * PushAgreePromotionProcessor, then a DRM check, then paymentLauncher; a completed payment shows a
 * reward dialog or snack bar and fetches the data again. Most helpers expect the preview player
 * child to be attached already, and all view work must happen while binding is set.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.common.api.Status
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.CastContextUtils
import com.nhn.android.navertv.base.chromecast.CastPlayerEventListener
import com.nhn.android.navertv.base.chromecast.LifecycleCastTooltip
import com.nhn.android.navertv.base.constants.ContentType
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.constants.FavoriteMetaType
import com.nhn.android.navertv.base.constants.LinkUrl
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.databinding.DialogFirstPurchasedBinding
import com.nhn.android.navertv.base.databinding.FragmentSeasonDetailBinding
import com.nhn.android.navertv.base.download.DownloadEventPublisher
import com.nhn.android.navertv.base.download.DownloadItem
import com.nhn.android.navertv.base.download.DownloadObserver
import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.drm.WidevineManager
import com.nhn.android.navertv.base.listener.OnDetachListener
import com.nhn.android.navertv.base.listener.OnEpisodeClickListener
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.listener.OnPurchaseClickListener
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.network.client.model.BaseProduct
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssuedUiModel
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteCheckedResult
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteUpdateResult
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductListItemUiModel
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductsResultUiModel
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.npay.NPayBillingResult
import com.nhn.android.navertv.base.npay.PurchaseProductModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.Page
import com.nhn.android.navertv.base.play.NPlayerPurchaseStateDelegator
import com.nhn.android.navertv.base.play.PlayerHost
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.player.preview.PreviewPlayerFragment
import com.nhn.android.navertv.base.preference.AppConfigPreference
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.scheme.SchemeCommander
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.scheme.command.EventDetailScheme
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NClickBinder
import com.nhn.android.navertv.base.statistics.ace.NClickEventHelper
import com.nhn.android.navertv.base.statistics.ace.log.ContentsDetailAceLog
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.migration.FileMigrationListener
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager
import com.nhn.android.navertv.base.ui.IContentsDetail
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.activity.ActivityContracts
import com.nhn.android.navertv.base.ui.adapter.OtherProductRecyclerAdapter
import com.nhn.android.navertv.base.ui.adapter.RelatedMoviesRecyclerAdapter
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.dialog.DownloadCouponDialog
import com.nhn.android.navertv.base.ui.dialog.PurchaseBenefitDialog
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.ui.model.CouponContextUiModel
import com.nhn.android.navertv.base.ui.model.NPaymentCompletedModel
import com.nhn.android.navertv.base.ui.model.ProductUiModel
import com.nhn.android.navertv.base.ui.model.PurchaseMetaData
import com.nhn.android.navertv.base.ui.model.PushAgreePromotionKey
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.view.CollapsedTextView
import com.nhn.android.navertv.base.ui.view.ContentsFavoriteView
import com.nhn.android.navertv.base.ui.view.CustomSnackBar
import com.nhn.android.navertv.base.ui.view.MigrationButtonWrapper
import com.nhn.android.navertv.base.ui.view.StickHeaderView
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTab
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout
import com.nhn.android.navertv.base.ui.viewmodel.ContentsDetailViewModel
import com.nhn.android.navertv.base.ui.viewmodel.EpisodePagingViewModel
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel
import com.nhn.android.navertv.base.utils.ActivityUtils
import com.nhn.android.navertv.base.utils.AppReviewRequestor
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.DialogHolder
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.FragmentUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.PushAgreePromotionProcessor
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.ResponseErrorManager
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.VersionUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import java.util.UUID
import java.util.concurrent.CountDownLatch

class BroadcastSeasonDetailFragment : BaseFragment(), IContentsDetail {

    /**
     * Set in onCreateView and cleared at the very end of onDestroyView; between those two points
     * it holds the inflated layout.
     */
    private var _binding: FragmentSeasonDetailBinding? = null
    /**
     * Throws if read outside the view lifecycle, so listeners that may fire late (network, cast,
     * payment results) must not reach it after onDestroyView.
     */
    internal val binding get() = _binding!!

    /**
     * Scoped to this fragment. It loads the compose data, favorites, coupons and purchase type,
     * and it requests which child fragment to add.
     */
    private val viewModel by viewModels<ContentsDetailViewModel>()
    /**
     * Scoped to the activity and shared with it; used here only to post custom snack bars.
     */
    val mainActivityViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * Scoped to this fragment. It owns the paged episode list and the chosen episode order.
     */
    private val episodePagingViewModel by viewModels<EpisodePagingViewModel>()

    private lateinit var stickyHeaderView: StickHeaderView
    private lateinit var nClickEventHelper: NClickEventHelper
    /**
     * Assigned in onAttachChildFragment when the PreviewPlayerFragment child attaches. Only
     * paymentLauncher and updatePlayerFragment-adjacent code check isInitialized; the other
     * callers assume it is already set.
     */
    private lateinit var previewPlayerFragment: PreviewPlayerFragment

    /**
     * Created on first access, and registers itself then as an observer of this fragment's
     * lifecycle, so the tooltip follows the fragment's lifecycle events from that point on.
     */
    private val lifecycleCastTooltip by lazy {
        LifecycleCastTooltip(requireContext()).also {
            lifecycle.addObserver(it)
        }
    }

    /**
     * Created in onViewCreated only when the parent fragment manager is valid; stays null
     * otherwise, and every dialog call goes through ?. so no dialog shows in that case.
     */
    private var dialogHolder: DialogHolder? = null

    /**
     * Restored by loadBundle; refresh(ProductKey) overwrites it, for example with the offline key
     * when pulling to refresh without a network.
     */
    private var productKey: ProductKey? = null
    private var onDetachListener: OnDetachListener? = null

    private var migrationButtonWrapper: MigrationButtonWrapper? = null
    /**
     * Last coupon model passed to setAndShowDownloadCouponDialog. While it is non-null,
     * shouldShowDownloadCouponDialog returns false, so the coupon dialog opens once per coupon
     * appearance rather than on every data emission.
     */
    private var availableDownloadCouponUiModel: DownloadCouponUiModel? = null

    /**
     * Read from the purchased info view each time, so it always matches the order currently
     * selected in the episode list.
     */
    private val episodeOrderBy: EpisodeOrderBy
        get() = binding.purchasedInfoView.selectedEpisodeOrderBy

    /**
     * Scroll offset at which the header finishes inverting: the player height when the player is
     * visible, otherwise the default title bar height.
     */
    private val invertEndPositionY: Int
        get() = if (binding.playerFragmentContainerView.visibility == View.VISIBLE) {
            binding.playerFragmentContainerView.measuredHeight
        } else {
            resources.getDimensionPixelSize(R.dimen.default_title_bar_height)
        }

    /**
     * Scroll offset where inversion starts: the same base as invertEndPositionY minus the title
     * gap. Example: a visible player 600px tall with a 40px gap gives start 560 and end 600.
     */
    private val invertStartPositionY: Int
        get() = if (binding.playerFragmentContainerView.visibility == View.VISIBLE) {
            binding.playerFragmentContainerView.measuredHeight - resources.getDimensionPixelSize(
                R.dimen.invert_header_view_title_gap)
        } else {
            resources.getDimensionPixelSize(R.dimen.default_title_bar_height) - resources.getDimensionPixelSize(
                R.dimen.invert_header_view_title_gap)
        }

    internal val mediaType = MediaType.BROADCASTING
    /**
     * Starts as PURCHASE and is replaced by each compose data emission and by tab selection;
     * prices, item seqs, sell types and log events all read it.
     */
    private var purchaseType = PurchaseType.PURCHASE
    private var composeContentsData: ComposeContentsData? = null

    /**
     * Handles the payment activity result. Any result other than NPayBillingResult.Success is
     * ignored without refreshing.
     */
    private val paymentLauncher =
        registerForActivityResult(
            ActivityContracts.Payment(BroadcastEpisodeDetailFragment.TAG)
        ) { result ->
            if (result !is NPayBillingResult.Success) {
                return@registerForActivityResult
            }
            // When the preview player exists and is in any play type other than PREVIEW or
            // PENDING_CONTENTS, the success result is dropped here and showBillingSucceed does not
            // run.
            if (::previewPlayerFragment.isInitialized
                && previewPlayerFragment.playType != ComposeContentsData.PlayType.PREVIEW
                && previewPlayerFragment.playType != ComposeContentsData.PlayType.PENDING_CONTENTS) {
                return@registerForActivityResult
            }
            showBillingSucceed(result.nPaymentCompletedModel)
        }

    internal val pushAgreePromotionProcessor =
        PushAgreePromotionProcessor<PushAgreePromotionKey>()

    /**
     * Reacts to download events only for the content this screen has already downloaded, keeping
     * its download entity current and refetching the screen when the download starts, completes or
     * is canceled.
     */
    private val downloadObserver = DownloadObserver<DownloadItem> {
        composeContentsData?.let { composeContentsData ->
            val downloadedContent = composeContentsData.downloadedContent
            if (downloadedContent != null) {
                // An event for another purchase is ignored, so downloads of other contents never
                // touch this screen.
                if (downloadedContent.purchaseId != it.purchaseId) {
                    return@DownloadObserver
                }

                downloadedContent.setDownloadEntity(it.downloadEntity)
                // Every matching event updates the entity; only START, DOWNLOAD_COMPLETED and
                // CANCELED also trigger a full compose data fetch, since other states (such as
                // progress) change only the entity.
                when (it.state) {
                    DownloadState.START, DownloadState.DOWNLOAD_COMPLETED, DownloadState.CANCELED -> {
                        productKey?.let { key ->
                            viewModel.fetchComposeContentsData(key, mediaType)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Registered only on API 30 and above; any finished file migration, whether it succeeded,
     * failed or was canceled, reloads the screen.
     */
    private val migrationListener = object : FileMigrationListener {
        override fun onFinish(success: Boolean, canceled: Boolean, taskUuid: UUID) {
            refresh()
        }
    }

    /**
     * Shared by every event banner view. The event number comes from the view's tag, which
     * updateEventBannerView sets on each banner it creates.
     */
    private val adBannerClickListener = View.OnClickListener { view ->
        ContentsDetailAceLog.eventBannerClickEvent(mediaType, binding.showAsSvod)

        // The tag is always an Int here, because only updateEventBannerView attaches this listener
        // and it stores event.eventNo as the tag.
        val eventNo = view.tag as Int
        val mapOfEventDetail = mapOf("eventNo" to eventNo.toString(),
            "mediaType" to mediaType.name)
        // Builds an event-detail URI carrying eventNo and the media type name, then parses it back
        // into a scheme; only an EventDetailScheme result opens EventDetailFragment.
        val scheme = SchemeCommander.INSTANCE.createScheme(SchemeCommander.INSTANCE.createUri(SchemeType.EVENT_DETAIL, mapOfEventDetail))
        if (scheme is EventDetailScheme) {
            viewModel.requestAddTargetFragment(EventDetailFragment.newInstance(scheme))
        }
    }

    /**
     * Installed on the view model in onViewCreated. Each callback checks isAdded before it touches
     * the back stack or dialogs, because responses can arrive after the fragment has been removed.
     */
    private val onResponseErrorListener = object : ResponseErrorManager.OnErrorListener {
        override fun onFinish() {
            if (isAdded) {
                onBackPressed()
            }
        }

        override fun onFinishAfterRedirect(redirectUrl: String) {
            BrowserUtils.launchBrowserWithEmptyAppId(activity, redirectUrl, true)
            if (isAdded) {
                onBackPressed()
            }
        }

        override fun onShowDialog(baseDialogFragment: BaseDialogFragment) {
            if (isAdded) {
                dialogHolder?.show(DISCONTINUED_ERROR_DIALOG, baseDialogFragment)
            }
        }
    }

    /**
     * Keeps the sticky purchase tab from scrolling past the end of the purchased info view. It is
     * attached to the player container, the tab layout and the info view, so a size change in any
     * of them recomputes the limit.
     */
    private val purchaseTabLayoutBottomLimitListener =
        View.OnLayoutChangeListener { _, left, top, right, bottom, left01, top01, right01, bottom01 ->
            if (binding.contentsDetailContainer.visibility == View.GONE) {
                return@OnLayoutChangeListener
            }

            val playerFragmentContainerViewHeight = binding.playerFragmentContainerView.measuredHeight
            val purchasedTabLayoutHeight = binding.purchasedTabLayout.measuredHeight
            val purchasedInfoViewBottom = binding.purchasedInfoView.bottom

            // Example: player 600px, info view bottom 2000px, tab 120px gives a bottom limit of
            // 2480px. The check above skips this while the content is still hidden behind the
            // loading view.
            val bottomLimit = playerFragmentContainerViewHeight + purchasedInfoViewBottom - purchasedTabLayoutHeight
            binding.purchasedTabLayout.setStickyBottomLimit(bottomLimit)
        }

    /**
     * Both outcomes make the same notifyCountDownChanged call, so a failed page load is reported
     * to the view model just as a successful one is.
     */
    private val episodePagingListener = object : NPaging.SimplePagingListener<Int, EpisodeUiModel>() {
        override fun onPageLoadSuccess(forPage: Int, loadedPage: Page<Int, EpisodeUiModel>) {
            viewModel.notifyCountDownChanged()
        }

        override fun onPageLoadFailure(forPage: Int, throwable: Throwable) {
            viewModel.notifyCountDownChanged()
        }
    }

    // 서비스설정에서 버젼코드 변경 시 구독혜택 영역 노출여부 갱신
    private val appConfigSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if ("voucherInfoExposureVersionCode".equals(key, ignoreCase = true)) {
                updateVoucherPromotionViewVisibility(composeContentsData)
            }
        }
    /**
     * Receives the push-agree promotion results started by pushAgreePromotionProcessor.check.
     * Whether the promotion had nothing to show or has finished, the purchase that the check was
     * started for continues.
     */
    private val pushPromotionProcessorListener =
        object : PushAgreePromotionProcessor.Listener<PushAgreePromotionKey> {
            override fun onAgreePromotionClick() {
                ContentsDetailAceLog.pushAgreePopUpAgreeClickEvent()
            }

            override fun onAgreePromotionClose() {
                ContentsDetailAceLog.pushAgreePopUpCloseClickEvent()
            }

            override fun onImpression() {
                ContentsDetailAceLog.pushAgreePopupImpressionEvent()
            }

            // The key is the model given to check: an EpisodeUiModel leads to the episode purchase
            // path, anything else is cast to ProductUiModel, and a failed cast passes null, which
            // purchase(ProductUiModel?) logs and drops.
            override fun onNoData(key: PushAgreePromotionKey) {
                val episode = key as? EpisodeUiModel
                if (episode != null) {
                    purchase(episode)
                } else {
                    purchase(key as? ProductUiModel)
                }
            }

            override fun onProcessComplete(key: PushAgreePromotionKey) {
                val episode = key as? EpisodeUiModel
                if (episode != null) {
                    purchase(episode)
                } else {
                    purchase(key as? ProductUiModel)
                }
            }

        }
    /**
     * Handles clicks from the episode list inside purchasedInfoView; each action also sends a log
     * event tagged with the current purchaseType.
     */
    private val onEpisodeClickListener: OnEpisodeClickListener = object : OnEpisodeClickListener {
        override fun onEpisodeItemClick(episode: EpisodeUiModel, position: Int) {
            showEpisodeDetail(episode.productKey)
            ContentsDetailAceLog.episodeItemClickEvent(purchaseType)
        }

        override fun onEpisodeItemPurchaseClick(episode: EpisodeUiModel) {
            ContentsDetailAceLog.episodeItemPurchaseClickEvent(purchaseType)
            // The purchase does not start here; it waits for the promotion processor to call
            // onNoData or onProcessComplete.
            pushAgreePromotionProcessor.check(episode, false)
        }

        override fun onEpisodeItemViewClick(episode: EpisodeUiModel) {
            if (ActivityUtils.isNotValid(activity)) {
                return
            }
            // An episode with no positive liquidSeq cannot be played, so the user gets a player
            // error toast and no playback starts.
            if (episode.liquidSeq <= 0) {
                NToast.showShort(R.string.error_unknown_player)
                return
            }
            playWithScheme(episode.viewSeq)
            ContentsDetailAceLog.episodeItemViewClickEvent(purchaseType)
        }

        override fun onViewMoreEpisodeClick() {
            ContentsDetailAceLog.viewMoreEpisodeClickEvent()
        }

        override fun onShowAllEpisodeClick() {
            showEpisodeSeries()
            ContentsDetailAceLog.showAllEpisodeClickEvent(purchaseType)
        }

        override fun onEpisodeOrderByClick(order: EpisodeOrderBy?) {
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection)
                return
            }
            // A null order falls back to RECENTLY. The paging view model is told first, so the
            // selection shown by episodeOrderByLiveData matches the reloaded list.
            val orderBy = order ?: EpisodeOrderBy.RECENTLY
            episodePagingViewModel.notifyEpisodeOrderByChanged(orderBy)
            refreshEpisodes(composeContentsData, orderBy)
            ContentsDetailAceLog.episodeOrderByClickEvent(purchaseType, orderBy)
        }
    }
    /**
     * Ignores a null model. Like episode purchases, it passes through the push promotion check
     * before any payment starts.
     */
    private val onPurchaseClickListener: OnPurchaseClickListener = object : OnPurchaseClickListener {
        override fun onPurchaseClick(productUiModel: ProductUiModel?) {
            if (productUiModel == null) {
                return
            }
            ContentsDetailAceLog.purchaseClickEvent(productUiModel.mediaType, purchaseType)
            pushAgreePromotionProcessor.check(productUiModel, productUiModel.isSeasonMeta())
        }
    }

    /**
     * Switches between the purchase and rental tabs. Position 0 means PURCHASE and every other
     * position means RENTAL; the view model's observablePurchaseType then redraws prices and
     * episodes.
     */
    private val onPurchasedTabSelectedListener = object : ChainTabLayout.OnSimpleTabSelectedListener() {
        override fun onTabSelected(chainTab: ChainTab) {
            super.onTabSelected(chainTab)

            // While the tab is stuck to the top, the list is scrolled back to the tab so the new
            // tab's content starts at its beginning.
            if (binding.stickyHeaderNestedScroll.isSticky(binding.purchasedTabLayout)) {
                binding.stickyHeaderNestedScroll.scrollTo(binding.purchasedTabLayout)
            }
            val selectPurchaseType =
                if (chainTab.position == 0) PurchaseType.PURCHASE else PurchaseType.RENTAL

            viewModel.updatePurchaseType(selectPurchaseType)
            ContentsDetailAceLog.purchasedTabSelectedEvent(selectPurchaseType)
        }
    }

    /**
     * Opens the detail screen of a related or other product as a child fragment, chosen by its
     * media type through DetailFragmentFactory; nothing happens while offline.
     */
    private val onBundleItemClickListener = OnItemClickListener<BundleProductListItemUiModel> {

        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection)
            return@OnItemClickListener
        }

        viewModel.requestAddTargetFragment(DetailFragmentFactory.newInstance(it.mediaType, it.productKey))
    }

    fun setOnDetachListener(onDetachListener: OnDetachListener) {
        this.onDetachListener = onDetachListener
    }

    /**
     * Catches the preview player child as it attaches and sets up its listeners, which fills the
     * lateinit previewPlayerFragment.
     */
    override fun onAttachChildFragment(childFragment: Fragment) {
        super.onAttachChildFragment(childFragment)

        if (childFragment is PreviewPlayerFragment) {
            previewPlayerFragment = childFragment
            initPreviewPlayerFragment()
        }
    }

    /**
     * A null bundle leaves productKey unchanged.
     */
    override fun loadBundle(bundle: Bundle?) {
        if (bundle != null) {
            productKey = bundle.getParcelable(ARGS_PRODUCT_KEY)
        }
    }

    override fun saveBundle(bundle: Bundle?) {
        if (bundle != null) {
            bundle.putParcelable(ARGS_PRODUCT_KEY, productKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSeasonDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The error listener and dialogHolder must be in place before init and subscribeUi, because
     * observers may deliver errors or data straight away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onResponseErrorListener = onResponseErrorListener

        // dialogHolder is built on the parent fragment manager, so dialogs shown from here belong
        // to the parent and are dismissed in onDestroyView.
        val fragmentManager = getParentFragmentManagerOrNull()
        if (FragmentManagerUtils.isValid(fragmentManager)) {
            dialogHolder = DialogHolder(fragmentManager!!)
        }

        AppConfigPreference.registerOnSharedPreferenceChangeListener(appConfigSharedPreferenceChangeListener)

        // initNClick must run before init, because init passes the lateinit nClickEventHelper to
        // NClickBinder for both product adapters.
        initNClick()
        init()
        subscribeUi()
    }

    /**
     * Runs when this fragment's own back stack of child screens changes. Playback is paused either
     * way; returning to the foreground reloads the data, reclaims the player surface and shows a
     * pending cast tooltip, while losing it hides any tooltip.
     */
    override fun onChildBackStackChanged() {
        pausePlayer()
        if (isForegroundFragment()) {
            refresh()
            previewPlayerFragment.acquireSurfaceFocus()
            if (lifecycleCastTooltip.needToShow) {
                showCastTooltip()
            }
        } else if (lifecycleCastTooltip.isShowing()) {
            lifecycleCastTooltip.dismiss()
        }
    }

    /**
     * Same as onChildBackStackChanged except that no data is reloaded when this screen comes back
     * to the foreground.
     */
    override fun onParentBackStackChanged() {
        pausePlayer()
        if (isForegroundFragment()) {
            previewPlayerFragment.acquireSurfaceFocus()
            if (lifecycleCastTooltip.needToShow) {
                showCastTooltip()
            }
        } else if (lifecycleCastTooltip.isShowing()) {
            lifecycleCastTooltip.dismiss()
        }
    }

    /**
     * Every listener and callback that reaches binding or this fragment is removed before super,
     * and _binding is cleared last, so nothing registered here can touch a released view.
     */
    override fun onDestroyView() {
        binding.invertibleHeaderView.setCastStatusListener(null)
        AppConfigPreference.unregisterOnSharedPreferenceChangeListener(appConfigSharedPreferenceChangeListener)
        NPlayerPurchaseStateDelegator.INSTANCE.removeCallback(this)
        dialogHolder?.dismissAll()
        if (VersionUtils.isAPI30OrAbove()) {
            FileMigrationManager.removeListener(migrationListener)
        }
        // The migration listener is only removed on API 30 and above, matching
        // initMigrationButton, which only adds it there.
        super.onDestroyView()
        _binding = null
    }

    /**
     * Unregisters the payment result launcher once the fragment itself is destroyed, not just its
     * view.
     */
    override fun onDestroy() {
        paymentLauncher.unregister()
        super.onDestroy()
    }

    /**
     * When the network comes back and the screen has no data or an invalid product, the data is
     * reloaded; valid data already on screen is kept.
     */
    override fun onNetworkConnectionChanged(oldStatus: Int, newStatus: Boolean) {
        super.onNetworkConnectionChanged(oldStatus, newStatus)
        if (newStatus) {
            if (composeContentsData == null || composeContentsData!!.isProductNotValid) {
                refresh()
            }
        }
    }

    /**
     * The first data fetch waits until the enter animation has finished showing this screen; an
     * exit animation (show false) fetches nothing.
     */
    override fun onFragmentAnimationEnd(show: Boolean) {
        super.onFragmentAnimationEnd(show)
        if (show) {
            productKey?.let {
                viewModel.fetchComposeContentsData(it, mediaType)
            }
        }
    }

    /**
     * On return to the foreground after the enter animation, the data is fetched again only for
     * purchased content; unpurchased content keeps what it shows.
     */
    override fun onResume() {
        super.onResume()
        if (isForegroundFragment() && isEnterAnimationEnded) {
            if (composeContentsData?.isPurchased == true) {
                productKey?.let {
                    viewModel.fetchComposeContentsData(it, mediaType)
                }
            }
        }
    }

    /**
     * The download observer is active only between onStart and onStop, so events while the screen
     * is stopped are missed and only later events update it.
     */
    override fun onStart() {
        super.onStart()
        DownloadEventPublisher.INSTANCE.addObserver(downloadObserver)
    }

    override fun onStop() {
        DownloadEventPublisher.INSTANCE.removeObserver(downloadObserver)
        super.onStop()
    }

    override fun onDetach() {
        super.onDetach()
        onDetachListener?.onDetach()
    }

    override fun canCreateContentsDetailParentBackStack(): Boolean {
        return true
    }

    /**
     * Returns the fragment in childFragmentContainer, or null when this fragment or its child
     * manager is not valid or the container holds no BaseFragment.
     */
    fun getCurrentChildFragment(): BaseFragment? {
        if (FragmentUtils.isNotValid(this) || FragmentManagerUtils.isNotValid(childFragmentManagerOrNull)) {
            return null
        }

        return childFragmentManagerOrNull?.findFragmentById(binding.childFragmentContainer.id) as? BaseFragment
    }

    /**
     * Wires every view listener, adapter and callback once per view; it runs from onViewCreated
     * after initNClick and before subscribeUi.
     */
    private fun init() {
        pushAgreePromotionProcessor.init(pushPromotionProcessorListener)

        binding.contentsDetailInfoContainer.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        binding.purchasedInfoView.onEpisodeClickListener = onEpisodeClickListener
        // Waits for the first layout where the title view gets a positive left edge, then uses
        // that left value as the inset of the horizontal item decoration and removes itself so it
        // runs once.
        binding.contentsDetailTitleInfoView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                        oldTop: Int, oldRight: Int, oldBottom: Int) {
                if (oldLeft == 0 && left > 0) {
                    binding.horizontalItemDecoration = HorizontalItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.detail_horizontal_item_spacing), left)
                    binding.contentsDetailTitleInfoView.removeOnLayoutChangeListener(this)
                }
            }
        })
        binding.relatedMoviesRecycler.addItemDecoration(
            VerticalItemDecoration(
                0, DisplayUtils.convertDpToPx(1), 0, 0))

        binding.relatedMovieListAdapter = RelatedMoviesRecyclerAdapter(
            NClickBinder.bind(nClickEventHelper, onBundleItemClickListener, "RELATIVE_PRODUCT"))
        binding.actorsOtherMovieListAdapter = OtherProductRecyclerAdapter(
            NClickBinder.bind(nClickEventHelper, onBundleItemClickListener, "ANOTHER_MOVIE_LIST"))

        // The spinner is stopped at once and the preview paused before any reload.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            previewPlayerFragment.pause()

            if (NetworkUtils.isNetworkNotConnected()) {
                val offlineProductKey = viewModel.offlineProductKey

                if (offlineProductKey == null) {
                    NToast.showShort(R.string.check_your_network_connection)
                    return@setOnRefreshListener
                }

                // Offline, the reload uses the view model's offline product key, which also
                // replaces productKey; without such a key only a network toast is shown.
                refresh(offlineProductKey)
            }
            else {
                refresh()
            }
        }
        binding.productPriceInfoView.setOnPriceInfoCollapsedClickListener { expanded: Boolean ->
            ContentsDetailAceLog.priceInfoCollapsedClickEvent(mediaType, purchaseType, expanded)
        }
        binding.contentsDetailMediaInfoView.onPlotCollapsedClickListener = CollapsedTextView.OnListener { expanded: Boolean ->
            ContentsDetailAceLog.plotCollapsedClickEvent(mediaType, expanded, binding.showAsSvod)
        }

        // Purchases completed elsewhere, reported through NPlayerPurchaseStateDelegator, refresh
        // this screen too; the callback is removed in onDestroyView.
        NPlayerPurchaseStateDelegator.INSTANCE.addCallback(this) { nPaymentCompletedModel ->
            refreshOnContentsPurchased(nPaymentCompletedModel)
        }

        initStickyHeader()
        initInvertibleHeaderView()
        initMigrationButton()

        // The same listener is added to all three views because the sticky limit depends on each
        // of their sizes.
        binding.playerFragmentContainerView.addOnLayoutChangeListener(purchaseTabLayoutBottomLimitListener)
        binding.purchasedTabLayout.addOnLayoutChangeListener(purchaseTabLayoutBottomLimitListener)
        binding.purchasedInfoView.addOnLayoutChangeListener(purchaseTabLayoutBottomLimitListener)
        // A favorite toggle sends the new state to the view model only when data is loaded; the
        // result comes back through observableFavoriteUpdatePairResult.
        binding.favoriteView.listener = object : ContentsFavoriteView.Listener {
            override fun onCheckChanged(active: Boolean) {
                composeContentsData?.let {
                    viewModel.updateFavorite(it.viewSeq, active, FavoriteMetaType.of(mediaType))
                    ContentsDetailAceLog.onFavoriteClick(mediaType, active, binding.showAsSvod)
                }
            }

            override fun onNetworkOffline() {
                dialogHolder?.show(FAVORITE_ERROR_DIALOG, viewModel.createFavoriteNetworkOfflineDialog())
            }
        }
        binding.membershipPromotionView.onMembershipSignUpClicked = {
            BrowserUtils.launchExternalBrowser(context, LinkUrl.getSeriesVoucherSignUpUrl())
            ContentsDetailAceLog.onSeriesOnMemberShipSignUpClick(mediaType)
        }
    }

    /**
     * The back button appears only when the parent manager already holds other child contents;
     * close removes the parent and its children through the activity's fragment manager.
     */
    private fun initInvertibleHeaderView() {
        if (hasChildContents(parentFragmentManagerOrNull)) {
            binding.invertibleHeaderView.showBackButton()
        } else {
            binding.invertibleHeaderView.hideBackButton()
        }
        binding.invertibleHeaderView.setOnCloseButtonClickListener(OnSingleClickListener.wrap {
            closeParentAndChildFragments(activity?.supportFragmentManager)
        })
        binding.invertibleHeaderView.setOnBackButtonClickListener(OnSingleClickListener.wrap {
            onBackPressed()
        })

        binding.invertibleHeaderView.setOnCastButtonClickListener(
            OnSingleClickListener.wrap {
                ContentsDetailAceLog.onCastButtonClick(mediaType, binding.showAsSvod)
            })

        // Without a shared cast context the cast tooltip setup is skipped entirely, while the
        // button listeners above are still set.
        val castContext = CastContextUtils.getSharedInstance(requireContext()) ?: return
        // With no devices found yet, the tooltip waits for the first state change to any other
        // value and then shows once, only if this screen is in the foreground, and clears the
        // listener. Otherwise it shows right away.
        if (castContext.castState == CastState.NO_DEVICES_AVAILABLE) {
            // 기기가 검색되면 툴팁을 한 번 노출한다
            binding.invertibleHeaderView.setCastStatusListener { castState ->
                if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    if (isForegroundFragment()) {
                        binding.invertibleHeaderView.setCastStatusListener(null)
                        showCastTooltip()
                    }
                }
            }
        } else {
            showCastTooltip()
        }
    }

    /**
     * migrationButtonWrapper drives binding.migrationButton for the activity; the compose data
     * observer later turns off its forceVisible for Svod display.
     */
    private fun initMigrationButton() {
        if (VersionUtils.isAPI30OrAbove()) {
            FileMigrationManager.addListener(migrationListener)
        }
        migrationButtonWrapper = MigrationButtonWrapper.delegate(
            requireActivity(),
            binding.migrationButton)
    }

    /**
     * Reports the screen to the statistics client for this media type and creates the helper that
     * logs product clicks from both product adapters.
     */
    private fun initNClick() {
        AceClientManager.INSTANCE.sendSite(viewModel.getAceScreen(mediaType))

        // The click log is skipped when the activity is not valid.
        nClickEventHelper = object : NClickEventHelper() {
            override fun handleProductClickEvent(product: BaseProduct, event: String?) {
                if (ActivityUtils.isNotValid(activity)) {
                    return
                }
                ContentsDetailAceLog.handleProductClickEvent(event, mediaType, binding.showAsSvod)
            }
        }
    }

    /**
     * Called from onAttachChildFragment, so these listeners are set once the preview player has
     * attached.
     */
    private fun initPreviewPlayerFragment() {
        // The player asks this fragment whether it is in the foreground, and reports used content
        // rights, which refetch the screen data.
        previewPlayerFragment.listener = object : PreviewPlayerFragment.Listener {
            override fun isForeground(): Boolean {
                return isForegroundFragment()
            }

            override fun onContentRightUsed() {
                productKey?.let { viewModel.fetchComposeContentsData(it, mediaType) }
            }

            // The player area is sticky only while a preview has started.
            override fun onPreviewStartChanged(started: Boolean) {
                stickyHeaderView.setStickyEnabled(started)
            }

            // Pull-to-refresh is disabled while the preview plays, so the swipe gesture cannot
            // interrupt playback.
            override fun onPreviewPlayChanged(playing: Boolean) {
                binding.swipeRefresh.isEnabled = !playing
                binding.swipeRefresh.isRefreshing = false
            }

            override fun onPurchaseAndQuickPlay(productUiModel: ProductUiModel) {
                pushAgreePromotionProcessor.check(productUiModel, productUiModel.isSeasonMeta())
            }
        }
        // All player view callbacks keep the player's default behaviour through delegation; only
        // fullscreen and log dump are overridden, and these still call the player first and then
        // add a log event.
        previewPlayerFragment.setPlayerViewListener(
            object : PreviewPlayerFragment.PlayerViewListener by previewPlayerFragment.defaultPlayerViewListener {
                override fun onFullscreenClick(currentPlaybackPosition: Long) {
                    previewPlayerFragment.onFullscreenClick(currentPlaybackPosition)
                    ContentsDetailAceLog.livePlayerFullscreenClick(mediaType)
                }

                override fun onLogDumpClick() {
                    previewPlayerFragment.onLogDumpClick()
                    ContentsDetailAceLog.livePlayerLogDump(mediaType)
                }
            })
        // Any cast load result, success or failure, reloads the screen data.
        previewPlayerFragment.castPlayerEventListener = object : CastPlayerEventListener {
            override fun onLoadResult(status: Status) {
                refresh()
            }
        }
    }

    /**
     * Registers the player container and the purchase tab as sticky views in the nested scroll
     * view, and drives the header inversion from scrolling.
     */
    private fun initStickyHeader() {
        stickyHeaderView = StickHeaderView(binding.playerFragmentContainerView).also {
            stickyHeaderView = it
            // Observed with the view lifecycle, so updates stop with the view. A sticky player
            // hides the header buttons and stops the player's parent from intercepting touches.
            it.observableSticky.observe(viewLifecycleOwner) { isSticky ->
                updateInvertibleHeaderViewState(isSticky)
                previewPlayerFragment.requestDisallowInterceptTouchEvent(isSticky)
            }
        }

        binding.stickyHeaderNestedScroll.addSticky(stickyHeaderView)
        binding.stickyHeaderNestedScroll.addSticky(binding.purchasedTabLayout)
        binding.stickyHeaderNestedScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (FragmentUtils.isNotValid(this)) {
                    return@OnScrollChangeListener
                }

                // While the player area can stick, the header is never inverted; otherwise the
                // header colors follow scrollY between invertStartPositionY and
                // invertEndPositionY.
                if (stickyHeaderView.isStickyEnabled()) {
                    binding.invertibleHeaderView.disableInvert()
                } else {
                    binding.invertibleHeaderView.smoothInvert(scrollY, invertStartPositionY, invertEndPositionY)
                }
            })
    }

    //region Update
    private fun updateInfo(composeContentsData: ComposeContentsData) {
        // Redraws every section from one compose data object; it runs after updateProductInfo and
        // updateCouponContextInfo in the data observer.
        binding.isOfflineModel = composeContentsData.isOnlyOfflineAvailable

        updatePreviewPoster(composeContentsData)
        binding.productPriceInfoView.setProduct(composeContentsData)
        binding.contentsDetailTitleInfoView.setComposeContentsData(composeContentsData)
        binding.favoriteView.setComposeContentsData(composeContentsData)

        // A null product model counts as having neither an event list nor a notice.
        val hasEventList = composeContentsData.productUiModel != null && composeContentsData.productUiModel.hasValidEventList()
        binding.hasValidEventList = hasEventList

        val hasNotice = composeContentsData.productUiModel != null && composeContentsData.productUiModel.hasNotice(purchaseType)
        binding.hasNotice = hasNotice
        // The notice text is set only when not showing as Svod; hasNotice is still bound either
        // way.
        if (hasNotice && composeContentsData.showAsSvod.not()) {
            binding.noticeView.setNotice(composeContentsData.productUiModel, purchaseType)
        }
        binding.contentsDetailMediaInfoView.setComposeContentsData(mediaType, composeContentsData)
        updatePurchaseAndDownloadView(composeContentsData)
        // Uses the last coupon issue result kept by the view model, so a coupon issued earlier
        // stays on screen after the data is reloaded.
        updateCouponInfo(viewModel.observableDownloadCouponIssuedUiModel.value)
    }

    // region COUPON
    private fun updateCouponContextInfo(couponContextUiModel: CouponContextUiModel?) {
        // A null coupon context leaves the dialog state and availableDownloadCouponUiModel
        // unchanged.
        if (couponContextUiModel == null) {
            return
        }

        setAndShowDownloadCouponDialog(couponContextUiModel)
    }

    /**
     * Shows the download coupon dialog when a coupon first becomes available; either way the app
     * review check is requested, after the issue request when the dialog's button is used.
     */
    private fun setAndShowDownloadCouponDialog(couponContextUiModel: CouponContextUiModel) {
        val availableDownloadCouponUiModel = couponContextUiModel.availableDownloadCouponUiModel

        // Example: if the previous emission stored no coupon and this one has one, the dialog
        // opens; on the next emission with the same coupon the stored field is non-null and the
        // dialog stays closed.
        if (shouldShowDownloadCouponDialog(availableDownloadCouponUiModel) && ObjectExtensions.isNotNull(availableDownloadCouponUiModel)) {
            val downloadCouponDialog = DownloadCouponDialog.newInstance(availableDownloadCouponUiModel)
            downloadCouponDialog.setListener {
                viewModel.requestDownloadCouponIssued(availableDownloadCouponUiModel)
                ContentsDetailAceLog.requestDownloadCouponEvent(mediaType, binding.showAsSvod)
                viewModel.requestAppReviewCheckState()
            }
            dialogHolder?.show(DownloadCouponDialog.TAG, downloadCouponDialog)
        } else {
            viewModel.requestAppReviewCheckState()
        }

        // Stored even when null, so a later emission without a coupon re-arms the dialog for the
        // next coupon that appears.
        this.availableDownloadCouponUiModel = availableDownloadCouponUiModel
    }

    /**
     * The coupon view is updated only when data is loaded and it is not shown as Svod; a null
     * composeContentsData makes the comparison false.
     */
    private fun updateCouponInfo(downloadCouponIssuedUiModel: DownloadCouponIssuedUiModel?) {
        if (composeContentsData?.showAsSvod == false) {
            binding.couponView.setCouponInfo(composeContentsData, downloadCouponIssuedUiModel)
        }
    }

    /**
     * Returns false when there is no data or it is shown as Svod; null showAsSvod also counts as
     * not false.
     */
    private fun shouldShowDownloadCouponDialog(downloadCouponUiModel: DownloadCouponUiModel?): Boolean {
        if (composeContentsData?.showAsSvod != false) {
            return false
        }

        return downloadCouponUiModel != null && ObjectExtensions.isNull(availableDownloadCouponUiModel)
    }
    // endregion

    private fun updateInvertibleHeaderViewState(isSticky: Boolean) {
        // A sticky player covers the header, so inversion and all three header buttons are turned
        // off; when unsticky, the inversion is recomputed from the current scroll and the buttons
        // return.
        if (isSticky) {
            binding.invertibleHeaderView.disableInvert()
            binding.invertibleHeaderView.hideBackButton()
            binding.invertibleHeaderView.hideCloseButton()
            binding.invertibleHeaderView.hideCastButton()
        } else {
            binding.invertibleHeaderView.smoothInvert(binding.stickyHeaderNestedScroll.scrollY, invertStartPositionY,
                invertEndPositionY)
            if (hasChildContents(parentFragmentManagerOrNull)) {
                binding.invertibleHeaderView.showBackButton()
            }
            binding.invertibleHeaderView.showCloseButton()
            binding.invertibleHeaderView.showCastButton()
        }
    }

    /**
     * With a poster, the header tint is locked in its inverted state; without one, the tint is set
     * from the current scroll position and then left to follow scrolling.
     */
    private fun updatePreviewPoster(composeContentsData: ComposeContentsData) {
        if (composeContentsData.shouldShownPoster(mediaType)) {
            binding.invertibleHeaderView.enableInvertColorTint = false
            binding.invertibleHeaderView.invertColorTint(true)
            binding.contentsDetailTitleInfoView.setShowPoster(true)
            binding.purchasedTabLayout.enableStickyMargin(true)
        } else {
            if (binding.invertibleHeaderView.shouldInvert(binding.stickyHeaderNestedScroll.scrollY,
                    invertStartPositionY,
                    invertEndPositionY)) {
                binding.invertibleHeaderView.invertColorTint(true)
            } else {
                binding.invertibleHeaderView.invertColorTint(false)
            }
            binding.invertibleHeaderView.enableInvertColorTint = true
            binding.contentsDetailTitleInfoView.setShowPoster(false)
            binding.purchasedTabLayout.enableStickyMargin(true)
        }
    }
    //endregion

    //region Refresh
    private fun refresh() {
        // Does nothing until productKey has been loaded.
        productKey?.let { refresh(it) }
    }

    /**
     * Stops the preview before fetching, so old playback does not continue while new data loads.
     */
    private fun refresh(productKey: ProductKey) {
        this.productKey = productKey
        previewPlayerFragment.stop()
        viewModel.fetchComposeContentsData(productKey, mediaType)
    }

    /**
     * Restarts the episode paging for the current product with the given order; no data or no
     * product model leaves the list as it is.
     */
    private fun refreshEpisodes(composeContentsData: ComposeContentsData?, order: EpisodeOrderBy) {
        if (composeContentsData == null) return
        val productUiModel = composeContentsData.productUiModel ?: return

        val purchaseType: PurchaseType? = composeContentsData.purchaseType
        // Products that support Svod are paged with no sell type filter; others filter by the
        // current purchase type's sell type.
        val sellType = if (productUiModel.supportSvod) null else purchaseType?.sellType
        episodePagingViewModel.reInit(productUiModel.viewSeq, sellType, order, episodePagingListener)
    }

    /**
     * Handles a purchase completed outside this screen. The reward dialog or snack bar is always
     * shown; the reload depends on where the purchased episode sits in the list.
     */
    private fun refreshOnContentsPurchased(nPaymentCompletedModel: NPaymentCompletedModel) {
        checkPurchaseReward(nPaymentCompletedModel)
        val viewSeqAtFirstProduct = nPaymentCompletedModel.viewSeqAtFirstProduct
        val episodeUiModelIndex = episodePagingViewModel.findEpisodeUiModel(viewSeqAtFirstProduct)
        if (episodePagingViewModel.observablePagedList.value != null) {
            // With a list already loaded, only an episode found at index 5 or lower triggers the
            // reload; for example index 3 reloads while index 8 does not. Without a list, the
            // reload always runs.
            if (episodeUiModelIndex <= 5) {
                refreshAndInvalidateAtEpisode(episodeUiModelIndex)
            }
        } else {
            refreshAndInvalidateAtEpisode(episodeUiModelIndex)
        }
    }

    /**
     * Stops the preview, fetches the compose data again and invalidates the episode at the given
     * index.
     */
    private fun refreshAndInvalidateAtEpisode(index: Int) {
        previewPlayerFragment.stop()
        productKey?.let { viewModel.fetchComposeContentsData(it, mediaType) }
        episodePagingViewModel.invalidateAt(index)
    }
    //endregion

    //region Show
    private fun showEpisodeSeries() {
        // Opens the full episode list as a child screen; offline, or with no valid product, it
        // shows a toast or logs and stays.
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection)
            return
        }

        val data = composeContentsData
        if (data == null || data.isProductNotValid) {
            NLogger.w(TAG, "showEpisodeSeries", "Invalid productUiModel")
            return
        }

        val productUiModel = data.productUiModel ?: return
        // The item seq and coupon passed along depend on the current purchaseType, so the series
        // screen opens on the same tab as this one.
        val episodeSeriesFragment = EpisodeSeriesFragment.newInstance(productUiModel.viewSeq, productUiModel.getItemSeq(purchaseType),
            productUiModel.productName, data.isPurchased,
            viewModel.observableDownloadCouponIssuedUiModel.value, purchaseType)
        viewModel.requestAddTargetFragment(episodeSeriesFragment)
    }

    /**
     * Opens one episode's detail screen with the current coupon and episode order; it refuses
     * offline or when the season product is invalid.
     */
    private fun showEpisodeDetail(productKey: ProductKey) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection)
            return
        }

        if (composeContentsData == null || composeContentsData!!.isProductNotValid) {
            NLogger.w(TAG, "showEpisodeDetail", "Invalid productUiModel")
            return
        }

        val broadcastEpisodeDetailFragment = BroadcastEpisodeDetailFragment.newInstance(
            productKey,
            viewModel.observableDownloadCouponIssuedUiModel.value, episodeOrderBy)

        viewModel.requestAddTargetFragment(broadcastEpisodeDetailFragment)
    }

    /**
     * Runs after a successful payment from this screen. A null model only reloads; otherwise the
     * reward feedback is shown and the data reloaded.
     */
    private fun showBillingSucceed(nPaymentCompletedModel: NPaymentCompletedModel?) {
        if (ActivityUtils.isNotValid(activity)) {
            return
        }

        if (nPaymentCompletedModel == null) {
            refresh()
            return
        }

        checkPurchaseReward(nPaymentCompletedModel)
        // A payment covering more than one product only reloads, without opening an episode or
        // playing.
        if (!nPaymentCompletedModel.hasSingleProduct()) {
            refresh()
            return
        }

        // Only a single-episode purchase that is not purchase-now and requested quick view opens
        // that episode's detail and starts playback before the reload.
        val startOnQuickPlayer = nPaymentCompletedModel.quickViewType == QuickViewType.QUICK_VIEW
        if (!nPaymentCompletedModel.isPurchaseNow() && nPaymentCompletedModel.isSingleEpisodeContents() && startOnQuickPlayer) {
            showEpisodeDetail(nPaymentCompletedModel.purchasedProductKeyAtFirstProduct)
            playWithScheme(nPaymentCompletedModel.viewSeqAtFirstProduct)
        }

        refresh()
    }

    /**
     * Exactly one feedback is shown, in this order of priority: first purchase dialog, reward
     * dialog, then a plain completion snack bar.
     */
    private fun checkPurchaseReward(nPaymentCompletedModel: NPaymentCompletedModel) {
        if (nPaymentCompletedModel.isFirstPurchased()) {
            showFirstPurchasedDialog()
        } else if (nPaymentCompletedModel.hasReward()) {
            showPurchaseBenefitDialog(nPaymentCompletedModel.purchaseProductResultUiModel)
        } else {
            showPurchasedHasNotRewardOnSnackBar()
        }
    }

    /**
     * The dialog's OK button dismisses it with state loss allowed, so it can close even after the
     * state has been saved.
     */
    private fun showFirstPurchasedDialog() {
        val firstPurchasedBinding = DialogFirstPurchasedBinding.inflate(LayoutInflater.from(context), null, false)
        val firstPurchasedDialog = ColorfulDialog.Builder().setContentsView(firstPurchasedBinding.root).build()

        firstPurchasedBinding.okButton.setOnClickListener {
            firstPurchasedDialog.dismissAllowingStateLoss()
        }

        dialogHolder?.show(FIRST_PURCHASED_DIALOG, firstPurchasedDialog)
    }

    /**
     * A successful issue shows the received-coupon snack bar; any other code is logged and shows a
     * message with a button.
     */
    private fun showReceivedDownloadCouponOnSnackBar(downloadCouponIssuedUiModel: DownloadCouponIssuedUiModel) {
        val responseCode = downloadCouponIssuedUiModel.responseCode

        if (responseCode == ResponseCode.SUCCESS) {
            mainActivityViewModel.notifyCustomSnackBar(CustomSnackBar.Builder(CustomSnackBar.Type.SPACING)
                .setDuration(0)
                .setMessage(ResourceUtils.getString(R.string.snack_bar_received_coupon), Gravity.CENTER))
        } else {
            NLogger.i(TAG, "showReceivedDownloadCouponOnSnackBar",
                "다운로드 쿠폰 지급 실패. [code : " + responseCode.code + ", message : " + responseCode.description + "]")
            // ALL_ISSUED_COUPACK gets its own message; every other failure code shares the generic
            // cannot-give message.
            mainActivityViewModel.notifyCustomSnackBar(CustomSnackBar.Builder(CustomSnackBar.Type.SPACING)
                .setDuration(0)
                .setEnableButton(true)
                .setMessage(getString(
                    if (responseCode == ResponseCode.ALL_ISSUED_COUPACK) R.string.total_allocated_download_coupon_given else R.string.cannot_give_download_coupon)))
        }
    }

    /**
     * The benefit dialog gets the statistics screen for this media type along with the purchase
     * result, and its listener only dismisses it.
     */
    private fun showPurchaseBenefitDialog(purchaseProductResultUiModel: PurchaseProductResultUiModel) {
        val purchaseBenefitDialog = PurchaseBenefitDialog.newInstance(viewModel.getAceScreen(mediaType), purchaseProductResultUiModel)
        purchaseBenefitDialog.setListener {
            purchaseBenefitDialog.dismissAllowingStateLoss()
        }
        dialogHolder?.show("PurchaseBenefitDialog", purchaseBenefitDialog)
    }

    /**
     * The message depends on purchaseType at the time of the call: PURCHASE gets the purchase
     * text, RENTAL gets the rental text.
     */
    private fun showPurchasedHasNotRewardOnSnackBar() {
        val purchaseMessage = if (purchaseType == PurchaseType.PURCHASE) {
            getString(R.string.snack_bar_completed_purchase_product)
        } else {
            getString(R.string.snack_bar_completed_rental_product)
        }
        mainActivityViewModel.notifyCustomSnackBar(
            mainActivityViewModel.createDefaultCustomSnackBarBuilder(SpannableStringBuilder(purchaseMessage), false))
    }

    /**
     * Does nothing without a context, since the tooltip is created from one.
     */
    private fun showCastTooltip() {
        if (context == null) {
            return
        }

        if (lifecycleCastTooltip.needToShow) {
            lifecycleCastTooltip.showAsDropDownFit(binding.invertibleHeaderView.anchorView)
        } else {
            // Without a pending tooltip, it still shows on the first cast connection and stays
            // hidden otherwise.
            if (DefaultPreference.INSTANCE.isFirstCastConnection.not()) {
                return
            }
            lifecycleCastTooltip.showAsDropDownFit(binding.invertibleHeaderView.anchorView)
        }
    }
    //endregion

    //region Purchase and launch Player
    private fun createL1DrmUnavailableDialog(onConfirm: () -> Unit): ColorfulDialog {
        // The dialog cannot be canceled, so the user must pick a button; positive runs onConfirm
        // and then dismisses, negative only dismisses.
        return ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
            .setMessage(R.string.device_not_supported_widevine_l1_drm_purchase_another_device)
            .setCancelable(false)
            .setOnDialogListener(object: OnSimpleDialogListener<ColorfulDialog>() {
                override fun onPositiveClick(dialogFragment: ColorfulDialog) {
                    onConfirm()
                    dialogFragment.dismissAllowingStateLoss()
                }

                override fun onNegativeClick(dialogFragment: ColorfulDialog) {
                    dialogFragment.dismissAllowingStateLoss()
                }
            })
            .build()
    }

    /**
     * Final step of a product purchase after the push promotion check: offline or invalid models
     * stop here with a toast or a log.
     */
    private fun purchase(model: ProductUiModel?) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection)
            return
        }

        if (model == null || model.isNotValid()) {
            NLogger.w(TAG, "purchase", "productUiModel is invalid")
            return
        }

        // A DRM product on a device without L1 Widevine gets a warning dialog that still lets the
        // user pay; the warning is logged either way, and nothing shows if the fragment is no
        // longer added.
        if (model.isDrm(purchaseType) && WidevineManager.isL1WidevineAvailable().not()) {
            if (isAdded) {
                dialogHolder?.show(L1_DRM_UNAVAILABLE_DIALOG, createL1DrmUnavailableDialog {
                    launchPayment(model)
                })
            }
            NLogger.w(TAG, "purchase", "L1 Widevine unavailable. (" + model.productName + ", viewSeq: {" + model.seasonViewSeq + ")")
        } else {
            launchPayment(model)
        }
    }

    /**
     * Episode purchase path; it needs valid season data because the season's product model is
     * passed along into the payment metadata.
     */
    private fun purchase(episodeUiModel: EpisodeUiModel) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection)
            return
        }

        val composeContentsData = composeContentsData
        val productUiModel = composeContentsData?.productUiModel
        // Any missing or invalid piece of the season data stops the purchase with a warning log.
        if (composeContentsData == null || composeContentsData.isProductNotValid || productUiModel == null || ObjectExtensions.isNull(productUiModel)) {
            NLogger.w(TAG, "purchase", "composeContentsData is null or Invalid productUiModel")
            return
        }

        if (episodeUiModel.isDrm && WidevineManager.isL1WidevineAvailable().not()) {
            if (isAdded) {
                dialogHolder?.show(L1_DRM_UNAVAILABLE_DIALOG, createL1DrmUnavailableDialog {
                    launchPayment(episodeUiModel, productUiModel)
                })
            }
            NLogger.w(TAG, "purchase",
                "L1 Widevine unavailable. (" + episodeUiModel.name + " - " + episodeUiModel.episodeNo + ", viewSeq: " + episodeUiModel.viewSeq + ")")
        } else {
            launchPayment(episodeUiModel, productUiModel)
        }
    }

    /**
     * Builds payment arguments from the product for the current purchaseType. Quick view is
     * requested when the play type is PENDING_CONTENTS, or when the product is neither a
     * reservation nor season meta; for example a non-reserved season meta product outside
     * PENDING_CONTENTS gets NOT_QUICK_VIEW.
     */
    private fun launchPayment(productPurchase: ProductUiModel) {
        launchPayment(productPurchase.viewSeq,
            productPurchase.getItemSeq(purchaseType),
            productPurchase.getProductPrice(purchaseType),
            productPurchase.isReservation(purchaseType),
            if (composeContentsData?.playType == ComposeContentsData.PlayType.PENDING_CONTENTS || (
                        productPurchase.isReservation(
                            purchaseType).not() && productPurchase.isSeasonMeta().not())) {
                QuickViewType.QUICK_VIEW
            } else {
                QuickViewType.NOT_QUICK_VIEW
            },
            PurchaseMetaData.create(productPurchase, purchaseType))
    }

    /**
     * Common payment entry for products and episodes. The media type and purchaseType always come
     * from this fragment.
     */
    private fun launchPayment(
        viewSeq: Int,
        itemSeq: Int,
        productPrice: Float,
        isReservation: Boolean,
        quickViewType: QuickViewType,
        purchaseMetaData: PurchaseMetaData,
    ) {
        // A price of exactly 0f sets the free flag passed to PurchaseProductModel.
        val purchaseProductModel = PurchaseProductModel(
            viewSeq, itemSeq,
            productPrice, mediaType,
            purchaseType,
            isReservation,
            productPrice == 0f,
            quickViewType,
            0f)
        purchaseProductModel.purchaseMetaData = purchaseMetaData

        // The launch is skipped when the activity is missing or not valid, and the launcher result
        // then never arrives.
        if (activity != null && ActivityUtils.isValid(activity)) {
            paymentLauncher.launch(purchaseProductModel)
        }
    }

    /**
     * Reserved episodes never request quick view; every other episode does. The metadata records
     * the season's viewSeq together with the episode.
     */
    private fun launchPayment(
        productPurchase: EpisodeUiModel,
        targetProductUiModel: ProductUiModel,
    ) {
        launchPayment(productPurchase.viewSeq,
            productPurchase.itemSeq,
            productPurchase.productPrice,
            productPurchase.isReservation,
            if (productPurchase.isReservation) {
                QuickViewType.NOT_QUICK_VIEW
            } else {
                QuickViewType.QUICK_VIEW
            },
            PurchaseMetaData.create(productPurchase, targetProductUiModel.viewSeq))
    }

    /**
     * Hands the viewSeq to PlayerHost as a streaming validation key; nothing happens without a
     * valid activity.
     */
    private fun playWithScheme(viewSeq: Int) {
        val validationKey = ValidationKey.Streaming(viewSeq)
        val activity = activity ?: return
        if (!ActivityUtils.isValid(activity)) {
            return
        }

        PlayerHost.INSTANCE.playWithScheme(activity, validationKey)
    }

    /**
     * Pauses only a playing preview, so a stopped or paused player is left as it is.
     */
    private fun pausePlayer() {
        if (previewPlayerFragment.isPlaying) {
            previewPlayerFragment.pause()
        }
    }
    //endregion

    private fun updateVoucherPromotionViewVisibility(composeContentsData: ComposeContentsData?) {
        // Called for every data emission and whenever the app config listener sees its key change.
        binding.membershipPromotionView.updateVisibility(ContentType.SEASON, composeContentsData)
    }

    /**
     * Sets titles, banners and the purchase tabs, then starts episode paging; a null product model
     * changes nothing.
     */
    private fun updateProductInfo(productUiModel: ProductUiModel?) {
        if (productUiModel == null) {
            return
        }

        binding.invertibleHeaderView.setTitle(productUiModel.productName)
        binding.relatedMovieText.text = productUiModel.productName

        updateEventBannerView(productUiModel)

        // Tab listeners are cleared before adding, because this runs for every data emission and
        // would otherwise stack duplicate listeners.
        if (productUiModel.hasMultipleServiceMap()) {
            binding.purchasedTabLayout.visibility = View.VISIBLE
            binding.purchasedTabLayout.clearOnTabSelectedListeners()
            binding.purchasedTabLayout.addOnTabSelectedListener(onPurchasedTabSelectedListener)
        } else {
            binding.purchasedTabLayout.visibility = View.GONE
        }

        // Svod display pages 20 episodes at a time; otherwise 5.
        val pageSize = if (binding.showAsSvod) 20 else 5

        // Products that support Svod are paged without a sell type; others use the current
        // purchaseType's sell type.
        val sellType: String? = if (productUiModel.supportSvod) null else purchaseType.sellType
        episodePagingViewModel.init(productUiModel.viewSeq, sellType, binding.purchasedInfoView.selectedEpisodeOrderBy, pageSize, episodePagingListener)
    }

    /**
     * Rebuilds the banner list from the product's events every time; the container is made visible
     * and emptied first so repeated calls do not append duplicates.
     */
    private fun updateEventBannerView(productUiModel: ProductUiModel) {
        binding.adBannerContainer.visibility = View.VISIBLE
        binding.adBannerContainer.removeAllViews()

        if (productUiModel.hasValidEventList()) {
            val eventList = productUiModel.eventList
            if (eventList.isNullOrEmpty()) {
                return
            }

            val size = eventList.size
            for (index in 0 until size) {
                val event = eventList[index]
                val imageUrl = event.thumbnailUrl
                // Events with a blank thumbnail get no banner at all.
                if (StringUtils.isBlank(imageUrl)) {
                    continue
                }

                val eventNo = event.eventNo

                val bannerImageView =
                    LayoutInflater.from(context).inflate(R.layout.view_ad_banner, binding.adBannerContainer, false) as SimpleDraweeView
                bannerImageView.setImageURI(imageUrl)
                bannerImageView.tag = eventNo
                bannerImageView.setOnClickListener(adBannerClickListener)

                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                // The spacing depends on the event's index in the list, not on how many banners
                // were added; with events [blank, A], banner A at index 1 still gets the top
                // margin.
                if (index > 0) {
                    layoutParams.topMargin =
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.contents_detail_ad_banner_vertical_spacing)
                }
                bannerImageView.layoutParams = layoutParams
                val title = event.title
                // A blank title falls back to the default banner description for accessibility.
                if (StringUtils.isBlank(title)) {
                    bannerImageView.contentDescription = ResourceUtils.getString(R.string.default_event_banner_description)
                } else {
                    bannerImageView.contentDescription = title
                }

                binding.adBannerContainer.addView(bannerImageView)
            }
        }
    }

    /**
     * The listener is set again with each price update; it always points to the same
     * onPurchaseClickListener.
     */
    private fun updatePurchaseAndDownloadView(composeContentsData: ComposeContentsData) {
        binding.purchaseButtonView.setPrice(composeContentsData)
        binding.purchaseButtonView.setOnPurchaseClickListener(onPurchaseClickListener)
    }

    /**
     * Pushes new data into the preview player; a null value is ignored.
     */
    private fun updatePlayerFragment(composeContentsData: ComposeContentsData?) {
        if (composeContentsData == null) {
            return
        }

        // The player area is shown only for valid data; its visibility also changes the inversion
        // offsets computed by invertStartPositionY and invertEndPositionY.
        binding.playerFragmentContainerView.visibility = if (composeContentsData.isValid) View.VISIBLE else View.GONE

        // Reads isInitialized first because this can run before initStickyHeader has created the
        // sticky header.
        updateInvertibleHeaderViewState(::stickyHeaderView.isInitialized && stickyHeaderView.isStickyEnabled())

        previewPlayerFragment.composeContentsData = composeContentsData
        previewPlayerFragment.setBackButtonVisible(hasChildContents(parentFragmentManagerOrNull))
    }

    /**
     * This screen is in the foreground only when it is the child shown in its own container, or
     * when it has no child screen there and is MainActivity's current fragment; any other child
     * screen makes this false.
     */
    private fun isForegroundFragment(): Boolean {
        val currentFragment = getCurrentChildFragment() ?: ((activity as? MainActivity)?.currentFragment)

        return currentFragment === this
    }

    /**
     * Connects every view model stream to the views; runs once per view from onViewCreated, and
     * every observer stops with the view lifecycle.
     */
    private fun subscribeUi() {
        // The view model decides which child screen to open; it is added into
        // childFragmentContainer with both fragment managers.
        viewModel.observableTargetFragment.observe(viewLifecycleOwner, Observer { rootFragment: BaseFragment? ->
            if (rootFragment == null) {
                return@Observer
            }
            addFragment(parentFragmentManagerOrNull, childFragmentManagerOrNull, binding.childFragmentContainer.id, rootFragment)
        })
        // Swaps the loading view for the content once the latch count reaches zero; later
        // emissions do nothing once the content is visible.
        viewModel.observableLoadCompleted.observe(viewLifecycleOwner, Observer { latch: CountDownLatch? ->
            if (latch?.count == 0L) {
                if (binding.contentsDetailContainer.visibility == View.VISIBLE) {
                    return@Observer
                }
                binding.contentsDetailLoadingContainer.root.visibility = View.GONE
                binding.contentsDetailContainer.visibility = View.VISIBLE
            }
        })
        // A null result clears both related product lists.
        viewModel.observableBundleProductsUiModel.observe(viewLifecycleOwner, Observer { bundleProductsUiModel: BundleProductsResultUiModel? ->
            if (bundleProductsUiModel == null) {
                binding.relatedMovieList = null
                binding.actorsOtherMovieList = null
            } else {
                binding.relatedMovieList = bundleProductsUiModel.relatedProductList
                binding.actorsOtherMovieList = bundleProductsUiModel.actorOtherProductList
            }
        })
        // A missing check result shows the favorite as unchecked.
        viewModel.observableFavoriteCheckedResult.observe(viewLifecycleOwner,
            { result: FavoriteCheckedResult? -> setCheckFavorite(result != null && result.active, false) })
        // The pair's first value is the requested state. With no result, an error dialog opens and
        // the view is set to the requested state with a toast. With a result, a failure also opens
        // the dialog; success sets the view to the negation of the first value and failure to the
        // first value, without a toast.
        viewModel.observableFavoriteUpdatePairResult.observe(viewLifecycleOwner, { result: Pair<Boolean, FavoriteUpdateResult?> ->
            val targetActive = result.first!!
            val updateResult = result.second
            val currentActive = !targetActive
            if (updateResult == null) {
                dialogHolder?.show(FAVORITE_ERROR_DIALOG, viewModel.createFavoriteUpdateFailedDialog())
                setCheckFavorite(targetActive, true)
                return@observe
            }

            val success = updateResult.success
            if (!success) {
                dialogHolder?.show(FAVORITE_ERROR_DIALOG, viewModel.createFavoriteUpdateFailedDialog())
            }
            setCheckFavorite(if (success) currentActive else targetActive, false)
        })
        // Main data path: null emissions are ignored, and each non-null one is stored before any
        // helper runs, because the coupon, episode and purchase helpers read the
        // composeContentsData field rather than their arguments.
        viewModel.observableComposeContentsData.observe(viewLifecycleOwner, Observer { composeContentsData: ComposeContentsData? ->
            if (composeContentsData == null) {
                return@Observer
            }
            this.composeContentsData = composeContentsData
            // The resolved purchase type is written back into the data, so the price, coupon and
            // episode views below all see the same type as this fragment.
            purchaseType = composeContentsData.getPurchaseTypeIfSaleWithLendingDefault(purchaseType)
            composeContentsData.purchaseType = purchaseType
            binding.isPurchased = composeContentsData.isPurchased
            binding.showAsSvod = composeContentsData.showAsSvod
            binding.hasTvodRights = composeContentsData.hasTvodRights
            binding.hasSvodRight = composeContentsData.hasSvodRights
            // Svod display stops forcing the migration button visible.
            if (composeContentsData.showAsSvod) {
                migrationButtonWrapper?.also {
                    it.forceVisible = false
                }
            }
            // The episode order default is set only the first time, from which of the Tvod and
            // Svod sale modes the content supports.
            episodePagingViewModel.initEpisodeOrderByIfNotInitialized(composeContentsData.supportTvodOnly,
                composeContentsData.supportTvodWithSvod,
                composeContentsData.supportSvodOnly)
            binding.playType = composeContentsData.playType
            binding.isDiscontinued = composeContentsData.isDiscontinued
            updateVoucherPromotionViewVisibility(composeContentsData)
            updateProductInfo(composeContentsData.productUiModel)
            updateCouponContextInfo(composeContentsData.couponContextUiModel)
            // Runs after updateProductInfo and updateCouponContextInfo; it redraws the price,
            // title, favorite, notice, media info, purchase button and coupon sections.
            updateInfo(composeContentsData)
            checkStopSelling(composeContentsData)
            updatePlayerFragment(composeContentsData)
            refreshEpisodes(composeContentsData, binding.purchasedInfoView.selectedEpisodeOrderBy)
            viewModel.fetchFavoriteCheckedResult(composeContentsData.viewSeq)

            binding.hasDifferentAvailableVoucher = composeContentsData.hasDifferentAvailableVoucher
            viewModel.notifyCountDownChanged()

            // Applies all binding variables set above at once, so the layout matches the new data
            // before the next frame.
            binding.executePendingBindings()
        })
        // Tab changes arrive here. Without valid data the new type is ignored and purchaseType
        // keeps its old value.
        viewModel.observablePurchaseType.observe(viewLifecycleOwner, Observer { purchaseType: PurchaseType? ->
            if (purchaseType == null) {
                return@Observer
            }
            val composeContentsData = composeContentsData
            if (composeContentsData == null || composeContentsData.isProductNotValid) {
                NLogger.w(TAG, "getObservablePurchaseType", "Invalid productUiModel or purchaseType")
                return@Observer
            }

            this.purchaseType = purchaseType
            composeContentsData.purchaseType = purchaseType
            binding.isPurchased = composeContentsData.isPurchased
            updatePurchaseAndDownloadView(composeContentsData)
            updateCouponInfo(viewModel.observableDownloadCouponIssuedUiModel.value)
            binding.productPriceInfoView.setProduct(composeContentsData)
            refreshEpisodes(composeContentsData, binding.purchasedInfoView.selectedEpisodeOrderBy)
        })
        // A null result is ignored. Only a successful issue updates the coupon view, but a snack
        // bar is shown for every result, success or failure.
        viewModel.observableDownloadCouponIssuedUiModel.observe(viewLifecycleOwner, Observer { downloadCouponIssuedUiModel: DownloadCouponIssuedUiModel? ->
            if (downloadCouponIssuedUiModel == null) {
                return@Observer
            }
            if (downloadCouponIssuedUiModel.responseCode == ResponseCode.SUCCESS) {
                updateCouponInfo(downloadCouponIssuedUiModel)
            }
            showReceivedDownloadCouponOnSnackBar(downloadCouponIssuedUiModel)
        })
        // A true value asks the app review requestor for this content; without data the viewSeq
        // sent is 0.
        viewModel.observableAppReviewCheckState.observe(viewLifecycleOwner) {
            val requestCheckReview = it == true

            if (requestCheckReview) {
                val viewSeq = composeContentsData?.viewSeq ?: 0
                AppReviewRequestor.request(viewSeq,
                    requireActivity(),
                    ContentsDetailAceLog.getAceScreen(mediaType, binding.showAsSvod))
            }
        }
        // Mirrors the paging view model's order into the episode list selector, defaulting to
        // RECENTLY when null.
        episodePagingViewModel.episodeOrderByLiveData.observe(viewLifecycleOwner) { episodeOrderBy ->
            val defaultValue = episodeOrderBy ?: EpisodeOrderBy.RECENTLY
            binding.purchasedInfoView.setEpisodeOrderBySelect(defaultValue)
        }
        episodePagingViewModel.observablePagedList.observe(viewLifecycleOwner) { pagedList ->
            episodePagingViewModel.loadPage(0)

            // Page 0 is requested for every new list before the checks below, even when the data
            // is missing or invalid and the views are left unchanged.
            val data = composeContentsData
            if (data == null || !data.isProductValid || !ObjectExtensions.isNotNull(pagedList)) {
                return@observe
            }

            val totalEpisodeCount = pagedList.size
            binding.purchasedInfoView.setTotalEpisodeCount(totalEpisodeCount)
            binding.purchaseButtonView.setPrice(data, totalEpisodeCount)
            binding.purchasedInfoView.submitEpisodes(pagedList, purchaseType, data.showAsSvod)
        }
    }

    /**
     * An unavailable product gets a dialog that cannot be canceled; its only button leaves this
     * screen. It shares its tag with the response error dialog.
     */
    private fun checkStopSelling(composeContentsData: ComposeContentsData) {
        if (composeContentsData.isAvailableProduct) {
            return
        }

        val dialog = ConfirmDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(R.string.discontinued_product_using_other_product)
            .setCancelable(false)
            .setOnDialogListener(object: OnSimpleDialogListener<ConfirmDialog>() {
                override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                    onBackPressed()
                }
            })
            .build()
        dialogHolder?.show(DISCONTINUED_ERROR_DIALOG, dialog)
    }

    private fun setCheckFavorite(isChecked: Boolean, showToastPopup: Boolean) {
        binding.favoriteView.setCheck(isChecked, showToastPopup)
    }

    /**
     * Dialog tags passed to dialogHolder, plus the argument key for the product key.
     */
    companion object {
        val TAG: String = BroadcastSeasonDetailFragment::class.java.simpleName
        private const val DISCONTINUED_ERROR_DIALOG = "DiscontinueErrorDialog"
        private const val FAVORITE_ERROR_DIALOG = "FavoriteErrorDialog"
        private const val L1_DRM_UNAVAILABLE_DIALOG = "L1_DRM_UNAVAILABLE_DIALOG"
        private const val FIRST_PURCHASED_DIALOG = "FirstPurchasedDialog"

        private const val ARGS_PRODUCT_KEY = "argsProductKey"
        /**
         * Stores the product key under the same key that loadBundle reads and saveBundle writes.
         */
        fun newInstance(productKey: ProductKey): BroadcastSeasonDetailFragment {
            val args = Bundle()
            args.putParcelable(ARGS_PRODUCT_KEY, productKey)
            val fragment = BroadcastSeasonDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
