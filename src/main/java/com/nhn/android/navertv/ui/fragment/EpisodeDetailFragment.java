/*
 * Shows the detail screen for one episode and lets the user preview, purchase, download and move
 * between episodes. The product key, a coupon carried over from another episode and the navigation
 * order come from the arguments. On each request the view model fetches a ComposeContentsData, and
 * the LiveData observers set up in subscribeUi bind it to the header, price, coupon, purchase and
 * download views and to the child preview player. Choosing an item in the horizontal episode list
 * changes productKey and fetches again. A purchase runs from a click through the push-alarm
 * promotion check into purchase(), which opens the payment activity, and the result returns
 * through onActivityResult to showBillingSucceed, which refreshes the screen.
 */
package com.nhn.android.navertv.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.s;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.databinding.DialogFirstPurchasedBinding;
import com.nhn.android.navertv.databinding.FragmentEpisodeDetailBinding;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.download.DownloadEventPublisher;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.download.DownloadObserver;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.listener.OnPurchaseClickListener;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.network.client.model.push.PushAgreePromotionInfoUiModel;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.npay.NPayActivity;
import com.nhn.android.navertv.npay.PurchaseModel;
import com.nhn.android.navertv.npay.PurchaseProductModel;
import com.nhn.android.navertv.play.NPlayerPurchaseStateDelegator;
import com.nhn.android.navertv.play.PlayerHost;
import com.nhn.android.navertv.play.RightValidationResultHandler;
import com.nhn.android.navertv.play.RightValidator;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.player.preview.PreviewPlayerFragment;
import com.nhn.android.navertv.player.preview.PreviewPlayerView;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.push.PushAdAlarmDialog;
import com.nhn.android.navertv.scheme.command.EpisodeDetailScheme;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.ace.log.EpisodeDetailAceLog;
import com.nhn.android.navertv.statistics.branch.BranchEventManager;
import com.nhn.android.navertv.statistics.branch.event.EndViewBranchEvent;
import com.nhn.android.navertv.statistics.branch.event.InitiateCheckoutBranchEvent;
import com.nhn.android.navertv.statistics.branch.event.PurchaseBranchEvent;
import com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.EpisodeNavigationMediator;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.adapter.EpisodeNavigationAdapter;
import com.nhn.android.navertv.ui.databinder.DownloadedContentBinder;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.dialog.DownloadCouponDialog;
import com.nhn.android.navertv.ui.dialog.PurchaseBenefitDialog;
import com.nhn.android.navertv.ui.dialog.ReviewRequestDialog;
import com.nhn.android.navertv.ui.fragment.my.cash.MyCashFragment;
import com.nhn.android.navertv.ui.layoutmanager.EpisodeSliderLayoutManager;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.model.CouponContextUiModel;
import com.nhn.android.navertv.ui.model.EpisodeNavigationUiModel;
import com.nhn.android.navertv.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.ui.model.ProductUiModel;
import com.nhn.android.navertv.ui.model.ReceivedDownloadCouponUiModel;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.end.PurchaseIdKey;
import com.nhn.android.navertv.ui.view.CustomSnackBar;
import com.nhn.android.navertv.ui.view.StickHeaderView;
import com.nhn.android.navertv.ui.viewmodel.EpisodeDetailViewModel;
import com.nhn.android.navertv.ui.viewmodel.MainActivityViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.ContentsPurchasedDownloadManager;
import com.nhn.android.navertv.utils.DialogHolder;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.PushAgreePromotionProcessor;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.parceler.Parcels;

/**
 * 비디오(방송)에 대한 상세 정보 화면을 표시한다.
 */

public class EpisodeDetailFragment extends BaseFragment implements EpisodeNavigationMediator.Actor.Viewer {

    /**
     * Tag used in log calls from this fragment.
     */
    public static final String TAG = EpisodeDetailFragment.class.getSimpleName();

    /**
     * Dialog tags for DialogHolder; error dialogs from ResponseErrorManager and the
     * discontinued-product confirm dialog both use DISCONTINUED_ERROR_DIALOG, so they share one
     * key.
     */
    private static final String FIRST_PURCHASED_DIALOG = "FirstPurchasedDialog";
    private static final String DISCONTINUED_ERROR_DIALOG = "DiscontinueErrorDialog";
    /**
     * Argument keys used by both newInstance and saveBundle, so loadBundle reads fresh arguments
     * and saved state the same way.
     */
    private static final String ARGS_PRODUCT_KEY = "argsProductKey";
    private static final String ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_UI_MODEL = "argsReceivedSeasonDownloadCouponUiModel";
    private static final String ARGS_EPISODE_ORDER_BY = "argsEpisodeOrderBy";

    /**
     * 현재 화면에 선택된 episode에 해당하는 productKey값
     */
    private ProductKey productKey;

    /**
     * 다른화에서 받은 시즌 다운로드 쿠폰을 현재 화에서도 쓸 수 있도록 하기 위한 값.
     */
    @Nullable
    private ReceivedDownloadCouponUiModel receivedSeasonDownloadCouponUiModel;
    /**
     * Scoped to the activity rather than this fragment; used only to post custom snack bars.
     */
    private MainActivityViewModel mainViewModel;
    /**
     * Scoped to this fragment; set in onViewCreated, and onFragmentAnimationEnd checks it for null
     * because the animation can end before that.
     */
    private EpisodeDetailViewModel viewModel;
    /**
     * Assigned in onAttachFragment when the child player attaches; most player calls below
     * dereference it without a null check, so they rely on the child being attached first.
     */
    private PreviewPlayerFragment previewPlayerFragment;
    /**
     * Created in init(); the adapter, the layout manager and this fragment as viewer all talk
     * through it.
     */
    private EpisodeNavigationMediator episodeNavigationMediator;
    /**
     * Created in initStickyHeader around the player container; its sticky state disables header
     * inversion and is switched by the preview player.
     */
    private StickHeaderView stickyHeaderView;
    private FragmentEpisodeDetailBinding binding;
    /**
     * Starts as PURCHASE and is overwritten on every bind; it chooses the purchase or rental snack
     * bar text and is passed to the notice view and the episode list fetch.
     */
    private PurchaseType purchaseType = PurchaseType.PURCHASE;
    /**
     * Set in updateProductInfo, or from the downloaded content when only offline data exists; sent
     * with the branch events for checkout and purchase.
     */
    private String seasonProductTitle;
    /**
     * Season id taken from the bound product; used to fetch the episode list and in branch events.
     */
    private int seasonViewSeq;
    /**
     * Read from the arguments and possibly replaced in onViewStateRestored; init() passes the
     * layout manager a flag that is true only for RECENTLY.
     */
    private EpisodeOrderBy episodeOrderBy;
    /**
     * Last non-null data the view model delivered; null until the first bind, and many handlers
     * return early while it is null.
     */
    @Nullable
    private ComposeContentsData composeContentsData;

    /**
     * 다음 화로 자동 이동하는 경우 player를 정지하지 않도록 하기 위한 flag 값
     */
    private final AtomicBoolean enabledNextEpisodeAutoPlay = new AtomicBoolean(false);

    /**
     * Runs the push-alarm agreement check before a purchase; each path of the listener below ends
     * by calling purchase() with the product it was given.
     */
    private final PushAgreePromotionProcessor<ProductUiModel> pushAgreePromotionProcessor = new PushAgreePromotionProcessor<>();
    private final PushAgreePromotionProcessor.Listener pushPromotionProcessorListener = new PushAgreePromotionProcessor.Listener<ProductUiModel>() {

        // agree true shows the plain agreement dialog, false the variant with a reward; custom
        // button labels come from resources only when the promotion info reports its
        // special-content flag.
        @Override
        public void onShowPushAdAlarmDialog(boolean agree, @NonNull PushAgreePromotionInfoUiModel<ProductUiModel> pushAgreePromotionInfoUiModel) {
            FragmentActivity activity = getActivity();
            // With no valid activity no dialog appears, so this path never reaches purchase().
            if (ActivityUtils.isNotValid(activity)) return;

            boolean towerOfGodContents = pushAgreePromotionInfoUiModel.isTowerOfGodContents();
            String positiveText = towerOfGodContents ? ResourceUtils.getString(R.string.push_promotion_dialog_only_tower_of_god_positive_button_text) : "";
            String negativeText = towerOfGodContents ? ResourceUtils.getString(R.string.push_promotion_dialog_only_tower_of_god_negative_button_text) : "";

            if (agree) {
                PushAdAlarmDialog.showAgree(activity, createPushAdAlarmDialogListener(pushAgreePromotionInfoUiModel), pushAgreePromotionInfoUiModel.getTitle(), positiveText, negativeText);
            } else {
                PushAdAlarmDialog.showAgreeWithReward(activity, createPushAdAlarmDialogListener(pushAgreePromotionInfoUiModel), pushAgreePromotionInfoUiModel.getTitle(), positiveText, negativeText);
            }
        }

        // Both buttons first store the alarm choice and then continue to purchase, so declining
        // the alarm never blocks the purchase.
        private PushAdAlarmDialog.Listener createPushAdAlarmDialogListener(@NonNull PushAgreePromotionInfoUiModel<ProductUiModel> pushAgreePromotionInfoUiModel) {
            return new PushAdAlarmDialog.Listener() {
                @Override
                public void onPositiveClick(boolean nightAdAgree) {
                    // The ad alarm is turned on and the night-ad alarm follows the dialog's
                    // checkbox value.
                    pushAgreePromotionProcessor.updateAdAndNightAdAlarm(true, nightAdAgree);
                    purchase(pushAgreePromotionInfoUiModel.getData());
                }

                @Override
                public void onNegativeClick() {
                    // Declining turns off both the ad and night-ad alarms.
                    pushAgreePromotionProcessor.updateAdAndNightAdAlarm(false, false);
                    purchase(pushAgreePromotionInfoUiModel.getData());
                }
            };
        }

        // Called when no dialog is needed; the purchase proceeds at once.
        @Override
        public void onPushAgreePromotionCheckCompleted(@NonNull PushAgreePromotionInfoUiModel<ProductUiModel> pushAgreePromotionInfoUiModel) {
            purchase(pushAgreePromotionInfoUiModel.getData());
        }
    };
    /**
     * Attached to the purchase-and-download view on every bind in updatePurchaseAndDownloadView.
     */
    private final OnPurchaseClickListener onPurchaseClickListener = this::handlePurchaseClick;

    /**
     * Registered in onStart and removed in onStop, so download events are handled only while the
     * fragment is started.
     */
    private final DownloadObserver<DownloadItem> downloadObserver = new DownloadObserver<DownloadItem>() {
        @Override
        public void onChanged(@NonNull DownloadItem data) {
            // Nothing is bound yet, so there is no download to match.
            if (composeContentsData == null) return;

            DownloadedContent downloadedContent = composeContentsData.getDownloadedContent();
            // Events for other purchase ids are ignored; only the download of the episode on
            // screen is handled.
            if (downloadedContent == null || downloadedContent.getPurchaseId() != data.getPurchaseId())
                return;

            // The entity is copied into the cached model for every state, so progress states
            // update it without a new fetch.
            downloadedContent.setDownloadEntity(data.getDownloadEntity());

            // Only START, DOWNLOAD_COMPLETED and CANCELED trigger a full re-fetch for the current
            // productKey; all other states stop after updating the entity.
            switch (data.getState()) {
                case START:
                case DOWNLOAD_COMPLETED:
                case CANCELED:
                    viewModel.fetchComposeContentsData(productKey);
                    break;
            }
        }
    };

    /**
     * Installed on the view model in onViewCreated; decides what the screen does when an API
     * response carries an error code.
     */
    private final ResponseErrorManager.OnErrorListener onErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            // API 호출결과 오류코드가 응답됐을 때 지정된 경우 이전 screen으로 이동한다.
            if (isAdded()) {
                // Pops back to the entry identified by getKey(); the isAdded check avoids touching
                // the fragment manager after detach.
                FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
            }
        }

        @Override
        public void onFinishAfterRedirect(String redirectUrl) {
            // API 호출결과 오류코드가 응답됐을 때 지정된 경우 이전 screen으로 이동한 후, redirect URL은 browser에서 open한다.
            BrowserUtils.launchBrowser(getActivity(), redirectUrl, null, false);
            if (isAdded()) {
                FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
            }
        }

        @Override
        public void onShowDialog(BaseDialogFragment errorDialog) {
            if (isAdded()) {
                // Shown under the same tag as the discontinued-product dialog, so DialogHolder
                // handles them as one entry.
                dialogHolder.show(DISCONTINUED_ERROR_DIALOG, errorDialog);
            }
        }

        // Nothing extra is done after execution.
        @Override
        public void onPostExecute(ResponseCode responseCode) {
        }
    };
    /**
     * Built in onViewCreated on the parent fragment manager; every dialog here is shown through
     * it, and dismissAll in onDestroyView closes them with the view.
     */
    private DialogHolder dialogHolder;
    /**
     * 현재 상품에서 받을 수 있는 다운로드 쿠폰
     */
    @Nullable
    private DownloadCouponUiModel availableDownloadCouponUiModel;

    /**
     * Defaults to no carried-over season coupon and RECENTLY order.
     */
    public static EpisodeDetailFragment newInstance(@NonNull ProductKey productKey) {
        return newInstance(productKey, null, EpisodeOrderBy.RECENTLY);
    }

    /**
     * Only the product key is taken from the scheme, so the other defaults of the single-key
     * overload apply.
     */
    public static EpisodeDetailFragment newInstance(@NonNull EpisodeDetailScheme scheme) {
        return newInstance(scheme.getProductKey());
    }

    /**
     * @param productKey                              episode에 대한 productkey
     * @param receivedSeasonDownloadCouponUiModel     현재 episode를 보기 전에 본 화의 download coupon으로 지금 화에서 사용 가능한 경우
     * @param episodeOrderBy                          episode navigation의 정렬 순서 (최신/정주행)
     */
    public static EpisodeDetailFragment newInstance(@NonNull ProductKey productKey, @Nullable ReceivedDownloadCouponUiModel receivedSeasonDownloadCouponUiModel, @NonNull EpisodeOrderBy episodeOrderBy) {
        // Same keys and encoding as saveBundle, so loadBundle can read the result without telling
        // the two apart.
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARGS_PRODUCT_KEY, Parcels.wrap(productKey));
        arguments.putParcelable(ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_UI_MODEL, Parcels.wrap(receivedSeasonDownloadCouponUiModel));
        arguments.putSerializable(ARGS_EPISODE_ORDER_BY, episodeOrderBy);

        EpisodeDetailFragment fragment = new EpisodeDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * A null bundle leaves all three fields as they are; the coupon model can unwrap to null,
     * which the coupon logic treats as no season coupon.
     */
    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            productKey = Parcels.unwrap(bundle.getParcelable(ARGS_PRODUCT_KEY));
            receivedSeasonDownloadCouponUiModel = Parcels.unwrap(bundle.getParcelable(ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_UI_MODEL));
            episodeOrderBy = (EpisodeOrderBy) bundle.getSerializable(ARGS_EPISODE_ORDER_BY);
        }
    }

    /**
     * Saves the current productKey, which episode navigation may have changed, so a restored
     * screen reopens the episode last selected rather than the first one.
     */
    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putParcelable(ARGS_PRODUCT_KEY, Parcels.wrap(productKey));
            bundle.putParcelable(ARGS_RECEIVED_SEASON_DOWNLOAD_COUPON_UI_MODEL, Parcels.wrap(receivedSeasonDownloadCouponUiModel));
            bundle.putSerializable(ARGS_EPISODE_ORDER_BY, episodeOrderBy);
        }
    }

    /**
     * When a player exists and its play type is neither PREVIEW nor PENDING_CONTENTS, the result
     * is ignored, so billing results are handled only before full playback or with no player at
     * all.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (previewPlayerFragment != null) {
            ComposeContentsData.PlayType currentPlayType = previewPlayerFragment.getPlayType();
            if (currentPlayType != ComposeContentsData.PlayType.PREVIEW
                    && currentPlayType != ComposeContentsData.PlayType.PENDING_CONTENTS)
                return;
        }

        // Only a result code of 2201 that carries data is treated as a completed payment; the
        // completion model is unwrapped from the extra and may be null.
        if (data != null && resultCode == 2201) {
            NPaymentCompletedModel noticeUiModel = Parcels.unwrap(data.getParcelableExtra("resultNPaymentCompletedModel"));
            showBillingSucceed(noticeUiModel);
        }
    }

    /**
     * Child attach runs before this fragment's listeners are needed, so the player is wired up as
     * soon as it exists.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof PreviewPlayerFragment) {
            previewPlayerFragment = (PreviewPlayerFragment) childFragment;
            initPreviewPlayerFragment();
        }
    }

    /**
     * 하위 fragment back stack이 변경된 경우 player pause
     */
    @Override
    protected void onChildBackStackChanged() {
        // Pauses only when the player is playing, so that a child fragment pushed on top does not
        // keep playing underneath.
        pausePlayer();
    }

    /**
     * The mediator relays the new configuration to the episode navigation.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        episodeNavigationMediator.dispatchConfigurationChange(this, newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the root itself.
        binding = FragmentEpisodeDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Removes this fragment's callback from the shared purchase-state delegator and closes all
     * held dialogs before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        NPlayerPurchaseStateDelegator.INSTANCE.removeCallback(this);
        dialogHolder.dismissAll();
        super.onDestroyView();
    }

    /**
     * EpisodeNavigationMediator.Actor.Viewer implementation
     */
    @Override
    public void onEpisodeItemClicked(int adapterPosition) {
        // A click only asks for a slide; the episode change itself happens when the mediator
        // reports the selection in onEpisodeItemSelected.
        slideTo(adapterPosition);
    }

    /**
     * Returns when the selected item has the viewSeq already bound, so sliding to the current
     * episode, as onEpisodeNavigationChanged does, does not fetch or stop the player again.
     */
    @Override
    public void onEpisodeItemSelected(EpisodeNavigationUiModel episodeNavigationUiModel) {
        if (composeContentsData != null && composeContentsData.getViewSeq() == episodeNavigationUiModel.getViewSeq())
            return;

        // Updated before the fetch so later refresh and resume calls use the newly selected
        // episode.
        productKey = episodeNavigationUiModel.getProductKey();
        //  preview 시작 전 or play 전 or preview play 중에 다른화로 넘어가면 player를 정지해 준다
        if (!enabledNextEpisodeAutoPlay.getAndSet(false)) {
            // getAndSet consumes the flag set by onNextEpisodeProductChanged, so only the one
            // selection caused by that auto-slide keeps the player running and every other
            // selection stops it.
            previewPlayerFragment.stop();
        }

        viewModel.fetchComposeContentsData(productKey);

        EpisodeDetailAceLog.INSTANCE.episodeItemSelectedEvent();
    }

    /**
     * The first fetch of content happens here when the enter animation finishes; viewModel is
     * checked because onViewCreated may not have run yet.
     */
    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);

        // Exit animations are ignored; only an enter loads data.
        if (enter && viewModel != null) {
            viewModel.fetchComposeContentsData(productKey);
        }
    }

    @Override
    public void onNetworkConnectionChanged(int networkType, boolean connected) {
        super.onNetworkConnectionChanged(networkType, connected);

        // Navigation views hide while offline and reappear when a connection returns.
        setVisibilityOfEpisodeNavigation(connected ? View.VISIBLE : View.GONE);

        if (connected) {
            // On reconnect, a refresh happens only when nothing is bound yet or the bound product
            // is invalid, so a valid screen is not reloaded.
            if (composeContentsData == null || composeContentsData.isProductNotValid()) {
                refresh();
            }
        }
    }

    /**
     * The player pauses whenever the parent back stack changes, for example when another screen is
     * pushed over this one.
     */
    @Override
    protected void onParentBackStackChanged() {
        pausePlayer();
    }

    /**
     * Re-fetches on resume only when this is the visible fragment, its enter animation is done and
     * the bound content is already purchased; other resumes keep the current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isForegroundFragment() && isEnterAnimationEnded() && composeContentsData != null && composeContentsData.isPurchased()) {
            viewModel.fetchComposeContentsData(productKey);
        }
    }

    /**
     * The download observer is active from start to stop, mirroring onStop below.
     */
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
     * The order matters: the view models and the error listener come first, then the dialog holder
     * that the error listener uses, then init() builds the views and mediator that subscribeUi's
     * observers act on.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(EpisodeDetailViewModel.class);
        viewModel.setOnResponseErrorListener(onErrorListener);

        mainViewModel = ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class);

        dialogHolder = new DialogHolder(getParentFragmentManager());

        EpisodeDetailAceLog.INSTANCE.sendSite();

        init();
        subscribeUi();
    }

    /**
     * A saved order in the state replaces the one from the arguments; a missing state or value
     * keeps the existing order.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState == null) return;
        EpisodeOrderBy episodeOrderBy = (EpisodeOrderBy) savedInstanceState.getSerializable(ARGS_EPISODE_ORDER_BY);
        if (episodeOrderBy == null) return;
        this.episodeOrderBy = episodeOrderBy;
    }

    /**
     * Sets up the promotion processor, episode navigation, fast scroller, swipe refresh, sticky
     * header and header view; called once from onViewCreated.
     */
    private void init() {
        pushAgreePromotionProcessor.init(pushPromotionProcessorListener);

        // Horizontal spacing between navigation items comes from a dimension resource, cast to
        // whole pixels.
        binding.setHorizontalSpacingDecoration(new HorizontalItemDecoration((int) getResources().getDimension(R.dimen.episode_navigation_item_horizontal_space)));
        //  하위 view가 focus를 가져가지 않도록 막는다.
        binding.episodeDetailInfoContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // The adapter and layout manager both receive the mediator before initialize links it to
        // them and to this fragment as viewer, so episode clicks and selections arrive back here.
        episodeNavigationMediator = new EpisodeNavigationMediator();
        EpisodeNavigationAdapter adapter = new EpisodeNavigationAdapter(episodeNavigationMediator);
        binding.episodeNavigationRecyclerView.setAdapter(adapter);
        EpisodeSliderLayoutManager layoutManager = new EpisodeSliderLayoutManager(getContext(),
                                                                                  LinearLayoutManager.HORIZONTAL,
                                                                                  episodeOrderBy == EpisodeOrderBy.RECENTLY,
                                                                                  episodeNavigationMediator
        );
        binding.episodeNavigationRecyclerView.setLayoutManager(layoutManager);
        //  episodeNavigationMediator 초기화 완료
        episodeNavigationMediator.initialize(adapter, this, layoutManager);
        //  fastScroller 초기화
        binding.fastScroller.attachToRecyclerView(binding.episodeNavigationRecyclerView);
        // The layout manager is told when the fast-scroller thumb is dragged.
        binding.fastScroller.setOnThumbDragStateChangeListener(layoutManager);
        binding.swipeRefresh.setOnRefreshListener(() -> handleSwipeRefresh());
        initStickyHeader();
        initInvertibleHeaderView();

        // Collapsing the price info only sends a log event.
        binding.contentsPriceInfoView.setOnPriceInfoCollapsedClickListener(EpisodeDetailAceLog.INSTANCE::priceInfoCollapsedClickEvent);
    }

    /**
     * Stops the spinner right away and pauses preview playback; offline it refreshes from the
     * downloaded copy if one is known, otherwise it shows a network toast and does nothing else.
     */
    private void handleSwipeRefresh() {
        binding.swipeRefresh.setRefreshing(false);
        previewPlayerFragment.pause();
        if (NetworkUtils.isNetworkNotConnected()) {
            //  offline인 경우 download정보가 있는지를 확인하다.
            PurchaseIdKey purchaseIdKey = viewModel.getOfflineProductKey();
            if (purchaseIdKey == null) {
                NToast.showShort(R.string.check_your_network_connection);
                return;
            }

            // PurchaseIdKey is accepted as a ProductKey, so the downloaded content is loaded
            // through the same refresh path.
            refresh(purchaseIdKey);
        } else {
            refresh();
        }
    }

    /**
     * The back button is wrapped against repeated clicks and the cast button only logs; with no
     * cast context nothing more happens.
     */
    private void initInvertibleHeaderView() {
        binding.invertibleHeaderView.setOnBackButtonClickListener(OnSingleClickListener.wrap(v -> onBackButtonClick(v)));
        binding.invertibleHeaderView.setOnCastButtonClickListener(v -> EpisodeDetailAceLog.INSTANCE.onCastButtonClick());
        final CastContext castContext = CastContextUtils.getSharedInstance(requireContext());
        if (castContext == null) return;
        // If devices are already visible the tooltip shows now; otherwise the state listener waits
        // for devices in onCastStateChanged.
        if (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
            showCastTooltip();
        } else {
            binding.invertibleHeaderView.setCastStatusListener(this::onCastStateChanged);
        }
    }

    /**
     * Connects the child player's callbacks to this fragment; the purchase-and-play callback uses
     * the same promotion check as the purchase button.
     */
    private void initPreviewPlayerFragment() {
        previewPlayerFragment.setListener(new PreviewPlayerFragment.Listener() {
            @Override
            public void onPurchaseAndQuickPlay(@NonNull ProductUiModel productUiModel) {
                pushAgreePromotionProcessor.check(productUiModel, productUiModel.isSeasonMeta());
            }

            @Override
            public void onPreviewPlayChanged(boolean isPlaying) {
                // Swipe refresh is disabled while the preview plays and any spinner is cleared.
                binding.swipeRefresh.setEnabled(!isPlaying);
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onPreviewStartChanged(boolean isRunning) {
                // The header becomes sticky while the preview runs, which in turn changes the
                // header through onStickyStateChanged.
                stickyHeaderView.setStickyEnabled(isRunning);
            }

            @Override
            public boolean isForeground() {
                return isForegroundFragment();
            }

            @Override
            public void onContentRightUsed() {
                // Rights used by playback can change what is shown, so the data is fetched again.
                viewModel.fetchComposeContentsData(productKey);
            }
        });
        previewPlayerFragment.setPlayerViewListener(new PreviewPlayerView.Listener() {
            @Override
            public void onBackButtonClick() {
                onBackPressed();
            }

            @Override
            public void onPlayButtonClick() {
                EpisodeDetailAceLog.INSTANCE.previewPlayerOnPlayClickEvent();
            }

            @Override
            public void onCaptionButtonClick(boolean shouldShowCaption) {
                EpisodeDetailAceLog.INSTANCE.subtitleCheckedChangedEvent(shouldShowCaption);
            }
        });
        previewPlayerFragment.setCastPlayerEventListener(new CastPlayerEventListener() {
            @Override
            public void onLoadResult(@NonNull Status status) {
                // Any cast load result, success or failure, causes a full refresh, which also
                // stops the local player.
                refresh();
            }
        });
    }

    /**
     * The player container becomes the sticky view inside the nested scroll; its sticky state is
     * observed with the view lifecycle.
     */
    private void initStickyHeader() {
        stickyHeaderView = new StickHeaderView(binding.playerFragmentContainerView);
        stickyHeaderView.getObservableSticky().observe(getViewLifecycleOwner(), this::onStickyStateChanged);
        binding.stickyHeaderNestedScroll.addSticky(stickyHeaderView);
        binding.stickyHeaderNestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onNestedScrollChanged);
    }

    /**
     * Sticky hides the back and cast buttons and turns off inversion; leaving sticky restores them
     * and inverts to match the current scroll position.
     */
    private void onStickyStateChanged(Boolean sticky) {
        if (sticky) {
            binding.invertibleHeaderView.disableInvert();
            binding.invertibleHeaderView.hideBackButton();
            binding.invertibleHeaderView.hideCastButton();
        } else {
            binding.invertibleHeaderView.smoothInvert(binding.stickyHeaderNestedScroll.getScrollY(), getInvertStartPositionY(), getInvertEndPositionY());
            binding.invertibleHeaderView.showBackButton();
            binding.invertibleHeaderView.showCastButton();
        }
        // While sticky, touch interception is disallowed, so the parents do not take the player's
        // touch events.
        previewPlayerFragment.requestDisallowInterceptTouchEvent(sticky);
    }

    /**
     * 현재 보여지고 있는 foreground fragment인지 확인한다.
     *
     * @return foreground fragment인 경우 true, not foreground fragment인 경우 false
     */
    private boolean isForegroundFragment() {
        // Finds the current fragment from the activity when there is no parent, or from
        // ContentsDetailFragment or EpisodeSeriesFragment when one of them is the parent; any
        // other parent gives false.
        Fragment parentFragment = getParentFragment();
        BaseFragment baseFragment;

        if (parentFragment == null) {
            if (getActivity() instanceof MainActivity) {
                baseFragment = ((MainActivity) getActivity()).getCurrentFragment();
            } else
                baseFragment = null;
        } else if (parentFragment instanceof ContentsDetailFragment) {
            baseFragment = ((ContentsDetailFragment) parentFragment).getCurrentChildFragment();
        } else if (parentFragment instanceof EpisodeSeriesFragment) {
            baseFragment = ((EpisodeSeriesFragment) parentFragment).getCurrentChildFragment();
        } else {
            baseFragment = null;
        }

        // Compares by identity, so a different instance of this class on screen still counts as
        // not foreground.
        return baseFragment != null && baseFragment == this;
    }

    /**
     * Returns once the fragment is no longer valid, because the bound views may be gone.
     */
    private void onNestedScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (FragmentUtils.isNotValid(this)) return;

        //  sticky 상태이면 invert하지 않는다
        if (stickyHeaderView.isStickyEnabled()) {
            binding.invertibleHeaderView.disableInvert();
        } else {
            binding.invertibleHeaderView.smoothInvert(scrollY, getInvertStartPositionY(), getInvertEndPositionY());
        }
    }

    /**
     * A null product is ignored; otherwise the push promotion check runs, which later calls
     * purchase().
     */
    private void handlePurchaseClick(ProductUiModel purchaseTargetProductUiModel) {
        if (purchaseTargetProductUiModel == null) return;

        pushAgreePromotionProcessor.check(purchaseTargetProductUiModel, purchaseTargetProductUiModel.isSeasonMeta());
    }

    /**
     * Pauses only a playing player; stopped or paused players are left as they are.
     */
    private void pausePlayer() {
        if (previewPlayerFragment.isPlaying())
            previewPlayerFragment.pause();
    }

    /**
     * Plays through the shared player host with a streaming key built from the episode viewSeq,
     * unless the activity is no longer valid.
     */
    private void playWithScheme(int viewSeq) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNotValid(activity)) return;

        ValidationKey.Streaming streamingKey = new ValidationKey.Streaming(viewSeq);
        PlayerHost.INSTANCE.playWithScheme(activity, streamingKey);
    }

    /**
     * Offline shows a toast; null or non-episode products stop silently, so season products
     * reaching this point never open payment.
     */
    private void purchase(@Nullable ProductUiModel purchaseTargetProductUiModel) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }
        if (purchaseTargetProductUiModel == null) return;
        //  episode 상품인 경우에만 purchase(구매)를 요청한다.
        if (!purchaseTargetProductUiModel.isEpisodeMeta()) return;

        // This local purchase type comes from the product and shadows the field; price, item and
        // reservation are all looked up for it.
        PurchaseType purchaseType = purchaseTargetProductUiModel.getPurchaseType();
        float price = purchaseTargetProductUiModel.getProductPrice(purchaseType);
        // Reservation feeds the quick view choice below: pending content is always QUICK_VIEW,
        // otherwise a reservation gives NOT_QUICK_VIEW and anything else QUICK_VIEW.
        boolean isOnAir = purchaseTargetProductUiModel.isReservation(purchaseType);

        //  pending contents인 경우 바로보기, 그 외에는 예약 상품이 아닐 때만 바로보기
        QuickViewType quickViewType = (composeContentsData
                .getPlayType() == ComposeContentsData.PlayType.PENDING_CONTENTS) ? QuickViewType.QUICK_VIEW
                : isOnAir ? QuickViewType.NOT_QUICK_VIEW
                : QuickViewType.QUICK_VIEW;

        // The flag after isOnAir is true only when the price is exactly zero.
        PurchaseModel npayModel = new PurchaseProductModel(purchaseTargetProductUiModel.getViewSeq(), purchaseTargetProductUiModel.getItemSeq(purchaseType), price,
                                                           MediaType.BROADCASTING, purchaseType, isOnAir, price == 0, quickViewType
        );
        npayModel.setPurchaseBranchMetaData(PurchaseBranchMetaData.create(purchaseTargetProductUiModel, purchaseType));

        // Payment opens only with a valid activity, but the log and checkout events below are sent
        // either way.
        if (ActivityUtils.isValid(getActivity())) {
            NPayActivity.startActivityForResult(getActivity(), npayModel);
        }

        EpisodeDetailAceLog.INSTANCE.purchaseEvent(purchaseType);
        BranchEventManager.INSTANCE.send(InitiateCheckoutBranchEvent.create(purchaseTargetProductUiModel, seasonProductTitle, seasonViewSeq, purchaseType));
    }

    /**
     * The latch reaching zero means every load the view model counts has finished; the loading
     * view is then swapped for content once, and later calls return because the content is already
     * visible.
     */
    private void showContentIfLoaded(CountDownLatch contentsLatch) {
        if (contentsLatch != null && contentsLatch.getCount() == 0) {
            if (binding.episodeDetailContainer.getVisibility() == View.VISIBLE)
                return;

            binding.episodeDetailLoadingContainer.setVisibility(View.GONE);
            binding.episodeDetailContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the episode currently held in productKey.
     */
    private void refresh() {
        refresh(productKey);
    }

    /**
     * Stores the key, stops the player and fetches; offline it stops there, so the episode list
     * summary is marked invalid only when online with a linear layout manager set.
     */
    private void refresh(ProductKey productKey) {
        this.productKey = productKey;
        previewPlayerFragment.stop();
        viewModel.fetchComposeContentsData(productKey);
        //  offline인경우 여기서 멈춰야 한다.
        if (NetworkUtils.isNetworkNotConnected()) return;
        if (!(binding.episodeNavigationRecyclerView.getLayoutManager() instanceof LinearLayoutManager))
            return;

        // The episode list summary is marked invalid in the view model; updateProductInfo asks
        // shouldLoadEpisodeListSummary before fetching it.
        viewModel.markEpisodeListSummaryInvalidated();
    }

    /**
     * A null value leaves the previous data on screen; otherwise the data and purchase type are
     * stored before any update reads them.
     */
    private void bindComposeContentsData(ComposeContentsData composeContentsData) {
        if (composeContentsData == null) {
            return;
        }

        this.composeContentsData = composeContentsData;
        // Set before updateProductInfo, which passes this type to the notice view and the episode
        // list fetch.
        purchaseType = composeContentsData.getPurchaseType();

        binding.setIsPurchased(composeContentsData.isPurchased());
        binding.setPlayType(composeContentsData.getPlayType());

        updateCouponInfo();

        //   상품 정보 및 화면 update
        updateProductInfo(composeContentsData.getProductUiModel());
        // Coupon context runs before the next coupon info update because it stores
        // availableDownloadCouponUiModel, which that update reads.
        updateCouponContextInfo(composeContentsData.getCouponContextUiModel());
        updateCouponInfo();
        updateInfo(composeContentsData);

        //  판매 중지된 상품이면 안내 dialog를 띄운다.
        checkStopSelling(composeContentsData);
        // The stop-selling dialog check runs before the player receives the new data.
        updatePlayerFragment(composeContentsData);

        // Lets the view model report the countdown change after the views are bound.
        viewModel.notifyCountDownChanged();
    }

    /**
     * 쿠폰다운로드 가능한 or 중복여부 판단로직을 태우고 보여질 상황이면 화면에 쿠폰다운로드 dialog를 보여줌.
     *
     * @param couponContextUiModel 쿠폰정보 모델
     */
    private void setAndShowDownloadCouponDialog(@NonNull CouponContextUiModel couponContextUiModel) {
        // With no downloadable coupon the received-coupon data in the view model is reset.
        DownloadCouponUiModel downloadCouponUiModel = couponContextUiModel.getAvailableDownloadCouponUiModel();
        if (downloadCouponUiModel == null) {
            viewModel.initReceivedDownloadCouponLiveData();
        }

        // The check runs before the new coupon is stored, because it needs the stored one to still
        // be null; a coupon therefore shows the dialog only after a bind in which none was stored.
        if (shouldShowDownloadCouponDialog(downloadCouponUiModel)) {
            DownloadCouponDialog downloadCouponDialog = DownloadCouponDialog.newInstance(downloadCouponUiModel);
            // Confirming the dialog requests this same coupon.
            downloadCouponDialog.setListener(() -> requestDownloadCoupon(downloadCouponUiModel));
            dialogHolder.show(DownloadCouponDialog.TAG, downloadCouponDialog);
        }
        availableDownloadCouponUiModel = downloadCouponUiModel;
    }

    /**
     * The separator, list and fast scroller are always shown or hidden together.
     */
    private void setVisibilityOfEpisodeNavigation(int visibility) {
        binding.episodeNavigationBottomSeparator.setVisibility(visibility);
        binding.episodeNavigationRecyclerView.setVisibility(visibility);
        binding.fastScroller.setVisibility(visibility);
    }

    /**
     * Sends the request to the view model; its result arrives through
     * onReceivedDownloadCouponChanged.
     */
    private void requestDownloadCoupon(DownloadCouponUiModel downloadCouponUiModel) {
        viewModel.requestDownloadCoupon(downloadCouponUiModel);
        EpisodeDetailAceLog.INSTANCE.requestDownloadCouponEvent();
    }

    /**
     * No dialog without bound data, for content shown as SVOD, or when the coupon duplicates the
     * carried-over season coupon; otherwise a coupon must exist and none may be stored yet.
     */
    private boolean shouldShowDownloadCouponDialog(@Nullable DownloadCouponUiModel downloadCouponUiModel) {
        if (composeContentsData == null || composeContentsData.getShowAsSvod()) return false;
        if (viewModel.isDuplicateDownloadCoupon(receivedSeasonDownloadCouponUiModel, downloadCouponUiModel)) {
            return false;
        }
        return downloadCouponUiModel != null && availableDownloadCouponUiModel == null;
    }

    /**
     * 구매 완료 후 결과에 따라 dialog 또는 snack bar를 보여주고 화면을 갱신한다.
     */
    private void showBillingSucceed(@Nullable NPaymentCompletedModel noticeUiModel) {
        // Without a completion model the screen is only refreshed.
        if (ActivityUtils.isNotValid(getActivity())) return;
        if (noticeUiModel == null) {
            refresh();
            return;
        }

        // Only one notice is shown: a first purchase wins over a reward, and a reward wins over
        // the plain snack bar.
        if (noticeUiModel.isFirstPurchased()) {
            showFirstPurchasedDialog();
        } else if (noticeUiModel.hasReward()) {
            showPurchaseBenefitDialog(noticeUiModel.getPurchaseProductResultUiModel());
        } else {
            showPurchasedHasNotRewardOnSnackBar();
        }

        // The purchase branch event is sent only when a valid product is bound.
        if (composeContentsData != null && composeContentsData.getProductUiModel() != null && composeContentsData.getProductUiModel().isValid()) {
            BranchEventManager.INSTANCE.send(new PurchaseBranchEvent(noticeUiModel, seasonViewSeq, seasonProductTitle));
        }

        // Starts the review-prompt check; its result reaches showReviewRequestDialog.
        viewModel.fetchAppReviewCheckState();

        //  바로보기인 경우 구매한 첫 상품을 바로 재생한다.
        if (noticeUiModel.getQuickViewType() == QuickViewType.QUICK_VIEW) {
            // Quick view plays the first purchased product right away by its viewSeq.
            playWithScheme(noticeUiModel.getViewSeqAtFirstProduct());
        }
        //  구매한 첫 상품의 productKey로 화면을 갱신한다.
        refresh(noticeUiModel.getPurchasedProductKeyAtFirstProduct());
    }

    /**
     * chromecast tip tooltip
     */
    private void showCastTooltip() {
        // Needs a context, and shows only while the preference still reports the first cast
        // connection.
        if (getContext() == null) return;
        if (!DefaultPreference.INSTANCE.isFirstCastConnection()) return;

        LifecycleCastTooltip tooltip = new LifecycleCastTooltip(getContext());
        // The tooltip is registered on this fragment's lifecycle before it is shown below the
        // header anchor.
        getLifecycle().a(tooltip);
        tooltip.showAsDropDownFit(binding.invertibleHeaderView.getAnchorView());
    }

    /**
     * The clicked view is not used; back is handled the same as the system back.
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * The local binding shadows the fragment's binding field and holds only the dialog's layout.
     */
    private void showFirstPurchasedDialog() {
        DialogFirstPurchasedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_first_purchased, null, false);
        ColorfulDialog firstPurchasedDialog = new ColorfulDialog.Builder().setContentsView(binding.getRoot()).build();

        binding.okButton.setOnClickListener(v -> {
            // Dismissal allows state loss, so the OK button still closes the dialog after state
            // has been saved.
            if (firstPurchasedDialog != null) {
                firstPurchasedDialog.dismissAllowingStateLoss();
            }
        });

        dialogHolder.show(FIRST_PURCHASED_DIALOG, firstPurchasedDialog);
    }

    /**
     * The two links open the charged cash list in the cash screen or switch the activity to the
     * coupon menu.
     */
    private void showPurchaseBenefitDialog(PurchaseProductResultUiModel purchaseProductResultUiModel) {
        PurchaseBenefitDialog dialog = PurchaseBenefitDialog.newInstance(NewScreen.TV_EPISODE_DETAIL, purchaseProductResultUiModel);
        dialog.setListener(new PurchaseBenefitDialog.OnListener() {
            @Override
            public void onClickShowAllOfReceivedFreeCash() {
                // The cash screen opens only when the host is MainActivity; otherwise the click
                // does nothing.
                if (getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.addFragment(MyCashFragment.newInstance(MyCashFragment.MyCashPagerItem.CHARGED_CASH_LIST_MENU));
                }
            }

            @Override
            public void onClickShowAllOfReceivedCoupon() {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (ActivityUtils.isValid(mainActivity)) {
                    mainActivity.moveMyLNB(MyLNB.COUPON);
                }
            }
        });
        dialogHolder.show(PurchaseBenefitDialog.TAG, dialog);
    }

    /**
     * Uses the purchase type from the last bind: PURCHASE gets the purchase text, any other type
     * the rental text.
     */
    private void showPurchasedHasNotRewardOnSnackBar() {
        String productText = getString(purchaseType == PurchaseType.PURCHASE
                                       ? R.string.snack_bar_completed_purchase_product
                                       : R.string.snack_bar_completed_rental_product);

        mainViewModel.notifyCustomSnackBar(mainViewModel.createDefaultCustomSnackBarBuilder(new SpannableStringBuilder(productText), false));
    }

    private void showReceivedDownloadCouponOnSnackBar(@NonNull ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel) {
        // The raw code is mapped to a ResponseCode first, so success and failure messages are
        // chosen by that mapping.
        ResponseCode responseCode = ResponseCode.toResponseCode(receivedDownloadCouponUiModel.getResponseCode());
        if (responseCode == ResponseCode.SUCCESS) {
            String text = ResourceUtils.getString(R.string.snack_bar_received_coupon);
            // Success shows a centered message with no button.
            CustomSnackBar.Builder builder = new CustomSnackBar.Builder(CustomSnackBar.Type.SPACING).setDuration(0).setMessage(text, Gravity.CENTER);
            mainViewModel.notifyCustomSnackBar(builder);
        } else {
            // Failure is logged with its code and description, and the message tells the fully
            // issued case apart from every other error.
            NLogger.i(TAG, "showReceivedDownloadCouponOnSnackBar", "다운로드 쿠폰 지급 실패. [code : " + responseCode.getCode() + ", message : " + responseCode.getDescription() + "]");
            String text = getString(responseCode == ResponseCode.ALL_ISSUED_COUPACK
                                    ? R.string.total_allocated_download_coupon_given
                                    : R.string.cannot_give_download_coupon);
            CustomSnackBar.Builder builder = new CustomSnackBar.Builder(CustomSnackBar.Type.SPACING).setDuration(0).setEnableButton(true).setMessage(text);
            mainViewModel.notifyCustomSnackBar(builder);
        }
    }

    /**
     * Returns without a valid fragment; offline shows a network toast instead of sliding.
     */
    private void slideTo(int adapterPosition) {
        if (FragmentUtils.isNotValid(this)) return;

        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        // The mediator performs the slide and later reports the selection back through
        // onEpisodeItemSelected.
        episodeNavigationMediator.slideTo(this, adapterPosition);
    }

    /**
     * Every observer is tied to the view lifecycle, so callbacks stop when the view is destroyed
     * and a new view subscribes again.
     */
    private void subscribeUi() {
        viewModel.getObservableLoadCompleted().observe(getViewLifecycleOwner(), this::showContentIfLoaded);
        viewModel.getObservableComposeContentsData().observe(getViewLifecycleOwner(), this::bindComposeContentsData);
        viewModel.getObservableReceivedDownloadCouponUiModel().observe(getViewLifecycleOwner(), this::onReceivedDownloadCouponChanged);
        viewModel.getObservableNextEpisodeProductUiModel().observe(getViewLifecycleOwner(), this::onNextEpisodeProductChanged);
        viewModel.getObservableEpisodeNavigationUiModels().observe(getViewLifecycleOwner(), this::onEpisodeNavigationChanged);
        viewModel.getObservableAppReviewCheckStateUiModel().observe(getViewLifecycleOwner(), this::showReviewRequestDialog);
    }

    /**
     * A null value, such as after a reset, is ignored; only success refreshes the coupon view,
     * while the snack bar appears for both outcomes.
     */
    private void onReceivedDownloadCouponChanged(ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel) {
        if (receivedDownloadCouponUiModel == null) return;
        ResponseCode responseCode = ResponseCode.toResponseCode(receivedDownloadCouponUiModel.getResponseCode());
        if (responseCode == ResponseCode.SUCCESS) {
            updateCouponInfo();
        }
        showReceivedDownloadCouponOnSnackBar(receivedDownloadCouponUiModel);
    }

    //  쿠폰컨텍스트정보, 쿠폰다운로드 다이얼로그 갱신
    private void updateCouponContextInfo(@Nullable CouponContextUiModel couponContextUiModel) {
        // A null context skips the coupon dialog and leaves the stored coupon unchanged.
        if (couponContextUiModel == null) return;
        setAndShowDownloadCouponDialog(couponContextUiModel);
    }

    /**
     * Chooses one coupon for the coupon view in this order: one received on this screen, then the
     * season coupon when no coupon is available here, then the season coupon when the available
     * one duplicates it, else none.
     */
    private void updateCouponInfo() {
        ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel = viewModel.getReceivedDownloadCouponUiModel();
        if (receivedDownloadCouponUiModel != null) {
            // A coupon received here is marked as usable only for the episode before it is shown.
            receivedDownloadCouponUiModel.setOnlyUseEpisode(true);
            binding.contentsCouponView.setCouponInfo(composeContentsData, receivedDownloadCouponUiModel);
            return;
        }

        // For example, with no available coupon and a carried-over season coupon, the season
        // coupon is shown and the steps below are skipped.
        final boolean isUsingSeasonDownloadCoupon = availableDownloadCouponUiModel == null && receivedSeasonDownloadCouponUiModel != null;
        //  받을 수 있는 쿠폰이 없고 시즌 쿠폰이 있으면 시즌 쿠폰을 표시한다.
        if (isUsingSeasonDownloadCoupon) {
            binding.contentsCouponView.setCouponInfo(composeContentsData, receivedSeasonDownloadCouponUiModel);
            return;
        }

        if (viewModel.isDuplicateDownloadCoupon(receivedSeasonDownloadCouponUiModel, availableDownloadCouponUiModel)) {
            binding.contentsCouponView.setCouponInfo(composeContentsData, receivedSeasonDownloadCouponUiModel);
            return;
        }
        binding.contentsCouponView.setCouponInfo(composeContentsData, null);
    }

    /**
     * Fills the poster tint, price, purchase and purchased views from the data, then overrides
     * titles when only offline data exists and creates a new download manager for this bind.
     */
    private void updateInfo(ComposeContentsData composeContentsData) {
        updatePreviewPoster(composeContentsData);
        binding.contentsPriceInfoView.setProduct(composeContentsData);
        updatePurchaseAndDownloadView(composeContentsData);
        binding.purchasedView.update(composeContentsData);

        // Runs after updateProductInfo, so for offline-only data the header, titles and date come
        // from the downloaded content, and notice, synopsis and navigation are hidden.
        if (composeContentsData.isOnlyOfflineAvailable()) {
            DownloadedContent downloadedContent = composeContentsData.getDownloadedContent();
            binding.invertibleHeaderView.setTitle(downloadedContent.getTitle());
            binding.invertibleHeaderView.setSubtitle(downloadedContent.getSubTitle());
            binding.episodeTitle.setText(seasonProductTitle = downloadedContent.getTitle());
            binding.episodeBroadcastDate.setText(DownloadedContentBinder.getEpisodeBroadcastDateText(downloadedContent));
            binding.episodeName.setText(downloadedContent.getSubTitle());
            binding.contentsNoticeView.setVisibility(View.GONE);
            binding.synopsis.setVisibility(View.GONE);
            setVisibilityOfEpisodeNavigation(View.GONE);
        }

        //  다운로드 매니저 초기화
        ContentsPurchasedDownloadManager contentsPurchasedDownloadManager = new ContentsPurchasedDownloadManager(this,
                                                                                                                 binding.purchasedView,
                                                                                                                 composeContentsData,
                                                                                                                 DefaultPreference.INSTANCE.getStorageLocation(),
                                                                                                                 this::reloadComposeContentsData
        );
        // The download manager is built with the purchased view, the data, the chosen storage
        // location and a reload callback, then receives a rights validator and a result handler.
        contentsPurchasedDownloadManager.init(new RightValidator(s.a(this)),
                                              new RightValidationResultHandler(getContext(), getParentFragmentManager())
        );
    }

    /**
     * Used as the download manager's reload callback; fetches the current productKey again.
     */
    private void reloadComposeContentsData() {
        viewModel.fetchComposeContentsData(productKey);
    }

    /**
     * The container hides for invalid data, but the player still receives every non-null data.
     */
    private void updatePlayerFragment(@Nullable ComposeContentsData composeContentsData) {
        if (composeContentsData == null) {
            return;
        }

        binding.playerFragmentContainerView.setVisibility(composeContentsData.isValid() ? View.VISIBLE : View.GONE);

        previewPlayerFragment.setComposeContentsData(composeContentsData);
    }

    /**
     * With no preview, download or playable data there is no image behind the header, so its tint
     * is fixed inverted and inversion is disabled; otherwise the tint follows the current scroll
     * position.
     */
    private void updatePreviewPoster(@NonNull ComposeContentsData composeContentsData) {
        final boolean hasPreview = composeContentsData.hasPreview();
        final boolean downloadCompleted = composeContentsData.isDownloadCompleted();
        if (!hasPreview && !downloadCompleted && !composeContentsData.hasPlayableData()) {
            // 필터 표시 불가
            binding.invertibleHeaderView.setEnableInvertColorTint(false);
            binding.invertibleHeaderView.invertColorTint(true);
        } else {
            if (binding.invertibleHeaderView.shouldInvert(binding.stickyHeaderNestedScroll.getScrollY(), getInvertStartPositionY(), getInvertEndPositionY())) {
                // 현재 scroll 위치에 따른 처리
                binding.invertibleHeaderView.invertColorTint(true);
            } else {
                binding.invertibleHeaderView.invertColorTint(false);
            }
            binding.invertibleHeaderView.setEnableInvertColorTint(true);
        }
    }

    /**
     * The end of the inversion range is the measured height of the player container, navigation
     * list and fast scroller together; for example 600 + 200 + 40 gives 840.
     */
    private int getInvertEndPositionY() {
        return binding.playerFragmentContainerView.getMeasuredHeight()   // preview container
                + binding.episodeNavigationRecyclerView.getMeasuredHeight()    // episodes
                + binding.fastScroller.getMeasuredHeight();                     // scroller
    }

    /**
     * The start is the same sum less the title gap, so inversion begins just before the title; for
     * example 840 − 48 gives 792.
     */
    private int getInvertStartPositionY() {
        return binding.playerFragmentContainerView.getMeasuredHeight()
                + binding.episodeNavigationRecyclerView.getMeasuredHeight()    // episodes
                + binding.fastScroller.getMeasuredHeight()                      // scroller
                - getResources().getDimensionPixelSize(R.dimen.invert_header_view_title_gap);   // 타이틀과 간격 확보
    }

    /**
     * A null product leaves the earlier product's texts in place; otherwise the season id and
     * title are stored for later fetches and branch events.
     */
    private void updateProductInfo(@Nullable ProductUiModel productUiModel) {
        if (productUiModel == null) {
            return;
        }

        seasonViewSeq = productUiModel.getSeasonViewSeq();
        binding.invertibleHeaderView.setTitle(seasonProductTitle = productUiModel.getSeasonName());
        binding.invertibleHeaderView.setSubtitle(productUiModel.getProductName());
        binding.episodeTitle.setText(seasonProductTitle);
        binding.episodeBroadcastDate.setText(productUiModel.getEpisodeBroadcastDateText());
        binding.episodeName.setText(productUiModel.getProductName());

        binding.contentsNoticeView.setVisibility(View.VISIBLE);
        binding.contentsNoticeView.setNotice(productUiModel, purchaseType);

        final String synopsis = productUiModel.getSynopsis();
        // A blank synopsis hides the view instead of showing empty text.
        if (StringUtils.isBlank(synopsis)) {
            binding.synopsis.setVisibility(View.GONE);
        } else {
            binding.synopsis.setText(synopsis);
            binding.synopsis.setVisibility(View.VISIBLE);
        }

        // The episode list is fetched only when the view model says it is needed, with the season,
        // order and purchase type just stored.
        if (viewModel.shouldLoadEpisodeListSummary()) {
            viewModel.fetchEpisodeListSummary(seasonViewSeq, episodeOrderBy, purchaseType);
        }
        setVisibilityOfEpisodeNavigation(View.VISIBLE);

        // An end-view branch event is sent on every bind that has a product.
        BranchEventManager.INSTANCE.send(new EndViewBranchEvent(productUiModel));
    }

    /**
     * The price and click listener are set again on every bind.
     */
    private void updatePurchaseAndDownloadView(@NonNull ComposeContentsData composeContentsData) {
        binding.purchaseAndDownloadView.setPrice(composeContentsData);
        binding.purchaseAndDownloadView.setOnPurchaseClickListener(onPurchaseClickListener);
    }

    /**
     * @param nextEpisodeProductUiModel 다음 화 상품 정보
     */
    private void onNextEpisodeProductChanged(ProductUiModel nextEpisodeProductUiModel) {
        // Slides only when the next episode is in the loaded list; the flag is set first so the
        // selection that follows does not stop the player.
        if (nextEpisodeProductUiModel == null) return;
        int currentPosition = viewModel.findSelectedEpisodePosition(nextEpisodeProductUiModel.getViewSeq());
        if (currentPosition != RecyclerView.NO_POSITION) {    // 목록에 없는 episode이면 slide하지 않는다
            enabledNextEpisodeAutoPlay.set(true);
            slideTo(currentPosition);
        }
    }

    /**
     * episode navigation 목록이 갱신되면 adapter에 반영하고 현재 episode 위치로 slide한다.
     *
     * @param data episode navigation 목록
     */
    private void onEpisodeNavigationChanged(List<EpisodeNavigationUiModel> data) {
        // The adapter always receives the new list, even when no slide follows.
        if (data == null) return;

        RecyclerView.Adapter adapter = binding.episodeNavigationRecyclerView.getAdapter();
        if (adapter instanceof EpisodeNavigationAdapter) {
            //  adapter에 data set
            ((EpisodeNavigationAdapter) adapter).setItemList(data);
            // Discontinued content or no bound data leaves the list where it is.
            if (composeContentsData != null && composeContentsData.isDiscontinued())
                return;

            if (composeContentsData == null) return;

            int composeContentsViewSeq = composeContentsData.getViewSeq();
            int currentPosition = viewModel.findSelectedEpisodePosition(composeContentsViewSeq);
            // If the bound episode is not found, position 0 is used and an error is logged, so the
            // list still lands somewhere.
            if (currentPosition == RecyclerView.NO_POSITION) {
                currentPosition = 0;
                NLogger.e(TAG, "subscribeUi::getObservableEpisodeNavigationUiModels()", "cannot find proper selected episode adapter position. productKey : " + productKey + " productUiModel : " + (composeContentsData == null ? "null" : composeContentsData.getProductUiModel()));
            }

            slideTo(currentPosition);
        }
    }

    /**
     * Shown only when there is a state and bound data, and the state allows the dialog for this
     * episode's viewSeq.
     */
    private void showReviewRequestDialog(AppReviewCheckStateUiModel appReviewCheckStateUiModel) {
        if (appReviewCheckStateUiModel == null || composeContentsData == null || !appReviewCheckStateUiModel.shouldShowReviewRequestDialog(composeContentsData.getViewSeq()))
            return;
        dialogHolder.show("ReviewGuideDialog", ReviewRequestDialog.newInstance(NewScreen.TV_EPISODE_DETAIL));
    }

    /**
     * The dialog appears only for discontinued content that is not purchased and not shown as
     * SVOD; it cannot be cancelled, and OK pops the back stack if the fragment is still valid.
     */
    private void checkStopSelling(@NonNull ComposeContentsData composeContentsData) {
        boolean stopSelling = composeContentsData.isDiscontinued() && !composeContentsData.isPurchased() && !composeContentsData.getShowAsSvod();
        if (!stopSelling) return;

        ConfirmDialog discontinuedDialog = new ConfirmDialog.Builder(DialogButtonType.POSITIVE).setMessage(R.string.discontinued_product_using_other_product).setCancelable(false)
                                                                                               .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                                                                                                   @Override
                                                                                                   public void onPositiveClick(@NonNull ConfirmDialog dialog) {
                                                                                                       if (FragmentUtils.isValid(EpisodeDetailFragment.this)) {
                                                                                                           FragmentManagerUtils.popBackStack(getParentFragmentManager());
                                                                                                       }
                                                                                                   }
                                                                                               }).build();

        dialogHolder.show(DISCONTINUED_ERROR_DIALOG, discontinuedDialog);
    }

    /**
     * cast 기기가 발견되면 foreground인 경우 cast tooltip을 보여준다.
     */
    private void onCastStateChanged(int castState) {
        // States without devices keep the listener waiting.
        if (castState == CastState.NO_DEVICES_AVAILABLE) return;

        // When not foreground the listener stays, so the tooltip can still appear later once this
        // screen is foreground.
        if (isForegroundFragment()) {
            binding.invertibleHeaderView.setCastStatusListener(null); // 캐스트가 변경되면 한번만 보여주기 위해 리스너를 해제한다.
            showCastTooltip();
        }
    }
}
