/*
 * Backs an episode detail screen by holding LiveData for composed content, the season's episode
 * navigation list, download coupon issuing, app review checks and a load-completion latch.
 * fetchComposeContentsData replaces the latch and asks ComposeContentsDataFetcher for data, while
 * fetchEpisodeListSummary and requestDownloadCouponIssued call Retrofit APIs and post their
 * outcomes, using null or a default model on failure. Error callbacks from the fetcher pass
 * through forwardingListener to whichever listener was last set. The shouldLoadEpisodeListSummary
 * flag and the latch are shared state that callers must drive through
 * markEpisodeListSummaryInvalidated and notifyCountDownChanged.
 */
package com.nhn.android.navertv.base.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.constants.EpisodeOrderBy;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.DetailApiClient;
import com.nhn.android.navertv.base.network.client.DownloadCouponApiClient;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssueRequest;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssuedApiModel;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssuedUiModel;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeListSummaryResult;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.repository.ComposeContentsDataFetcher;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.model.ComposeContentsData;
import com.nhn.android.navertv.base.ui.model.EpisodeNavigationUiModel;
import com.nhn.android.navertv.base.ui.model.ProductUiModel;
import com.nhn.android.navertv.base.ui.model.UiModelsConverter;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.model.end.PurchaseIdKey;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class EpisodeDetailViewModel extends ViewModel {

    /**
     * Starting count of each new latch, so a single notifyCountDownChanged call brings it to zero.
     */
    private static final int REQUIRED_API_CALL_COUNT = 1;

    /**
     * Returned by findSelectedEpisodePosition when the list is empty or has no matching viewSeq.
     */
    public static final int NOT_FOUND_EPISODE_POSITION = -1;

    private static final String TAG = "EpisodeDetailViewModel";

    /**
     * The fetcher is built during field initialisation, before any listener can be set, so it gets
     * this delegate instead. The delegate reads onResponseErrorListener at callback time and drops
     * the event while that field is null.
     */
    private final ResponseErrorManager.OnErrorListener forwardingListener = new ResponseErrorManager.OnErrorListener() {

        @Override
        public void onFinish() {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onFinish();
            }
        }

        @Override
        public void onFinishAfterRedirect(String redirectUrl) {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onFinishAfterRedirect(redirectUrl);
            }
        }

        @Override
        public void onShowDialog(@NonNull BaseDialogFragment dialog) {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onShowDialog(dialog);
            }
        }

    };

    /**
     * Null until the first fetchComposeContentsData call, and replaced with a fresh latch on each
     * call.
     */
    private CountDownLatch requireLoadedLatch;

    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    /**
     * Tied to viewModelScope, so the fetcher's coroutine work is cancelled when this ViewModel is
     * cleared.
     */
    private final ComposeContentsDataFetcher composeContentsDataFetcher = new ComposeContentsDataFetcher(ViewModelKt.getViewModelScope(this), forwardingListener);

    private final MediatorLiveData<ComposeContentsData> observableComposeContentsData = new MediatorLiveData<>();

    private final MutableLiveData<DownloadCouponIssuedUiModel> observableDownloadCouponIssuedUiModel = new MutableLiveData<>();

    private final MutableLiveData<List<EpisodeNavigationUiModel>> observableEpisodeNavigationUiModels = new MutableLiveData<>();

    private final MutableLiveData<Boolean> observableAppReviewCheckState = new MutableLiveData<>();

    /**
     * Starts true, is cleared only by a successful summary response, and is set again by
     * markEpisodeListSummaryInvalidated.
     */
    private final AtomicBoolean shouldLoadEpisodeListSummary = new AtomicBoolean(true);

    /**
     * Each countdown emits the same latch instance, so observers read getCount() to see progress.
     */
    private final MutableLiveData<CountDownLatch> observableLoadCompleted = new MutableLiveData<>();

    private final MutableLiveData<ProductUiModel> observableNextEpisodeProductUiModel = new MutableLiveData<>();

    public EpisodeDetailViewModel() {
        // do nothing.
    }

    public void fetchComposeContentsData(final ProductKey productKey) {
        // The latch is created before the login check, so notifyCountDownChanged still works when
        // no fetch is started.
        requireLoadedLatch = new CountDownLatch(REQUIRED_API_CALL_COUNT);
        // With a blank login id nothing is fetched and the content LiveData keeps its previous
        // value.
        if (StringUtils.isBlank(NidLoginManager.INSTANCE.getNaverFullId())) {
            return;
        }
        composeContentsDataFetcher.fetch(productKey, data -> {
            // setValue must run on the main thread, so this relies on the fetcher invoking its
            // callback there.
            observableComposeContentsData.setValue(data);
            return Unit.INSTANCE;
        });
    }

    public void fetchEpisodeListSummary(final int seasonViewSeq, @NonNull final EpisodeOrderBy episodeOrderBy,
                                        @Nullable final PurchaseType seasonPurchaseType) {
        // A null purchase type passes a null sellType to the API.
        final String sellType = seasonPurchaseType == null ? null : seasonPurchaseType.getSellType();
        final String sorting = episodeOrderBy.getSortParameter();
        DetailApiClient.INSTANCE.getApi().getEpisodeListSummary(seasonViewSeq, sorting, sellType)
                .enqueue(new OnRetrofitCallback<BaseModel<EpisodeListSummaryResult>>(onResponseErrorListener) {
                    @Override
                    public void onResponse(@NonNull BaseModel<EpisodeListSummaryResult> body) {
                        EpisodeListSummaryResult result = body.getResult();
                        // A missing result posts null but leaves the flag true, so the summary is
                        // still due to reload.
                        if (result == null) {
                            observableEpisodeNavigationUiModels.setValue(null);
                            return;
                        }
                        shouldLoadEpisodeListSummary.set(false);
                        observableEpisodeNavigationUiModels.setValue(UiModelsConverter.getModels(result.getEpisodeNavigationItems()));
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        // Failure also posts null, so observers treat "no result" and "error" the
                        // same way.
                        observableEpisodeNavigationUiModels.setValue(null);
                    }
                });
    }

    /**
     * Scans the last posted list for the first item whose viewSeq matches. For example, with
     * viewSeqs 10, 20 and 30 and a target of 20, the result is 1.
     */
    public int findSelectedEpisodePosition(final int targetEpisodeViewSeq) {
        List<EpisodeNavigationUiModel> episodeNavigationItems = observableEpisodeNavigationUiModels.getValue();
        if (CollectionUtils.isEmpty(episodeNavigationItems)) {
            return NOT_FOUND_EPISODE_POSITION;
        }
        for (EpisodeNavigationUiModel item : episodeNavigationItems) {
            int viewSeq = item.getViewSeq();
            if (viewSeq == targetEpisodeViewSeq) {
                return episodeNavigationItems.indexOf(item);
            }
        }
        return NOT_FOUND_EPISODE_POSITION;
    }

    public MutableLiveData<Boolean> getObservableAppReviewCheckState() {
        return observableAppReviewCheckState;
    }

    public MediatorLiveData<ComposeContentsData> getObservableComposeContentsData() {
        return observableComposeContentsData;
    }

    public MutableLiveData<DownloadCouponIssuedUiModel> getObservableDownloadCouponIssuedUiModel() {
        return observableDownloadCouponIssuedUiModel;
    }

    public MutableLiveData<List<EpisodeNavigationUiModel>> getObservableEpisodeNavigationUiModels() {
        return observableEpisodeNavigationUiModels;
    }

    public MutableLiveData<CountDownLatch> getObservableLoadCompleted() {
        return observableLoadCompleted;
    }

    public MutableLiveData<ProductUiModel> getObservableNextEpisodeProductUiModel() {
        return observableNextEpisodeProductUiModel;
    }

    /**
     * Only gives a key once the composed data reports a completed download that has a
     * DownloadedContent. In every other case it returns null.
     */
    @Nullable
    public PurchaseIdKey getOfflineProductKey() {
        ComposeContentsData composeContentsData = observableComposeContentsData.getValue();
        if (composeContentsData == null || !composeContentsData.isDownloadCompleted()) {
            return null;
        }
        DownloadedContent downloadedContent = composeContentsData.getDownloadedContent();
        return downloadedContent == null ? null : ProductKey.newInstanceFromPurchaseId(downloadedContent.getPurchaseId());
    }

    @Nullable
    public DownloadCouponIssuedUiModel getReceivedDownloadCouponUiModel() {
        return observableDownloadCouponIssuedUiModel.getValue();
    }

    public void initReceivedDownloadCouponLiveData() {
        observableDownloadCouponIssuedUiModel.setValue(null);
    }

    /**
     * True only when both are non-null and the issued template number equals the coupack number.
     * For example, 7 and 7 gives true, while 7 and 8 gives false.
     */
    public boolean isDuplicateDownloadCoupon(@Nullable final DownloadCouponIssuedUiModel seasonDownloadCouponIssuedUiModel, @Nullable final DownloadCouponUiModel downloadCouponUiModel) {
        boolean isDuplicate = seasonDownloadCouponIssuedUiModel != null &&
                downloadCouponUiModel != null &&
                seasonDownloadCouponIssuedUiModel.getCouponTemplateNo() == downloadCouponUiModel.getCoupackNo();
        return isDuplicate;
    }

    public void markEpisodeListSummaryInvalidated() {
        shouldLoadEpisodeListSummary.set(true);
    }

    /**
     * Does nothing before the first fetchComposeContentsData call. With a count of 1, the first
     * call reaches zero; later calls keep it at zero but still emit the latch.
     */
    public void notifyCountDownChanged() {
        if (requireLoadedLatch == null) {
            return;
        }
        requireLoadedLatch.countDown();
        observableLoadCompleted.setValue(requireLoadedLatch);
    }

    public void requestAppReviewCheckState() {
        observableAppReviewCheckState.setValue(true);
    }

    /**
     * Wraps the single coupack number, widened to long, into a one-element request list.
     */
    public void requestDownloadCouponIssued(@NonNull final DownloadCouponUiModel downloadCouponUiModel) {
        List<Long> couponTemplateNoList = new ArrayList<>();
        couponTemplateNoList.add((long) downloadCouponUiModel.getCoupackNo());
        DownloadCouponIssueRequest params = new DownloadCouponIssueRequest(couponTemplateNoList);
        DownloadCouponApiClient.INSTANCE.getApi().issuedDownloadCoupon(params)
                .enqueue(new OnRetrofitCallback<BaseModel<List<DownloadCouponIssuedApiModel>>>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        // Failure still posts a model carrying the NOT_FOUND_COUPON code, so
                        // observers always receive a value.
                        DownloadCouponIssuedUiModel defaultCouponUiModel = new DownloadCouponIssuedUiModel(null, ResponseCode.NOT_FOUND_COUPON.getCode(), false, true);
                        observableDownloadCouponIssuedUiModel.setValue(defaultCouponUiModel);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<List<DownloadCouponIssuedApiModel>> body) {
                        int code = body.getCode();
                        List<DownloadCouponIssuedApiModel> couponIssuedApiModels = body.getResult();
                        // A null or empty result list goes down the same path as a network
                        // failure.
                        if (CollectionUtils.isEmpty(couponIssuedApiModels)) {
                            onFailure(new ResponseException(ResponseCode.NOT_FOUND_COUPON));
                            return;
                        }
                        // Only the first issued entry is used. It is combined with the response
                        // code and the season-only flag of the requested coupon.
                        DownloadCouponIssuedApiModel couponIssuedApiModel = couponIssuedApiModels.get(0);
                        DownloadCouponIssuedUiModel issuedUiModel = couponIssuedApiModel.toUiModel()
                                .copy(couponIssuedApiModel, code,
                                        downloadCouponUiModel.isOnlyUseSeasonCoupon(), true);
                        observableDownloadCouponIssuedUiModel.setValue(issuedUiModel);
                    }
                });
    }

    /**
     * Used by forwardingListener on each callback and passed to episode summary requests when they
     * start.
     */
    public void setOnResponseErrorListener(ResponseErrorManager.OnErrorListener listener) {
        onResponseErrorListener = listener;
    }

    public boolean shouldLoadEpisodeListSummary() {
        return shouldLoadEpisodeListSummary.get();
    }

}
