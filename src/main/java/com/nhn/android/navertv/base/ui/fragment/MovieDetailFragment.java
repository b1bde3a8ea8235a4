package com.nhn.android.navertv.base.ui.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.common.api.Status;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.chromecast.CastContextUtils;
import com.nhn.android.navertv.base.chromecast.CastPlayerEventListener;
import com.nhn.android.navertv.base.chromecast.LifecycleCastTooltip;
import com.nhn.android.navertv.base.constants.ContentType;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.constants.FavoriteMetaType;
import com.nhn.android.navertv.base.constants.LinkUrl;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.constants.QuickViewType;
import com.nhn.android.navertv.base.databinding.DialogFirstPurchasedBinding;
import com.nhn.android.navertv.base.databinding.FragmentMovieDetailBinding;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.download.DownloadEventPublisher;
import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.download.DownloadObserver;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.drm.WidevineManager;
import com.nhn.android.navertv.base.listener.OnDetachListener;
import com.nhn.android.navertv.base.listener.OnItemClickListener;
import com.nhn.android.navertv.base.listener.OnPurchaseClickListener;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.BaseProduct;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssuedUiModel;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteUpdateResult;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductListItemUiModel;
import com.nhn.android.navertv.base.network.client.model.product.v2.Event;
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.npay.NPayBillingResult;
import com.nhn.android.navertv.base.npay.PurchaseModel;
import com.nhn.android.navertv.base.npay.PurchaseProductModel;
import com.nhn.android.navertv.base.play.DefaultRightValidationResultHandler;
import com.nhn.android.navertv.base.play.NPlayerPurchaseStateDelegator;
import com.nhn.android.navertv.base.play.PlayerHost;
import com.nhn.android.navertv.base.play.RightValidator;
import com.nhn.android.navertv.base.play.validation.ValidationKey;
import com.nhn.android.navertv.base.player.preview.PreviewPlayerFragment;
import com.nhn.android.navertv.base.player.preview.PreviewPlayerView;
import com.nhn.android.navertv.base.preference.AppConfigPreference;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.scheme.NScheme;
import com.nhn.android.navertv.base.scheme.SchemeCommander;
import com.nhn.android.navertv.base.scheme.SchemeType;
import com.nhn.android.navertv.base.scheme.command.EventDetailScheme;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NClickBinder;
import com.nhn.android.navertv.base.statistics.ace.NClickEventHelper;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.log.ContentsDetailAceLog;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.migration.FileMigrationListener;
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager;
import com.nhn.android.navertv.base.ui.IContentsDetail;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.activity.ActivityContracts;
import com.nhn.android.navertv.base.ui.adapter.AdditionalVideoRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.OtherProductRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.RelatedMoviesRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.TrailerRecyclerViewAdapter;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.dialog.DownloadCouponDialog;
import com.nhn.android.navertv.base.ui.dialog.PurchaseBenefitDialog;
import com.nhn.android.navertv.base.ui.fragment.my.cash.MyCashFragment;
import com.nhn.android.navertv.base.ui.model.AdditionalContentUiModel;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.ui.model.CouponContextUiModel;
import com.nhn.android.navertv.base.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.base.ui.model.ProductUiModel;
import com.nhn.android.navertv.base.ui.model.PurchaseMetaData;
import com.nhn.android.navertv.base.ui.model.PushAgreePromotionKey;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.model.end.PurchaseIdKey;
import com.nhn.android.navertv.base.ui.view.ContentsFavoriteView;
import com.nhn.android.navertv.base.ui.view.CustomSnackBar;
import com.nhn.android.navertv.base.ui.view.MigrationButtonWrapper;
import com.nhn.android.navertv.base.ui.view.StickHeaderView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTab;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.base.ui.viewmodel.ContentsDetailViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.AppReviewRequestor;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ContentsPurchasedDownloadManager;
import com.nhn.android.navertv.base.utils.DialogHolder;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.PushAgreePromotionProcessor;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

/**
 * 영화 상세 화면
 */
public class MovieDetailFragment extends BaseFragment implements IContentsDetail {

    /**
     * Serves as the log tag and as the name given to the payment contract.
     */
    public static final String TAG = MovieDetailFragment.class.getSimpleName();

    /**
     * Argument name under which newInstance and saveBundle store the product key and loadBundle
     * reads it back.
     */
    private static final String ARGS_PRODUCT_KEY = "argsProductKey";
    /**
     * Tags under which dialogHolder shows each dialog. checkStopSelling and the response-error
     * listener share the discontinued tag.
     */
    private static final String FAVORITE_ERROR_DIALOG = "FavoriteErrorDialog";
    private static final String L1_DRM_UNAVAILABLE_DIALOG = "L1DrmUnavailableDialog";
    private static final String DISCONTINUED_ERROR_DIALOG = "DiscontinueErrorDialog";
    private static final String FIRST_PURCHASED_DIALOG = "FirstPurchasedDialog";

    /**
     * Registered as a field initializer because activity-result launchers must be registered while
     * the fragment is being created, not later in its lifecycle. onDestroy unregisters it.
     */
    private final ActivityResultLauncher<PurchaseModel> paymentLauncher =
            registerForActivityResult(new ActivityContracts.Payment(TAG), billingResult -> {
                // A payment that ends in anything other than Success leaves the screen as it was.
                if (!(billingResult instanceof NPayBillingResult.Success)) {
                    return;
                }

                // Copied to a local so the null check and both play-type reads use the same
                // reference.
                PreviewPlayerFragment previewPlayerFragment = this.previewPlayerFragment;
                // The completion flow runs only when no player is attached yet, or when the player
                // is in PREVIEW or PENDING_CONTENTS play type. In any other play type this
                // callback drops the result.
                if (previewPlayerFragment == null || previewPlayerFragment.getPlayType() == ComposeContentsData.PlayType.PREVIEW
                        || previewPlayerFragment.getPlayType() == ComposeContentsData.PlayType.PENDING_CONTENTS) {
                    showBillingSucceed(((NPayBillingResult.Success)billingResult).getNPaymentCompletedModel());
                }
            });

    /**
     * Both purchase entry points pass through this processor: the purchase button listener and the
     * player's onPurchaseAndQuickPlay. init hands it pushPromotionProcessorListener, whose
     * onConfirm receives the product back as the key and carries on to purchase.
     */
    final PushAgreePromotionProcessor<PushAgreePromotionKey> pushAgreePromotionProcessor = new PushAgreePromotionProcessor<>();

    /**
     * Added to the download publisher in onStart and removed in onStop, so download events reach
     * handleDownloadItemChanged only while the fragment is started.
     */
    private final DownloadObserver<DownloadItem> downloadObserver = this::handleDownloadItemChanged;

    /**
     * Reloads the movie whenever a file migration finishes, whatever the abort or success flags
     * say. It is registered only on API 30 and above, in initMigrationButton, and removed under
     * the same check in onDestroyView.
     */
    private final FileMigrationListener migrationListener = new FileMigrationListener() {
        @Override
        public void onFinish(boolean aborted, boolean allSucceeded, @NonNull UUID taskUuid) {
            refresh();
        }
    };

    /**
     * 플레이어 영역을 상단에 고정시키는 뷰
     */
    private StickHeaderView stickyHeaderView;

    /**
     * Created in onCreateView. Every view, and every bound value read back such as getShowAsSvod
     * or getTrailerList, goes through it.
     */
    private FragmentMovieDetailBinding binding;

    /**
     * The latest data delivered by the compose-data observer. It stays null until the first load
     * arrives, and handlers that need it return early while it is null.
     */
    @Nullable
    private ComposeContentsData composeContentsData;
    /**
     * The coupon model passed into the previous setAndShowDownloadCouponDialog call, null
     * included. It is compared with the new one to decide whether the coupon dialog shows again.
     */
    @Nullable
    private DownloadCouponUiModel availableDownloadCouponUiModel;

    /**
     * The key used by every fetch. refresh(ProductKey) replaces it, so a key taken from a purchase
     * or from offline storage stays in use for later refreshes.
     */
    private ProductKey productKey;
    private ContentsDetailViewModel viewModel;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Starts as PURCHASE. It changes when the purchase-type observer fires and when a load picks a
     * default through getPurchaseTypeIfSaleWithLendingDefault. Prices, notices and the payment
     * model are all read for this type.
     */
    private PurchaseType purchaseType = PurchaseType.PURCHASE;
    /**
     * Set when the child is attached, in onAttachChildFragment. Methods such as refresh,
     * pausePlayer and updatePlayerFragment use it without a null check.
     */
    private PreviewPlayerFragment previewPlayerFragment;

    /**
     * Created in onViewCreated only when the parent fragment manager is valid. Each null-checked
     * show is skipped while it is null.
     */
    @Nullable
    private DialogHolder dialogHolder;
    private MigrationButtonWrapper migrationButtonWrapper;
    private NClickEventHelper nClickEventHelper;
    /**
     * Called from onDetach after the superclass has detached the fragment.
     */
    @Nullable
    private OnDetachListener onDetachListener;
    /**
     * Created on first need in showCastTooltip and added to this fragment's lifecycle as an
     * observer. While it is null, the back-stack handlers skip tooltip handling.
     */
    private LifecycleCastTooltip lifecycleCastTooltip;

    /**
     * Attached to both the player container and the tab strip, so a size change in either
     * recomputes how far down the pinned strip may sit. For example, a 600px player and a 120px
     * strip give a limit of 480. While the player is hidden the limit is left unchanged.
     */
    private final View.OnLayoutChangeListener purchaseTabLayoutBottomLimitListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        if (binding.playerFragmentContainerView.getVisibility() == View.VISIBLE) {
            int playerHeight = binding.playerFragmentContainerView.getMeasuredHeight();
            int purchaseTabLayoutHeight = binding.purchasedTabLayout.getMeasuredHeight();
            binding.purchasedTabLayout.setStickyBottomLimit(playerHeight - purchaseTabLayoutHeight);
        }
    };

    /**
     * The sale/rent tab strip: tab position 0 is the purchase, any other the rental. The chosen type
     * reaches the screen through the view model's purchase type.
     */
    private final ChainTabLayout.OnSimpleTabSelectedListener onPurchasedTabSelectedListener = new ChainTabLayout.OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(@NonNull ChainTab chainTab) {
            super.onTabSelected(chainTab);

            // The scroll view is moved to the strip only while the strip is pinned. When it is not
            // pinned, the scroll position stays where it is.
            if (binding.stickyHeaderNestedScroll.isSticky(binding.purchasedTabLayout)) {
                binding.stickyHeaderNestedScroll.scrollTo(binding.purchasedTabLayout);
            }
            PurchaseType selectPurchaseType = chainTab.getPosition() == 0 ? PurchaseType.PURCHASE : PurchaseType.RENTAL;
            // The field purchaseType is not set here. The view model's purchase-type observer in
            // subscribeUi applies the new type to the field, the data and the views.
            viewModel.updatePurchaseType(selectPurchaseType);
            ContentsDetailAceLog.INSTANCE.purchasedTabSelectedEvent(selectPurchaseType);
        }
    };

    /**
     * PushAgree 팝업 플로우가 끝난 후 이 콜백을 통해 구매를 진행합니다.
     */
    private final PushAgreePromotionProcessor.Listener<PushAgreePromotionKey> pushPromotionProcessorListener = new PushAgreePromotionProcessor.Listener<PushAgreePromotionKey>() {

        // Cancelling the prompt flow drops the purchase without further action.
        @Override
        public void onCancel(@Nullable PushAgreePromotionKey key) {
        }

        @Override
        public void onConfirm(@Nullable PushAgreePromotionKey key) {
            // The key is the object given to check, so only a ProductUiModel leads on to a
            // purchase.
            if (key instanceof ProductUiModel) {
                purchase((ProductUiModel) key);
            }
        }
    };

    /**
     * A null product is ignored. Otherwise the click is logged with the current purchaseType
     * before the processor runs its prompt flow.
     */
    private final OnPurchaseClickListener onPurchaseClickListener = productUiModel -> {
        if (productUiModel == null) {
            return;
        }

        ContentsDetailAceLog.INSTANCE.purchaseClickEvent(productUiModel.getMediaType(), purchaseType);
        pushAgreePromotionProcessor.check(productUiModel, productUiModel.isSeasonMeta());
    };

    /**
     * Opens the detail screen for the clicked related or other-movie item. The view model
     * publishes the new fragment, and the target-fragment observer adds it to the child container.
     * Offline, only a toast appears.
     */
    private final OnItemClickListener<BundleProductListItemUiModel> onBundleItemClickListener = model -> {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        viewModel.requestAddTargetFragment(DetailFragmentFactory.INSTANCE.newInstance(model.getMediaType(), model.getProductKey()));
    };

    /**
     * Additional videos always open as MOVIE detail screens, keyed by the item's view seq.
     */
    private final OnItemClickListener<AdditionalContentUiModel> onAdditionalVideoInfoUiModelClickListener = model -> {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        ContentsDetailAceLog.INSTANCE.additionalVideoClickEvent(MediaType.MOVIE, binding.getShowAsSvod());
        viewModel.requestAddTargetFragment(DetailFragmentFactory.INSTANCE.newInstance(MediaType.MOVIE, ProductKey.newInstanceFromViewSeq(model.getViewSeq())));
    };

    /**
     * Builds an event-detail scheme URI from the clicked banner's event number and the MOVIE media
     * type. The event screen opens only when that URI parses into an EventDetailScheme.
     */
    private final View.OnClickListener adBannerClickListener = view -> {
        ContentsDetailAceLog.INSTANCE.eventBannerClickEvent(MediaType.MOVIE, binding.getShowAsSvod());

        // Relies on the Integer tag that updateEventBannerView sets on each banner view.
        int eventNo = (int) view.getTag();

        Map<String, String> params = new HashMap<>();
        params.put("eventNo", String.valueOf(eventNo));
        params.put("mediaType", MediaType.MOVIE.name());

        SchemeCommander commander = SchemeCommander.INSTANCE;
        NScheme nScheme = commander.createScheme(commander.createUri(SchemeType.EVENT_DETAIL, params));

        if (nScheme instanceof EventDetailScheme) {
            EventDetailFragment eventDetailFragment = EventDetailFragment.newInstance((EventDetailScheme)nScheme);
            viewModel.requestAddTargetFragment(eventDetailFragment);
        }
    };

    /**
     * Registered in onViewCreated and unregistered in onDestroyView. Only the voucher exposure key
     * triggers an update, and that update uses whatever data is currently loaded, which may be
     * null.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener appConfigSharedPreferenceChangeListener = (sharedPreferences, key) -> {
        if (StringUtils.equals(key, "voucherInfoExposureVersionCode")) {
            updateVoucherPromotionViewVisibility(composeContentsData);
        }
    };

    /**
     * Given to the view model in onViewCreated. Each path checks isAdded before touching the
     * screen, because the error can arrive after the fragment has been removed.
     */
    private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {

        @Override
        public void onFinish() {
            if (isAdded()) {
                onBackPressed();
            }
        }

        @Override
        public void onFinishAfterRedirect(String redirectUrl) {
            // The redirect page opens in a browser first; the screen then closes if the fragment
            // is still added.
            BrowserUtils.launchBrowserWithEmptyAppId(getActivity(), redirectUrl, true);
            if (isAdded()) {
                onBackPressed();
            }
        }

        @Override
        public void onShowDialog(@NonNull BaseDialogFragment dialogFragment) {
            if (isAdded()) {
                dialogHolder.show(DISCONTINUED_ERROR_DIALOG, dialogFragment);
            }
        }
    };

    /**
     * Restores the key that saveBundle wrote. With no saved state the field is left unchanged.
     */
    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            productKey = savedInstanceState.getParcelable(ARGS_PRODUCT_KEY);
        }
    }

    /**
     * Runs when the child back stack changes. The player is paused first in every case. When this
     * screen is on top again, season data is reloaded, the player takes back its surface, and a
     * tooltip still waiting to be seen is shown. When a child covers the screen, a visible tooltip
     * is dismissed.
     */
    @Override
    protected void onChildBackStackChanged() {
        pausePlayer();
        if (isForegroundFragment()) {
            if (viewModel.isSeasonData()) {
                refresh();
            }

            previewPlayerFragment.acquireSurfaceFocus();
            if (lifecycleCastTooltip != null && lifecycleCastTooltip.getNeedToShow()) {
                showCastTooltip();
            }
        } else {
            if (lifecycleCastTooltip != null && lifecycleCastTooltip.isShowing()) {
                lifecycleCastTooltip.dismiss();
            }
        }
    }

    /**
     * Same as onChildBackStackChanged but for the parent stack, and without the season-data
     * reload.
     */
    @Override
    protected void onParentBackStackChanged() {
        pausePlayer();
        if (isForegroundFragment()) {
            previewPlayerFragment.acquireSurfaceFocus();
            if (lifecycleCastTooltip != null && lifecycleCastTooltip.getNeedToShow()) {
                showCastTooltip();
            }
        } else {
            if (lifecycleCastTooltip != null && lifecycleCastTooltip.isShowing()) {
                lifecycleCastTooltip.dismiss();
            }
        }
    }

    /**
     * The player is a child fragment, so this is where the field gets its value. Its listeners are
     * wired as soon as it is attached.
     */
    @Override
    protected void onAttachChildFragment(@NonNull Fragment childFragment) {
        super.onAttachChildFragment(childFragment);
        if (childFragment instanceof PreviewPlayerFragment) {
            this.previewPlayerFragment = (PreviewPlayerFragment) childFragment;
            this.initPreviewPlayerFragment();
        }
    }

    /**
     * The screen counts as foreground only when nothing sits in its own child container and the
     * activity's current fragment is this one. For example, an event screen added to the child
     * container makes this return false. A child found in the container is never this fragment, so
     * the result is false whenever a child is present.
     */
    private boolean isForegroundFragment() {
        BaseFragment currentChildFragment = getCurrentChildFragment();
        if (currentChildFragment == null && getActivity() instanceof MainActivity) {
            currentChildFragment = ((MainActivity) getActivity()).getCurrentFragment();
        }
        return currentChildFragment == this;
    }

    @Override
    public boolean canCreateContentsDetailParentBackStack() {
        return true;
    }

    /**
     * Returns the fragment in the child container, or null when this fragment or its child manager
     * is not valid, or when the container holds something that is not a BaseFragment.
     */
    @Nullable
    BaseFragment getCurrentChildFragment() {
        if (FragmentUtils.isNotValid(this)) {
            return null;
        }

        FragmentManager childFragmentManager = getChildFragmentManagerOrNull();
        if (FragmentManagerUtils.isNotValid(childFragmentManager)) {
            return null;
        }

        Fragment fragment = childFragmentManager.findFragmentById(binding.childFragmentContainer.getId());
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }

        return null;
    }

    /**
     * 하위 프래그먼트들을 모두 제거하여 자신이 속한 프래그먼트 상태로 만든다.
     */
    private void closeParentAndChildFragments() {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        // Passes the activity's fragment manager to the overload. Nothing happens once the
        // activity is gone.
        closeParentAndChildFragments(activity.getSupportFragmentManager());
    }

    /**
     * Starts streaming playback of the given view seq through PlayerHost. showBillingSucceed calls
     * it after a quick-view purchase.
     */
    private void playWithScheme(int viewSeq) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        ValidationKey validationKey = new ValidationKey.Streaming(viewSeq);
        PlayerHost.INSTANCE.playWithScheme(activity, validationKey);
    }

    /**
     * Undoes what onViewCreated and init registered: the cast status listener, the preference
     * listener, the purchase-state callback and the migration listener. It also closes any open
     * dialogs, all before the superclass tears the view down.
     */
    @Override
    public void onDestroyView() {
        binding.invertibleHeaderView.setCastStatusListener(null);
        AppConfigPreference.INSTANCE.unregisterOnSharedPreferenceChangeListener(appConfigSharedPreferenceChangeListener);
        NPlayerPurchaseStateDelegator.INSTANCE.removeCallback(this);
        if (dialogHolder != null) {
            dialogHolder.dismissAll();
        }
        if(VersionUtils.INSTANCE.isAPI30OrAbove()) {
            FileMigrationManager.INSTANCE.removeListener(migrationListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the launcher registered in the field initializer.
        paymentLauncher.unregister();
        super.onDestroy();
    }

    /**
     * The first fetch waits for the enter animation to finish, and runs only for the transition in
     * and once the view model exists.
     */
    @Override
    protected void onFragmentAnimationEnd(boolean isTransitionIn) {
        super.onFragmentAnimationEnd(isTransitionIn);
        if (isTransitionIn && viewModel != null) {
            viewModel.fetchComposeContentsData(productKey, MediaType.MOVIE);
        }
    }

    /**
     * Refetches on resume only for purchased content, and only when this screen is on top and its
     * enter animation has ended. Before the first load composeContentsData is null, so the
     * animation callback alone starts loading.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isForegroundFragment() && isEnterAnimationEnded() && composeContentsData != null && composeContentsData.isPurchased()) {
            viewModel.fetchComposeContentsData(productKey, MediaType.MOVIE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop.
        DownloadEventPublisher.INSTANCE.addObserver(downloadObserver);
    }

    @Override
    public void onStop() {
        DownloadEventPublisher.INSTANCE.removeObserver(downloadObserver);
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment machinery adds the root to the
        // container.
        binding = FragmentMovieDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here. The view model must exist before initNClick reads its ACE screen.
        // initNClick must run before init, because init passes nClickEventHelper into the list
        // adapters. subscribeUi runs last, so observers fire only after every view and listener is
        // in place.
        viewModel = new ViewModelProvider(this).get(ContentsDetailViewModel.class);
        viewModel.setOnResponseErrorListener(onResponseErrorListener);
        // Scoped to the activity, so snackbars and fragment requests go to the activity-level view
        // model shared with other screens.
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        FragmentManager fragmentManager = getParentFragmentManagerOrNull();
        if (FragmentManagerUtils.isValid(fragmentManager)) {
            dialogHolder = new DialogHolder(fragmentManager);
        }
        AppConfigPreference.INSTANCE.registerOnSharedPreferenceChangeListener(appConfigSharedPreferenceChangeListener);
        initNClick();
        init();
        subscribeUi();
    }

    private void init() {
        pushAgreePromotionProcessor.init(pushPromotionProcessorListener);
        binding.contentsDetailInfoContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // A one-shot listener. On the first layout where the title view's left edge moves from 0
        // to a positive value, that offset becomes the start inset of the horizontal item
        // decoration, and the listener removes itself. For example, left = 48px gives a decoration
        // with 48 as its second argument.
        binding.contentsDetailTitleInfoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (oldLeft == 0 && left > 0) {
                    binding.setHorizontalItemDecoration(new HorizontalItemDecoration(
                            getResources().getDimensionPixelSize(R.dimen.detail_horizontal_item_spacing), left));
                    binding.contentsDetailTitleInfoView.removeOnLayoutChangeListener(this);
                }
            }
        });

        binding.additionalVideosRecycler.addItemDecoration(new VerticalItemDecoration(0, DisplayUtils.convertDpToPx(10), 0, 0));
        binding.relatedMoviesRecycler.addItemDecoration(new VerticalItemDecoration(0, DisplayUtils.convertDpToPx(6), 0, 0));

        binding.setAdditionalContentAdapter(new AdditionalVideoRecyclerAdapter(onAdditionalVideoInfoUiModelClickListener));

        // Tapping a trailer plays it in the embedded preview player and logs the click.
        binding.setTrailerListAdapter(new TrailerRecyclerViewAdapter(TrailerRecyclerViewAdapter.Type.CONTENTS, trailer -> {
            previewPlayerFragment.playTrailer(trailer);
            ContentsDetailAceLog.INSTANCE.onTrailerItemClick(binding.getShowAsSvod());
        }));

        // The related list and the actor's other-movie list share onBundleItemClickListener. Each
        // is wrapped by NClickBinder with its own category name, so the two lists log under
        // different categories.
        binding.setRelatedMovieListAdapter(new RelatedMoviesRecyclerAdapter(NClickBinder.bind(
                nClickEventHelper, onBundleItemClickListener, NewCategory.RELATIVE_PRODUCT.name())));

        binding.setActorsOtherMovieListAdapter(new OtherProductRecyclerAdapter(NClickBinder.bind(
                nClickEventHelper, onBundleItemClickListener, NewCategory.ANOTHER_MOVIE_LIST.name())));

        // The spinner is cleared at once and the player is paused. Offline, the movie reloads from
        // the stored offline key when one exists, and that key then becomes productKey; with no
        // offline key only a toast appears. Online, it reloads with the current key.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            binding.swipeRefresh.setRefreshing(false);

            previewPlayerFragment.pause();

            if (NetworkUtils.isNetworkNotConnected()) {
                PurchaseIdKey offlineProductKey = viewModel.getOfflineProductKey();

                if (offlineProductKey == null) {
                    NToast.showShort(R.string.check_your_network_connection);
                    return;
                }

                refresh(offlineProductKey);
            } else {
                refresh();
            }
        });

        // These listeners only log the collapse state of the price and plot sections. The current
        // purchaseType is included for the price section.
        binding.productPriceInfoView.setOnPriceInfoCollapsedClickListener(collapsed -> {
            ContentsDetailAceLog.INSTANCE.priceInfoCollapsedClickEvent(MediaType.MOVIE, purchaseType, collapsed);
        });
        binding.contentsDetailMediaInfoView.setOnPlotCollapsedClickListener(collapsed -> {
            ContentsDetailAceLog.INSTANCE.plotCollapsedClickEvent(MediaType.MOVIE, collapsed, binding.getShowAsSvod());
        });

        // Registered with this fragment as owner and removed in onDestroyView. Purchase
        // completions reported through the delegator go to refreshOnContentsPurchased.
        NPlayerPurchaseStateDelegator.INSTANCE.addCallback(this, this::refreshOnContentsPurchased);
        initStickyHeader();
        initInvertibleHeaderView();
        initMigrationButton();

        binding.playerFragmentContainerView.addOnLayoutChangeListener(purchaseTabLayoutBottomLimitListener);
        binding.purchasedTabLayout.addOnLayoutChangeListener(purchaseTabLayoutBottomLimitListener);

        // A toggle sends the update for the loaded movie's view seq. The server's answer comes
        // back through the favorite-update observer, which settles the final check state.
        binding.favoriteView.setListener(new ContentsFavoriteView.Listener() {
            @Override
            public void onCheckChanged(boolean check) {
                viewModel.updateFavorite(composeContentsData.getViewSeq(), check, FavoriteMetaType.of(MediaType.MOVIE));
                ContentsDetailAceLog.INSTANCE.onFavoriteClick(MediaType.MOVIE, check, binding.getShowAsSvod());
            }

            @Override
            public void onNetworkOffline() {
                if (dialogHolder != null) {
                    dialogHolder.show(FAVORITE_ERROR_DIALOG, viewModel.createFavoriteNetworkOfflineDialog());
                }
            }
        });

        // Opens the membership sign-up page in an external browser. It returns Unit because the
        // setter takes a Kotlin function.
        binding.membershipPromotionView.setOnMembershipSignUpClicked(() -> {
            BrowserUtils.launchExternalBrowser(getContext(), LinkUrl.INSTANCE.getSeriesVoucherSignUpUrl());
            ContentsDetailAceLog.INSTANCE.onSeriesOnMemberShipSignUpClick(MediaType.MOVIE);
            return Unit.INSTANCE;
        });
    }

    /**
     * The back button is shown only when the parent stack holds other detail content. Close and
     * back are wrapped against repeated taps.
     */
    private void initInvertibleHeaderView() {
        if (hasChildContents(getParentFragmentManagerOrNull())) {
            binding.invertibleHeaderView.showBackButton();
        } else {
            binding.invertibleHeaderView.hideBackButton();
        }

        binding.invertibleHeaderView.setOnCloseButtonClickListener(OnSingleClickListener.wrap(view -> closeParentAndChildFragments()));
        binding.invertibleHeaderView.setOnBackButtonClickListener(OnSingleClickListener.wrap(view -> onBackPressed()));
        binding.invertibleHeaderView.setOnCastButtonClickListener(view -> {
            ContentsDetailAceLog.INSTANCE.onCastButtonClick(MediaType.MOVIE, binding.getShowAsSvod());
        });

        // Without a Cast context, no cast tooltip is set up.
        CastContext castContext = CastContextUtils.getSharedInstance(requireContext());
        if (castContext == null) {
            return;
        }

        // When a Cast device is already visible, the tooltip is offered immediately and no status
        // listener is installed.
        if (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
            showCastTooltip();
            return;
        }

        // Otherwise the header reports cast status changes. The first status other than
        // NO_DEVICES_AVAILABLE, while this screen is on top, removes the listener and offers the
        // tooltip. If the screen is covered at that moment, the listener stays for a later change.
        binding.invertibleHeaderView.setCastStatusListener(castStatus -> {
            if (castStatus == CastState.NO_DEVICES_AVAILABLE) {
                return;
            }

            if (isForegroundFragment()) {
                binding.invertibleHeaderView.setCastStatusListener(null);
                showCastTooltip();
            }
        });

    }

    /**
     * Migration completion is followed only on API 30 and above, matching the removal in
     * onDestroyView. The button wrapper is created for every version.
     */
    private void initMigrationButton() {
        if (VersionUtils.INSTANCE.isAPI30OrAbove()) {
            FileMigrationManager.INSTANCE.addListener(migrationListener);
        }
        migrationButtonWrapper = MigrationButtonWrapper.delegate(requireActivity(), binding.migrationButton);
    }

    private void initNClick() {
        AceClientManager aceClientManager = AceClientManager.INSTANCE;
        // Reports the screen to the analytics client once per view creation, before any click can
        // be logged.
        aceClientManager.sendSite(viewModel.getAceScreen(MediaType.MOVIE));

        // Receives product clicks from the adapters wrapped in init, and logs the category with
        // the MOVIE media type and the SVOD flag. Clicks arriving after the activity has gone are
        // dropped.
        nClickEventHelper = new NClickEventHelper() {
            @Override
            public void handleProductClickEvent(BaseProduct product, @Nullable String category) {
                if (ActivityUtils.isNotValid(getActivity())) {
                    return;
                }

                ContentsDetailAceLog.INSTANCE.handleProductClickEvent(category, MediaType.MOVIE, binding.getShowAsSvod());
            }
        };
    }

    private void initPreviewPlayerFragment() {
        // Wires the player's callbacks. onPurchaseAndQuickPlay takes the same prompt-then-purchase
        // path as the purchase button. While a preview plays, pull-to-refresh is disabled and its
        // spinner cleared. Starting or ending a preview turns the sticky player header on or off.
        // Using a content right triggers a refetch.
        previewPlayerFragment.setListener(new PreviewPlayerFragment.Listener() {
            @Override
            public boolean isForeground() {
                return isForegroundFragment();
            }

            @Override
            public void onPurchaseAndQuickPlay(@NonNull ProductUiModel productUiModel) {
                pushAgreePromotionProcessor.check(productUiModel, productUiModel.isSeasonMeta());
            }

            @Override
            public void onPreviewPlayChanged(boolean isPlaying) {
                binding.swipeRefresh.setEnabled(!isPlaying);
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onPreviewStartChanged(boolean isStarted) {
                stickyHeaderView.setStickyEnabled(isStarted);
            }

            @Override
            public void onContentRightUsed() {
                viewModel.fetchComposeContentsData(productKey, MediaType.MOVIE);
            }
        });

        previewPlayerFragment.setPlayerViewListener(new PreviewPlayerView.Listener() {
            @Override
            public void onBackButtonClick() {
                onBackPressed();
            }

            @Override
            public void onCloseButtonClick() {
                closeParentAndChildFragments();
            }

            @Override
            public void onCaptionButtonClick(boolean checked) {
                ContentsDetailAceLog.INSTANCE.subtitleCheckedChangedEvent(MediaType.MOVIE, checked, binding.getShowAsSvod());
            }

            @Override
            public void onPlayButtonClick() {
                if (composeContentsData == null) {
                    return;
                }
                ContentsDetailAceLog.INSTANCE.contentsPlayerOnPlayClickEvent(MediaType.MOVIE, composeContentsData.getPlayType(), binding.getShowAsSvod());
            }
        });

        // When the cast player reports a load result, the screen reloads whatever the status.
        previewPlayerFragment.setCastPlayerEventListener(new CastPlayerEventListener() {
            @Override
            public void onLoadResult(@NonNull Status status) {
                refresh();
            }
        });
    }

    private void initStickyHeader() {
        // The player container becomes a sticky header. Its pinned state drives the title bar
        // buttons and tells the player whether its parent may intercept touches.
        stickyHeaderView = new StickHeaderView(binding.playerFragmentContainerView);
        stickyHeaderView.getObservableSticky().observe(getViewLifecycleOwner(), isStickyEnableState -> {
            updateInvertibleHeaderViewState(isStickyEnableState);
            previewPlayerFragment.requestDisallowInterceptTouchEvent(isStickyEnableState);
        });

        // Both the player and the purchase tab strip can pin to the top of the scroll view.
        binding.stickyHeaderNestedScroll.addSticky(stickyHeaderView);
        binding.stickyHeaderNestedScroll.addSticky(binding.purchasedTabLayout);

        // While the player is pinned, the title bar does not invert. Otherwise the tint follows
        // scrollY between the start and end offsets below. Events arriving after the fragment
        // becomes invalid are ignored.
        binding.stickyHeaderNestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (FragmentUtils.isNotValid(this)) {
                return;
            }

            if (stickyHeaderView.isStickyEnabled()) {
                binding.invertibleHeaderView.disableInvert();
            } else {
                binding.invertibleHeaderView.smoothInvert(scrollY, getInvertStartPositionY(), getInvertEndPositionY());
            }
        });
    }

    /**
     * The inversion starts a fixed gap above the bottom of the player, or above the bottom of the
     * default title bar when the player is hidden. For example, a 700px player and a 40px gap give
     * 660.
     */
    private int getInvertStartPositionY() {
        int startPosition;

        if (binding.playerFragmentContainerView.getVisibility() == View.VISIBLE) {
            startPosition = binding.playerFragmentContainerView.getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.invert_header_view_title_gap);
        } else {
            startPosition = getResources().getDimensionPixelSize(R.dimen.default_title_bar_height) - getResources().getDimensionPixelSize(R.dimen.invert_header_view_title_gap);
        }

        return startPosition;
    }

    /**
     * The inversion ends at the player's bottom edge, or at the title bar height when the player
     * is hidden. With the start offset this makes a range exactly one gap tall.
     */
    private int getInvertEndPositionY() {
        int endPosition;

        if (binding.playerFragmentContainerView.getVisibility() == View.VISIBLE) {
            endPosition = binding.playerFragmentContainerView.getMeasuredHeight();
        } else {
            endPosition = getResources().getDimensionPixelSize(R.dimen.default_title_bar_height);
        }

        return endPosition;
    }

    /**
     * A pinned player hides every title bar button and turns inversion off. When unpinned, the
     * tint is recomputed for the current scroll position and the close and cast buttons come back.
     * The back button returns only when the parent stack holds other detail content.
     */
    private void updateInvertibleHeaderViewState(Boolean isStickEnableState) {
        if (isStickEnableState) {
            binding.invertibleHeaderView.disableInvert();
            binding.invertibleHeaderView.hideBackButton();
            binding.invertibleHeaderView.hideCloseButton();
            binding.invertibleHeaderView.hideCastButton();
        } else {
            binding.invertibleHeaderView.smoothInvert(binding.stickyHeaderNestedScroll.getScrollY(), getInvertStartPositionY(), getInvertEndPositionY());

            if (hasChildContents(getParentFragmentManagerOrNull())) {
                binding.invertibleHeaderView.showBackButton();
            }
            binding.invertibleHeaderView.showCloseButton();
            binding.invertibleHeaderView.showCastButton();
        }
    }

    /**
     * viewModel의 데이터들을 관찰한다.
     */
    private void subscribeUi() {
        // The view model publishes screens to open, and they are stacked in this fragment's child
        // container. Null values are ignored.
        viewModel.getObservableTargetFragment().observe(getViewLifecycleOwner(), targetFragment -> {
            if (targetFragment == null) {
                return;
            }

            addFragment(getParentFragmentManagerOrNull(), getChildFragmentManagerOrNull(), binding.childFragmentContainer.getId(), targetFragment);
        });

        // The loading view is swapped for the content only when the pending-load count is zero.
        // Once the content is visible, later counts change nothing.
        viewModel.getObservableLoadCompleted().observe(getViewLifecycleOwner(), loadCompleted -> {
            if (loadCompleted == null || loadCompleted.getCount() != 0) {
                return;
            }

            if (binding.contentsDetailContainer.getVisibility() == View.VISIBLE) {
                return;
            }

            binding.contentsDetailLoadingContainer.getRoot().setVisibility(View.GONE);
            binding.contentsDetailContainer.setVisibility(View.VISIBLE);
        });

        // Both lists come from one bundle-products response and are bound together.
        viewModel.getObservableBundleProductsUiModel().observe(getViewLifecycleOwner(), bundleProductsUiModel -> {
            if (bundleProductsUiModel == null) {
                return;
            }

            List<BundleProductListItemUiModel> relatedList = bundleProductsUiModel.getRelatedProductList();
            binding.setRelatedMovieList(relatedList);

            List<BundleProductListItemUiModel> otherList = bundleProductsUiModel.getActorOtherProductList();
            binding.setActorsOtherMovieList(otherList);
        });

        // A missing result shows the movie as not favourited, without animation.
        viewModel.getObservableFavoriteCheckedResult().observe(getViewLifecycleOwner(), result -> {
            setCheckFavorite(result != null && result.getActive(), false);
        });

        // first is the check state before the toggle; second is the server result. With no result,
        // an error dialog shows and the old state is restored with animation. When the update
        // fails, the dialog shows and the old state returns without animation. On success the
        // state flips. For example, true before the toggle and a successful update leave the view
        // unchecked.
        viewModel.getObservableFavoriteUpdatePairResult().observe(getViewLifecycleOwner(), update -> {
            boolean currentSubscribed = update.first;
            FavoriteUpdateResult updateResult = update.second;
            boolean newSubscribed = !currentSubscribed;

            if (updateResult == null) {
                if (dialogHolder != null) {
                    dialogHolder.show(FAVORITE_ERROR_DIALOG, viewModel.createFavoriteUpdateFailedDialog());
                }

                setCheckFavorite(currentSubscribed, true);
                return;
            }

            boolean success = updateResult.getSuccess();
            if (!success) {
                if (dialogHolder != null) {
                    dialogHolder.show(FAVORITE_ERROR_DIALOG, viewModel.createFavoriteUpdateFailedDialog());
                }
            }

            setCheckFavorite(success ? newSubscribed : currentSubscribed, false);
        });

        viewModel.getObservableComposeContentsData().observe(getViewLifecycleOwner(), composeContentsData -> {
            if (composeContentsData == null) {
                return;
            }

            // The lambda parameter hides the field, so the field is assigned explicitly for later
            // handlers.
            this.composeContentsData = composeContentsData;

            // Keeps the current type as the default, so a reload does not reset a rental tab the
            // user chose; the data then decides the type for this product.
            purchaseType = composeContentsData.getPurchaseTypeIfSaleWithLendingDefault(purchaseType);
            composeContentsData.setPurchaseType(purchaseType);

            binding.setIsPurchased(composeContentsData.isPurchased());
            binding.setIsAdditional(composeContentsData.isAdditional());
            binding.setShowAsSvod(composeContentsData.getShowAsSvod());
            binding.setSupportSvodOnly(composeContentsData.getSupportSvodOnly());
            // Forced visibility is only switched off, and only for SVOD content; other content
            // leaves the wrapper as it is.
            if (migrationButtonWrapper != null && composeContentsData.getShowAsSvod()) {
                migrationButtonWrapper.setForceVisible(false);
            }
            binding.setPlayType(composeContentsData.getPlayType());
            binding.setIsDiscontinued(composeContentsData.isDiscontinued());

            updateVoucherPromotionViewVisibility(composeContentsData);
            updateProductInfo(composeContentsData.getProductUiModel());
            updateCouponContextInfo(composeContentsData.getCouponContextUiModel(), composeContentsData.isPurchased());
            updateInfo(composeContentsData);
            // Checked after the views are filled, so an unavailable product still shows its
            // details behind the dialog.
            checkStopSelling(composeContentsData);

            // The player gets the new data, and favorite state is fetched for the new view seq.
            updatePlayerFragment(composeContentsData);
            viewModel.fetchFavoriteCheckedResult(composeContentsData.getViewSeq());

            // Related movies and additional videos are loaded only for main content, not for
            // additional content.
            if (!composeContentsData.isAdditional()) {
                viewModel.fetchBundleProductList(composeContentsData.getViewSeq());
                viewModel.fetchAdditionalContents(composeContentsData.getLiquidSeq());
            }

            binding.setHasDifferentAvailableVoucher(composeContentsData.getHasDifferentAvailableVoucher());

            viewModel.notifyCountDownChanged();
            // Applies pending binding changes now rather than on the next frame.
            binding.executePendingBindings();
        });

        // Ignored until valid product data is loaded. It applies the chosen type to the field and
        // the data, then re-renders the purchase buttons, the coupon area with the last
        // issued-coupon value, and the price panel for that type.
        viewModel.getObservablePurchaseType().observe(getViewLifecycleOwner(), purchaseType -> {
            if (composeContentsData == null || composeContentsData.isProductNotValid()) {
                NLogger.w(TAG, "getObservablePurchaseType", "Invalid productUiModel or purchaseType");
                return;
            }

            this.purchaseType = purchaseType;
            this.composeContentsData.setPurchaseType(purchaseType);
            binding.setIsPurchased(composeContentsData.isPurchased());

            updatePurchaseAndDownloadView(composeContentsData);
            updateCouponInfo(viewModel.getObservableDownloadCouponIssuedUiModel().getValue());
            binding.productPriceInfoView.setProduct(composeContentsData);
        });

        // The coupon area updates only on SUCCESS, but a snackbar reports every result code.
        viewModel.getObservableDownloadCouponIssuedUiModel().observe(getViewLifecycleOwner(), commonResultDownloadCouponUiModel -> {
            if (commonResultDownloadCouponUiModel == null) {
                return;
            }

            if (commonResultDownloadCouponUiModel.getResponseCode() == ResponseCode.SUCCESS) {
                updateCouponInfo(commonResultDownloadCouponUiModel);
            }

            showIssuedDownloadCouponOnSnackBar(commonResultDownloadCouponUiModel);
        });

        viewModel.getObservableAdditionalContentUiModels().observe(getViewLifecycleOwner(), list -> {
            binding.setAdditionalContents(list);
        });

        // Asks for an in-app review of the loaded movie when the view model's check says to.
        viewModel.getObservableAppReviewCheckState().observe(getViewLifecycleOwner(), shouldRequest -> {
            if (shouldRequest) {
                AppReviewRequestor.INSTANCE.request(composeContentsData.getViewSeq(), requireActivity(), ContentsDetailAceLog.INSTANCE.getAceScreen(MediaType.MOVIE, binding.getShowAsSvod()));
            }
        });
    }

    /**
     * 구매, 다운로드 버튼 영역 업데이트
     */
    private void updatePurchaseAndDownloadView(@NonNull ComposeContentsData composeContentsData) {
        // The purchase listener is set again on each render; it is always the same listener.
        binding.purchaseAndDownloadView.setPrice(composeContentsData);
        binding.purchaseAndDownloadView.setOnPurchaseClickListener(onPurchaseClickListener);
    }

    /**
     * An unavailable product gets a non-cancelable dialog whose single button leaves the screen.
     * The dialog is skipped when the parent fragment manager is not valid or dialogHolder is null.
     */
    private void checkStopSelling(@NonNull ComposeContentsData composeContentsData) {
        if (composeContentsData.isAvailableProduct()) {
            return;
        }

        FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);

        if (FragmentManagerUtils.isNotValid(fragmentManager)) {
            return;
        }

        ConfirmDialog dialogFragment = new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.discontinued_product_using_other_product)
                .setCancelable(false)
                .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialogFragment) {
                        onBackPressed();
                    }
                }).build();

        if (dialogHolder != null) {
            dialogHolder.show(DISCONTINUED_ERROR_DIALOG, dialogFragment);
        }
    }

    private void updateEventBannerView(ProductUiModel productUiModel) {
        // The container is shown and cleared before the event check, so banners from an earlier
        // load never remain.
        binding.adBannerContainer.setVisibility(View.VISIBLE);
        binding.adBannerContainer.removeAllViews();

        if (!productUiModel.hasValidEventList()) {
            return;
        }

        List<Event> eventList = productUiModel.getEventList();
        // Events with a blank thumbnail are skipped. Each banner gets its event number as a tag
        // for adBannerClickListener, full width, and a top margin when its list index is above
        // zero.
        for (int i = 0, length = eventList.size(); i < length; i++) {
            Event event = eventList.get(i);

            String thumbnailUrl = event.getThumbnailUrl();
            if (StringUtils.isBlank(thumbnailUrl)) {
                continue;
            }

            int eventNo = event.getEventNo();
            SimpleDraweeView eventView = (SimpleDraweeView) LayoutInflater.from(getContext()).inflate(R.layout.view_ad_banner, binding.adBannerContainer, false);
            eventView.setImageURI(thumbnailUrl);
            eventView.setTag(eventNo);
            eventView.setOnClickListener(adBannerClickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.topMargin = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.contents_detail_ad_banner_vertical_spacing);
            }
            eventView.setLayoutParams(params);
            // A blank title falls back to a default accessibility description.
            if (StringUtils.isBlank(event.getTitle())) {
                eventView.setContentDescription(ResourceUtils.getString(R.string.default_event_banner_description));
            } else {
                eventView.setContentDescription(event.getTitle());
            }

            binding.adBannerContainer.addView(eventView);
        }
    }

    /**
     * 트레일러 업데이트
     *
     * @param trailers 갱신할 트레일러
     */
    private void updateTrailers(List<Trailer> trailers) {
        binding.setTrailerList(trailers);
    }

    /**
     * 제품정보 갱신
     */
    private void updateProductInfo(@Nullable ProductUiModel productUiModel) {
        if (productUiModel == null) {
            return;
        }

        // The product name titles both the header and the related-movies section.
        binding.invertibleHeaderView.setTitle(productUiModel.getProductName());
        binding.relatedMovieText.setText(productUiModel.getProductName());

        updateEventBannerView(productUiModel);

        // The tab strip shows for a movie sold both to buy and to rent.
        if (productUiModel.hasMultipleServiceMap()) {
            binding.purchasedTabLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated loads from stacking the same tab listener.
            binding.purchasedTabLayout.clearOnTabSelectedListeners();
            binding.purchasedTabLayout.addOnTabSelectedListener(onPurchasedTabSelectedListener);
        } else {
            binding.purchasedTabLayout.setVisibility(View.GONE);
        }

        // Trailers are rebound only when their contents differ, ignoring order. A reload returning
        // the same trailers keeps the current list.
        if (CollectionUtils.listNotEqualsIgnoreOrder(productUiModel.getTrailers(), binding.getTrailerList())) {
            updateTrailers(productUiModel.getTrailers());
        }
    }

    /**
     * 다운로드 쿠폰 정보 업데이트
     */
    private void updateCouponInfo(@Nullable DownloadCouponIssuedUiModel downloadCouponIssuedUiModel) {
        // SVOD content shows no coupon info, and nothing is done before data has loaded.
        if (composeContentsData == null || composeContentsData.getShowAsSvod()) {
            return;
        }

        binding.couponView.setCouponInfo(composeContentsData, downloadCouponIssuedUiModel);
    }

    /**
     * Only content not yet purchased can lead to the download-coupon dialog.
     */
    private void updateCouponContextInfo(@Nullable CouponContextUiModel couponContextUiModel, boolean isPurchased) {
        if (couponContextUiModel == null || isPurchased) {
            return;
        }

        setAndShowDownloadCouponDialog(couponContextUiModel);
    }

    /**
     * 조회된 정보 업데이트
     */
    private void updateInfo(@NonNull ComposeContentsData composeContentsData) {
        // Fills every info view from one load. The notice is chosen for the purchaseType in force
        // at load time and is set only for non-SVOD content.
        binding.setIsOfflineModel(composeContentsData.isOnlyOfflineAvailable());
        updatePreviewPoster(composeContentsData);
        binding.productPriceInfoView.setProduct(composeContentsData);
        binding.contentsDetailTitleInfoView.setComposeContentsData(composeContentsData);
        binding.favoriteView.setComposeContentsData(composeContentsData);
        binding.contentsDetailMediaInfoView.setComposeContentsData(MediaType.MOVIE, composeContentsData);
        binding.setHasValidEventList(composeContentsData.getProductUiModel() != null && composeContentsData.getProductUiModel().hasValidEventList());

        binding.setHasNotice(composeContentsData.getProductUiModel() != null && composeContentsData.getProductUiModel().hasNotice(purchaseType));
        if (binding.getHasNotice() && !composeContentsData.getShowAsSvod()) {
            binding.noticeView.setNotice(composeContentsData.getProductUiModel(), purchaseType);
        }

        binding.purchasedView.update(composeContentsData);

        updatePurchaseAndDownloadView(composeContentsData);
        // The coupon area uses the last issued-coupon value, since no new issuance comes with a
        // reload.
        updateCouponInfo(viewModel.getObservableDownloadCouponIssuedUiModel().getValue());

        // A download manager is built for the purchased view on each load. Its callback refetches
        // the movie with the current key, and its right checks run in this fragment's lifecycle
        // scope.
        new ContentsPurchasedDownloadManager(this, binding.purchasedView, composeContentsData, DefaultPreference.INSTANCE.getStorageLocation(), () -> {
            viewModel.fetchComposeContentsData(productKey, MediaType.MOVIE);
        }).init(new RightValidator(LifecycleOwnerKt.getLifecycleScope(this)), new DefaultRightValidationResultHandler(getContext(), getParentFragmentManagerOrNull()));
    }

    private void updatePreviewPoster(@NonNull ComposeContentsData composeContentsData) {
        // In poster mode the header tint is fixed in the inverted state and does not follow
        // scrolling. Otherwise the tint is set for the current scroll position and then follows
        // it.
        if (composeContentsData.shouldShownPoster(MediaType.MOVIE)) {
            binding.invertibleHeaderView.setEnableInvertColorTint(false);
            binding.invertibleHeaderView.invertColorTint(true);
            binding.contentsDetailTitleInfoView.setShowPoster(true);
            binding.purchasedTabLayout.enableStickyMargin(false);
        } else {
            binding.invertibleHeaderView.invertColorTint(binding.invertibleHeaderView.shouldInvert(
                    binding.stickyHeaderNestedScroll.getScrollY(),
                    getInvertStartPositionY(),
                    getInvertEndPositionY()));
            binding.invertibleHeaderView.setEnableInvertColorTint(true);
            binding.contentsDetailTitleInfoView.setShowPoster(false);
            binding.purchasedTabLayout.enableStickyMargin(true);
        }
    }

    private void updatePlayerFragment(@Nullable ComposeContentsData composeContentsData) {
        if (composeContentsData == null) {
            return;
        }

        // The player area shows only for valid data. The header state is recomputed because the
        // inversion offsets depend on whether the player is visible.
        binding.playerFragmentContainerView.setVisibility(composeContentsData.isValid() ? View.VISIBLE : View.GONE);
        updateInvertibleHeaderViewState(stickyHeaderView != null && stickyHeaderView.isStickyEnabled());

        previewPlayerFragment.setComposeContentsData(composeContentsData);
        previewPlayerFragment.setBackButtonVisible(hasChildContents(getParentFragmentManagerOrNull()));
    }

    /**
     * 선호 설정에 대한 UI를 갱신한다.
     *
     * @param animation 애니메이션 실행여부
     */
    private void setCheckFavorite(boolean isFavorite, boolean animation) {
        binding.favoriteView.setCheck(isFavorite, animation);
    }

    /**
     * 구매성공후 처리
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

        if (!nPaymentCompletedModel.hasSingleProduct()) {
            refresh();
            return;
        }

        boolean isQuickView = nPaymentCompletedModel.getQuickViewType() == QuickViewType.QUICK_VIEW;
        refresh(nPaymentCompletedModel.getPurchasedProductKeyAtFirstProduct());

        if (isQuickView) {
            playWithScheme(nPaymentCompletedModel.getViewSeqAtFirstProduct());
        }
    }

    /**
     * Runs for purchases reported through the player purchase-state delegator. A positive liquid
     * seq reloads by that purchase id; for example, 0 keeps the current key.
     */
    private void refreshOnContentsPurchased(@NonNull NPaymentCompletedModel nPaymentCompletedModel) {
        checkPurchaseReward(nPaymentCompletedModel);

        int liquidSeq = nPaymentCompletedModel.getLiquidSeqNoAtFirstProduct();
        if (liquidSeq > 0) {
            refresh(ProductKey.newInstanceFromPurchaseId(liquidSeq));
        } else {
            refresh();
        }
    }

    /**
     * Exactly one notice appears: the first-purchase dialog takes precedence, then the reward
     * dialog, and otherwise a completion snackbar.
     */
    private void checkPurchaseReward(@NonNull NPaymentCompletedModel nPaymentCompletedModel) {
        if (nPaymentCompletedModel.isFirstPurchased()) {
            showFirstPurchasedDialog();
            return;
        }
        if (nPaymentCompletedModel.hasReward()) {
            showPurchaseBenefitDialog(nPaymentCompletedModel.getPurchaseProductResultUiModel());
        } else {
            showPurchasedHasNotRewardOnSnackBar();
        }
    }

    /**
     * 최초 구매하는 유저 혜택 공지 팝업입니다.
     */
    private void showFirstPurchasedDialog() {
        // Inflated without a parent because the view becomes the dialog's contents.
        DialogFirstPurchasedBinding firstPurchasedBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_first_purchased, null, false);

        ColorfulDialog dialogFragment = new ColorfulDialog
                .Builder()
                .setContentsView(firstPurchasedBinding.getRoot())
                .build();

        firstPurchasedBinding.okButton.setOnClickListener(view -> {
            if (dialogFragment != null) {
                dialogFragment.dismissAllowingStateLoss();
            }
        });

        if (dialogHolder != null) {
            dialogHolder.show(FIRST_PURCHASED_DIALOG, dialogFragment);
        }
    }

    /**
     * 구매완료후 적립된 금액 또는 쿠폰이 존재하는 경우 팝업으로 해당 정보 표시
     */
    private void showPurchaseBenefitDialog(@Nullable PurchaseProductResultUiModel purchaseProductResultUiModel) {
        // The cash link asks the activity-level view model to add the cash-list screen. The coupon
        // link switches the main activity to its coupon menu while the activity is valid.
        PurchaseBenefitDialog dialogFragment = PurchaseBenefitDialog.newInstance(viewModel.getAceScreen(MediaType.MOVIE), purchaseProductResultUiModel);
        dialogFragment.setListener(new PurchaseBenefitDialog.OnListener() {
            @Override
            public void onClickShowAllOfReceivedFreeCash() {
                mainActivityViewModel.requestAddTargetFragment(
                        MyCashFragment.newInstance(MyCashFragment.MyCashPagerItem.CHARGED_CASH_LIST_MENU), true);
            }

            @Override
            public void onClickShowAllOfReceivedCoupon() {
                MainActivity activity = ((MainActivity) getActivity());
                if (ActivityUtils.isValid(activity)) {
                    activity.moveMyLNB(MyLNB.COUPON);
                }
            }
        });

        if (dialogHolder != null) {
            dialogHolder.show("PurchaseBenefitDialog", dialogFragment);
        }
    }

    /**
     * 보상이 없는 구매 완료시 구매/대여 완료 메시지를 스낵바로 표시
     */
    private void showPurchasedHasNotRewardOnSnackBar() {
        // Wording depends on the purchaseType in force when the completion is handled.
        String message = purchaseType == PurchaseType.PURCHASE ?
                getString(R.string.snack_bar_completed_purchase_product) : getString(R.string.snack_bar_completed_rental_product);
        SpannableStringBuilder spannable = new SpannableStringBuilder(message);

        mainActivityViewModel.notifyCustomSnackBar(mainActivityViewModel.createDefaultCustomSnackBarBuilder(spannable, false));
    }

    /**
     * 쿠폰 다운로드 완료후 결과 표시
     */
    private void showIssuedDownloadCouponOnSnackBar(@NonNull DownloadCouponIssuedUiModel downloadCouponIssuedUiModel) {
        // Success shows a centered confirmation. A failure is logged with its code, and
        // ALL_ISSUED_COUPACK gets its own message while every other code gets a generic one.
        // Failure snackbars have their button enabled.
        ResponseCode responseCode = downloadCouponIssuedUiModel.getResponseCode();
        if (responseCode == ResponseCode.SUCCESS) {
            mainActivityViewModel.notifyCustomSnackBar(new CustomSnackBar.Builder(CustomSnackBar.Type.SPACING)
                    .setDuration(0)
                    .setMessage(ResourceUtils.getString(R.string.snack_bar_received_coupon), Gravity.CENTER));
        } else {
            NLogger.i(TAG, "showReceivedDownloadCouponOnSnackBar",
                    "다운로드 쿠폰 지급 실패. [code : " + responseCode.getCode() + ", message : "
                            + responseCode.getDescription() + "]");

            int messageResId = responseCode == ResponseCode.ALL_ISSUED_COUPACK ?
                    R.string.total_allocated_download_coupon_given : R.string.cannot_give_download_coupon;
            mainActivityViewModel.notifyCustomSnackBar(new CustomSnackBar.Builder(CustomSnackBar.Type.SPACING)
                    .setDuration(0)
                    .setEnableButton(true)
                    .setMessage(getString(messageResId)));
        }
    }

    private void pausePlayer() {
        // Pauses only when the player is actually playing.
        if (previewPlayerFragment.isPlaying()) {
            previewPlayerFragment.pause();
        }
    }

    private void refresh() {
        refresh(productKey);
    }

    /**
     * Saves the key first so later refresh() calls reuse it, and stops the player before the fetch
     * replaces its data.
     */
    private void refresh(ProductKey productKey) {
        this.productKey = productKey;
        this.previewPlayerFragment.stop();
        this.viewModel.fetchComposeContentsData(productKey, MediaType.MOVIE);
    }

    /**
     * Puts the key under the same argument name that saveBundle and loadBundle use.
     */
    static MovieDetailFragment newInstance(@NonNull ProductKey productKey) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_PRODUCT_KEY, productKey);

        MovieDetailFragment fragment = new MovieDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 다운로드 쿠폰 Dialog 를 노출합니다.
     *
     * @param couponContextUiModel 새롭게 사용가능한 다운로드 쿠폰을 담은 모델, 이전에 사용가능한 쿠폰과 비교하여 Dialog 노출을 제어합니다.
     */
    private void setAndShowDownloadCouponDialog(@NonNull CouponContextUiModel couponContextUiModel) {
        DownloadCouponUiModel newAvailableDownloadedCouponUiModel = couponContextUiModel.getAvailableDownloadCouponUiModel();

        // The dialog appears only when a coupon becomes available after the previous load had
        // none. Confirming requests issuance, logs the request, then asks for the app-review
        // check. Without the dialog, the review check is requested at once.
        if (shouldShowDownloadCouponDialog(newAvailableDownloadedCouponUiModel)) {
            DownloadCouponDialog dialog = DownloadCouponDialog.newInstance(newAvailableDownloadedCouponUiModel);
            dialog.setListener(() -> {
                viewModel.requestDownloadCouponIssued(newAvailableDownloadedCouponUiModel);
                ContentsDetailAceLog.INSTANCE.requestDownloadCouponEvent(MediaType.MOVIE, binding.getShowAsSvod());
                viewModel.requestAppReviewCheckState();
            });

            if (dialogHolder != null) {
                dialogHolder.show(DownloadCouponDialog.TAG, dialog);
            }
        } else {
            viewModel.requestAppReviewCheckState();
        }

        // Stored even when null. For example, coupon A shows the dialog; a reload with A again
        // shows nothing; a load without a coupon resets the field, so the next coupon shows the
        // dialog again.
        availableDownloadCouponUiModel = newAvailableDownloadedCouponUiModel;
    }

    /**
     * Also false before data has loaded and for SVOD content.
     */
    private boolean shouldShowDownloadCouponDialog(@Nullable DownloadCouponUiModel newAvailableDownloadedCouponUiModel) {
        return composeContentsData != null
                && !composeContentsData.getShowAsSvod()
                && newAvailableDownloadedCouponUiModel != null
                && availableDownloadCouponUiModel == null;
    }

    private void updateVoucherPromotionViewVisibility(@Nullable ComposeContentsData composeContentsData) {
        binding.membershipPromotionView.updateVisibility(ContentType.MOVIE, composeContentsData);
    }

    /**
     * The checks run in order: the fragment must be added, the network connected, and the product
     * present and valid. Each failure stops the purchase, and only a missing network shows
     * feedback.
     */
    void purchase(@Nullable ProductUiModel productUiModel) {
        if (!isAdded()) {
            return;
        }

        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        if (productUiModel == null || productUiModel.isNotValid()) {
            NLogger.w(TAG, "purchase", "productUiModel is invalid");
            return;
        }

        // DRM content on a device without Widevine L1 gets a warning first. Confirming dismisses
        // it and continues to payment anyway; the negative button only dismisses it. The refusal
        // is logged in either case.
        if (productUiModel.isDrm(purchaseType) && !WidevineManager.INSTANCE.isL1WidevineAvailable()) {
            ColorfulDialog l1DrmUnavailableDialog = new ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                    .setMessage(R.string.device_not_supported_widevine_l1_drm_purchase_another_device)
                    .setCancelable(false)
                    .setOnDialogListener(new OnSimpleDialogListener<ColorfulDialog>() {
                        @Override
                        public void onNegativeClick(@NonNull ColorfulDialog dialogFragment) {
                            dialogFragment.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onPositiveClick(@NonNull ColorfulDialog dialogFragment) {
                            dialogFragment.dismissAllowingStateLoss();

                            launchPayment(productUiModel);
                        }
                    })
                    .build();

            if (dialogHolder != null) {
                dialogHolder.show(L1_DRM_UNAVAILABLE_DIALOG, l1DrmUnavailableDialog);
            }
            NLogger.w(TAG, "purchase", "L1 Widevine unavailable. (" + productUiModel.getProductName() + ", viewSeq:" + productUiModel.getViewSeq() + ")");
            return;
        }

        launchPayment(productUiModel);
    }

    private void launchPayment(@NonNull ProductUiModel productUiModel) {
        // Item seq, reservation flag and price are all read for the current purchaseType. A price
        // of exactly 0 marks the purchase as free.
        int liquidSeq = productUiModel.getItemSeq(purchaseType);
        boolean isReservation = productUiModel.isReservation(purchaseType);
        float productPrice = productUiModel.getProductPrice(purchaseType);
        boolean isFreePurchase = productPrice == 0f;

        // Pending content is always quick view; otherwise a reservation is not quick view, and
        // anything else is. For example, a non-pending reservation gives NOT_QUICK_VIEW, which
        // later makes showBillingSucceed skip playback.
        QuickViewType quickViewType = composeContentsData.getPlayType() == ComposeContentsData.PlayType.PENDING_CONTENTS ?
                QuickViewType.QUICK_VIEW : isReservation ? QuickViewType.NOT_QUICK_VIEW : QuickViewType.QUICK_VIEW;

        PurchaseModel paymentModel = new PurchaseProductModel(
                productUiModel.getViewSeq(),
                liquidSeq,
                productPrice,
                MediaType.MOVIE,
                purchaseType,
                isReservation,
                isFreePurchase,
                quickViewType,
                0f);
        paymentModel.setPurchaseMetaData(PurchaseMetaData.Companion.create(productUiModel, purchaseType));

        // The payment screen is launched only while the activity is valid.
        if (ActivityUtils.isValid(getActivity())) {
            paymentLauncher.launch(paymentModel);
        }
    }

    public void setOnDetachListener(@NonNull OnDetachListener listener) {
        this.onDetachListener = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (onDetachListener != null) {
            onDetachListener.onDetach();
        }
    }

    /**
     * A tooltip still waiting to be seen is shown again right away. Otherwise a new one appears
     * only while the preference reports a first cast connection. It is created once and tied to
     * this fragment's lifecycle, then dropped below the header's anchor view.
     */
    private void showCastTooltip() {
        if (getContext() == null) {
            return;
        }

        if (lifecycleCastTooltip != null && lifecycleCastTooltip.getNeedToShow()) {
            lifecycleCastTooltip.showAsDropDownFit(binding.invertibleHeaderView.getAnchorView());
            return;
        }

        if (!DefaultPreference.INSTANCE.isFirstCastConnection()) {
            return;
        }

        if (lifecycleCastTooltip == null) {
            lifecycleCastTooltip = new LifecycleCastTooltip(getContext());
            getLifecycle().addObserver(lifecycleCastTooltip);
        }

        lifecycleCastTooltip.showAsDropDownFit(binding.invertibleHeaderView.getAnchorView());
    }

    /**
     * On reconnect, the screen reloads only when nothing valid has loaded yet. Losing the
     * connection changes nothing here.
     */
    @Override
    public void onNetworkConnectionChanged(int networkType, boolean isConnected) {
        super.onNetworkConnectionChanged(networkType, isConnected);

        if (!isConnected) {
            return;
        }

        if (composeContentsData == null || composeContentsData.isProductNotValid()) {
            refresh();
        }
    }

    /**
     * Writes the current key, which may already be a purchased or offline key, under the argument
     * name loadBundle reads.
     */
    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putParcelable(ARGS_PRODUCT_KEY, productKey);
        }
    }

    /**
     * Matches the event to the loaded download by purchase id and copies the new download entity
     * onto it. START, DOWNLOAD_COMPLETED and CANCELED refetch the movie; any other state only
     * updates the entity.
     */
    void handleDownloadItemChanged(DownloadItem downloadItem) {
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
                viewModel.fetchComposeContentsData(productKey, MediaType.MOVIE);
                break;
            default:
                // NO-OP
        }
    }
}
