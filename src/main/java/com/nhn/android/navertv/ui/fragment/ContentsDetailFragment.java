/*
 * Shows the detail screen for one content product and keeps it in step with purchases, downloads,
 * coupons and favorites. The fragment reads a media type and a ProductKey from its arguments and
 * asks ContentsDetailViewModel for a ComposeContentsData. Each emitted ComposeContentsData then
 * redraws the data-bound views, the preview player and, for BROADCASTING, the paged episode list,
 * after the chosen purchase or rental type has been written into it. A purchase click first runs
 * through PushAgreePromotionProcessor, whose listener builds a PurchaseProductModel and starts
 * NPayActivity. The payment result arrives through onActivityResult or
 * NPlayerPurchaseStateDelegator, and either path shows reward feedback and fetches the data again.
 * Setup in onViewCreated runs in a fixed order: view models and DialogHolder first, then the
 * NClick helper, then init, then the LiveData subscriptions.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.s;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.common.api.Status;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.chromecast.CastContextUtils;
import com.nhn.android.navertv.chromecast.CastPlayerEventListener;
import com.nhn.android.navertv.chromecast.LifecycleCastTooltip;
import com.nhn.android.navertv.config.appirator.AppReviewCheckStateUiModel;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.constants.EpisodeOrderBy;
import com.nhn.android.navertv.constants.FavoriteMetaType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.databinding.DialogFirstPurchasedBinding;
import com.nhn.android.navertv.databinding.FragmentContentsDetailBinding;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.download.DownloadEventPublisher;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.download.DownloadObserver;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.listener.OnDetachListener;
import com.nhn.android.navertv.listener.OnEpisodeClickListener;
import com.nhn.android.navertv.listener.OnItemClickListener;
import com.nhn.android.navertv.listener.OnPurchaseClickListener;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.listener.ProductClickListener;
import com.nhn.android.navertv.network.client.model.BaseProduct;
import com.nhn.android.navertv.network.client.model.alsobought.AlsoBoughtResult;
import com.nhn.android.navertv.network.client.model.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.network.client.model.favorite.FavoriteCheckedResult;
import com.nhn.android.navertv.network.client.model.favorite.FavoriteUpdateResult;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.network.client.model.otherproducts.OtherProductResult;
import com.nhn.android.navertv.network.client.model.product.v2.Event;
import com.nhn.android.navertv.network.client.model.product.v2.Trailer;
import com.nhn.android.navertv.network.client.model.push.PushAgreePromotionInfoUiModel;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.npay.NPayActivity;
import com.nhn.android.navertv.npay.PurchaseModel;
import com.nhn.android.navertv.npay.PurchaseProductModel;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.Page;
import com.nhn.android.navertv.play.NPlayerPurchaseStateDelegator;
import com.nhn.android.navertv.play.PlayerHost;
import com.nhn.android.navertv.play.RightValidationResultHandler;
import com.nhn.android.navertv.play.RightValidator;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.player.preview.PreviewPlayerFragment;
import com.nhn.android.navertv.player.preview.PreviewPlayerView;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.push.PushAdAlarmDialog;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.scheme.command.ContentsDetailScheme;
import com.nhn.android.navertv.scheme.command.EventDetailScheme;
import com.nhn.android.navertv.scheme.command.SchemeCommander;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NClickBinder;
import com.nhn.android.navertv.statistics.ace.NClickEventHelper;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.log.ContentsDetailAceLog;
import com.nhn.android.navertv.statistics.branch.BranchEventManager;
import com.nhn.android.navertv.statistics.branch.event.EndViewBranchEvent;
import com.nhn.android.navertv.statistics.branch.event.InitiateCheckoutBranchEvent;
import com.nhn.android.navertv.statistics.branch.event.PurchaseBranchEvent;
import com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.AdditionalVideoRecyclerAdapter;
import com.nhn.android.navertv.ui.adapter.OtherProductRecyclerAdapter;
import com.nhn.android.navertv.ui.adapter.RelatedMoviesRecyclerAdapter;
import com.nhn.android.navertv.ui.adapter.TrailerRecyclerViewAdapter;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.dialog.DownloadCouponDialog;
import com.nhn.android.navertv.ui.dialog.PurchaseBenefitDialog;
import com.nhn.android.navertv.ui.dialog.ReviewRequestDialog;
import com.nhn.android.navertv.ui.fragment.my.cash.MyCashFragment;
import com.nhn.android.navertv.ui.model.AdditionalContentUiModel;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.model.CouponContextUiModel;
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel;
import com.nhn.android.navertv.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.ui.model.ProductUiModel;
import com.nhn.android.navertv.ui.model.PushAgreePromotionKey;
import com.nhn.android.navertv.ui.model.ReceivedDownloadCouponUiModel;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.end.PurchaseIdKey;
import com.nhn.android.navertv.ui.view.ContentsFavoriteView;
import com.nhn.android.navertv.ui.view.CustomSnackBar;
import com.nhn.android.navertv.ui.view.StickHeaderView;
import com.nhn.android.navertv.ui.view.tablayout.ChainTab;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.ui.viewmodel.ContentsDetailViewModel;
import com.nhn.android.navertv.ui.viewmodel.EpisodePagingViewModel;
import com.nhn.android.navertv.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ContentsPurchasedDownloadManager;
import com.nhn.android.navertv.utils.DialogHolder;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.FragmentSupportUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.PushAgreePromotionProcessor;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.StringUtils;

import d.s.j_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.parceler.Parcels;

/**
 * 컨텐츠 상세화면.
 */
public class ContentsDetailFragment extends BaseFragment {
    public static final String TAG = ContentsDetailFragment.class.getSimpleName();
    /**
     * Bundle keys shared by newInstance, saveBundle and loadBundle. The media type is stored as a
     * Serializable and the ProductKey as a Parcels-wrapped Parcelable, so the writers and the
     * reader must keep these pairs matched.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";
    private static final String ARGS_PRODUCT_KEY = "argsProductKey";

    /**
     * Tags passed to DialogHolder.show. DISCONTINUED_ERROR_DIALOG is used both by the
     * response-error listener and by the stop-selling confirm dialog in checkStopSelling.
     */
    private static final String FIRST_PURCHASED_DIALOG = "FirstPurchasedDialog";
    private static final String DISCONTINUED_ERROR_DIALOG = "DiscontinueErrorDialog";
    private static final String FAVORITE_ERROR_DIALOG = "FavoriteErrorDialog";

    /**
     * Scoped to this fragment and created in onViewCreated, so it is null before then.
     * onFragmentAnimationEnd checks for that case before fetching.
     */
    private ContentsDetailViewModel viewModel;

    /**
     * Scoped to the activity and used here only to post custom snack bars, which outlive this
     * fragment's own views.
     */
    private MainActivityViewModel mainViewModel;
    /**
     * Scoped to this fragment. Paging is started only for BROADCASTING: updateProductInfo and
     * refreshEpisodes both return early for other media types.
     */
    private EpisodePagingViewModel episodePagingViewModel;
    /**
     * Built on the parent fragment manager in onViewCreated. Every dialog opened by this screen
     * goes through it, and onDestroyView dismisses them all.
     */
    private DialogHolder dialogHolder;

    private FragmentContentsDetailBinding binding;
    /**
     * Assigned only in onAttachFragment when a PreviewPlayerFragment child attaches. Methods such
     * as refresh, onSwipeRefresh and onStickyChanged call it directly, so they depend on that
     * child having attached first.
     */
    private PreviewPlayerFragment previewPlayerFragment;

    /**
     * 프래그먼트가 분리될 때 알리기 위한 리스너.
     */
    @Nullable
    private OnDetachListener onDetachListener;
    /**
     * Holds the last non-null emission from the view model. It stays null until the first load,
     * and many handlers return early while it is null or its product is invalid.
     */
    @Nullable
    private ComposeContentsData composeContentsData;
    /**
     * Remembers the download coupon offered by the last coupon context. While it holds a non-null
     * model, shouldShowDownloadCouponDialog refuses, so a repeated emission with a coupon does not
     * reopen the dialog. A later context with no coupon resets it to null.
     */
    @Nullable
    private DownloadCouponUiModel availableDownloadCouponUiModel;
    /**
     * Created in initNClick. initNClick must run before init because init binds this helper into
     * four product adapters.
     */
    private NClickEventHelper nClickEventHelper;
    /**
     * Default used only when loadBundle receives no arguments. Otherwise the value is replaced
     * from the bundle.
     */
    private MediaType mediaType = MediaType.MOVIE;
    private ProductKey productKey;
    /**
     * Starts as PURCHASE and is later replaced both by the type derived from each
     * ComposeContentsData and by the purchase/rental tab, through onPurchaseTypeChanged.
     */
    private PurchaseType purchaseType = PurchaseType.PURCHASE;
    /**
     * Created in initStickyHeader around the player container. Its sticky state drives header
     * inversion and touch interception.
     */
    private StickHeaderView stickyHeaderView;

    /**
     * Product click handler that init wraps with NClickBinder for the related, actor, also-bought
     * and popular-in-genre adapters. Each wrapper carries its own category name.
     */
    private final ProductClickListener productClickListener = this::onRelatedProductClick;

    /**
     * push 수신동의 전시 정보 제어
     */
    private final PushAgreePromotionProcessor<PushAgreePromotionKey> pushAgreePromotionProcessor = new PushAgreePromotionProcessor<>();

    /**
     * Registered with DownloadEventPublisher in onStart and removed in onStop, so download events
     * reach this screen only while it is started.
     */
    private final DownloadObserver<DownloadItem> downloadObserver = new DownloadItemObserver(this);

    /**
     * One listener shared by every inflated event banner. Each banner carries its event number in
     * its view tag.
     */
    private final View.OnClickListener adBannerClickListener = this::onEventBannerClick;

    private final OnItemClickListener<AdditionalContentUiModel> onAdditionalVideoInfoUiModelClickListener =
            this::onAdditionalVideoClicked;

    /**
     * Opens another detail screen with the same media type, keyed by the clicked item's viewSeq.
     * The click is logged only when the network is connected. Outside MainActivity, the method
     * stops after logging.
     */
    private void onAdditionalVideoClicked(@NonNull AdditionalContentUiModel additionalContentUiModel) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        ContentsDetailAceLog.INSTANCE.additionalVideoClickEvent(mediaType, binding.getShowAsSvod());

        if (!(getActivity() instanceof MainActivity)) {
            return;
        }

        ((MainActivity) getActivity()).addFragment(ContentsDetailFragment.newInstance(mediaType, ProductKey.newInstanceFromViewSeq(additionalContentUiModel.getViewSeq())));
    }

    /**
     * Registered on the view model in onViewCreated. The isAdded checks matter because responses
     * can arrive after the fragment has been removed, and popping or showing a dialog then would
     * touch a detached fragment manager.
     */
    private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            if (isAdded()) {
                // Pops the parent back stack using this fragment's key, which closes the detail
                // screen itself.
                FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
            }
        }

        @Override
        public void onFinishAfterRedirect(String url) {
            // The browser is launched before the isAdded check, so the redirect opens even when
            // the fragment can no longer pop itself.
            BrowserUtils.launchBrowser(getActivity(), url, null, false);

            if (isAdded()) {
                FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
            }
        }

        @Override
        public void onShowDialog(BaseDialogFragment dialogFragment) {
            if (isAdded()) {
                dialogHolder.show(DISCONTINUED_ERROR_DIALOG, dialogFragment);
            }
        }

        @Override
        public void onPostExecute(ResponseCode code) {
        }
    };

    /**
     * The same instance is attached to the player container, the purchase tab layout and the
     * purchased-info view, so a layout change in any of the three recomputes the tab's sticky
     * limit.
     */
    private final View.OnLayoutChangeListener purchaseTabLayoutBottomLimitListener = (View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) -> updatePurchaseTabLimit(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

    /**
     * Drives the episode preview inside purchasedInfoView. Both load callbacks report to the view
     * model's count-down, which feeds the loading latch that onLoadCompleted watches.
     */
    private final NPaging.SimplePagingListener<Integer, EpisodeProductAndContextUiModel> episodePagingListener = new NPaging.SimplePagingListener<Integer, EpisodeProductAndContextUiModel>() {
        @Override
        public void onPagePut(@NonNull Page<Integer, EpisodeProductAndContextUiModel> page, boolean replaceExisting) {
            // 최초 로딩하는 회차리스트만 처리.
            if (episodePagingViewModel.isFirstEpisodeListPage(page.getKey())) {
                // The current purchaseType is passed with the items, so the view shows the list
                // for the selected purchase or rental tab.
                binding.purchasedInfoView.setEpisodes(page.getItemList(), purchaseType);
            }
        }

        @Override
        public void onPageLoadFailure(@NonNull Integer pageKey, @NonNull Throwable e) {
            // Failure calls the same notification as success, so a failed first page still counts
            // toward the load-completed latch.
            viewModel.notifyCountDownChanged();
        }

        @Override
        public void onPageLoadSuccess(@NonNull Integer pageKey, @NonNull Page<Integer, EpisodeProductAndContextUiModel> page) {
            viewModel.notifyCountDownChanged();
        }
    };

    /**
     * Receives the outcome of pushAgreePromotionProcessor.check. The key is routed to the matching
     * purchase overload whether the promotion check ends with no dialog, with the dialog accepted,
     * or with it declined. Only an invalid activity in onShowPushAdAlarmDialog stops the flow
     * before purchase.
     */
    private final PushAgreePromotionProcessor.Listener pushPromotionProcessorListener = new PushAgreePromotionProcessor.Listener<PushAgreePromotionKey>() {
        private void purchasePushAgreePromotionKey(PushAgreePromotionKey pushAgreePromotionKey) {
            // Dispatches on the runtime type of the key: episode models go to the episode
            // purchase, and product models to the product purchase. A key of any other type is
            // dropped without purchasing.
            if (pushAgreePromotionKey instanceof EpisodeProductAndContextUiModel) {
                purchase((EpisodeProductAndContextUiModel) pushAgreePromotionKey);
            } else if (pushAgreePromotionKey instanceof ProductUiModel) {
                purchase((ProductUiModel) pushAgreePromotionKey);
            }
        }

        private PushAdAlarmDialog.Listener createPushAdAlarmDialogListener(@NonNull PushAgreePromotionInfoUiModel<PushAgreePromotionKey> pushAgreePromotionInfoUiModel) {
            return new PushAdAlarmDialog.Listener() {
                @Override
                public void onPositiveClick(boolean agreeOnly) {
                    // Accepting stores the ad and night-ad alarm consent, with agreeOnly passed
                    // through. Declining stores false for both. The purchase continues in either
                    // case.
                    pushAgreePromotionProcessor.updateAdAndNightAdAlarm(true, agreeOnly);
                    PushAgreePromotionKey pushAgreePromotionKey = pushAgreePromotionInfoUiModel.getData();
                    purchasePushAgreePromotionKey(pushAgreePromotionKey);
                }

                @Override
                public void onNegativeClick() {
                    pushAgreePromotionProcessor.updateAdAndNightAdAlarm(false, false);
                    PushAgreePromotionKey pushAgreePromotionKey = pushAgreePromotionInfoUiModel.getData();
                    purchasePushAgreePromotionKey(pushAgreePromotionKey);
                }
            };
        }

        @Override
        public void onPushAgreePromotionCheckCompleted(@NonNull PushAgreePromotionInfoUiModel<PushAgreePromotionKey> pushAgreePromotionInfoUiModel) {
            PushAgreePromotionKey pushAgreePromotionKey = pushAgreePromotionInfoUiModel.getData();
            purchasePushAgreePromotionKey(pushAgreePromotionKey);
        }

        @Override
        public void onShowPushAdAlarmDialog(boolean agreeOnly, @NonNull PushAgreePromotionInfoUiModel<PushAgreePromotionKey> pushAgreePromotionInfoUiModel) {
            if (ActivityUtils.isNotValid(getActivity())) {
                return;
            }

            // Both texts keep their initial values unless the model flags its special contents, in
            // which case dedicated resource strings are used for the two buttons.
            String positiveButtonText = "";
            String negativeButtonText = "";

            if (pushAgreePromotionInfoUiModel.isTowerOfGodContents()) {
                positiveButtonText = ResourceUtils.getString(R.string.push_promotion_dialog_only_tower_of_god_positive_button_text);
                negativeButtonText = ResourceUtils.getString(R.string.push_promotion_dialog_only_tower_of_god_negative_button_text);
            }

            // agreeOnly selects the plain agreement dialog. Otherwise the dialog variant with a
            // reward is shown. Both get the same listener and title.
            if (agreeOnly) {
                PushAdAlarmDialog.showAgree(getActivity(), createPushAdAlarmDialogListener(pushAgreePromotionInfoUiModel), pushAgreePromotionInfoUiModel.getTitle(), positiveButtonText, negativeButtonText);
            } else {
                PushAdAlarmDialog.showAgreeWithReward(getActivity(), createPushAdAlarmDialogListener(pushAgreePromotionInfoUiModel), pushAgreePromotionInfoUiModel.getTitle(), positiveButtonText, negativeButtonText);
            }
        }
    };

    /**
     * Handles clicks from purchasedInfoView. Each action logs to ContentsDetailAceLog with the
     * current purchaseType, after or before it acts.
     */
    private final OnEpisodeClickListener onEpisodeClickListener = new OnEpisodeClickListener() {
        @Override
        public void onEpisodeItemClick(@NonNull EpisodeProductAndContextUiModel episodeProductAndContextUiModel, int index) {
            // Opens EpisodeDetailFragment as a child. showEpisodeDetail itself refuses when
            // offline or when no valid product is loaded.
            showEpisodeDetail(episodeProductAndContextUiModel.getProductKey());

            ContentsDetailAceLog.INSTANCE.episodeItemClickEvent(purchaseType);
        }

        @Override
        public void onEpisodeItemPurchaseClick(@NonNull EpisodeProductAndContextUiModel model) {
            ContentsDetailAceLog.INSTANCE.episodeItemPurchaseClickEvent(purchaseType);

            // Episode purchases pass false as the second check argument, while product purchases
            // pass productUiModel.isSeasonMeta().
            pushAgreePromotionProcessor.check(model, false);
        }

        @Override
        public void onEpisodeItemViewClick(@NonNull EpisodeProductAndContextUiModel model) {
            if (ActivityUtils.isNotValid(getActivity())) {
                return;
            }


            // A liquidSeq of 0 for the selected purchase type is treated as having no playable
            // source. The user sees an error toast, and playback is not attempted.
            if (model.getLiquidSeq(purchaseType) == 0) {
                NToast.showShort(R.string.error_unknown_player);
                return;
            }

            playWithScheme(model.getViewSeq());

            ContentsDetailAceLog.INSTANCE.episodeItemViewClickEvent(purchaseType);
        }

        @Override
        public void onEpisodeOrderByClick(EpisodeOrderBy episodeOrderBy) {
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }

            // A null order falls back to RECENTLY, the same default that onEpisodeOrderByChanged
            // applies.
            if (episodeOrderBy == null) {
                episodeOrderBy = EpisodeOrderBy.RECENTLY;
            }

            // The new order is first pushed to the paging view model, whose order LiveData updates
            // the selector through onEpisodeOrderByChanged. The paging is then rebuilt with that
            // order.
            episodePagingViewModel.notifyEpisodeOrderByChanged(episodeOrderBy);
            refreshEpisodes(composeContentsData, episodeOrderBy);

            ContentsDetailAceLog.INSTANCE.episodeOrderByClickEvent(purchaseType, episodeOrderBy);
        }

        @Override
        public void onShowAllEpisodeClick() {
            showEpisodeSeries();

            ContentsDetailAceLog.INSTANCE.showAllEpisodeClickEvent(purchaseType);
        }
    };

    private final OnPurchaseClickListener onPurchaseClickListener = this::onPurchaseClick;

    /**
     * Maps the tab position to a type: position 0 is PURCHASE and any other position is RENTAL.
     * The type is handed to viewModel.updatePurchaseType. The fragment's own purchaseType changes
     * in onPurchaseTypeChanged, when the observed purchase type emits.
     */
    private final ChainTabLayout.OnSimpleTabSelectedListener onPurchasedTabSelectedListener =
            new ChainTabLayout.OnSimpleTabSelectedListener() {
                @Override
                public void onTabSelected(@NonNull ChainTab tab) {
                    super.onTabSelected(tab);

                    // When the tab is currently pinned, the scroll view is moved to the tab's own
                    // position before the type changes.
                    if (binding.stickyHeaderNestedScroll.isSticky(binding.purchasedTabLayout)) {
                        binding.stickyHeaderNestedScroll.scrollTo(binding.purchasedTabLayout);
                    }

                    PurchaseType selectedPurchaseType = (tab.getPosition() == 0) ?
                            PurchaseType.PURCHASE : PurchaseType.RENTAL;
                    viewModel.updatePurchaseType(selectedPurchaseType);

                    ContentsDetailAceLog.INSTANCE.purchasedTabSelectedEvent(selectedPurchaseType);
                }
            };

    /**
     * The layout arguments are ignored: the limit is always recomputed from the current measured
     * sizes. It is updated only while the player container is visible. Example: a player height of
     * 600, a purchasedInfoView bottom of 1400 and a tab height of 120 give a sticky bottom limit
     * of 600 + 1400 − 120 = 1880.
     */
    private void updatePurchaseTabLimit(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (binding.playerFragmentContainerView.getVisibility() == View.VISIBLE) {
            int playerHeight = binding.playerFragmentContainerView.getMeasuredHeight();
            int purchaseTabLayoutHeight = binding.purchasedTabLayout.getMeasuredHeight();
            int purchaseInfoViewBottom = binding.purchasedInfoView.getBottom();

            // 고정되기 위해 스티키가 멈추는 탭의 Y 좌표값.
            int stickyTabY = playerHeight + purchaseInfoViewBottom - purchaseTabLayoutHeight;

            binding.purchasedTabLayout.setStickyBottomLimit(stickyTabY);
        }
    }

    /**
     * Runs when the user confirms the DownloadCouponDialog. The result comes back through the
     * observed received-coupon LiveData into onDownloadCouponReceived.
     */
    private void requestDownloadCouponFromDialog(@NonNull DownloadCouponUiModel downloadCouponUiModel) {
        viewModel.requestDownloadCoupon(downloadCouponUiModel);
        ContentsDetailAceLog.INSTANCE.requestDownloadCouponEvent(mediaType, binding.getShowAsSvod());
    }

    /**
     * Acts only once the latch has counted down to zero. The loading container is swapped for the
     * content container on the first such emission, and the visibility check makes later emissions
     * do nothing.
     */
    private void onLoadCompleted(@Nullable CountDownLatch loadCompleted) {
        if (loadCompleted != null && loadCompleted.getCount() == 0) {
            if (binding.contentsDetailContainer.getVisibility() == View.VISIBLE) {
                // 진입시 한 번만 보여주도록 한다.
                return;
            }

            binding.contentsDetailLoadingContainer.setVisibility(View.GONE);
            binding.contentsDetailContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null result clears all four lists to null. When a result exists but has no also-bought
     * part, that list is set to an empty list instead, while the other three lists take whatever
     * the result returns.
     */
    private void updateOtherProducts(OtherProductResult otherProductResult) {
        if (otherProductResult == null) {
            binding.setRelatedMovieList(null);
            binding.setActorsOtherMovieList(null);
            binding.setAlsoBoughtsProductList(null);
            binding.setPopularThisGenreList(null);

            return;
        }

        List<BaseProduct> relatedMovieList = otherProductResult.getRelatedMovies();
        binding.setRelatedMovieList(relatedMovieList);

        List<BaseProduct> actorsOtherMovieList = otherProductResult.getActorsOtherMovies();
        binding.setActorsOtherMovieList(actorsOtherMovieList);

        AlsoBoughtResult alsoBoughtResult = otherProductResult.getAlsoBoughtResult();

        if (alsoBoughtResult != null) {
            binding.setAlsoBoughtsProductList(alsoBoughtResult.getAlsoBoughtList());
        } else {
            binding.setAlsoBoughtsProductList(CollectionUtils.newArrayList());
        }

        binding.setPopularThisGenreList(otherProductResult.getGenreMovies());
    }

    private void updateFavoriteChecked(@Nullable FavoriteCheckedResult favoriteCheckedResult) {
        // A null result counts as not favorited, and the view stays enabled.
        boolean checked = favoriteCheckedResult != null && favoriteCheckedResult.getActive();
        setCheckFavorite(checked, false);
    }

    /**
     * The pair's first value is the state before the tap, and the requested state is its negation.
     * A null result shows the error dialog, restores the old state and disables the view. An
     * unsuccessful result shows the dialog and restores the old state, with the view enabled.
     * Example: wasChecked false with success true leaves the view checked.
     */
    private void onFavoriteUpdated(@NonNull Pair<Boolean, FavoriteUpdateResult> favoriteUpdatePairResult) {
        boolean wasChecked = favoriteUpdatePairResult.first;
        FavoriteUpdateResult favoriteUpdateResult = favoriteUpdatePairResult.second;
        boolean checked = !wasChecked;

        if (favoriteUpdateResult == null) {
            dialogHolder.show(FAVORITE_ERROR_DIALOG, viewModel.createFavoriteUpdateFailedDialog());

            setCheckFavorite(wasChecked, true);

            return;
        }

        boolean success = favoriteUpdateResult.getSuccess();
        if (!success) {
            dialogHolder.show(FAVORITE_ERROR_DIALOG, viewModel.createFavoriteUpdateFailedDialog());
        }

        setCheckFavorite(success ? checked : wasChecked, false);
    }

    /**
     * Null emissions are ignored, so the last good data stays on screen. The effective purchase
     * type is settled and written into the data before any view reads purchase-dependent values.
     * The views are then updated, dependent fetches start for favorite state (by viewSeq), other
     * products (by productNo) and additional contents (by liquidSeq), and pending bindings are
     * flushed at once.
     */
    private void onComposeContentsChanged(@Nullable ComposeContentsData data) {
        if (data == null) {
            return;
        }

        composeContentsData = data;
        // The current type is passed in, and the data returns the type to use. Storing it back
        // into the data makes that object's purchase-dependent getters use the same type as the
        // fragment.
        purchaseType = data.getPurchaseTypeIfSaleWithLendingDefault(purchaseType);
        composeContentsData.setPurchaseType(purchaseType);
        binding.setIsPurchased(data.isPurchased());
        binding.setIsAdditional(data.isAdditional());
        binding.setShowAsSvod(data.getShowAsSvod());
        binding.setPlayType(data.getPlayType());
        binding.setIsDiscontinued(data.isDiscontinued());

        updateProductInfo(data.getProductUiModel());
        updateCouponContextInfo(data.getCouponContextUiModel());
        updateInfo(data);
        checkStopSelling(data);
        updatePlayerFragment(data);
        // The episode order currently selected in purchasedInfoView is kept across reloads.
        // refreshEpisodes does nothing unless the media type is BROADCASTING.
        refreshEpisodes(data, binding.purchasedInfoView.getSelectedEpisodeOrderBy());
        viewModel.fetchFavoriteCheckedResult(data.getViewSeq());
        viewModel.fetchOtherProductResult(data.getProductNo());
        viewModel.fetchAdditionalContents(data.getLiquidSeq());
        viewModel.notifyCountDownChanged();
        binding.executePendingBindings();

        // The view event is sent for every non-null emission that carries a product model,
        // including reloads of the same product.
        if (data.getProductUiModel() != null) {
            BranchEventManager.INSTANCE.send(new EndViewBranchEvent(data.getProductUiModel()));
        }
    }

    /**
     * Ignored until a valid product is loaded. The new type is written to both the field and the
     * data, and then every purchase-dependent part is redrawn: the purchased flag, purchase
     * button, coupon info, price view and the episode list.
     */
    private void onPurchaseTypeChanged(PurchaseType purchaseType) {
        if (composeContentsData == null || composeContentsData.isProductNotValid()) {
            NLogger.w(TAG, "getObservablePurchaseType", "Invalid productUiModel or purchaseType");
            return;
        }

        this.purchaseType = purchaseType;
        composeContentsData.setPurchaseType(purchaseType);
        binding.setIsPurchased(composeContentsData.isPurchased());

        updatePurchaseAndDownloadView(composeContentsData);
        updateCouponInfo(viewModel.getReceivedDownloadCouponUiModel());

        binding.productPriceInfoView.setProduct(composeContentsData);
        refreshEpisodes(composeContentsData, binding.purchasedInfoView.getSelectedEpisodeOrderBy());
    }

    /**
     * Builds the key from the scheme's liquidSeqId, treated as a purchase id, and the scheme's
     * media type.
     */
    public static ContentsDetailFragment newInstance(@NonNull ContentsDetailScheme contentsDetailScheme) {
        MediaType mediaType = contentsDetailScheme.getMediaType();
        ProductKey productKey = ProductKey.newInstanceFromPurchaseId(contentsDetailScheme.getLiquidSeqId());

        return newInstance(mediaType, productKey);
    }

    /**
     * The only factory that writes arguments. The other two overloads convert their input into a
     * ProductKey and delegate here.
     */
    public static ContentsDetailFragment newInstance(@NonNull MediaType mediaType, @NonNull ProductKey productKey) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        args.putParcelable(ARGS_PRODUCT_KEY, Parcels.wrap(productKey));

        ContentsDetailFragment fragment = new ContentsDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Used for related-product clicks, which identify the target by product number only.
     */
    public static ContentsDetailFragment newInstance(@NonNull MediaType mediaType, int productNo) {
        ProductKey productKey = ProductKey.newInstanceFromProductNo(productNo);

        return newInstance(mediaType, productKey);
    }

    /**
     * The coupon view is updated only when the response code maps to SUCCESS. A snack bar is shown
     * for every outcome.
     */
    private void onDownloadCouponReceived(@NonNull ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel) {
        if (ResponseCode.toResponseCode(receivedDownloadCouponUiModel.getResponseCode()) == ResponseCode.SUCCESS) {
            updateCouponInfo(receivedDownloadCouponUiModel);
        }

        showReceivedDownloadCouponOnSnackBar(receivedDownloadCouponUiModel);
    }

    private void onEpisodeOrderByChanged(EpisodeOrderBy episodeOrderBy) {
        if (episodeOrderBy == null) {
            episodeOrderBy = EpisodeOrderBy.RECENTLY;
        }

        binding.purchasedInfoView.setEpisodeOrderBySelect(episodeOrderBy);
    }

    /**
     * Requests page 0 on every emission, even a null list or one that arrives before a valid
     * product is loaded. The total count shown in the info view and on the purchase button is the
     * size of the emitted list.
     */
    private void onEpisodePagedListChanged(j_2 episodePagedList) {
        episodePagingViewModel.loadPage(0);

        if (composeContentsData == null || !composeContentsData.isProductValid() || episodePagedList == null) {
            return;
        }

        int totalEpisodeCount = episodePagedList.size();

        binding.purchasedInfoView.setTotalEpisodeCount(totalEpisodeCount);
        binding.purchaseAndDownloadView.setPrice(composeContentsData, totalEpisodeCount);
    }

    /**
     * A first purchase takes precedence and shows only its dialog. Otherwise a reward opens the
     * benefit dialog, and no reward shows a plain completion snack bar.
     */
    private void checkPurchaseReward(@NonNull NPaymentCompletedModel nPaymentCompletedModel) {
        if (nPaymentCompletedModel.isFirstPurchased()) {
            // 최초구매는 팝업을 표출해야 한다.
            showFirstPurchasedDialog();

            return;
        }

        if (nPaymentCompletedModel.hasReward()) {
            showPurchaseBenefitDialog(nPaymentCompletedModel.getPurchaseProductResultUiModel());
        } else {
            showPurchasedHasNotRewardOnSnackBar();
        }
    }

    private void showPurchasedHasNotRewardOnSnackBar() {
        // The message depends on the purchaseType in effect when the result arrives: PURCHASE gets
        // the purchase text, and any other type gets the rental text.
        String webPurchaseStoreName = getString(purchaseType == PurchaseType.PURCHASE ?
                R.string.snack_bar_completed_purchase_product : R.string.snack_bar_completed_rental_product);
        mainViewModel.notifyCustomSnackBar(mainViewModel.createDefaultCustomSnackBarBuilder(new SpannableStringBuilder(webPurchaseStoreName), false));
    }

    /**
     * Links from the benefit dialog lead to the coupon section of My or to the charged cash list,
     * both through MainActivity.
     */
    private void showPurchaseBenefitDialog(@Nullable PurchaseProductResultUiModel purchaseProductResultModel) {
        PurchaseBenefitDialog dialog = PurchaseBenefitDialog.newInstance(viewModel.getAceScreen(mediaType), purchaseProductResultModel);
        dialog.setListener(new PurchaseBenefitDialog.OnListener() {
            @Override
            public void onClickShowAllOfReceivedCoupon() {
                MainActivity activity = (MainActivity) getActivity();

                if (ActivityUtils.isValid(activity)) {
                    activity.moveMyLNB(MyLNB.COUPON);
                }
            }

            @Override
            public void onClickShowAllOfReceivedFreeCash() {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).addFragment(MyCashFragment.newInstance(MyCashFragment.MyCashPagerItem.CHARGED_CASH_LIST_MENU));
                }
            }
        });

        dialogHolder.show(PurchaseBenefitDialog.TAG, dialog);
    }

    /**
     * A success shows a centered message. A failure is logged with its code and description.
     * ALL_ISSUED_COUPACK gets its own message and every other code a generic one, in a snack bar
     * with its button enabled.
     */
    private void showReceivedDownloadCouponOnSnackBar(@NonNull ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel) {
        ResponseCode responseCode = ResponseCode.toResponseCode(receivedDownloadCouponUiModel.getResponseCode());

        if (responseCode == ResponseCode.SUCCESS) {
            mainViewModel.notifyCustomSnackBar(new CustomSnackBar.Builder(CustomSnackBar.Type.SPACING)
                    .setDuration(0)
                    .setMessage(ResourceUtils.getString(R.string.snack_bar_received_coupon),
                            Gravity.CENTER));
        } else {
            NLogger.i(TAG, "showReceivedDownloadCouponOnSnackBar", "다운로드 쿠폰 지급 실패. [code : " + responseCode.getCode() + ", message : " + responseCode.getDescription() + "]");
            int snackBarMessageId = (responseCode == ResponseCode.ALL_ISSUED_COUPACK) ? R.string.total_allocated_download_coupon_given : R.string.cannot_give_download_coupon;

            mainViewModel.notifyCustomSnackBar(new CustomSnackBar.Builder(CustomSnackBar.Type.SPACING)
                    .setDuration(0)
                    .setEnableButton(true)
                    .setMessage(getString(snackBarMessageId)));
        }
    }

    /**
     * Runs after fetchAppReviewCheckState, which showBillingSucceed triggers. The dialog appears
     * only when data is loaded and the model allows it for this viewSeq.
     */
    private void onAppReviewCheckStateChanged(@Nullable AppReviewCheckStateUiModel appReviewCheckStateUiModel) {
        if (appReviewCheckStateUiModel == null || composeContentsData == null) {
            return;
        }

        if (!appReviewCheckStateUiModel.shouldShowReviewRequestDialog(composeContentsData.getViewSeq())) {
            return;
        }

        ReviewRequestDialog dialog = ReviewRequestDialog.newInstance(ContentsDetailAceLog.INSTANCE.getAceScreen(mediaType, binding.getShowAsSvod()));
        dialogHolder.show("ReviewGuideDialog", dialog);
    }

    /**
     * MOVIE keeps the XML constraints. Other media types re-link three vertical constraints so the
     * order becomes movie-info bottom line, price info, ad banner, then the price-info bottom
     * line. The constraints are cloned from the container, changed and applied back.
     */
    private void adjustEventBannerComponentLocation(@NonNull MediaType mediaType) {
        if (mediaType == MediaType.MOVIE) {
            return;
        }

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.contentsDetailContainer);
        constraintSet.connect(binding.productPriceInfoView.getId(), ConstraintSet.TOP, binding.movieInfoViewBottomLine.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(binding.adBannerContainer.getId(), ConstraintSet.TOP, binding.productPriceInfoView.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(binding.productPriceInfoViewBottomLine.getId(), ConstraintSet.TOP, binding.adBannerContainer.getId(), ConstraintSet.BOTTOM);
        constraintSet.applyTo(binding.contentsDetailContainer);
    }

    /**
     * Plays the trailer inside the embedded preview player instead of opening a new screen.
     */
    private void onTrailerClicked(@NonNull Trailer trailer) {
        previewPlayerFragment.playTrailer(trailer);
        ContentsDetailAceLog.INSTANCE.onTrailerItemClick(binding.getShowAsSvod());
    }

    private void updateAdditionalContents(@Nullable List<AdditionalContentUiModel> additionalVideoInfoUiModels) {
        binding.setAdditionalContents(additionalVideoInfoUiModels);
    }

    /**
     * The blocking dialog appears only for discontinued products that are neither purchased nor
     * shown as SVOD. It cannot be cancelled, and its button leaves the screen by popping the
     * parent back stack, provided the fragment is still valid.
     */
    private void checkStopSelling(@NonNull ComposeContentsData data) {
        if (!data.isDiscontinued()) {
            // 판매중지 상태가 아니면 무시하면 된다.
            return;
        }

        if (data.isPurchased()) {
            // 구매한 경우엔 팝업을 띄우지 않는다.
            return;
        }

        if (data.getShowAsSvod()) {
            return;
        }

        ConfirmDialog confirmDialog = new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.discontinued_product_using_other_product)
                .setCancelable(false)
                .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialog) {
                        if (!FragmentUtils.isValid(ContentsDetailFragment.this)) {
                            return;
                        }

                        FragmentManagerUtils.popBackStack(getParentFragmentManager());
                    }
                })
                .build();
        dialogHolder.show(DISCONTINUED_ERROR_DIALOG, confirmDialog);
    }

    /**
     * The spinner is stopped at once because loading is shown through other views. While offline,
     * the view model's offline purchase key is used if one exists. Otherwise only a connection
     * toast is shown.
     */
    private void onSwipeRefresh() {
        binding.swipeRefresh.setRefreshing(false);

        previewPlayerFragment.pause();

        if (NetworkUtils.isNetworkNotConnected()) {
            PurchaseIdKey purchaseIdKey = viewModel.getOfflineProductKey();
            if (purchaseIdKey == null) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }
            refresh(purchaseIdKey);
        } else {
            refresh();
        }
    }

    private void refresh() {
        refresh(productKey);
    }

    /**
     * Replaces the stored key, so later refreshes, resume fetches and player callbacks use it. The
     * preview is stopped before the new fetch.
     */
    private void refresh(ProductKey productKey) {
        this.productKey = productKey;
        previewPlayerFragment.stop();
        viewModel.fetchComposeContentsData(productKey, mediaType);
    }

    /**
     * Fetches again with the current key but, unlike refresh, leaves the preview player running.
     * The download manager and download events use it.
     */
    private void refreshComposeContents() {
        viewModel.fetchComposeContentsData(productKey, mediaType);
    }

    /**
     * While the sticky header is enabled, color inversion is turned off. Otherwise the header's
     * tint follows the scroll between the start and end positions derived from the player's
     * height.
     */
    private void onStickyScrollChanged(@Nullable NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (FragmentUtils.isNotValid(this)) {
            return;
        }

        if (stickyHeaderView.isStickyEnabled()) {
            binding.invertibleHeaderView.disableInvert();
        } else {
            binding.invertibleHeaderView.smoothInvert(scrollY, getInvertStartPositionY(),
                    getInvertEndPositionY());
        }
    }

    /**
     * Stops the preview, fetches the data again and invalidates the paged episode list at the
     * given position, so that episode is reloaded with its new purchase state.
     */
    private void refreshAndInvalidateAtEpisode(int episodePosition) {
        previewPlayerFragment.stop();
        viewModel.fetchComposeContentsData(productKey, mediaType);
        episodePagingViewModel.invalidateAt(episodePosition);
    }

    /**
     * Starts streaming through PlayerHost with a validation key built from the viewSeq. Nothing
     * happens if the activity is no longer valid.
     */
    private void playWithScheme(int viewSeq) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        ValidationKey.Streaming validationKey = new ValidationKey.Streaming(viewSeq);
        PlayerHost playerHost = PlayerHost.INSTANCE;
        playerHost.playWithScheme(activity, validationKey);
    }

    /**
     * Uses the purchase type stored in the data, not the field. Callers keep the two equal by
     * setting the data's type first.
     */
    private void refreshEpisodes(@Nullable ComposeContentsData data, EpisodeOrderBy episodeOrderBy) {
        if (mediaType != MediaType.BROADCASTING) {
            return;
        }

        if (data == null || data.getProductUiModel() == null) {
            return;
        }

        PurchaseType purchaseType = data.getPurchaseType();

        episodePagingViewModel.reInit(data.getProductUiModel().getItemSeq(purchaseType),
                episodeOrderBy, episodePagingListener);
    }

    /**
     * 재생화면에서 구매가 완료되었을 때 상세화면을 갱신한다.
     */
    private void refreshOnContentsPurchased(@NonNull NPaymentCompletedModel nPaymentCompletedModel) {
        // Reward feedback is shown before any refresh. Movies are refreshed by the first product's
        // liquidSeq when it is positive, and otherwise by the current key. For other media, the
        // purchased episode's position is looked up and that position is reloaded.
        checkPurchaseReward(nPaymentCompletedModel);

        if (mediaType == MediaType.MOVIE) {
            int liquidSeq = nPaymentCompletedModel.getLiquidSeqNoAtFirstProduct();

            if (liquidSeq > 0) {
                refresh(ProductKey.newInstanceFromPurchaseId(liquidSeq));
            } else {
                refresh();
            }

            return;
        }

        int viewSeqAtFirstProduct = nPaymentCompletedModel.getViewSeqAtFirstProduct();
        int episodePosition = episodePagingViewModel.findEpisodeProductAndContextUiModel(viewSeqAtFirstProduct);
        j_2 pagedList = episodePagingViewModel.getObservablePagedList().getValue();
        // Without a loaded paged list, the refresh and invalidation run unconditionally.
        if (pagedList == null) {
            refreshAndInvalidateAtEpisode(episodePosition);
            return;
        }

        // With a list present, only positions up to 5 trigger the refresh and invalidation.
        // Example: position 3 refreshes and invalidates, while position 8 leaves the screen
        // unchanged.
        boolean shouldInvalidateAndRefresh = episodePosition <= 5;
        if (shouldInvalidateAndRefresh) {
            refreshAndInvalidateAtEpisode(episodePosition);
        }
    }

    /**
     * Needs a context and the preference's first-connection flag. The tooltip is anchored under
     * the header's anchor view.
     */
    private void showCastTooltip() {
        if (getContext() == null) {
            return;
        }

        if (!DefaultPreference.INSTANCE.isFirstCastConnection()) {
            // 최초 캐스트 연결시에만 보여준다.
            return;
        }

        LifecycleCastTooltip lifecycleCastTooltip = new LifecycleCastTooltip(getContext());
        getLifecycle().a(lifecycleCastTooltip);
        lifecycleCastTooltip.showAsDropDownFit(binding.invertibleHeaderView.getAnchorView());
    }

    private void showFirstPurchasedDialog() {
        DialogFirstPurchasedBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_first_purchased, null, false);
        ColorfulDialog dialog = new ColorfulDialog.Builder()
                .setContentsView(dialogBinding.getRoot())
                .build();

        // The dialog is dismissed while allowing state loss, so a tap that comes after state
        // saving does not throw.
        dialogBinding.okButton.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        });

        dialogHolder.show(FIRST_PURCHASED_DIALOG, dialog);
    }

    /**
     * Opens the full episode list as a child fragment in childFragmentContainer. The current
     * purchaseType selects the item sequence, and the received coupon model is passed along.
     */
    private void showEpisodeSeries() {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        if (composeContentsData == null || composeContentsData.isProductNotValid()) {
            NLogger.w(TAG, "showEpisodeSeries", "Invalid productUiModel");
            return;
        }

        ProductUiModel productUiModel = composeContentsData.getProductUiModel();
        if (productUiModel == null) {
            return;
        }

        EpisodeSeriesFragment fragment = EpisodeSeriesFragment.newInstance(
                productUiModel.getViewSeq(),
                productUiModel.getItemSeq(purchaseType),
                productUiModel.getProductName(),
                composeContentsData.isPurchased(),
                viewModel.getReceivedDownloadCouponUiModel(),
                purchaseType);
        FragmentSupportUtils.addFragment(getChildFragmentManager(), binding.childFragmentContainer.getId(), fragment);
    }

    /**
     * Also used after a purchase to open the bought episode. It needs a network connection and a
     * valid loaded product. The selected episode order is passed along.
     */
    private void showEpisodeDetail(@NonNull ProductKey productKey) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        if (composeContentsData == null || composeContentsData.isProductNotValid()) {
            NLogger.w(TAG, "showEpisodeDetail", "Invalid productUiModel");
            return;
        }

        EpisodeDetailFragment fragment = EpisodeDetailFragment.newInstance(productKey,
                viewModel.getReceivedDownloadCouponUiModel(), getEpisodeOrderBy());
        FragmentSupportUtils.addFragment(getChildFragmentManager(), binding.childFragmentContainer.getId(), fragment);
    }

    private EpisodeOrderBy getEpisodeOrderBy() {
        return binding.purchasedInfoView.getSelectedEpisodeOrderBy();
    }

    /**
     * Called once from onViewCreated, after initNClick. The adapters and listeners are installed
     * here, while the data arrives later through subscribeUi.
     */
    private void init() {
        pushAgreePromotionProcessor.init(pushPromotionProcessorListener);

        // Descendants of the info container cannot take focus.
        binding.contentsDetailInfoContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        binding.setMediaType(mediaType);
        adjustEventBannerComponentLocation(mediaType);
        binding.purchasedInfoView.setClickListener(onEpisodeClickListener);
        // One-shot listener: it waits for the first layout in which the title view's left edge
        // moves from 0 to a positive value, builds the horizontal decoration with that left
        // offset, and then removes itself. Example: left = 48 gives a decoration with the
        // dimension spacing and an offset of 48.
        binding.contentsDetailTitleInfoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (oldLeft == 0 && left > 0) {
                    binding.setHorizontalItemDecoration(new HorizontalItemDecoration(getResources().getDimensionPixelSize(R.dimen.detail_horizontal_item_spacing), left));
                    binding.contentsDetailTitleInfoView.removeOnLayoutChangeListener(this);
                }
            }
        });

        binding.additionalVideosRecycler.addItemDecoration(new VerticalItemDecoration(0, DisplayUtils.convertDpToPx(10), 0, 0));
        binding.relatedMoviesRecycler.addItemDecoration(new VerticalItemDecoration(0, DisplayUtils.convertDpToPx(1), 0, 0));

        binding.setAdditionalContentAdapter(new AdditionalVideoRecyclerAdapter(onAdditionalVideoInfoUiModelClickListener));
        binding.setTrailerListAdapter(new TrailerRecyclerViewAdapter(TrailerRecyclerViewAdapter.Type.CONTENTS, this::onTrailerClicked));
        binding.setRelatedMovieListAdapter(new RelatedMoviesRecyclerAdapter(NClickBinder.bind(nClickEventHelper, productClickListener, NewCategory.RELATIVE_PRODUCT.name())));
        binding.setActorsOtherMovieListAdapter(new OtherProductRecyclerAdapter(NClickBinder.bind(nClickEventHelper, productClickListener, NewCategory.ANOTHER_MOVIE_LIST.name())));
        binding.setAlsoBoughtsProductListAdapter(new OtherProductRecyclerAdapter(NClickBinder.bind(nClickEventHelper, productClickListener, NewCategory.PURCHASE_TOGETHER_LIST.name())));
        binding.setPopularThisGenreListAdapter(new OtherProductRecyclerAdapter(NClickBinder.bind(nClickEventHelper, productClickListener, NewCategory.POPULAR_IN_GENRE_LIST.name())));

        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        binding.productPriceInfoView.setOnPriceInfoCollapsedClickListener(this::onPriceInfoCollapsedClick);
        binding.movieInfoView.setOnPlotCollapsedClickListener(this::onPlotCollapsedClick);

        // 재생화면에서 구매시 동기화를 위한 Listener
        NPlayerPurchaseStateDelegator.INSTANCE.addCallback(this, this::refreshOnContentsPurchased);

        initStickyHeader();
        initInvertibleHeaderView();

        // purchaseTabLayout 스티키 범위제한을 위해
        binding.playerFragmentContainerView.addOnLayoutChangeListener(purchaseTabLayoutBottomLimitListener);
        binding.purchasedTabLayout.addOnLayoutChangeListener(purchaseTabLayoutBottomLimitListener);
        binding.purchasedInfoView.addOnLayoutChangeListener(purchaseTabLayoutBottomLimitListener);

        binding.favoriteView.setListener(new ContentsFavoriteView.Listener() {
            @Override
            public void onCheckChanged(boolean checked) {
                // Reads the viewSeq from the loaded data, so a toggle only makes sense after the
                // first ComposeContentsData has arrived. The result returns through
                // onFavoriteUpdated.
                viewModel.updateFavorite(composeContentsData.getViewSeq(), checked, FavoriteMetaType.of(mediaType));
                ContentsDetailAceLog.INSTANCE.onFavoriteClick(mediaType, checked, binding.getShowAsSvod());
            }

            @Override
            public void onNetworkOffline() {
                dialogHolder.show(FAVORITE_ERROR_DIALOG, viewModel.createFavoriteNetworkOfflineDialog());
            }
        });
    }

    /**
     * Wraps the back button so rapid taps count once. With no CastContext, the tooltip logic is
     * skipped. If cast devices are already available, the tooltip is shown at once. Otherwise a
     * status listener waits for devices to appear.
     */
    private void initInvertibleHeaderView() {
        binding.invertibleHeaderView.setOnBackButtonClickListener(OnSingleClickListener.wrap(this::onBackButtonClick));
        binding.invertibleHeaderView.setOnCastButtonClickListener(this::onCastButtonClick);

        CastContext castContext = CastContextUtils.getSharedInstance(requireContext());
        if (castContext == null) {
            return;
        }

        if (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
            showCastTooltip();
            return;
        }

        // 캐스트 기기가 발견되면 툴팁을 보여준다.
        binding.invertibleHeaderView.setCastStatusListener(this::onCastStatusChanged);
    }

    private void onPriceInfoCollapsedClick(boolean collapsed) {
        ContentsDetailAceLog.INSTANCE.priceInfoCollapsedClickEvent(mediaType, purchaseType, collapsed);
    }

    private void onPlotCollapsedClick(boolean collapsed) {
        ContentsDetailAceLog.INSTANCE.plotCollapsedClickEvent(mediaType, collapsed, binding.getShowAsSvod());
    }

    /**
     * Opens the clicked product with a media type derived from the product itself, which can
     * differ from this screen's media type.
     */
    private void onRelatedProductClick(BaseProduct baseProduct) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        MediaType mediaType = MediaType.of(baseProduct);
        int productNo = baseProduct.getProductNo();

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(newInstance(mediaType, productNo));
        }
    }

    /**
     * Every observer is bound to the view lifecycle owner, so subscriptions end when the view is
     * destroyed and are created again with a new view.
     */
    private void subscribeUi() {
        viewModel.getObservableLoadCompleted().observe(getViewLifecycleOwner(), this::onLoadCompleted);
        viewModel.getObservableOtherProductResult().observe(getViewLifecycleOwner(), this::updateOtherProducts);
        viewModel.getObservableFavoriteCheckedResult().observe(getViewLifecycleOwner(), this::updateFavoriteChecked);
        viewModel.getObservableFavoriteUpdatePairResult().observe(getViewLifecycleOwner(), this::onFavoriteUpdated);
        viewModel.getObservableComposeContentsData().observe(getViewLifecycleOwner(), this::onComposeContentsChanged);
        viewModel.getObservablePurchaseType().observe(getViewLifecycleOwner(), this::onPurchaseTypeChanged);
        viewModel.getObservableReceivedDownloadCouponUiModel().observe(getViewLifecycleOwner(), this::onDownloadCouponReceived);
        episodePagingViewModel.getEpisodeOrderByLiveData().observe(getViewLifecycleOwner(), this::onEpisodeOrderByChanged);
        episodePagingViewModel.getObservablePagedList().observe(getViewLifecycleOwner(), this::onEpisodePagedListChanged);
        viewModel.getObservableAppReviewCheckStateUiModel().observe(getViewLifecycleOwner(), this::onAppReviewCheckStateChanged);
        viewModel.getObservableAdditionalContentUiModels().observe(getViewLifecycleOwner(), this::updateAdditionalContents);
    }

    /**
     * The notice view is filled only when a notice exists for the current purchaseType and the
     * product is not shown as SVOD. A new ContentsPurchasedDownloadManager is created for every
     * call, with refreshComposeContents as its reload callback.
     */
    private void updateInfo(@NonNull ComposeContentsData data) {
        binding.setIsOfflineModel(data.isOnlyOfflineAvailable());

        updatePreviewPoster(data);

        binding.productPriceInfoView.setProduct(data);

        binding.contentsDetailTitleInfoView.setComposeContentsData(data);
        binding.favoriteView.setComposeContentsData(data);
        if (mediaType == MediaType.MOVIE) {
            binding.movieInfoView.setComposeContentsData(data);
        }

        boolean hasValidEventList = data.getProductUiModel() != null && data.getProductUiModel().hasValidEventList();
        binding.setHasValidEventList(hasValidEventList);

        boolean hasNotice = data.getProductUiModel() != null && data.getProductUiModel().hasNotice(purchaseType);
        binding.setHasNotice(hasNotice);

        if (hasNotice && !data.getShowAsSvod()) {
            binding.noticeView.setNotice(data.getProductUiModel(), purchaseType);
        }

        binding.purchasedView.update(data);

        updatePurchaseAndDownloadView(data);
        updateCouponInfo(viewModel.getReceivedDownloadCouponUiModel());

        ContentsPurchasedDownloadManager contentsPurchasedDownloadManager = new ContentsPurchasedDownloadManager(this,
                binding.purchasedView, data, DefaultPreference.INSTANCE.getStorageLocation(), this::refreshComposeContents);
        contentsPurchasedDownloadManager.init(new RightValidator(s.a(this)),
                new RightValidationResultHandler(getContext(), getParentFragmentManager()));
    }

    private void updateProductInfo(@Nullable ProductUiModel productUiModel) {
        if (productUiModel == null) {
            return;
        }

        binding.invertibleHeaderView.setTitle(productUiModel.getProductName());
        binding.relatedMovieText.setText(productUiModel.getProductName());

        updateEventBannerView(productUiModel);

        // Trailers are rebound only when the new list differs from the bound one, ignoring order,
        // so reloads with the same trailers do not reset the list.
        if (CollectionUtils.listNotEqualsIgnoreOrder(productUiModel.getTrailers(), binding.getTrailerList())) {
            updateTrailers(productUiModel.getTrailers());
        }

        if (mediaType == MediaType.BROADCASTING) {
            // The purchase/rental tab appears only when the product has more than one service. Its
            // listeners are cleared before one is added, so repeated emissions leave a single
            // listener.
            if (productUiModel.hasMultipleServiceMap()) {
                binding.purchasedTabLayout.setVisibility(View.VISIBLE);
                binding.purchasedTabLayout.clearOnTabSelectedListeners();
                binding.purchasedTabLayout.addOnTabSelectedListener(onPurchasedTabSelectedListener);
            } else {
                binding.purchasedTabLayout.setVisibility(View.GONE);
            }

            // Starts episode paging with the item sequence for the current purchaseType and the
            // selected order.
            episodePagingViewModel.init(productUiModel.getItemSeq(purchaseType),
                    binding.purchasedInfoView.getSelectedEpisodeOrderBy(), episodePagingListener);
        }
    }

    private void updateCouponContextInfo(@Nullable CouponContextUiModel couponContextUiModel) {
        if (couponContextUiModel == null) {
            return;
        }

        // Opening the dialog is decided by shouldShowDownloadCouponDialog, which also reads the
        // field that this call overwrites.
        setAndShowDownloadCouponDialog(couponContextUiModel);
    }

    /**
     * The container is made visible and emptied on every call, so reloads never duplicate banners.
     * One image is inflated for each event with a non-blank thumbnail.
     */
    private void updateEventBannerView(@NonNull ProductUiModel productUiModel) {
        binding.adBannerContainer.setVisibility(View.VISIBLE);
        binding.adBannerContainer.removeAllViews();

        if (!productUiModel.hasValidEventList()) {
            return;
        }

        List<Event> eventList = productUiModel.getEventList();
        int size = eventList.size();
        for (int i = 0; i < size; i++) {
            Event event = eventList.get(i);
            String eventBannerUrl = event.getThumbnailUrl();
            if (StringUtils.isBlank(eventBannerUrl)) {
                continue;
            }

            int eventNo = event.getEventNo();
            SimpleDraweeView adBannerImage = (SimpleDraweeView) LayoutInflater.from(getContext()).inflate(R.layout.view_ad_banner, binding.adBannerContainer, false);
            adBannerImage.setImageURI(eventBannerUrl);
            // onEventBannerClick reads the event number back from this tag as an Integer.
            adBannerImage.setTag(eventNo);
            adBannerImage.setOnClickListener(adBannerClickListener);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin test uses the event index, not the count of banners shown. Example:
            // events [blank, A] skip the first event, and A still gets the top margin because its
            // index is 1.
            if (i > 0) {
                layoutParams.topMargin = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.contents_detail_ad_banner_vertical_spacing);
            }

            adBannerImage.setLayoutParams(layoutParams);

            // A blank event title falls back to a default accessibility description.
            if (StringUtils.isBlank(event.getTitle())) {
                adBannerImage.setContentDescription(ResourceUtils.getString(R.string.default_event_banner_description));
            } else {
                adBannerImage.setContentDescription(event.getTitle());
            }

            binding.adBannerContainer.addView(adBannerImage);
        }
    }

    /**
     * With a poster, header tint inversion is disabled and forced inverted, and the tab's sticky
     * margin is turned off. Without one, the tint is set from the current scroll offset and
     * inversion is re-enabled.
     */
    private void updatePreviewPoster(@NonNull ComposeContentsData composeContentsData) {
        if (composeContentsData.shouldShownPoster(mediaType)) {
            binding.invertibleHeaderView.setEnableInvertColorTint(false);
            binding.invertibleHeaderView.invertColorTint(true);
            binding.contentsDetailTitleInfoView.setShowPoster(true, mediaType);
            binding.purchasedTabLayout.enableStickyMargin(false);
        } else {
            boolean shouldUpdateColorTint = binding.invertibleHeaderView.shouldInvert(binding.stickyHeaderNestedScroll.getScrollY(), getInvertStartPositionY(), getInvertEndPositionY());
            if (shouldUpdateColorTint) {
                binding.invertibleHeaderView.invertColorTint(true);
            } else {
                binding.invertibleHeaderView.invertColorTint(false);
            }

            binding.invertibleHeaderView.setEnableInvertColorTint(true);
            binding.contentsDetailTitleInfoView.setShowPoster(false, mediaType);
            binding.purchasedTabLayout.enableStickyMargin(true);
        }
    }

    private void updatePurchaseAndDownloadView(@NonNull ComposeContentsData composeContentsData) {
        // The listener is set again on every update, together with the price.
        binding.purchaseAndDownloadView.setPrice(composeContentsData);
        binding.purchaseAndDownloadView.setOnPurchaseClickListener(onPurchaseClickListener);
    }

    /**
     * SVOD products and calls made before the data loads leave the coupon view unchanged.
     */
    private void updateCouponInfo(@Nullable ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel) {
        if (composeContentsData == null || composeContentsData.getShowAsSvod()) {
            return;
        }

        binding.couponView.setCouponInfo(composeContentsData, receivedDownloadCouponUiModel);
    }

    private void updatePlayerFragment(@Nullable ComposeContentsData composeContentsData) {
        if (composeContentsData == null) {
            return;
        }

        // The player container is hidden for invalid data. The preview player still receives the
        // data.
        boolean isValid = composeContentsData.isValid();
        binding.playerFragmentContainerView.setVisibility(isValid ? View.VISIBLE : View.GONE);

        previewPlayerFragment.setComposeContentsData(composeContentsData);
    }

    private void updateTrailers(List<Trailer> trailers) {
        binding.setTrailerList(trailers);
    }

    /**
     * Only events whose purchase id matches the downloaded content on screen are handled. The
     * entity is always copied in, but only START, DOWNLOAD_COMPLETED and CANCELED trigger a full
     * fetch. Progress and other states update the entity in place.
     */
    private void updateDownloadedContent(DownloadItem downloadItem) {
        if (composeContentsData == null) {
            return;
        }

        DownloadedContent downloadedContent = composeContentsData.getDownloadedContent();
        if (downloadedContent == null) {
            return;
        }

        if (downloadedContent.getPurchaseId() != downloadItem.getPurchaseId()) {
            return;
        }

        downloadedContent.setDownloadEntity(downloadItem.getDownloadEntity());
        DownloadState downloadState = downloadItem.getState();
        switch (downloadState) {
            case START:
            case DOWNLOAD_COMPLETED:
            case CANCELED:
                refreshComposeContents();
                break;
        }
    }

    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    private void onCastButtonClick(View v) {
        ContentsDetailAceLog.INSTANCE.onCastButtonClick(mediaType, binding.getShowAsSvod());
    }

    /**
     * The coupon is recorded after the decision whether to show the dialog is made, so the first
     * context with a coupon shows the dialog and identical later ones do not.
     */
    private void setAndShowDownloadCouponDialog(@NonNull CouponContextUiModel couponContextUiModel) {
        DownloadCouponUiModel downloadCouponUiModel = couponContextUiModel.getAvailableDownloadCouponUiModel();
        if (shouldShowDownloadCouponDialog(downloadCouponUiModel)) {
            DownloadCouponDialog dialog = DownloadCouponDialog.newInstance(downloadCouponUiModel);
            dialog.setListener(() -> requestDownloadCouponFromDialog(downloadCouponUiModel));
            dialogHolder.show(DownloadCouponDialog.TAG, dialog);
        }

        availableDownloadCouponUiModel = downloadCouponUiModel;
    }

    private boolean shouldShowDownloadCouponDialog(@Nullable DownloadCouponUiModel downloadCouponUiModel) {
        return (composeContentsData != null &&
                !composeContentsData.getShowAsSvod() &&
                downloadCouponUiModel != null &&
                availableDownloadCouponUiModel == null);
    }

    /**
     * Waits until a cast device appears. The listener is removed only once the tooltip can be
     * shown while this screen is in the foreground, so an event in the background keeps it
     * waiting.
     */
    private void onCastStatusChanged(int castState) {
        if (castState == CastState.NO_DEVICES_AVAILABLE) {
            return;
        }

        if (isForegroundFragment()) {
            binding.invertibleHeaderView.setCastStatusListener(null);

            showCastTooltip();
        }
    }

    /**
     * A pinned player hides the back and cast buttons and turns off tint inversion. Unpinning
     * restores them with the tint taken from the scroll offset. The touch-interception flag on the
     * player follows the same state.
     */
    private void onStickyChanged(@Nullable Boolean isSticky) {
        if (isSticky) {
            binding.invertibleHeaderView.disableInvert();
            binding.invertibleHeaderView.hideBackButton();
            binding.invertibleHeaderView.hideCastButton();
        } else {
            binding.invertibleHeaderView.smoothInvert(binding.stickyHeaderNestedScroll.getScrollY(),
                    getInvertStartPositionY(), getInvertEndPositionY());
            binding.invertibleHeaderView.showBackButton();
            binding.invertibleHeaderView.showCastButton();
        }

        previewPlayerFragment.requestDisallowInterceptTouchEvent(isSticky);
    }

    /**
     * Builds an EVENT_DETAIL scheme URI from the tagged event number and the media type's name,
     * parses it back, and opens EventDetailFragment only when the result is an EventDetailScheme
     * and the host is MainActivity.
     */
    private void onEventBannerClick(View v) {
        ContentsDetailAceLog.INSTANCE.eventBannerClickEvent(mediaType, binding.getShowAsSvod());

        int eventNo = (Integer) v.getTag();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("eventNo", String.valueOf(eventNo));
        paramMap.put("mediaType", mediaType.name());
        NScheme scheme = SchemeCommander.INSTANCE.createScheme(SchemeCommander.INSTANCE.createUri(SchemeType.EVENT_DETAIL, paramMap));
        if (scheme instanceof EventDetailScheme && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addFragment(EventDetailFragment.newInstance((EventDetailScheme) scheme));
        }
    }

    /**
     * Purchases start from the promotion check, not directly. The season-meta flag is passed as
     * its second argument.
     */
    private void onPurchaseClick(ProductUiModel productUiModel) {
        if (productUiModel == null) {
            return;
        }

        ContentsDetailAceLog.INSTANCE.purchaseClickEvent(productUiModel.getMediaType(), purchaseType);

        pushAgreePromotionProcessor.check(productUiModel, productUiModel.isSeasonMeta());
    }

    /**
     * Reached through the promotion listener. A product counts as free only when its price for the
     * current purchaseType is exactly 0.
     */
    private void purchase(@Nullable ProductUiModel productUiModel) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        if (productUiModel == null || productUiModel.isNotValid()) {
            NLogger.w(TAG, "purchase", "productUiModel is invalid");
            return;
        }

        boolean startImmediatelyReservation = productUiModel.isReservation(purchaseType);
        float productPrice = productUiModel.getProductPrice(purchaseType);

        BranchEventManager.INSTANCE.send(InitiateCheckoutBranchEvent.create(productUiModel, purchaseType));

        boolean isFree = productPrice == 0;
        QuickViewType quickViewType;
        // Pending contents always use QUICK_VIEW. Otherwise a reservation uses NOT_QUICK_VIEW, and
        // anything else uses QUICK_VIEW. showBillingSucceed later plays the content only for
        // QUICK_VIEW.
        if (composeContentsData.getPlayType() == ComposeContentsData.PlayType.PENDING_CONTENTS) {
            quickViewType = QuickViewType.QUICK_VIEW;
        } else if (startImmediatelyReservation) {
            quickViewType = QuickViewType.NOT_QUICK_VIEW;
        } else {
            quickViewType = QuickViewType.QUICK_VIEW;
        }

        int itemSeq = productUiModel.getItemSeq(purchaseType);
        PurchaseModel purchaseModel = new PurchaseProductModel(productUiModel.getViewSeq(), itemSeq,
                productPrice, mediaType, purchaseType, startImmediatelyReservation, isFree, quickViewType);
        purchaseModel.setPurchaseBranchMetaData(PurchaseBranchMetaData.create(productUiModel, purchaseType));

        FragmentActivity activity = getActivity();
        if (ActivityUtils.isValid(activity)) {
            // The payment result returns to onActivityResult.
            NPayActivity.startActivityForResult(activity, purchaseModel);
        }
    }

    /**
     * Episode purchases take their price, item sequence and reservation flag from the episode
     * model. The name and viewSeq sent with the checkout event come from the loaded product.
     */
    private void purchase(@NonNull EpisodeProductAndContextUiModel episodeProductAndContextUiModel) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        if (composeContentsData == null || composeContentsData.isProductNotValid()) {
            NLogger.w(TAG, "purchase", "composeContentsData is null or Invalid productUiModel");
            return;
        }

        boolean startImmediatelyReservation = episodeProductAndContextUiModel.isReservation();
        float productPrice = episodeProductAndContextUiModel.getProductPrice();

        ProductUiModel productUiModel = composeContentsData.getProductUiModel();
        BranchEventManager.INSTANCE.send(InitiateCheckoutBranchEvent.create(episodeProductAndContextUiModel,
                productUiModel.getProductName(), productUiModel.getViewSeq(), purchaseType));

        boolean isFree = productPrice == 0;
        // No pending-contents case here: only the reservation flag picks the quick-view type.
        QuickViewType quickViewType = startImmediatelyReservation ? QuickViewType.NOT_QUICK_VIEW : QuickViewType.QUICK_VIEW;
        PurchaseModel purchaseModel = new PurchaseProductModel(episodeProductAndContextUiModel.getViewSeq(),
                episodeProductAndContextUiModel.getItemSeq(), productPrice, mediaType, purchaseType, startImmediatelyReservation, isFree, quickViewType);
        purchaseModel.setPurchaseBranchMetaData(PurchaseBranchMetaData.create(episodeProductAndContextUiModel, productUiModel.getViewSeq()));

        FragmentActivity activity = getActivity();
        if (ActivityUtils.isValid(activity)) {
            NPayActivity.startActivityForResult(activity, purchaseModel);
        }
    }

    /**
     * Sends the screen's site once per view creation and builds the helper that logs
     * related-product clicks with their category.
     */
    private void initNClick() {
        AceClientManager.INSTANCE.sendSite(viewModel.getAceScreen(mediaType));

        nClickEventHelper = new NClickEventHelper() {
            @Override
            public void handleProductClickEvent(@NonNull BaseProduct baseProduct, @Nullable String category) {
                if (ActivityUtils.isNotValid(getActivity())) {
                    return;
                }

                ContentsDetailAceLog.INSTANCE.handleProductClickEvent(category, mediaType, binding.getShowAsSvod());
            }
        };
    }

    /**
     * Two stickies are registered: the wrapped player container and the purchase tab. The scroll
     * listener drives header inversion.
     */
    private void initStickyHeader() {
        stickyHeaderView = new StickHeaderView(binding.playerFragmentContainerView);
        stickyHeaderView.getObservableSticky().observe(getViewLifecycleOwner(), this::onStickyChanged);
        binding.stickyHeaderNestedScroll.addSticky(stickyHeaderView);
        binding.stickyHeaderNestedScroll.addSticky(binding.purchasedTabLayout);
        binding.stickyHeaderNestedScroll.setOnScrollChangeListener(this::onStickyScrollChanged);
    }

    /**
     * Called whenever a PreviewPlayerFragment child attaches, so a recreated child gets its
     * listeners again.
     */
    private void initPreviewPlayerFragment() {
        previewPlayerFragment.setListener(new PreviewPlayerFragment.Listener() {
            @Override
            public void onContentRightUsed() {
                // Using a content right changes the product state, so the data is fetched again
                // with the current key.
                viewModel.fetchComposeContentsData(productKey, mediaType);
            }

            @Override
            public boolean isForeground() {
                return isForegroundFragment();
            }

            @Override
            public void onPreviewPlayChanged(boolean playStarted) {
                // Pull-to-refresh is disabled while the preview plays, and any running refresh
                // spinner is cleared.
                binding.swipeRefresh.setEnabled(!playStarted);
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onPreviewStartChanged(boolean previewStarted) {
                // Stickiness of the player follows the preview: it is pinned only while a preview
                // has started.
                stickyHeaderView.setStickyEnabled(previewStarted);
            }

            @Override
            public void onPurchaseAndQuickPlay(@NonNull ProductUiModel productUiModel) {
                pushAgreePromotionProcessor.check(productUiModel, productUiModel.isSeasonMeta());
            }
        });
        previewPlayerFragment.setPlayerViewListener(new PreviewPlayerView.Listener() {
            @Override
            public void onBackButtonClick() {
                onBackPressed();
            }

            @Override
            public void onPlayButtonClick() {
                if (composeContentsData == null) {
                    return;
                }

                ContentsDetailAceLog.INSTANCE.contentsPlayerOnPlayClickEvent(mediaType, composeContentsData.getPlayType(), binding.getShowAsSvod());
            }

            @Override
            public void onCaptionButtonClick(boolean checked) {
                ContentsDetailAceLog.INSTANCE.subtitleCheckedChangedEvent(mediaType, checked, binding.getShowAsSvod());
            }
        });

        // Any cast load result, whatever its status, triggers a full refresh.
        previewPlayerFragment.setCastPlayerEventListener(new CastPlayerEventListener() {
            @Override
            public void onLoadResult(@NonNull Status status) {
                refresh();
            }
        });
    }

    public void setOnDetachListener(@NonNull OnDetachListener onDetachListener) {
        this.onDetachListener = onDetachListener;
    }

    /**
     * A child fragment in childFragmentContainer counts as the foreground, and that is never this
     * fragment, so the method returns false then. With no child, the check asks MainActivity for
     * its current fragment. In any other activity, it returns false.
     */
    private boolean isForegroundFragment() {
        BaseFragment childFragment = getCurrentChildFragment();
        Object foregroundFragment = childFragment;
        if (foregroundFragment == null && getActivity() instanceof MainActivity) {
            foregroundFragment = ((MainActivity) getActivity()).getCurrentFragment();
        }

        return foregroundFragment == this;
    }

    /**
     * Returns null while this fragment or its child manager is not usable, or when the container
     * holds no BaseFragment.
     */
    @Nullable
    BaseFragment getCurrentChildFragment() {
        if (FragmentUtils.isNotValid(this) || FragmentManagerUtils.isNotValid(getChildFragmentManager())) {
            return null;
        }

        Fragment currentFragment = getChildFragmentManager().findFragmentById(binding.childFragmentContainer.getId());

        if (currentFragment instanceof BaseFragment) {
            return (BaseFragment) currentFragment;
        }

        return null;
    }

    private void pausePlayer() {
        if (previewPlayerFragment.isPlaying()) {
            previewPlayerFragment.pause();
        }
    }

    /**
     * Pauses the preview on any child stack change. When this screen is back on top, season data
     * is fetched again and the player takes back its surface.
     */
    @Override
    protected void onChildBackStackChanged() {
        pausePlayer();
        if (isForegroundFragment()) {
            if (viewModel.isSeasonData()) {
                refresh();
            }

            previewPlayerFragment.acquireSurfaceFocus();
        }
    }

    @Override
    protected void onParentBackStackChanged() {
        pausePlayer();
        if (isForegroundFragment()) {
            previewPlayerFragment.acquireSurfaceFocus();
        }
    }

    /**
     * Results are handled only when no preview player is attached or its play type is PREVIEW or
     * PENDING_CONTENTS. Only result code 2201 with a non-null Intent has its payment model
     * unwrapped from the extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (previewPlayerFragment != null
                && previewPlayerFragment.getPlayType() != ComposeContentsData.PlayType.PREVIEW
                && previewPlayerFragment.getPlayType() != ComposeContentsData.PlayType.PENDING_CONTENTS) {
            return;
        }

        if (data != null && resultCode == 2201) {
            NPaymentCompletedModel purchaseCompletedModel =
                    Parcels.unwrap(data.getParcelableExtra("resultNPaymentCompletedModel"));
            showBillingSucceed(purchaseCompletedModel);
        }
    }

    /**
     * This is how previewPlayerFragment gets assigned. Listeners are installed at once, before the
     * child's view exists.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof PreviewPlayerFragment) {
            previewPlayerFragment = (PreviewPlayerFragment) childFragment;
            initPreviewPlayerFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentContentsDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The purchase callback is removed and dialogs are dismissed before super.onDestroyView, while
     * the fragment manager is still available.
     */
    @Override
    public void onDestroyView() {
        NPlayerPurchaseStateDelegator.INSTANCE.removeCallback(this);

        dialogHolder.dismissAll();

        super.onDestroyView();
    }

    /**
     * The listener is told after the base detach has finished.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (onDetachListener != null) {
            onDetachListener.onDetach();
        }
    }

    /**
     * The first fetch is made here once the enter animation finishes. The viewModel check covers
     * an animation ending before onViewCreated has set it.
     */
    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);
        if (enter && viewModel != null) {
            viewModel.fetchComposeContentsData(productKey, mediaType);
        }
    }

    /**
     * After a reconnect, the screen is refreshed only when no valid product has been loaded yet.
     */
    @Override
    public void onNetworkConnectionChanged(int networkType, boolean connected) {
        super.onNetworkConnectionChanged(networkType, connected);

        if (connected && (composeContentsData == null || composeContentsData.isProductNotValid())) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Purchased contents are fetched again on resume, only when this screen is on top and its
        // enter animation has finished.
        if (isForegroundFragment() && isEnterAnimationEnded()) {
            if (composeContentsData != null && composeContentsData.isPurchased()) {
                viewModel.fetchComposeContentsData(productKey, mediaType);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        DownloadEventPublisher.INSTANCE.addObserver(downloadObserver);
    }

    @Override
    public void onStop() {
        DownloadEventPublisher.INSTANCE.removeObserver(downloadObserver);

        super.onStop();
    }

    /**
     * View models must exist before initNClick, which uses viewModel. initNClick must come before
     * init, which uses the helper, and init must come before subscribeUi, which can deliver data
     * at once.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(ContentsDetailViewModel.class);
        viewModel.setOnResponseErrorListener(onResponseErrorListener);
        mainViewModel = ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class);
        episodePagingViewModel = ViewModelProviders.of(this).get(EpisodePagingViewModel.class);
        dialogHolder = new DialogHolder(getParentFragmentManager());

        initNClick();
        init();
        subscribeUi();
    }

    /**
     * Null arguments leave the default media type and a null productKey in place.
     */
    @Override
    protected void loadBundle(@Nullable Bundle args) {
        if (args == null) {
            return;
        }

        mediaType = (MediaType) args.getSerializable(ARGS_MEDIA_TYPE);
        productKey = (ProductKey) Parcels.unwrap(args.getParcelable(ARGS_PRODUCT_KEY));
    }

    /**
     * Inversion starts a title gap above the player's bottom and ends at the player's height.
     * Example: a height of 720 with a gap of 56 gives a start of 664 and an end of 720.
     */
    private int getInvertStartPositionY() {
        return binding.playerFragmentContainerView.getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.invert_header_view_title_gap);
    }

    private int getInvertEndPositionY() {
        return binding.playerFragmentContainerView.getMeasuredHeight();
    }

    /**
     * The second flag disables the favorite view. Only a failed update with no result passes true.
     */
    private void setCheckFavorite(boolean checked, boolean disable) {
        binding.favoriteView.setCheck(checked, disable);
    }

    /**
     * A null model triggers a plain refresh. Otherwise reward feedback, the purchase event and the
     * review check come first. Multi-product purchases just refresh. A single movie refreshes by
     * its purchased key and plays on QUICK_VIEW. Other media open and play the episode only when
     * it is not purchase-now, is single-episode contents and is QUICK_VIEW, and then refresh.
     */
    private void showBillingSucceed(@Nullable NPaymentCompletedModel nPaymentCompletedModel) {
        if (ActivityUtils.isNotValid(getActivity())) {
            return;
        }

        if (nPaymentCompletedModel == null) {
            refresh();
            return;
        }

        checkPurchaseReward(nPaymentCompletedModel);

        if (composeContentsData != null && composeContentsData.getProductUiModel() != null) {
            ProductUiModel productUiModel = composeContentsData.getProductUiModel();
            if (productUiModel.isValid()) {
                BranchEventManager.INSTANCE.send(new PurchaseBranchEvent(nPaymentCompletedModel,
                        productUiModel.getViewSeq(), productUiModel.getProductName()));
            }
        }

        viewModel.fetchAppReviewCheckState();

        if (!nPaymentCompletedModel.hasSingleProduct()) {
            refresh();

            return;
        }

        boolean shouldPlay = (nPaymentCompletedModel.getQuickViewType() == QuickViewType.QUICK_VIEW);
        if (mediaType == MediaType.MOVIE) {
            refresh(nPaymentCompletedModel.getPurchasedProductKeyAtFirstProduct());
            if (shouldPlay) {
                playWithScheme(nPaymentCompletedModel.getViewSeqAtFirstProduct());
            }
        } else {
            if (!nPaymentCompletedModel.isPurchaseNow() && nPaymentCompletedModel.isSingleEpisodeContents() && shouldPlay) {
                showEpisodeDetail(nPaymentCompletedModel.getPurchasedProductKeyAtFirstProduct());
                playWithScheme(nPaymentCompletedModel.getViewSeqAtFirstProduct());
            }
            refresh();
        }
    }

    /**
     * Writes the current key, which refresh may have changed since creation, so a recreated
     * fragment reopens the latest product.
     */
    @Override
    protected void saveBundle(@Nullable Bundle args) {
        if (args == null) {
            return;
        }

        args.putSerializable(ARGS_MEDIA_TYPE, mediaType);
        args.putParcelable(ARGS_PRODUCT_KEY, Parcels.wrap(productKey));
    }

    /**
     * Public entry point for download events. Non-matching items are filtered out in
     * updateDownloadedContent.
     */
    public void onDownloadItemChanged(DownloadItem downloadItem) {
        updateDownloadedContent(downloadItem);
    }
}
