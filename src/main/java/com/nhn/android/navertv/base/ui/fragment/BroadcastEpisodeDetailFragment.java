/*
 * Builds and drives the detail screen for a single broadcast episode: it shows the episode's info,
 * a preview player child, a horizontal episode slider, coupons, and the purchase flow. The view
 * model's ComposeContentsData observer is the hub. Each fetch rewrites the cached
 * composeContentsData and purchaseType, then redraws the header, price, coupon, download and
 * player views in a fixed order. Purchases pass through the push-consent processor, an optional
 * DRM warning and the payment launcher. A successful payment then shows a result dialog or
 * snackbar, may start playback, and refetches. Downloads, file migration, network changes, Cast
 * state and back-stack changes feed back into the same refetch or UI-update paths.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.common.api.Status;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.chromecast.CastContextUtils;
import com.nhn.android.navertv.base.chromecast.CastPlayerEventListener;
import com.nhn.android.navertv.base.chromecast.LifecycleCastTooltip;
import com.nhn.android.navertv.base.constants.ContentType;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.constants.EpisodeOrderBy;
import com.nhn.android.navertv.base.constants.LinkUrl;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.constants.QuickViewType;
import com.nhn.android.navertv.base.databinding.DialogFirstPurchasedBinding;
import com.nhn.android.navertv.base.databinding.FragmentEpisodeDetailBinding;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.download.DownloadEventPublisher;
import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.download.DownloadObserver;
import com.nhn.android.navertv.base.drm.WidevineManager;
import com.nhn.android.navertv.base.listener.OnDialogListener;
import com.nhn.android.navertv.base.listener.OnPurchaseClickListener;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssuedUiModel;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.base.network.client.model.push.PushAgreePromotionInfoUiModel;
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
import com.nhn.android.navertv.base.push.PushAdAlarmDialog;
import com.nhn.android.navertv.base.scheme.command.EpisodeDetailScheme;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.ace.log.EpisodeDetailAceLog;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.migration.FileMigrationInfo;
import com.nhn.android.navertv.base.storage.migration.FileMigrationListener;
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager;
import com.nhn.android.navertv.base.storage.migration.FileMigrationProgress;
import com.nhn.android.navertv.base.storage.migration.FileMigrationResult;
import com.nhn.android.navertv.base.ui.EpisodeNavigationMediator;
import com.nhn.android.navertv.base.ui.IContentsDetail;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.activity.ActivityContracts;
import com.nhn.android.navertv.base.ui.adapter.EpisodeNavigationAdapter;
import com.nhn.android.navertv.base.ui.databinder.DownloadedContentBinder;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.dialog.DownloadCouponDialog;
import com.nhn.android.navertv.base.ui.dialog.PurchaseBenefitDialog;
import com.nhn.android.navertv.base.ui.fragment.my.cash.MyCashFragment;
import com.nhn.android.navertv.base.ui.layoutmanager.EpisodeSliderLayoutManager;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.ui.model.CouponContextUiModel;
import com.nhn.android.navertv.base.ui.model.EpisodeNavigationUiModel;
import com.nhn.android.navertv.base.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.base.ui.model.ProductUiModel;
import com.nhn.android.navertv.base.ui.model.PurchaseMetaData;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.model.end.PurchaseIdKey;
import com.nhn.android.navertv.base.ui.view.CustomSnackBar;
import com.nhn.android.navertv.base.ui.view.MigrationButtonWrapper;
import com.nhn.android.navertv.base.ui.view.StickHeaderView;
import com.nhn.android.navertv.base.ui.viewmodel.ContentsDetailViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.EpisodeDetailViewModel;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.AppReviewRequestor;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ContentsPurchasedDownloadManager;
import com.nhn.android.navertv.base.utils.DialogHolder;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.PushAgreePromotionProcessor;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;
import com.nhn.android.navertv.base.utils.platform.UnitFunction0;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 개별 에피소드 상세 정보 Fragment (Broadcasting)
 */
public class BroadcastEpisodeDetailFragment extends BaseFragment implements EpisodeNavigationMediator.Actor.Viewer, IContentsDetail {
    /**
     * Serves both as the log tag and as the key handed to the payment activity contract.
     */
    public static final String TAG = BroadcastEpisodeDetailFragment.class.getSimpleName();
    /**
     * These three keys are written both into the creation arguments and into the saved-state
     * bundle, so loadBundle and onViewStateRestored read the same names that newInstance and
     * saveBundle write.
     */
    private static final String ARGS_PRODUCT_KEY = "argsProductKey";
    private static final String ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_ISSUED_UI_MODEL = "argsReceivedSeasonDownloadCouponIssuedUiModel";
    private static final String ARGS_EPISODE_ORDER_BY = "argsEpisodeOrderBy";

    /**
     * Tags under which dialogHolder shows dialogs. The discontinued tag is shared by the
     * stop-selling dialog and the error manager's dialog.
     */
    private static final String FIRST_PURCHASED_DIALOG = "FirstPurchasedDialog";
    private static final String DISCONTINUED_ERROR_DIALOG = "DiscontinueErrorDialog";
    private static final String L1_DRM_UNAVAILABLE_DIALOG = "L1DrmUnavailableDialog";

    /**
     * Registered in the constructor because AndroidX requires activity-result registration before
     * the fragment reaches CREATED. It is unregistered in onDestroy.
     */
    private final ActivityResultLauncher<PurchaseModel> paymentLauncher;
    private FragmentEpisodeDetailBinding binding;
    private EpisodeDetailViewModel viewModel;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Current episode key. It is replaced when the user picks another slider item, when a refresh
     * passes a new key, and after a purchase. Every fetchComposeContentsData call reads it.
     */
    private ProductKey productKey;
    /**
     * Chooses the slider's reverse layout (RECENTLY reverses) and is passed to the
     * episode-list-summary fetch. It is restored from saved state when present.
     */
    private EpisodeOrderBy episodeOrderBy;
    private int seasonViewSeq;
    private String seasonProductTitle;
    private StickHeaderView stickyHeaderView;
    /**
     * Coupon already issued at season level, passed in through the arguments. updateCouponInfo
     * falls back to it, and it suppresses a duplicate coupon dialog.
     */
    @Nullable
    private DownloadCouponIssuedUiModel seasonDownloadCouponIssuedUiModel;
    /**
     * Available download coupon from the previous ComposeContentsData update. It is assigned only
     * after shouldShowDownloadCouponDialog has read it, so that check sees the last update's
     * value.
     */
    @Nullable
    private DownloadCouponUiModel availableDownloadCouponUiModel;
    private LifecycleCastTooltip lifecycleCastTooltip;
    private PreviewPlayerFragment previewPlayerFragment;
    private EpisodeNavigationMediator episodeNavigationMediator;
    /**
     * Latest data from the view model, cached for the purchase, coupon, download and preference
     * callbacks. It stays null until the first emission.
     */
    @Nullable
    private ComposeContentsData composeContentsData;
    private ContentsDetailViewModel contentsDetailViewModel;
    /**
     * Created only when a valid parent FragmentManager exists, so every show through it is guarded
     * by a null check.
     */
    @Nullable
    private DialogHolder dialogHolder;


    /**
     * Copied from each ComposeContentsData update. It selects the notice text, the DRM check in
     * purchase, and the purchase-versus-rental snackbar message.
     */
    private PurchaseType purchaseType = PurchaseType.PURCHASE;

    /**
     * Runs the push-ad consent check before a purchase. Its listener is bound in init, and every
     * purchase entry point calls check rather than purchase directly.
     */
    private final PushAgreePromotionProcessor<ProductUiModel> pushAgreePromotionProcessor = new PushAgreePromotionProcessor<>();
    /**
     * Reloads the screen when a file migration task finishes, whether it aborted or succeeded. It
     * is registered only on API 30 and above, matching the removal in onDestroyView.
     */
    private final FileMigrationListener migrationListener = new FileMigrationListener() {
        @Override
        public void onProgressChanged(@NonNull FileMigrationProgress progress,
                                      @Nullable FileMigrationInfo info,
                                      @Nullable FileMigrationResult result,
                                      long taskId,
                                      @NonNull UUID taskUuid) {
            FileMigrationListener.super.onProgressChanged(progress, info, result, taskId, taskUuid);
        }

        @Override
        public void onFinish(boolean aborted,
                             boolean allSucceeded,
                             @NonNull UUID taskUuid) {
            refresh();
        }
    };

    /**
     * Both outcomes of the consent check end in purchase with the same ProductUiModel. The dialog
     * path only records the user's ad-alarm choice first.
     */
    private final PushAgreePromotionProcessor.Listener<ProductUiModel> pushPromotionProcessorListener = new PushAgreePromotionProcessor.Listener<ProductUiModel>() {

        @Override
        public void onPushAgreePromotionCheckCompleted(@NonNull PushAgreePromotionInfoUiModel<ProductUiModel> pushAgreePromotionInfoUiModel) {
            purchase(pushAgreePromotionInfoUiModel.getData());
        }

        @Override
        public void onShowPushAdAlarmDialog(boolean isEligibleForRewardLimitPension, @NonNull PushAgreePromotionInfoUiModel<ProductUiModel> pushAgreePromotionInfoUiModel) {
            FragmentActivity activity = getActivity();
            // The dialog needs a live activity. Without one, nothing is shown and the purchase is
            // not continued.
            if (ActivityUtils.isNotValid(activity)) {
                return;
            }

            String positiveButtonText = "";
            String negativeButtonText = "";

            // Custom button texts are set only when isTowerOfGodContents() holds. Otherwise the
            // initial strings are passed on unchanged.
            if (pushAgreePromotionInfoUiModel.isTowerOfGodContents()) {
                positiveButtonText = ResourceUtils.getString(R.string.push_promotion_dialog_only_tower_of_god_positive_button_text);
                negativeButtonText = ResourceUtils.getString(R.string.push_promotion_dialog_only_tower_of_god_negative_button_text);
            }

            // A true flag selects the plain agree dialog, and a false flag selects the reward
            // variant. Both get the same listener and texts.
            if (isEligibleForRewardLimitPension) {
                PushAdAlarmDialog.showAgree(
                        activity,
                        createPushAdAlarmDialogListener(pushAgreePromotionInfoUiModel),
                        pushAgreePromotionInfoUiModel.getTitle(),
                        positiveButtonText,
                        negativeButtonText,
                        null
                );
            } else {
                PushAdAlarmDialog.showAgreeWithReward(
                        activity,
                        createPushAdAlarmDialogListener(pushAgreePromotionInfoUiModel),
                        pushAgreePromotionInfoUiModel.getTitle(),
                        positiveButtonText,
                        negativeButtonText,
                        null
                );
            }

        }

        // Whichever button the user presses, the purchase proceeds. Positive stores ad-alarm
        // consent plus the dialog's night-alarm choice, and negative stores both as off.
        private PushAdAlarmDialog.Listener createPushAdAlarmDialogListener(@NonNull PushAgreePromotionInfoUiModel<ProductUiModel> pushAgreePromotionInfoUiModel) {
            return new PushAdAlarmDialog.Listener() {
                @Override
                public void onPositiveClick(boolean isNightAdAlarmAgreed) {
                    pushAgreePromotionProcessor.updateAdAndNightAdAlarm(true, isNightAdAlarmAgreed);
                    purchase(pushAgreePromotionInfoUiModel.getData());
                }

                @Override
                public void onNegativeClick() {
                    pushAgreePromotionProcessor.updateAdAndNightAdAlarm(false, false);
                    purchase(pushAgreePromotionInfoUiModel.getData());
                }
            };
        }
    };

    /**
     * Null models are ignored. Otherwise the consent check runs, and its listener continues to
     * purchase.
     */
    private final OnPurchaseClickListener onPurchaseClickListener = productUiModel -> {
        if (productUiModel == null) {
            return;
        }

        pushAgreePromotionProcessor.check(productUiModel, productUiModel.isSeasonMeta());
    };

    /**
     * Listens to app-wide download events between onStart and onStop and reacts only to events for
     * the purchase currently shown.
     */
    private final DownloadObserver<DownloadItem> downloadObserver = new DownloadObserver<DownloadItem>() {
        @Override
        public void onChanged(@NonNull DownloadItem downloadItem) {
            if (composeContentsData == null) {
                return;
            }

            DownloadedContent downloadedContent = composeContentsData.getDownloadedContent();
            if (downloadedContent == null) {
                return;
            }

            // Events for other purchases are dropped by comparing purchase IDs with the cached
            // downloaded content.
            if (downloadedContent.getPurchaseId() != downloadItem.getPurchaseId()) {
                return;
            }

            // The download entity is updated in place on the cached content for every matching
            // event, including progress states that trigger no refetch.
            downloadedContent.setDownloadEntity(downloadItem.getDownloadEntity());

            // Only START, DOWNLOAD_COMPLETED and CANCELED trigger a full refetch, so the purchase
            // and download views are rebuilt. Any other state just keeps the entity current.
            switch (downloadItem.getState()) {
                case START:
                case DOWNLOAD_COMPLETED:
                case CANCELED:
                    viewModel.fetchComposeContentsData(productKey);
                    break;
            }
        }
    };

    /**
     * Receives response errors from EpisodeDetailViewModel. The close paths leave the screen only
     * while the fragment is still added.
     */
    private final ResponseErrorManager.OnErrorListener onErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            if (isAdded()) {
                onBackPressed();
            }
        }

        @Override
        public void onFinishAfterRedirect(String redirectUrl) {
            // The browser is launched before the back navigation so the redirect still opens even
            // when the fragment is detached.
            BrowserUtils.launchBrowserWithEmptyAppId(getActivity(), redirectUrl, true);
            if (isAdded()) {
                onBackPressed();
            }
        }

        @Override
        public void onShowDialog(@NonNull BaseDialogFragment dialog) {
            // An error dialog is shown only while the fragment is added and a dialogHolder exists.
            // Otherwise it is silently dropped.
            if (isAdded()) {
                if (dialogHolder != null) {
                    dialogHolder.show(DISCONTINUED_ERROR_DIALOG, dialog);
                }
            }
        }
    };
    /**
     * One-shot flag set when the view model announces a next episode. The next
     * onEpisodeItemSelected consumes it with getAndSet(false) and skips stopping the player, so
     * auto-play can continue into the new episode.
     */
    private final AtomicBoolean enabledNextEpisodeAutoPlay = new AtomicBoolean(false);

    public BroadcastEpisodeDetailFragment() {
        this.paymentLauncher = registerForActivityResult(
                new ActivityContracts.Payment(TAG),
                nPayBillingResult -> {
                    // Cancelled or failed payments end here without refresh. Only
                    // NPayBillingResult.Success continues.
                    if (!(nPayBillingResult instanceof NPayBillingResult.Success)) {
                        return;
                    }

                    PreviewPlayerFragment previewPlayerFragment = BroadcastEpisodeDetailFragment.this.previewPlayerFragment;
                    // Billing results are shown when there is no preview player, or while it is in
                    // PREVIEW or PENDING_CONTENTS play type. For any other play type the result is
                    // ignored, including its refresh.
                    if (previewPlayerFragment == null ||
                            previewPlayerFragment.getPlayType() == ComposeContentsData.PlayType.PREVIEW ||
                            previewPlayerFragment.getPlayType() == ComposeContentsData.PlayType.PENDING_CONTENTS) {
                        showBillingSucceed(((NPayBillingResult.Success) nPayBillingResult).getNPaymentCompletedModel());
                    }
                });
    }

    @Override
    protected void loadBundle(@Nullable Bundle arguments) {
        // The fields keep their defaults when no arguments were set. episodeOrderBy then stays
        // null and does not select the reversed layout.
        if (arguments == null) {
            return;
        }

        ProductKey productKey = arguments.getParcelable(ARGS_PRODUCT_KEY);
        this.productKey = productKey;

        DownloadCouponIssuedUiModel seasonDownloadCouponIssuedUiModel = arguments.getParcelable(ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_ISSUED_UI_MODEL);
        this.seasonDownloadCouponIssuedUiModel = seasonDownloadCouponIssuedUiModel;

        EpisodeOrderBy episodeOrderBy = (EpisodeOrderBy) arguments.getSerializable(ARGS_EPISODE_ORDER_BY);
        this.episodeOrderBy = episodeOrderBy;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The saved order overrides the argument value only when present, so a state without the
        // key keeps the previous choice.
        if (savedInstanceState == null) {
            return;
        }

        EpisodeOrderBy episodeOrderBy = (EpisodeOrderBy) savedInstanceState.getSerializable(ARGS_EPISODE_ORDER_BY);
        if (episodeOrderBy == null) {
            return;
        }
        this.episodeOrderBy = episodeOrderBy;
    }

    /**
     * Delegates with only the scheme's product key, so coupon and order take the defaults below.
     */
    public static BroadcastEpisodeDetailFragment newInstance(@NonNull EpisodeDetailScheme episodeDetailScheme) {
        return newInstance(episodeDetailScheme.getProductKey());
    }

    /**
     * Defaults to no season coupon and RECENTLY order, which makes the slider's layout reversed.
     */
    public static BroadcastEpisodeDetailFragment newInstance(ProductKey productKey) {
        return newInstance(productKey, null, EpisodeOrderBy.RECENTLY);
    }

    /**
     * The only place the arguments bundle is built. The key names must stay in step with
     * loadBundle and saveBundle.
     */
    public static BroadcastEpisodeDetailFragment newInstance(ProductKey productKey, @Nullable DownloadCouponIssuedUiModel receivedDownloadCouponUiModel, @NonNull EpisodeOrderBy episodeOrderBy) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_PRODUCT_KEY, productKey);
        args.putParcelable(ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_ISSUED_UI_MODEL, receivedDownloadCouponUiModel);
        args.putSerializable(ARGS_EPISODE_ORDER_BY, episodeOrderBy);

        BroadcastEpisodeDetailFragment fragment = new BroadcastEpisodeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for the whole view lifetime. Every update method reads views from
        // it.
        binding = FragmentEpisodeDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This view model is scoped to the fragment, while mainActivityViewModel below is scoped
        // to the activity. That is why snackbars and added target fragments go through the
        // activity-level one.
        viewModel = new ViewModelProvider(this).get(EpisodeDetailViewModel.class);
        viewModel.setOnResponseErrorListener(onErrorListener);

        contentsDetailViewModel = new ViewModelProvider(this).get(ContentsDetailViewModel.class);
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        // dialogHolder stays null when the parent manager is invalid, and every later dialog call
        // checks for that.
        FragmentManager parentFragmentManager = getParentFragmentManagerOrNull();
        if (FragmentManagerUtils.isValid(parentFragmentManager)) {
            dialogHolder = new DialogHolder(parentFragmentManager);
        }

        EpisodeDetailAceLog.INSTANCE.sendSite();
        // Paired with the unregister in onDestroyView. The listener field is initialised at
        // construction, so it is already set here.
        AppConfigPreference.INSTANCE.registerOnSharedPreferenceChangeListener(appConfigSharedPreferenceChangeListener);

        // init must run before subscribeUi, because the observers use the adapter, the mediator
        // and the sticky header that init creates.
        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState == null) {
            return;
        }

        // Writes the same three keys the arguments use, so the current productKey and order
        // survive recreation.
        outState.putParcelable(ARGS_PRODUCT_KEY, productKey);
        outState.putParcelable(ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_ISSUED_UI_MODEL, seasonDownloadCouponIssuedUiModel);
        outState.putSerializable(ARGS_EPISODE_ORDER_BY, episodeOrderBy);
    }

    /**
     * Wires listeners and views once per view. The mediator, adapter and slider layout manager are
     * created together so each knows the others.
     */
    private void init() {
        pushAgreePromotionProcessor.init(pushPromotionProcessorListener);

        // Spacing comes from a dimension resource and is truncated to whole pixels by the int
        // cast.
        binding.setHorizontalSpacingDecoration(new HorizontalItemDecoration((int) getResources().getDimension(R.dimen.episode_navigation_item_horizontal_space)));
        // 에피소드 상세 정보 컨테이너의 하위 뷰가 포커스를 받지 않도록 차단한다.
        binding.episodeDetailInfoContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        episodeNavigationMediator = new EpisodeNavigationMediator();

        EpisodeNavigationAdapter episodeNavigationAdapter =
                new EpisodeNavigationAdapter(episodeNavigationMediator);
        binding.episodeNavigationRecyclerView.setAdapter(episodeNavigationAdapter);

        // The third argument reverses the layout only for RECENTLY ordering. The mediator is
        // passed in so the layout manager can report slides back through it.
        EpisodeSliderLayoutManager episodeSliderLayoutManager = new EpisodeSliderLayoutManager(
                getContext(),
                RecyclerView.HORIZONTAL,
                episodeOrderBy == EpisodeOrderBy.RECENTLY,
                episodeNavigationMediator);
        binding.episodeNavigationRecyclerView.setLayoutManager(episodeSliderLayoutManager);

        // Ties adapter, viewer (this fragment) and layout manager together. Later clicks and
        // slides reach onEpisodeItemClicked and onEpisodeItemSelected through it.
        episodeNavigationMediator.initialize(episodeNavigationAdapter, this, episodeSliderLayoutManager);

        binding.fastScroller.attachToRecyclerView(binding.episodeNavigationRecyclerView);
        binding.fastScroller.setOnThumbDragStateChangeListener(episodeSliderLayoutManager);

        // The spinner is cleared at once, and the player is paused before any reload.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            binding.swipeRefresh.setRefreshing(false);

            previewPlayerFragment.pause();

            // Offline refresh needs a key for downloaded content. Without one, only a toast is
            // shown. The PurchaseIdKey is passed to refresh as a ProductKey.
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
        });

        initStickyHeader();
        initInvertibleHeaderView();

        initMigrationButton();

        binding.contentsPriceInfoView.setOnPriceInfoCollapsedClickListener(EpisodeDetailAceLog.INSTANCE::priceInfoCollapsedClickEvent);
        binding.membershipPromotionView.setOnMembershipSignUpClicked(new UnitFunction0() {
            @Override
            public void onInvoke() {
                BrowserUtils.launchExternalBrowser(getContext(), LinkUrl.INSTANCE.getSeriesVoucherSignUpUrl());
                EpisodeDetailAceLog.INSTANCE.onSeriesOnMemberShipSignUpClick(binding.getShowAsSvod());
            }
        });
    }

    /**
     * The player container becomes a sticky header. Its sticky state drives the header buttons and
     * stops parent touch interception while the player is pinned.
     */
    private void initStickyHeader() {
        stickyHeaderView = new StickHeaderView(binding.playerFragmentContainerView);
        stickyHeaderView.getObservableSticky().observe(getViewLifecycleOwner(), isSticky -> {
            updateInvertibleHeaderViewState(isSticky);
            previewPlayerFragment.requestDisallowInterceptTouchEvent(isSticky);
        });
        binding.stickyHeaderNestedScroll.addSticky(stickyHeaderView);
        // While scrolling, the header tint follows scrollY between the start and end positions.
        // Invert is disabled while the player is sticky, and nothing changes when the fragment is
        // invalid or the data is marked not valid.
        binding.stickyHeaderNestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (FragmentUtils.isNotValid(this)) {
                return;
            }

            if (composeContentsData != null && composeContentsData.isNotValid()) {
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
     * The back button appears only when hasChildContents reports more contents in the parent
     * stack. Close and back are wrapped so a rapid double tap runs once.
     */
    private void initInvertibleHeaderView() {
        if (hasChildContents(getParentFragmentManagerOrNull())) {
            binding.invertibleHeaderView.showBackButton();
        } else {
            binding.invertibleHeaderView.hideBackButton();
        }
        binding.invertibleHeaderView.setOnCloseButtonClickListener(OnSingleClickListener.wrap(v -> closeParentAndChildFragments()));
        binding.invertibleHeaderView.setOnBackButtonClickListener(OnSingleClickListener.wrap(v -> onBackPressed()));
        binding.invertibleHeaderView.setOnCastButtonClickListener(v -> EpisodeDetailAceLog.INSTANCE.onCastButtonClick());

        // Without a Cast context there is no tooltip or cast listener at all.
        CastContext castContext = CastContextUtils.getSharedInstance(requireContext());
        if (castContext == null) {
            return;
        }

        int castState = castContext.getCastState();
        // If devices are already visible, the tooltip shows now. Otherwise a listener waits for
        // the first state other than NO_DEVICES_AVAILABLE and then removes itself, but only once
        // this fragment is in front.
        if (castState != CastState.NO_DEVICES_AVAILABLE) {
            showCastTooltip();
        } else {
            binding.invertibleHeaderView.setCastStatusListener(castStatus -> {
                if (castStatus == CastState.NO_DEVICES_AVAILABLE) {
                    return;
                }

                // invertibleHeaderView 의 castStatusListener 가 실행될 때 isForegroundFragment() 로직으로
                // 체크해야할 상황이 있다. BroadcastEpisodeDetailFragment 이 user 에게 포커싱 된 상태일 때
                // castTooltip 을 보이고, castStatusListener 를 해제한다.
                if (isForegroundFragment()) {
                    binding.invertibleHeaderView.setCastStatusListener(null);
                    showCastTooltip();
                }
            });
        }
    }

    /**
     * Scroll offset at which the header starts inverting, a title gap above the end position. For
     * example, player 600 + slider 200 + scroller 40 − gap 50 gives 790, against an end of 840.
     */
    private int getInvertStartPositionY() {
        return binding.playerFragmentContainerView.getMeasuredHeight()
                + binding.episodeNavigationRecyclerView.getMeasuredHeight()
                + binding.fastScroller.getMeasuredHeight()
                - getResources().getDimensionPixelSize(R.dimen.invert_header_view_title_gap);
    }

    /**
     * Combined measured height of player, slider and fast scroller. It is zero before layout, so
     * calls before measurement yield zero positions.
     */
    private int getInvertEndPositionY() {
        return binding.playerFragmentContainerView.getMeasuredHeight()
                + binding.episodeNavigationRecyclerView.getMeasuredHeight()
                + binding.fastScroller.getMeasuredHeight();
    }

    /**
     * The migration listener is attached only on API 30 and above. The button wrapper is set up on
     * every version.
     */
    private void initMigrationButton() {
        if (VersionUtils.INSTANCE.isAPI30OrAbove()) {
            FileMigrationManager.INSTANCE.addListener(migrationListener);
        }

        MigrationButtonWrapper.delegate(requireActivity(), binding.migrationButton);
    }

    /**
     * Called from onAttachChildFragment whenever a PreviewPlayerFragment attaches. It wires the
     * player's callbacks back to this screen's refresh, purchase and navigation logic.
     */
    private void initPreviewPlayerFragment() {
        previewPlayerFragment.setListener(new PreviewPlayerFragment.Listener() {
            @Override
            public boolean isForeground() {
                return isForegroundFragment();
            }

            @Override
            public void onPreviewStartChanged(boolean previewStart) {
                // Preview start turns the sticky header on, which in turn hides the header buttons
                // through the sticky observer.
                stickyHeaderView.setStickyEnabled(previewStart);
            }

            @Override
            public void onPreviewPlayChanged(boolean preview) {
                // Pull-to-refresh is disabled while a preview plays, and any spinner is cleared.
                binding.swipeRefresh.setEnabled(!preview);
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onPurchaseAndQuickPlay(@NonNull ProductUiModel productUiModel) {
                pushAgreePromotionProcessor.check(productUiModel, productUiModel.isSeasonMeta());
            }

            // Using a content right changes purchase state, so the current episode is refetched.
            @Override
            public void onContentRightUsed() {
                viewModel.fetchComposeContentsData(productKey);
            }
        });
        previewPlayerFragment.setPlayerViewListener(new PreviewPlayerView.Listener() {
            @Override
            public void onPlayButtonClick() {
                EpisodeDetailAceLog.INSTANCE.previewPlayerOnPlayClickEvent();
            }

            @Override
            public void onCaptionButtonClick(boolean checked) {
                EpisodeDetailAceLog.INSTANCE.subtitleCheckedChangedEvent(checked);
            }

            @Override
            public void onCloseButtonClick() {
                closeParentAndChildFragments();
            }

            @Override
            public void onBackButtonClick() {
                onBackPressed();
            }
        });

        // Any Cast load result, success or not, triggers a full refresh.
        previewPlayerFragment.setCastPlayerEventListener(new CastPlayerEventListener() {
            @Override
            public void onLoadResult(@NonNull Status status) {
                refresh();
            }
        });
    }

    /**
     * Finds the fragment the container currently shows: the activity's current fragment when there
     * is no parent, or the season or series parent's current child. Any other parent type leaves
     * it null, so the result is false.
     */
    private boolean isForegroundFragment() {
        Fragment parentFragment = getParentFragment();
        BaseFragment foregroundFragment = null;

        if (parentFragment == null) {
            if (getActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) getActivity();
                foregroundFragment = mainActivity.getCurrentFragment();
            }
        } else if (parentFragment instanceof BroadcastSeasonDetailFragment) {
            BroadcastSeasonDetailFragment seasonDetailFragment = (BroadcastSeasonDetailFragment) parentFragment;
            foregroundFragment = seasonDetailFragment.getCurrentChildFragment();
        } else if (parentFragment instanceof EpisodeSeriesFragment) {
            EpisodeSeriesFragment episodeSeriesFragment = (EpisodeSeriesFragment) parentFragment;
            foregroundFragment = episodeSeriesFragment.getCurrentChildFragment();
        }

        return foregroundFragment == this;
    }

    private void closeParentAndChildFragments() {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        closeParentAndChildFragments(activity.getSupportFragmentManager());
    }

    /**
     * Registers every view-model observer against the view lifecycle, so they stop with the view
     * and are re-added on the next onViewCreated.
     */
    private void subscribeUi() {
        // Target fragments requested through the contents-detail view model are added into this
        // screen's child container.
        contentsDetailViewModel.getObservableTargetFragment().observe(getViewLifecycleOwner(), targetFragment -> {
            if (targetFragment == null) {
                return;
            }
            addFragment(getParentFragmentManagerOrNull(),
                    getChildFragmentManagerOrNull(),
                    binding.childFragmentContainer.getId(),
                    targetFragment);
        });
        // The loading placeholder is swapped for the content once the view model's count reaches
        // zero. This happens only the first time, since a visible container returns early.
        viewModel.getObservableLoadCompleted().observe(getViewLifecycleOwner(), loaded -> {
            if (loaded == null) {
                return;
            }

            if (loaded.getCount() != 0) {
                return;
            }

            if (binding.episodeDetailContainer.getVisibility() == View.VISIBLE) {
                return;
            }

            binding.episodeDetailLoadingContainer.getRoot().setVisibility(View.GONE);
            binding.episodeDetailContainer.setVisibility(View.VISIBLE);
        });

        // Central update path. The order matters: purchaseType is set before updateProductInfo
        // reads it, updateCouponContextInfo records the available coupon before updateCouponInfo
        // reads it, and updateInfo runs after updateProductInfo so offline-only data can overwrite
        // the titles.
        viewModel.getObservableComposeContentsData().observe(getViewLifecycleOwner(), composeContentsData -> {
            if (composeContentsData == null) {
                return;
            }

            this.composeContentsData = composeContentsData;

            purchaseType = composeContentsData.getPurchaseType();

            binding.setIsPurchased(composeContentsData.isPurchased());
            binding.setShowAsSvod(composeContentsData.getShowAsSvod());
            binding.setHasTvodRights(composeContentsData.getHasTvodRights());
            binding.setPlayType(composeContentsData.getPlayType());
            binding.setIsValid(composeContentsData.isValid());

            updateVoucherPromotionViewVisibility(composeContentsData);
            updateProductInfo(composeContentsData.getProductUiModel());
            updateCouponContextInfo(composeContentsData.getCouponContextUiModel());
            updateCouponInfo();
            updateInfo(composeContentsData);
            checkStopSelling(composeContentsData);
            updatePlayerFragment(composeContentsData);

            binding.setHasDifferentAvailableVoucher(composeContentsData.getHasDifferentAvailableVoucher());

            // Called last, after all views are bound to the new data.
            viewModel.notifyCountDownChanged();
        });

        // Coupon info is redrawn only on SUCCESS, but a snackbar appears for every non-null
        // result, failures included.
        viewModel.getObservableDownloadCouponIssuedUiModel().observe(getViewLifecycleOwner(), downloadCouponIssuedUiModel -> {
            if (downloadCouponIssuedUiModel == null) {
                return;
            }

            if (downloadCouponIssuedUiModel.getResponseCode() == ResponseCode.SUCCESS) {
                updateCouponInfo();
            }

            showIssuedReceivedDownloadCouponOnSnackBar(downloadCouponIssuedUiModel);
        });

        // The flag is set only when the next episode is found in the list. If the position is
        // NO_POSITION, nothing slides and the flag stays false.
        viewModel.getObservableNextEpisodeProductUiModel().observe(getViewLifecycleOwner(), nextEpisodeProductUiModel -> {
            if (nextEpisodeProductUiModel == null) {
                return;
            }

            int position = viewModel.findSelectedEpisodePosition(nextEpisodeProductUiModel.getViewSeq());
            if (position != RecyclerView.NO_POSITION) {
                enabledNextEpisodeAutoPlay.set(true);
                slideTo(position);
            }
        });

        // An empty list hides the slider and scroller. A non-empty one is pushed to the adapter
        // and then scrolled to the current episode by its viewSeq.
        viewModel.getObservableEpisodeNavigationUiModels().observe(getViewLifecycleOwner(), episodeNavigationUiModels -> {
            if (episodeNavigationUiModels == null) {
                return;
            }

            if (CollectionUtils.isEmpty(episodeNavigationUiModels)) {
                setVisibilityOfEpisodeNavigation(View.GONE);
            } else {
                setVisibilityOfEpisodeNavigation(View.VISIBLE);

                RecyclerView.Adapter<?> recyclerViewAdapter = binding.episodeNavigationRecyclerView.getAdapter();
                if (recyclerViewAdapter instanceof EpisodeNavigationAdapter) {
                    EpisodeNavigationAdapter episodeNavigationAdapter = (EpisodeNavigationAdapter) recyclerViewAdapter;
                    episodeNavigationAdapter.setItemList(episodeNavigationUiModels);
                    // The whole list is reloaded rather than diffed, so every item rebinds.
                    recyclerViewAdapter.notifyDataSetChanged();

                    if (composeContentsData == null) {
                        return;
                    }

                    // Without cached data there is no viewSeq to select, so the list is shown but
                    // not scrolled. An unknown viewSeq is logged and also leaves the position
                    // unchanged.
                    int viewSeq = composeContentsData.getViewSeq();
                    int position = viewModel.findSelectedEpisodePosition(viewSeq);
                    if (position == RecyclerView.NO_POSITION) {
                        NLogger.w(TAG, "subscribeUi::getObservableEpisodeNavigationUiModels()", "cannot find proper selected episode adapter position. productKey : " + productKey + " productUiModel : " + (composeContentsData == null ? "null" : composeContentsData.getProductUiModel()));
                        return;
                    }

                    slideTo(position);
                }
            }
        });

        // A review request is tied to the current episode's viewSeq and the episode-detail screen
        // ID.
        viewModel.getObservableAppReviewCheckState().observe(getViewLifecycleOwner(), isAppReviewTarget -> {
            if (isAppReviewTarget) {
                AppReviewRequestor.INSTANCE.request(
                        composeContentsData.getViewSeq(),
                        requireActivity(),
                        NewScreen.TV_EPISODE_DETAIL);
            }
        });
    }

    /**
     * A null context model means no coupon dialog, no app-review check, and
     * availableDownloadCouponUiModel keeps its previous value.
     */
    private void updateCouponContextInfo(@Nullable CouponContextUiModel couponContextUiModel) {
        if (couponContextUiModel == null) {
            return;
        }

        // 다운로드 쿠폰 발급 가능 여부 모달 표출
        setAndShowDownloadCouponDialog(couponContextUiModel);
    }

    /**
     * Picks which coupon the coupon view shows, in priority order. First a coupon issued on this
     * screen. Then the season coupon when nothing is available here. Then the season coupon again
     * when the available one duplicates it. Otherwise none.
     */
    private void updateCouponInfo() {
        // 발급받은 다운로드 쿠폰이 있으면 해당 쿠폰 정보 표출
        DownloadCouponIssuedUiModel received = viewModel.getReceivedDownloadCouponUiModel();
        if (received != null) {
            binding.contentsCouponView.setCouponInfo(composeContentsData, received);
            return;
        }

        // 발급 가능한 쿠폰이 없을 때, 시즌에서 발급받은 쿠폰 정보 표출
        boolean fromSeason = availableDownloadCouponUiModel == null && seasonDownloadCouponIssuedUiModel != null;
        if (fromSeason) {
            binding.contentsCouponView.setCouponInfo(composeContentsData, seasonDownloadCouponIssuedUiModel);
            return;
        }

        // 시즌 쿠폰과 동일한 쿠폰일 경우 시즌 쿠폰 정보 표출
        DownloadCouponUiModel available = availableDownloadCouponUiModel;
        if (viewModel.isDuplicateDownloadCoupon(seasonDownloadCouponIssuedUiModel, available)) {
            binding.contentsCouponView.setCouponInfo(composeContentsData, seasonDownloadCouponIssuedUiModel);
            return;
        }

        // 모두 해당하지 않는 경우 쿠폰 정보 없음
        binding.contentsCouponView.setCouponInfo(composeContentsData, null);
    }

    /**
     * Stores season viewSeq and name for later use and fills the header and info texts. A null
     * model leaves the previous texts in place.
     */
    private void updateProductInfo(@Nullable ProductUiModel productUiModel) {
        if (productUiModel == null) {
            return;
        }

        seasonViewSeq = productUiModel.getSeasonViewSeq();
        seasonProductTitle = productUiModel.getSeasonName();
        binding.invertibleHeaderView.setTitle(productUiModel.getSeasonName());
        binding.invertibleHeaderView.setSubtitle(productUiModel.getProductName());

        binding.episodeTitle.setText(seasonProductTitle);
        binding.episodeBroadcastDate.setText(productUiModel.getEpisodeBroadcastDateText());
        binding.episodeName.setText(productUiModel.getProductName());

        binding.contentsNoticeView.setVisibility(View.VISIBLE);
        binding.contentsNoticeView.setNotice(productUiModel, purchaseType);

        String synopsis = productUiModel.getSynopsis();
        if (StringUtils.isBlank(synopsis)) {
            binding.synopsis.setVisibility(View.GONE);
        } else {
            binding.synopsis.setText(synopsis);
            binding.synopsis.setVisibility(View.VISIBLE);
        }

        // The summary is fetched only when the view model says it is needed. SVOD-capable products
        // pass a null purchase type, and others pass their own.
        if (viewModel.shouldLoadEpisodeListSummary()) {
            viewModel.fetchEpisodeListSummary(seasonViewSeq, episodeOrderBy, productUiModel.getSupportSvod() ? null : productUiModel.getPurchaseType());
        }
    }

    private void updateVoucherPromotionViewVisibility(@Nullable ComposeContentsData composeContentsData) {
        binding.membershipPromotionView.updateVisibility(ContentType.EPISODE, composeContentsData);
    }

    /**
     * When sticky, inversion is off and back, close and Cast buttons are hidden. When not sticky,
     * the tint is recomputed from the current scroll and the buttons return, with back only if
     * there are child contents.
     */
    private void updateInvertibleHeaderViewState(Boolean sticky) {
        if (sticky) {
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
     * The player container is hidden for data that is not valid, and the header then inverts
     * unconditionally. Valid data restores the header state from the sticky flag.
     */
    private void updatePlayerFragment(@Nullable ComposeContentsData composeContentsData) {
        if (composeContentsData == null) {
            return;
        }

        binding.playerFragmentContainerView.setVisibility(composeContentsData.isValid() ? View.VISIBLE : View.GONE);
        if (composeContentsData.isValid()) {
            // A null sticky header counts as not sticky, so the buttons are shown.
            updateInvertibleHeaderViewState(stickyHeaderView != null && stickyHeaderView.isStickyEnabled());
        } else {
            binding.invertibleHeaderView.enableInvert();
        }

        previewPlayerFragment.setComposeContentsData(composeContentsData);
        previewPlayerFragment.setBackButtonVisible(hasChildContents(getParentFragmentManagerOrNull()));
    }

    /**
     * Binds price, purchase, download and purchased views. In offline-only mode it then replaces
     * the product texts with the downloaded content's and hides notice, synopsis and slider.
     */
    private void updateInfo(ComposeContentsData composeContentsData) {
        updatePreviewPoster(composeContentsData);

        binding.contentsPriceInfoView.setProduct(composeContentsData);
        updatePurchaseAndDownloadView(composeContentsData);

        binding.purchasedView.update(composeContentsData);

        // Offline-only data is expected to carry a downloaded content, whose title and subtitle
        // replace the product names.
        if (composeContentsData.isOnlyOfflineAvailable()) {
            DownloadedContent downloadedContent = composeContentsData.getDownloadedContent();

            binding.invertibleHeaderView.setTitle(downloadedContent.getTitle());
            binding.invertibleHeaderView.setSubtitle(downloadedContent.getSubTitle());

            seasonProductTitle = downloadedContent.getTitle();
            binding.episodeTitle.setText(seasonProductTitle);
            binding.episodeBroadcastDate.setText(DownloadedContentBinder.getEpisodeBroadcastDateText(downloadedContent));
            binding.episodeName.setText(downloadedContent.getSubTitle());

            binding.contentsNoticeView.setVisibility(View.GONE);
            binding.synopsis.setVisibility(View.GONE);

            setVisibilityOfEpisodeNavigation(View.GONE);
        }

        // A new download manager is built on each update with the current data. Its callback
        // refetches the episode so the purchased view reflects finished right checks.
        new ContentsPurchasedDownloadManager(
                this,
                binding.purchasedView,
                composeContentsData,
                DefaultPreference.INSTANCE.getStorageLocation(),
                () -> viewModel.fetchComposeContentsData(productKey)
        ).init(new RightValidator(LifecycleOwnerKt.getLifecycleScope(this)), new DefaultRightValidationResultHandler(getContext(), getParentFragmentManagerOrNull()));
    }

    /**
     * With no preview, no completed download and no playable data, the tint is forced inverted and
     * scroll-driven tinting is turned off. Otherwise the tint follows the current scroll position.
     */
    private void updatePreviewPoster(@NonNull ComposeContentsData composeContentsData) {
        boolean hasPreview = composeContentsData.hasPreview();
        boolean downloadCompleted = composeContentsData.isDownloadCompleted();
        if (!hasPreview && !downloadCompleted && !composeContentsData.hasPlayableData()) {
            binding.invertibleHeaderView.setEnableInvertColorTint(false);
            binding.invertibleHeaderView.invertColorTint(true);
        } else {
            boolean shouldInvert = binding.invertibleHeaderView.shouldInvert(binding.stickyHeaderNestedScroll.getScrollY(), getInvertStartPositionY(), getInvertEndPositionY());
            binding.invertibleHeaderView.invertColorTint(shouldInvert);
            binding.invertibleHeaderView.setEnableInvertColorTint(true);
        }
    }

    /**
     * A product that is no longer available gets a non-cancelable dialog whose only button leaves
     * the screen.
     */
    private void checkStopSelling(@NonNull ComposeContentsData composeContentsData) {
        if (composeContentsData.isAvailableProduct()) {
            return;
        }

        ConfirmDialog singleButtonConfirmDialog = new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.discontinued_product_using_other_product)
                .setCancelable(false)
                .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog confirmDialog) {
                        onBackPressed();
                    }
                }).build();
        if (dialogHolder != null) {
            dialogHolder.show(DISCONTINUED_ERROR_DIALOG, singleButtonConfirmDialog);
        }
    }

    /**
     * Reloads the current productKey.
     */
    private void refresh() {
        refresh(productKey);
    }

    /**
     * Stores the new key first so later fetches and callbacks use it, and stops the player before
     * loading.
     */
    private void refresh(ProductKey productKey) {
        this.productKey = productKey;

        previewPlayerFragment.stop();

        viewModel.fetchComposeContentsData(productKey);

        // The episode data fetch runs even when offline, but the slider summary is marked invalid
        // only when online and the slider uses a LinearLayoutManager or subclass.
        if (NetworkUtils.isNetworkNotConnected()) {
            return;
        }

        if (!(binding.episodeNavigationRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        viewModel.markEpisodeListSummaryInvalidated();
    }

    private void updatePurchaseAndDownloadView(@NonNull ComposeContentsData composeContentsData) {
        binding.purchaseAndDownloadView.setPrice(composeContentsData);

        binding.purchaseAndDownloadView.setOnPurchaseClickListener(onPurchaseClickListener);
    }

    /**
     * Final step of every purchase entry point. It needs the fragment added, a network connection
     * and an episode-level product, and otherwise returns without logging.
     */
    private void purchase(@Nullable ProductUiModel productUiModel) {
        if (!isAdded()) {
            return;
        }

        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        // Season-level models stop here, so only episode products reach payment.
        if (productUiModel == null || !productUiModel.isEpisodeMeta()) {
            return;
        }

        // DRM 상품인데 L1 Widevine 을 지원하지 않는 기기이면 구매 전에 안내한다.
        if (productUiModel.isDrm(purchaseType) && !WidevineManager.INSTANCE.isL1WidevineAvailable()) {
            ColorfulDialog dialog = new ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                    .setMessage(R.string.device_not_supported_widevine_l1_drm_purchase_another_device)
                    .setCancelable(false)
                    .setOnDialogListener(new OnDialogListener<ColorfulDialog>() {
                        @Override
                        public void onNegativeClick(@NonNull ColorfulDialog dialogFragment) {
                            dialogFragment.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onPositiveClick(@NonNull ColorfulDialog dialogFragment) {
                            dialogFragment.dismissAllowingStateLoss();
                            launchPayment(productUiModel);
                        }
                    }).build();
            if (dialogHolder != null) {
                dialogHolder.show(L1_DRM_UNAVAILABLE_DIALOG, dialog);
            }
            NLogger.w(TAG, "purchase", "L1 Widevine unavailable. (" + productUiModel.getProductName() + " - " + productUiModel.getEpisodeNo() + ", viewSeq: " + productUiModel.getViewSeq() + ")");
        } else {
            launchPayment(productUiModel);
        }

        // Logged after either branch, so it records the purchase attempt even while the DRM dialog
        // is still waiting for an answer.
        EpisodeDetailAceLog.INSTANCE.purchaseEvent(productUiModel.getPurchaseType());
    }

    /**
     * Builds the payment request from the product's own purchase type rather than the screen's
     * purchaseType field, then launches it if the activity is valid.
     */
    private void launchPayment(@NonNull ProductUiModel productUiModel) {
        PurchaseType purchaseType = productUiModel.getPurchaseType();
        float price = productUiModel.getProductPrice(purchaseType);
        boolean isNowOpenPpv = productUiModel.isReservation(purchaseType);
        // Pending contents are always quick view. Otherwise a reservation product is not quick
        // view and any other product is.
        QuickViewType quickViewType = (composeContentsData.getPlayType() == ComposeContentsData.PlayType.PENDING_CONTENTS) ? QuickViewType.QUICK_VIEW : (isNowOpenPpv ? QuickViewType.NOT_QUICK_VIEW : QuickViewType.QUICK_VIEW);
        // The free flag is price == 0. For example, a price of 0.0 marks the purchase free, while
        // 1.5 does not.
        PurchaseModel purchaseModel = new PurchaseProductModel(productUiModel.getViewSeq(), productUiModel.getItemSeq(purchaseType), price, MediaType.BROADCASTING, purchaseType, isNowOpenPpv, price == 0, quickViewType, 0.0f);
        purchaseModel.setPurchaseMetaData(PurchaseMetaData.Companion.create(productUiModel, purchaseType));

        if (ActivityUtils.isValid(getActivity())) {
            paymentLauncher.launch(purchaseModel);
        }
    }

    /**
     * 결제 결과 정보를 사용자에게 노출한다.
     *
     * <ol>
     *     <li>첫결제 정보를 팝업으로 제공한다.</li>
     *     <li>구매 혜택이 있을 경우, 구매 혜택에 대한 팝업을 제공한다.</li>
     *     <li>구매 혜택이 없을 경우, 구매 완료에 대한 스낵바를 제공한다.</li>
     * </ol>
     */
    private void showBillingSucceed(@Nullable NPaymentCompletedModel nPaymentCompletedModel) {
        if (ActivityUtils.isNotValid(getActivity())) {
            return;
        }

        // Without completion details only a refresh happens, with no dialog, snackbar or playback.
        if (nPaymentCompletedModel == null) {
            refresh();
            return;
        }

        // Exactly one result message is shown: first-purchase dialog, benefit dialog or plain
        // snackbar, in that priority.
        if (nPaymentCompletedModel.isFirstPurchased()) {
            showFirstPurchasedDialog();
        } else if (nPaymentCompletedModel.hasReward()) {
            showPurchaseBenefitDialog(nPaymentCompletedModel.getPurchaseProductResultUiModel());
        } else {
            showPurchasedHasNotRewardOnSnackBar();
        }

        // Quick-view purchases start streaming the first purchased product's viewSeq straight
        // away.
        if (nPaymentCompletedModel.getQuickViewType() == QuickViewType.QUICK_VIEW) {
            playWithScheme(nPaymentCompletedModel.getViewSeqAtFirstProduct());
        }

        // Switches productKey to the first purchased product before reloading, so the screen then
        // shows that product.
        refresh(nPaymentCompletedModel.getPurchasedProductKeyAtFirstProduct());
    }

    /**
     * Playback is handed to PlayerHost with a streaming validation key for the given viewSeq.
     */
    private void playWithScheme(int viewSeq) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        ValidationKey.Streaming schemeData = new ValidationKey.Streaming(viewSeq);
        PlayerHost.INSTANCE.playWithScheme(activity, schemeData);
    }

    /**
     * The dialog content is inflated from a data-binding layout, and its OK button dismisses with
     * state loss allowed.
     */
    private void showFirstPurchasedDialog() {
        Context context = getContext();

        DialogFirstPurchasedBinding dialogFirstPurchasedBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_first_purchased, null, false);

        ColorfulDialog dialog = new ColorfulDialog.Builder()
                .setContentsView(dialogFirstPurchasedBinding.getRoot())
                .build();

        dialogFirstPurchasedBinding.okButton.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        });

        if (dialog != null) {
            dialogHolder.show(FIRST_PURCHASED_DIALOG, dialog);
        }
    }

    /**
     * The two benefit links either move the main activity to the coupon section or push the
     * charged-cash list as a new target fragment.
     */
    private void showPurchaseBenefitDialog(PurchaseProductResultUiModel purchaseProductResultUiModel) {
        PurchaseBenefitDialog benefitPurchaseDialog = PurchaseBenefitDialog.newInstance(NewScreen.TV_EPISODE_DETAIL, purchaseProductResultUiModel);
        benefitPurchaseDialog.setListener(new PurchaseBenefitDialog.OnListener() {
            @Override
            public void onClickShowAllOfReceivedCoupon() {
                MainActivity activity = (MainActivity) getActivity();
                if (ActivityUtils.isValid(activity)) {
                    activity.moveMyLNB(MyLNB.COUPON);
                }
            }

            @Override
            public void onClickShowAllOfReceivedFreeCash() {
                mainActivityViewModel.requestAddTargetFragment(MyCashFragment.newInstance(MyCashFragment.MyCashPagerItem.CHARGED_CASH_LIST_MENU), true);
            }
        });
        if (dialogHolder != null) {
            dialogHolder.show("PurchaseBenefitDialog", benefitPurchaseDialog);
        }
    }

    /**
     * The message depends on the screen's purchaseType: PURCHASE gives the purchase text, and any
     * other type gives the rental text.
     */
    private void showPurchasedHasNotRewardOnSnackBar() {
        String message = purchaseType == PurchaseType.PURCHASE ?
                getString(R.string.snack_bar_completed_purchase_product) :
                getString(R.string.snack_bar_completed_rental_product);

        mainActivityViewModel.notifyCustomSnackBar(
                mainActivityViewModel.createDefaultCustomSnackBarBuilder(new SpannableStringBuilder(message), false));
    }

    /**
     * 다운로드 쿠폰 발급에 대한 결과를 스낵바로 사용자에게 노출한다.
     */
    private void showIssuedReceivedDownloadCouponOnSnackBar(@NonNull DownloadCouponIssuedUiModel downloadCouponIssuedUiModel) {
        // Success shows a centred confirmation snackbar. Failures are logged with the response
        // code and description and shown with a button.
        ResponseCode responseCode = downloadCouponIssuedUiModel.getResponseCode();

        CustomSnackBar.Builder builder;
        if (responseCode == ResponseCode.SUCCESS) {
            builder = new CustomSnackBar.Builder(CustomSnackBar.Type.SPACING)
                    .setDuration(0)
                    .setMessage(ResourceUtils.getString(R.string.snack_bar_received_coupon), Gravity.CENTER);
            mainActivityViewModel.notifyCustomSnackBar(builder);
            return;
        }

        NLogger.i(TAG, "showReceivedDownloadCouponOnSnackBar", "다운로드 쿠폰 지급 실패. [code : " + responseCode.getCode() + ", message : " + responseCode.getDescription() + "]");

        // ALL_ISSUED_COUPACK gets the all-allocated message, and any other failure gets the
        // generic cannot-give message.
        int messageId = responseCode != ResponseCode.ALL_ISSUED_COUPACK
                ? R.string.cannot_give_download_coupon
                : R.string.total_allocated_download_coupon_given;

        builder = new CustomSnackBar.Builder(CustomSnackBar.Type.SPACING)
                .setDuration(0)
                .setEnableButton(true)
                .setMessage(getString(messageId));
        mainActivityViewModel.notifyCustomSnackBar(builder);
    }

    /**
     * Pauses only when playing, so an idle player is left untouched.
     */
    private void pausePlayer() {
        if (previewPlayerFragment.isPlaying()) {
            previewPlayerFragment.pause();
        }
    }

    @Override
    public boolean canCreateContentsDetailParentBackStack() {
        return true;
    }

    /**
     * The preview player is captured here when it attaches as a child. refresh, pausePlayer and
     * the swipe handler use it directly and so need this to have happened first.
     */
    @Override
    protected void onAttachChildFragment(@NonNull Fragment childFragment) {
        super.onAttachChildFragment(childFragment);

        if (childFragment instanceof PreviewPlayerFragment) {
            previewPlayerFragment = (PreviewPlayerFragment) childFragment;
            initPreviewPlayerFragment();
        }
    }

    /**
     * Any parent back-stack change pauses playback. A pending Cast tooltip is shown again if this
     * fragment is in front, or dismissed if it is not.
     */
    @Override
    protected void onParentBackStackChanged() {
        pausePlayer();

        if (isForegroundFragment()) {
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
     * Same handling as parent back-stack changes, applied when this fragment's own child stack
     * changes.
     */
    @Override
    protected void onChildBackStackChanged() {
        pausePlayer();

        if (isForegroundFragment()) {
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
     * Purchased episodes are refetched on resume, but only when in front and after the enter
     * animation, so the rights state stays current.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isForegroundFragment() && isEnterAnimationEnded() && composeContentsData != null && composeContentsData.isPurchased()) {
            viewModel.fetchComposeContentsData(productKey);
        }
    }

    /**
     * Paired with removeObserver in onStop, so download events are handled only while started.
     */
    @Override
    public void onStart() {
        super.onStart();

        DownloadEventPublisher.INSTANCE.addObserver(downloadObserver);
    }

    /**
     * Initial data load happens when the enter animation ends. Exit animations do nothing.
     */
    @Override
    protected void onFragmentAnimationEnd(boolean isEnter) {
        super.onFragmentAnimationEnd(isEnter);

        if (!isEnter) {
            return;
        }

        if (viewModel != null) {
            viewModel.fetchComposeContentsData(productKey);
        }
    }

    /**
     * A tooltip still waiting to show is reused. Otherwise one is created only on the first Cast
     * connection, and it is created once and bound to this lifecycle.
     */
    private void showCastTooltip() {
        if (getContext() == null) {
            return;
        }

        if (lifecycleCastTooltip != null && lifecycleCastTooltip.getNeedToShow()) {
            lifecycleCastTooltip.showAsDropDownFit(binding.invertibleHeaderView.getAnchorView());
        } else if (DefaultPreference.INSTANCE.isFirstCastConnection()) {
            if (lifecycleCastTooltip == null) {
                lifecycleCastTooltip = new LifecycleCastTooltip(getContext());
                getLifecycle().addObserver(lifecycleCastTooltip);
            }

            lifecycleCastTooltip.showAsDropDownFit(binding.invertibleHeaderView.getAnchorView());
        }
    }

    /**
     * The observer is removed before super.onStop, mirroring its addition after super.onStart.
     */
    @Override
    public void onStop() {
        DownloadEventPublisher.INSTANCE.removeObserver(downloadObserver);

        super.onStop();
    }

    @Override
    public void onDestroy() {
        paymentLauncher.unregister();

        super.onDestroy();
    }

    /**
     * Undoes what onViewCreated and init registered, and dismisses any dialogs before the view
     * goes away.
     */
    @Override
    public void onDestroyView() {
        binding.invertibleHeaderView.setCastStatusListener(null);
        AppConfigPreference.INSTANCE.unregisterOnSharedPreferenceChangeListener(appConfigSharedPreferenceChangeListener);
        NPlayerPurchaseStateDelegator.INSTANCE.removeCallback(this);

        if (dialogHolder != null) {
            dialogHolder.dismissAll();
        }

        if (VersionUtils.INSTANCE.isAPI30OrAbove()) {
            FileMigrationManager.INSTANCE.removeListener(migrationListener);
        }

        super.onDestroyView();
    }

    /**
     * Forwards configuration changes to the mediator so the slider can adjust its layout.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        episodeNavigationMediator.dispatchConfigurationChange(this, newConfig);
    }

    /**
     * Sliding requires a valid fragment and a network. Offline, a toast is shown and the slider
     * does not move.
     */
    private void slideTo(int position) {
        if (FragmentUtils.isNotValid(this)) {
            return;
        }

        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        episodeNavigationMediator.slideTo(this, position);
    }

    /**
     * The slider's visibility follows connectivity. On reconnect, a reload happens only if nothing
     * is loaded yet or the product is not valid.
     */
    @Override
    public void onNetworkConnectionChanged(int networkType, boolean isNetworkConnected) {
        super.onNetworkConnectionChanged(networkType, isNetworkConnected);

        setVisibilityOfEpisodeNavigation(isNetworkConnected ? View.VISIBLE : View.GONE);

        if (isNetworkConnected && (composeContentsData == null || composeContentsData.isProductNotValid())) {
            refresh();
        }
    }

    @Override
    public void onEpisodeItemClicked(int position) {
        slideTo(position);
    }

    private void setVisibilityOfEpisodeNavigation(int visibility) {
        binding.episodeNavigationBottomSeparator.setVisibility(visibility);
        binding.episodeNavigationRecyclerView.setVisibility(visibility);
        binding.fastScroller.setVisibility(visibility);
    }

    /**
     * Reselecting the episode already shown is ignored. Otherwise productKey is switched and the
     * new episode fetched.
     */
    @Override
    public void onEpisodeItemSelected(EpisodeNavigationUiModel episodeNavigationUiModel) {
        if (composeContentsData != null && composeContentsData.getViewSeq() == episodeNavigationUiModel.getViewSeq()) {
            return;
        }

        productKey = episodeNavigationUiModel.getProductKey();

        // The player is stopped except for one selection right after a next-episode announcement,
        // which consumes the flag.
        if (!enabledNextEpisodeAutoPlay.getAndSet(false)) {
            previewPlayerFragment.stop();
        }

        viewModel.fetchComposeContentsData(productKey);

        EpisodeDetailAceLog.INSTANCE.episodeItemSelectedEvent();
    }

    /**
     * 지정한 viewSeq 의 에피소드 위치로 에피소드 목록을 슬라이드한다.
     */
    public void slideToNextEpisode(int viewSeq) {
        // Public entry point for callers outside this class. An unknown viewSeq is logged as an
        // error and nothing slides.
        int position = viewModel.findSelectedEpisodePosition(viewSeq);
        if (position == RecyclerView.NO_POSITION) {
            NLogger.e(TAG, "slideToNextEpisode", "cannot find proper selected episode adapter position. viewSeq : " + viewSeq + " productUiModel : " + (composeContentsData == null ? "null" : composeContentsData.getProductUiModel()));
            return;
        }

        slideTo(position);
    }

    /**
     * A null available coupon resets the received-coupon state. The app-review check runs after an
     * issue request or at once when no dialog is needed.
     */
    private void setAndShowDownloadCouponDialog(@NonNull CouponContextUiModel couponContextUiModel) {
        // 다운로드 쿠폰 발급 가능 여부를 사용자에게 고지한다.
        DownloadCouponUiModel downloadCouponUiModel = couponContextUiModel.getAvailableDownloadCouponUiModel();
        if (downloadCouponUiModel == null) {
            viewModel.initReceivedDownloadCouponLiveData();
        }

        if (shouldShowDownloadCouponDialog(downloadCouponUiModel)) {
            DownloadCouponDialog dialog = DownloadCouponDialog.newInstance(downloadCouponUiModel);
            dialog.setListener(() -> {
                viewModel.requestDownloadCouponIssued(downloadCouponUiModel);
                EpisodeDetailAceLog.INSTANCE.requestDownloadCouponEvent();

                // 다운로드 쿠폰 발급 요청 후 인앱 리뷰 대상인지 API 호출을 통해 확인합니다.
                viewModel.requestAppReviewCheckState();
            });

            if (dialogHolder != null) {
                dialogHolder.show(DownloadCouponDialog.TAG, dialog);
            }
        } else {
            // 다운로드 쿠폰 발급 화면을 안내하지 않아도 되는 경우 인앱 리뷰 대상인지 API 호출을 통해 확인합니다.
            viewModel.requestAppReviewCheckState();
        }

        // Recorded after the dialog decision, so the next update's shouldShowDownloadCouponDialog
        // treats this coupon as already offered.
        availableDownloadCouponUiModel = downloadCouponUiModel;
    }

    /**
     * True only for PPV-only data (not SVOD and no TVOD with rights), with a coupon that does not
     * duplicate the season coupon, and no coupon from the previous update. For example, the first
     * update with coupon A shows the dialog, and a second update with A does not.
     */
    private boolean shouldShowDownloadCouponDialog(@Nullable DownloadCouponUiModel downloadCouponUiModel) {
        boolean isOnlyPpv = composeContentsData != null && !composeContentsData.getShowAsSvod() && !composeContentsData.getSupportTvodWithTvodRights();
        if (!isOnlyPpv) {
            return false;
        }

        boolean duplicateDownloadCoupon = viewModel.isDuplicateDownloadCoupon(seasonDownloadCouponIssuedUiModel, downloadCouponUiModel);
        if (duplicateDownloadCoupon) {
            return false;
        }

        boolean availableDownloadCoupon = downloadCouponUiModel != null;
        boolean notReceivedDownloadCoupon = availableDownloadCouponUiModel == null;

        return availableDownloadCoupon && notReceivedDownloadCoupon;
    }

    /**
     * Redraws the voucher promotion view when the voucherInfoExposureVersionCode preference
     * changes. Other keys are ignored.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener appConfigSharedPreferenceChangeListener = (sharedPreferences, key) -> {
        if (StringUtils.equals(key, "voucherInfoExposureVersionCode")) {
            updateVoucherPromotionViewVisibility(composeContentsData);
        }
    };
}
