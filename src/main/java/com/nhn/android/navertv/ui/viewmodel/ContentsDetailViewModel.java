/*
 * Backs a content detail screen by loading composed content data through a fetcher tied to the
 * ViewModel's coroutine scope. It also enqueues separate Retrofit calls for other products,
 * download coupons, app-review state, additional contents and favorites, and each call publishes
 * its result into its own LiveData for the screen to observe, mostly null on failure. A
 * CountDownLatch, sized by media type on each fetch, counts down the loads still outstanding as
 * callers report them through notifyCountDownChanged. Fetcher errors pass through a forwarding
 * listener to whichever listener the screen set most recently.
 */
package com.nhn.android.navertv.ui.viewmodel;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.config.appirator.AppReviewCheckStateUiModel;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.constants.FavoriteMetaType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.network.client.AppConfigApiClient;
import com.nhn.android.navertv.network.client.DetailApiV1Client;
import com.nhn.android.navertv.network.client.DownloadCouponApiClient;
import com.nhn.android.navertv.network.client.FavoriteApiClient;
import com.nhn.android.navertv.network.client.PurchaseAdditionApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.config.AppReviewCheckState;
import com.nhn.android.navertv.network.client.model.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.network.client.model.couponinfo.ReceivedDownloadCoupon;
import com.nhn.android.navertv.network.client.model.favorite.FavoriteCheckedResult;
import com.nhn.android.navertv.network.client.model.favorite.FavoriteUpdateResult;
import com.nhn.android.navertv.network.client.model.otherproducts.OtherProductResult;
import com.nhn.android.navertv.network.client.model.product.v2.AdditionalContent;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.repository.ComposeContentsDataFetcher;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.model.AdditionalContentUiModel;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.model.ReceivedDownloadCouponUiModel;
import com.nhn.android.navertv.ui.model.UiModelsConverter;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.ui.model.end.PurchaseIdKey;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

public class ContentsDetailViewModel extends ViewModel {
    private static final String TAG = ContentsDetailViewModel.class.getSimpleName();

    /**
     * Number of notifyCountDownChanged calls before a movie's latch reaches zero; broadcasting
     * content needs two.
     */
    private static final int REQUIRED_MOVIE_API_CALL_COUNT = 1;
    private static final int REQUIRED_BROADCASTING_API_CALL_COUNT = 2;

    /**
     * Replaced by every fetchComposeContentsData call and null before the first one, in which case
     * notifyCountDownChanged does nothing.
     */
    private CountDownLatch requireLoadedLatch;

    private final MediatorLiveData<ComposeContentsData> observableComposeContentsData;

    private final MutableLiveData<OtherProductResult> observableOtherProductResult;

    private final MutableLiveData<PurchaseType> observablePurchaseType;

    private final MutableLiveData<ReceivedDownloadCouponUiModel> observableReceivedDownloadCouponUiModel;

    private final ComposeContentsDataFetcher composeContentsDataFetcher;

    private final MutableLiveData<CountDownLatch> observableLoadCompleted;

    private final MutableLiveData<FavoriteCheckedResult> observableFavoriteCheckedResult;

    /**
     * The first element is the negation of the requested isChecked value, and the second is null
     * when the request failed.
     */
    private final MutableLiveData<Pair<Boolean, FavoriteUpdateResult>> observableFavoriteUpdateResult;

    private final MutableLiveData<List<AdditionalContentUiModel>> observableAdditionalContentUiModels;

    private final MutableLiveData<AppReviewCheckStateUiModel> observableAppReviewCheckStateUiModel;

    /**
     * May be null or replaced at any time, because forwardingListener reads it only when each
     * callback fires.
     */
    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    /**
     * Handed to the fetcher in the constructor, before any screen listener can be set, so a later
     * setOnResponseErrorListener still redirects fetcher errors; each callback is dropped when no
     * listener is set.
     */
    private final ResponseErrorManager.OnErrorListener forwardingListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onFinish();
            }
        }

        @Override
        public void onFinishAfterRedirect(String message) {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onFinishAfterRedirect(message);
            }
        }

        @Override
        public void onPostExecute(ResponseCode responseCode) {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onPostExecute(responseCode);
            }
        }

        @Override
        public void onShowDialog(BaseDialogFragment dialog) {
            if (onResponseErrorListener != null) {
                onResponseErrorListener.onShowDialog(dialog);
            }
        }
    };

    public ContentsDetailViewModel() {
        this.observableComposeContentsData = new MediatorLiveData<>();
        this.observableOtherProductResult = new MutableLiveData<>();
        this.observablePurchaseType = new MutableLiveData<>();
        this.observableReceivedDownloadCouponUiModel = new MutableLiveData<>();
        this.observableLoadCompleted = new MutableLiveData<>();
        this.observableFavoriteCheckedResult = new MutableLiveData<>();
        this.observableFavoriteUpdateResult = new MutableLiveData<>();
        this.observableAdditionalContentUiModels = new MutableLiveData<>();
        this.observableAppReviewCheckStateUiModel = new MutableLiveData<>();
        // viewModelScope is cancelled when this ViewModel is cleared, so fetcher work started here
        // stops with the screen's ViewModel.
        this.composeContentsDataFetcher = new ComposeContentsDataFetcher(ViewModelKt.getViewModelScope(this),
                forwardingListener);
    }

    public NewScreen getAceScreen(final MediaType mediaType) {
        // Anything other than MOVIE, including null, maps to TV_END.
        return mediaType == MediaType.MOVIE ? NewScreen.MOVIE_END : NewScreen.TV_END;
    }

    public MediatorLiveData<ComposeContentsData> getObservableComposeContentsData() {
        return observableComposeContentsData;
    }

    public MutableLiveData<AppReviewCheckStateUiModel> getObservableAppReviewCheckStateUiModel() {
        return observableAppReviewCheckStateUiModel;
    }

    public MutableLiveData<OtherProductResult> getObservableOtherProductResult() {
        return observableOtherProductResult;
    }

    public MutableLiveData<PurchaseType> getObservablePurchaseType() {
        return observablePurchaseType;
    }

    public MutableLiveData<ReceivedDownloadCouponUiModel> getObservableReceivedDownloadCouponUiModel() {
        return observableReceivedDownloadCouponUiModel;
    }

    public MutableLiveData<CountDownLatch> getObservableLoadCompleted() {
        return observableLoadCompleted;
    }

    public MutableLiveData<FavoriteCheckedResult> getObservableFavoriteCheckedResult() {
        return observableFavoriteCheckedResult;
    }

    public MutableLiveData<Pair<Boolean, FavoriteUpdateResult>> getObservableFavoriteUpdatePairResult() {
        return observableFavoriteUpdateResult;
    }

    public MutableLiveData<List<AdditionalContentUiModel>> getObservableAdditionalContentUiModels() {
        return observableAdditionalContentUiModels;
    }

    public void setOnResponseErrorListener(ResponseErrorManager.OnErrorListener onErrorListener) {
        this.onResponseErrorListener = onErrorListener;
    }

    public void updatePurchaseType(@NonNull final PurchaseType purchaseType) {
        observablePurchaseType.setValue(purchaseType);
    }

    /**
     * Republishes the same latch object so observers can read getCount; for broadcasting the count
     * goes 2, then 1, then 0, and extra calls leave it at 0 but still notify observers.
     */
    public void notifyCountDownChanged() {
        if (requireLoadedLatch == null) {
            return;
        }

        requireLoadedLatch.countDown();
        observableLoadCompleted.setValue(requireLoadedLatch);
    }

    public void fetchComposeContentsData(@NonNull final ProductKey productKey, final MediaType mediaType) {
        // The latch is reset before the login check, so a user with no id still gets a fresh latch
        // even though nothing is fetched.
        requireLoadedLatch = new CountDownLatch(mediaType == MediaType.BROADCASTING ?
                REQUIRED_BROADCASTING_API_CALL_COUNT : REQUIRED_MOVIE_API_CALL_COUNT);

        final String userKey = NLoginManager.getNaverFullId();
        // With a blank user key no fetch starts, and the composed data LiveData keeps whatever
        // value it already had.
        if (StringUtils.isBlank(userKey)) {
            return;
        }

        composeContentsDataFetcher.fetch(productKey, this::publishComposeContentsData);
    }

    /**
     * Returns Unit.INSTANCE because the fetcher's callback is a Kotlin function type that must
     * return Unit.
     */
    private Unit publishComposeContentsData(final ComposeContentsData composeContentsData) {
        observableComposeContentsData.setValue(composeContentsData);
        return Unit.INSTANCE;
    }

    public ColorfulDialog createFavoriteUpdateFailedDialog() {
        // The message is picked from connectivity at the moment the dialog is built, so it
        // separates an offline failure from a server failure.
        return new ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(NetworkUtils.isNetworkConnected() ?
                        R.string.checked_favorite_update_failed : R.string.cannot_use_favorite_checked_to_offline)
                .setPositiveButtonTextColorRes(R.color.color_brand_text_color)
                .setCancelable(false)
                .build();
    }

    public ColorfulDialog createFavoriteNetworkOfflineDialog() {
        return new ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.cannot_use_favorite_checked_to_offline)
                .setPositiveButtonTextColorRes(R.color.color_brand_text_color)
                .setCancelable(false)
                .build();
    }

    /**
     * False while no composed data has been published yet.
     */
    public boolean isSeasonData() {
        return observableComposeContentsData.getValue() != null && observableComposeContentsData.getValue().isSeason();
    }

    public void requestDownloadCoupon(@NonNull final DownloadCouponUiModel downloadCouponUiModel) {
        // The coupon is requested for the logged-in user's full id, and both callbacks publish a
        // non-null model so observers can branch on its response code.
        DownloadCouponApiClient.INSTANCE.getApi().giveDownloadCoupon(downloadCouponUiModel.getCoupackNo(),
                NLoginManager.getNaverFullId()).enqueue(new RetrofitCallableCallback<BaseModel<ReceivedDownloadCoupon>>() {

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // On a transport failure an empty coupon model carries NOT_FOUND_COUPON, and the
                // season-only flag is left unset.
                final ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel = new ReceivedDownloadCoupon().toUiModel();
                receivedDownloadCouponUiModel.setResponseCode(ResponseCode.NOT_FOUND_COUPON.getCode());
                observableReceivedDownloadCouponUiModel.setValue(receivedDownloadCouponUiModel);
            }

            @Override
            public void onResponse(@NonNull BaseModel<ReceivedDownloadCoupon> response) {
                final ReceivedDownloadCoupon result = response.getResult();
                // A null result is replaced by an empty coupon so toUiModel still runs and the
                // server's response code reaches the observer.
                final ReceivedDownloadCoupon receivedDownloadCoupon = result == null ? new ReceivedDownloadCoupon() : result;
                final ReceivedDownloadCouponUiModel receivedDownloadCouponUiModel = receivedDownloadCoupon.toUiModel();
                receivedDownloadCouponUiModel.setResponseCode(response.getCode());
                receivedDownloadCouponUiModel.setOnlyUseSeason(downloadCouponUiModel.isOnlyUseSeasonCoupon());
                observableReceivedDownloadCouponUiModel.setValue(receivedDownloadCouponUiModel);
            }
        });
    }

    @Nullable
    public ReceivedDownloadCouponUiModel getReceivedDownloadCouponUiModel() {
        // Null until the first coupon response has been published.
        return observableReceivedDownloadCouponUiModel.getValue();
    }

    public void fetchOtherProductResult(final int bestProductNo) {
        // Non-positive product numbers are only logged, and no value is published, so observers
        // keep the previous result.
        if (bestProductNo <= 0) {
            NLogger.w(TAG, "fetchOtherProductResult",
                    "cannot fetch OtherProducts because of invalid productNo. productNo : " + bestProductNo);
            return;
        }

        DetailApiV1Client.INSTANCE.getApi().getOtherProducts(bestProductNo).enqueue(new OnRetrofitCallback<BaseModel<OtherProductResult>>() {
            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // Null signals to observers that the other-products request failed.
                observableOtherProductResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<OtherProductResult> response) {
                observableOtherProductResult.setValue(response.getResult());
            }
        });
    }

    @Nullable
    public PurchaseIdKey getOfflineProductKey() {
        final ComposeContentsData value = observableComposeContentsData.getValue();
        // A key exists only when the composed data reports a completed download and carries its
        // downloaded content, and it is built from that content's purchase id.
        if (value == null || !value.isDownloadCompleted()) {
            return null;
        }

        final DownloadedContent downloadedContent = value.getDownloadedContent();
        if (downloadedContent == null) {
            return null;
        }

        return ProductKey.newInstanceFromPurchaseId(downloadedContent.getPurchaseId());
    }

    public void fetchAppReviewCheckState() {
        AppConfigApiClient.INSTANCE.getApi().getAppReviewCheckState().enqueue(new OnRetrofitCallback<BaseModel<AppReviewCheckState>>() {
            @Override
            public void onFailure(@NonNull Throwable throwable) {
                observableAppReviewCheckStateUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<AppReviewCheckState> response) {
                final AppReviewCheckState appReviewCheckState = response.getResult();
                // A null result is published as null, the same signal as a failed request.
                if (appReviewCheckState == null) {
                    observableAppReviewCheckStateUiModel.setValue(null);
                    return;
                }

                observableAppReviewCheckStateUiModel.setValue(appReviewCheckState.toUiModel());
            }
        });
    }

    public void fetchAdditionalContents(final int productNo) {
        PurchaseAdditionApiClient.INSTANCE.getApi().getAdditionalContents(productNo).enqueue(new OnRetrofitCallback<BaseModel<List<AdditionalContent>>>() {
            @Override
            public void onFailure(@NonNull Throwable throwable) {
                observableAdditionalContentUiModels.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<List<AdditionalContent>> response) {
                observableAdditionalContentUiModels.setValue(UiModelsConverter.getModels(response.getResult()));
            }
        });
    }

    public void fetchFavoriteCheckedResult(final int productNo) {
        FavoriteApiClient.INSTANCE.getApi().getFavoriteChecked(productNo).enqueue(new OnRetrofitCallback<BaseModel<FavoriteCheckedResult>>() {
            @Override
            public void onFailure(@NonNull Throwable throwable) {
                observableFavoriteCheckedResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<FavoriteCheckedResult> response) {
                observableFavoriteCheckedResult.setValue(response.getResult());
            }
        });
    }

    public void updateFavorite(final int productNo, final boolean isChecked, final FavoriteMetaType favoriteMetaType) {
        FavoriteApiClient.INSTANCE.getApi().updateFavorite(productNo, isChecked, favoriteMetaType.getParam()).enqueue(new OnRetrofitCallback<BaseModel<FavoriteUpdateResult>>() {
            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // On failure the pair's first element still carries the negated request flag, so
                // observers can restore the previous checked state.
                observableFavoriteUpdateResult.setValue(new Pair<>(!isChecked, null));
            }

            @Override
            public void onResponse(@NonNull BaseModel<FavoriteUpdateResult> response) {
                observableFavoriteUpdateResult.setValue(new Pair<>(!isChecked, response.getResult()));
            }
        });
    }
}
