/*
 * Holds the LiveData state for an episode detail screen: composed content data from a fetcher
 * bound to the ViewModel's coroutine scope, an episode navigation list from a summary API, a
 * download coupon result and an app review check state. Each network callback writes its result
 * into its own LiveData with setValue. On failure most of them write null instead, and the coupon
 * request writes a placeholder carrying an error code. Errors from the fetcher pass through a
 * forwarding listener that delegates to whatever listener is set at that moment.
 * fetchComposeContentsData creates the latch that notifyCountDownChanged counts down and
 * republishes, so it must run first or that call does nothing. A flag records whether the episode
 * summary needs reloading.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.config.appirator.AppReviewCheckStateUiModel;
import com.nhn.android.navertv.constants.EpisodeOrderBy;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.network.client.AppConfigApiClient;
import com.nhn.android.navertv.network.client.DetailApiV2Client;
import com.nhn.android.navertv.network.client.DownloadCouponApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.config.AppReviewCheckState;
import com.nhn.android.navertv.network.client.model.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon;
import com.nhn.android.navertv.network.client.model.episodes.EpisodeListSummaryResult;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.repository.ComposeContentsDataFetcher;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.model.EpisodeNavigationUiModel;
import com.nhn.android.navertv.ui.model.ProductUiModel;
import com.nhn.android.navertv.ui.model.ReceivedDownloadCouponUiModel;
import com.nhn.android.navertv.ui.model.UiModelsConverter;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.end.PurchaseIdKey;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class EpisodeDetailViewModel extends ViewModel {

    private static final String TAG = "EpisodeDetailViewModel";

    /**
     * Initial count of each new latch: with 1, a single notifyCountDownChanged call brings it to
     * zero.
     */
    private static final int REQUIRED_API_CALL_COUNT = 1;

    /**
     * Returned by findSelectedEpisodePosition when no item matches; -1 can never be a valid list
     * index.
     */
    public static final int NOT_FOUND_EPISODE_POSITION = -1;

    /**
     * Null until the first fetchComposeContentsData call and replaced on every call, so a
     * countdown only ever applies to the latch from the latest fetch.
     */
    private CountDownLatch requireLoadedLatch;

    private ResponseErrorManager.OnErrorListener onResponseErrorListener;
    /**
     * Handed to the fetcher once, at construction. The null checks let the fetcher report errors
     * before any listener is set, and a later setOnResponseErrorListener takes effect without
     * rebuilding the fetcher.
     */
    private final ResponseErrorManager.OnErrorListener forwardingListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onFinish();
            }
        }

        @Override
        public void onFinishAfterRedirect(String s) {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onFinishAfterRedirect(s);
            }
        }

        @Override
        public void onPostExecute(ResponseCode responseCode) {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onPostExecute(responseCode);
            }
        }

        @Override
        public void onShowDialog(BaseDialogFragment baseDialogFragment) {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onShowDialog(baseDialogFragment);
            }
        }
    };

    /**
     * fetchEpisodeListSummary reads this field when it builds its callback, so requests already
     * enqueued keep the listener that was set when they started.
     */
    public void setOnResponseErrorListener(ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        this.onResponseErrorListener = onResponseErrorListener;
    }

    /**
     * Must stay declared after forwardingListener, because field initializers run in order and an
     * earlier position would pass null. Work is tied to viewModelScope, so it is cancelled when
     * the ViewModel is cleared.
     */
    private final ComposeContentsDataFetcher composeContentsDataFetcher = new ComposeContentsDataFetcher(ViewModelKt.getViewModelScope(this), forwardingListener);

    private final MediatorLiveData<ComposeContentsData> observableComposeContentsData = new MediatorLiveData<>();

    private final MutableLiveData<ReceivedDownloadCouponUiModel> observableReceivedDownloadCouponUiModel = new MutableLiveData<>();

    private final MutableLiveData<List<EpisodeNavigationUiModel>> observableEpisodeNavigationUiModels = new MutableLiveData<>();

    private final MutableLiveData<AppReviewCheckStateUiModel> observableAppReviewCheckStateUiModel = new MutableLiveData<>();

    /**
     * 디테일 정보 갱신이 필요한 경우인지 판단하기 위해 사용합니다.
     * markEpisodeListSummaryInvalidated() 호출 시 true 로 갱신합니다.
     * fetchEpisodeListSummary 결과가 들어오면 false 로 변경합니다.
     */
    private final AtomicBoolean shouldLoadEpisodeListSummary = new AtomicBoolean(true);

    /**
     * requireLoadedLatch 가 카운트다운될 때마다 해당 latch 를 전달합니다.
     */
    private final MutableLiveData<CountDownLatch> observableLoadCompleted = new MutableLiveData<>();

    private final MutableLiveData<ProductUiModel> observableNextEpisodeProductUiModel = new MutableLiveData<>();

    /**
     * The latch is reset before the login check, so even when no fetch happens a fresh latch with
     * count 1 is ready for notifyCountDownChanged.
     */
    public void fetchComposeContentsData(@NonNull ProductKey productKey) {
        requireLoadedLatch = new CountDownLatch(REQUIRED_API_CALL_COUNT);

        // With a blank login id nothing is fetched, and observableComposeContentsData keeps
        // whatever value it had before.
        if (StringUtils.isBlank(NLoginManager.getNaverFullId())) {
            return;
        }

        composeContentsDataFetcher.fetch(productKey,
                this::postComposeContentsData);
    }

    /**
     * Returns Unit because the fetcher takes a Kotlin function. setValue only works on the main
     * thread, so the fetcher must deliver the data there.
     */
    private Unit postComposeContentsData(ComposeContentsData composeContentsData) {
        observableComposeContentsData.setValue(composeContentsData);
        return Unit.INSTANCE;
    }

    /**
     * Results go to observableEpisodeNavigationUiModels; the error listener passed in is the one
     * set at call time.
     */
    public void fetchEpisodeListSummary(int selectSeasonSequence,
                                        @NonNull EpisodeOrderBy episodeOrderBy,
                                        @NonNull PurchaseType purchaseType) {

        DetailApiV2Client.INSTANCE.getApi().getEpisodeListSummary(
                selectSeasonSequence,
                episodeOrderBy.getSortParameter(),
                purchaseType.getSellType()
        ).enqueue(new OnRetrofitCallback<BaseModel<EpisodeListSummaryResult>>(onResponseErrorListener) {
            // The list is cleared to null and the reload flag is left unchanged, so
            // shouldLoadEpisodeListSummary still reports true if it did before.
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableEpisodeNavigationUiModels.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<EpisodeListSummaryResult> baseModel) {
                EpisodeListSummaryResult episodeListSummaryResult = baseModel.getResult();

                // A null result is handled like a failure: the list is cleared and the flag stays
                // set, so the summary is still marked for reload.
                if (episodeListSummaryResult == null) {
                    observableEpisodeNavigationUiModels.setValue(null);
                    return;
                }

                // Cleared only on a usable result and before publishing, so observers that react
                // to the new list already see that no reload is needed.
                shouldLoadEpisodeListSummary.set(false);

                observableEpisodeNavigationUiModels.setValue(
                        UiModelsConverter.getModels(episodeListSummaryResult.getEpisodeNavigationItems()));
            }
        });
    }

    public MutableLiveData<AppReviewCheckStateUiModel> getObservableAppReviewCheckStateUiModel() {
        return observableAppReviewCheckStateUiModel;
    }

    public MediatorLiveData<ComposeContentsData> getObservableComposeContentsData() {
        return observableComposeContentsData;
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

    public MutableLiveData<ReceivedDownloadCouponUiModel> getObservableReceivedDownloadCouponUiModel() {
        return observableReceivedDownloadCouponUiModel;
    }

    @Nullable
    public ReceivedDownloadCouponUiModel getReceivedDownloadCouponUiModel() {
        return observableReceivedDownloadCouponUiModel.getValue();
    }

    /**
     * 다운로드가 완료된 콘텐츠가 있으면 그 구매 번호로 만든 키를 리턴하고, 없으면 null 을 리턴합니다.
     */
    @Nullable
    public PurchaseIdKey getOfflineProductKey() {
        // Reads the last published value without fetching, so this returns null until compose data
        // has arrived.
        ComposeContentsData composeContentsData = observableComposeContentsData.getValue();

        if (composeContentsData == null || !composeContentsData.isDownloadCompleted()) {
            return null;
        }

        DownloadedContent downloadedContent = composeContentsData.getDownloadedContent();
        if (downloadedContent == null) {
            return null;
        }

        // The key is built from the downloaded content's purchase id, not from the product key
        // used to fetch.
        return ProductKey.newInstanceFromPurchaseId(downloadedContent.getPurchaseId());
    }

    /**
     * EpisodeNavigationUiModel 들 내에서 주어진 {@param viewSeq}과 일치하는 EpisodeNavigationUiModel 이 존재하면 해당 EpisodeNavigationUiModel 리스트 상 index 를 리턴하고,
     * 존재하지 않으면 {@link #NOT_FOUND_EPISODE_POSITION} 을 리턴한다.
     */
    public int findSelectedEpisodePosition(int viewSeq) {
        // A null or empty list, as after a failed or unusable summary response, gives
        // NOT_FOUND_EPISODE_POSITION.
        List<EpisodeNavigationUiModel> episodeNavigationUiModels = observableEpisodeNavigationUiModels.getValue();

        if (CollectionUtils.isEmpty(episodeNavigationUiModels)) {
            return NOT_FOUND_EPISODE_POSITION;
        }

        // Example: for view sequences [10, 12, 15] and viewSeq 12 the match is at index 1; viewSeq
        // 99 falls through to -1. The index comes from indexOf, a second scan that compares with
        // equals.
        for (EpisodeNavigationUiModel navigationUiModel : episodeNavigationUiModels) {
            if (navigationUiModel.getViewSeq() == viewSeq) {
                return episodeNavigationUiModels.indexOf(navigationUiModel);
            }
        }

        return NOT_FOUND_EPISODE_POSITION;
    }

    /**
     * 이전에 받은 쿠폰의 대표 쿠팩 번호와 주어진 DownloadCouponUiModel 의 쿠팩 번호가 같은지 확인
     */
    public boolean isDuplicateDownloadCoupon(@Nullable ReceivedDownloadCouponUiModel previouslyReceivedCouponUiModel,
                                             @Nullable DownloadCouponUiModel currentDownloadCouponUiModel) {
        // Either argument being null gives false; otherwise only the representative coupack number
        // of the earlier coupon is compared with the new coupack number.
        return previouslyReceivedCouponUiModel != null
                && currentDownloadCouponUiModel != null
                && previouslyReceivedCouponUiModel.getRepresentativeCoupackNo() == currentDownloadCouponUiModel.getCoupackNo();
    }

    /** LiveData 값 초기화 */
    public void initReceivedDownloadCouponLiveData() {
        // After this getReceivedDownloadCouponUiModel returns null, so isDuplicateDownloadCoupon
        // called with it returns false until a new coupon arrives.
        observableReceivedDownloadCouponUiModel.setValue(null);
    }

    /**
     * 디테일 정보 갱신이 필요한 경우인지 판단하기 위해 사용합니다.
     */
    public boolean shouldLoadEpisodeListSummary() {
        // Starts true, so the first check always asks for a load.
        return shouldLoadEpisodeListSummary.get();
    }

    /** EpisodeListSummary 를 다시 불러와야 함을 표시한다.*/
    public void markEpisodeListSummaryInvalidated() {
        shouldLoadEpisodeListSummary.set(true);
    }

    public void notifyCountDownChanged() {
        // The local copy makes the null check and countDown act on one latch; before any
        // fetchComposeContentsData call the field is null and nothing is published.
        CountDownLatch requireLoadedLatch = this.requireLoadedLatch;
        if (requireLoadedLatch == null) {
            return;
        }

        // Counting down at zero has no effect, but the latch is still republished, so observers
        // should check getCount() rather than count emissions. Example: count 1 becomes 0 on the
        // first call and stays 0 after that.
        requireLoadedLatch.countDown();
        observableLoadCompleted.setValue(this.requireLoadedLatch);
    }

    /**
     * Sends the coupon's coupack number with the current login id; the outcome always lands in
     * observableReceivedDownloadCouponUiModel.
     */
    public void requestDownloadCoupon(@NonNull DownloadCouponUiModel downloadCouponUiModel) {

        DownloadCouponApiClient.INSTANCE.getApi().
                giveDownloadCoupon(
                        downloadCouponUiModel.getCoupackNo(),
                        NLoginManager.getNaverFullId()
                ).enqueue(new RetrofitCallableCallback<BaseModel<ReceivedDownloadCoupon>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                // On failure observers still get a non-null model, an empty coupon tagged with
                // NOT_FOUND_COUPON. Its season-only flag is left unset.
                ReceivedDownloadCouponUiModel notFoundCoupon = new ReceivedDownloadCoupon().toUiModel();
                notFoundCoupon.setResponseCode(ResponseCode.NOT_FOUND_COUPON.getCode());

                observableReceivedDownloadCouponUiModel.setValue(notFoundCoupon);
            }

            @Override
            public void onResponse(@NonNull BaseModel<ReceivedDownloadCoupon> baseModel) {
                ReceivedDownloadCoupon receivedDownloadCoupon = baseModel.getResult();

                // A null result is replaced by an empty coupon so the server's response code is
                // still delivered to observers.
                if (receivedDownloadCoupon == null) {
                    receivedDownloadCoupon = new ReceivedDownloadCoupon();
                }

                ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel = receivedDownloadCoupon.toUiModel();
                receivedDownloadCouponUiModel.setResponseCode(baseModel.getCode());

                // Copies the request's season-only flag onto the result so observers can tell
                // which kind of request it answers.
                final boolean requestOnlyUseSeasonCoupon = downloadCouponUiModel.isOnlyUseSeasonCoupon();
                receivedDownloadCouponUiModel.setOnlyUseSeason(requestOnlyUseSeasonCoupon);

                observableReceivedDownloadCouponUiModel.setValue(receivedDownloadCouponUiModel);
            }
        });
    }

    /**
     * 서버에서 앱 리뷰 확인 상태를 가져온다.
     */
    public void fetchAppReviewCheckState() {
        // Null on failure or on a null result. The callback gets no error listener, unlike
        // fetchEpisodeListSummary.
        AppConfigApiClient.INSTANCE.getApi().getAppReviewCheckState()
                .enqueue(new OnRetrofitCallback<BaseModel<AppReviewCheckState>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableAppReviewCheckStateUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<AppReviewCheckState> baseModel) {
                AppReviewCheckState appReviewCheckState = baseModel.getResult();
                if (appReviewCheckState == null) {
                    observableAppReviewCheckStateUiModel.setValue(null);
                    return;
                }

                observableAppReviewCheckStateUiModel.setValue(appReviewCheckState.toUiModel());
            }
        });
    }
}
