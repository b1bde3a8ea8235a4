/*
 * Backs a content detail screen. It fetches detail data, bundle products, favorite state,
 * additional contents and download coupons through API clients on viewModelScope, and publishes
 * each result through a private MutableLiveData exposed as read-only LiveData. Each network call
 * runs inside runCatching, so a failure reaches observers as a null value set on the main
 * dispatcher rather than as an exception. Loading progress is tracked by a CountDownLatch:
 * fetchComposeContentsData sizes it by media type, and each notifyCountDownChanged call counts it
 * down and republishes it. Fetcher errors reach whichever onResponseErrorListener is assigned when
 * the error happens.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.FavoriteMetaType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.DetailApiClient
import com.nhn.android.navertv.base.network.client.DownloadCouponApiClient
import com.nhn.android.navertv.base.network.client.FavoriteApiClient
import com.nhn.android.navertv.base.network.client.PurchaseAdditionApiClient
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssueRequest
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssuedUiModel
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteCheckedResult
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteUpdateResult
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductsResultUiModel
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.repository.ComposeContentsDataFetcher
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import com.nhn.android.navertv.base.ui.model.AdditionalContentUiModel
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.ui.model.UiModelsConverter
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.model.end.PurchaseIdKey
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResponseErrorManager
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentsDetailViewModel : ViewModel() {
    companion object {
        private val TAG = ContentsDetailViewModel::class.java.simpleName
        /**
         * Number of load completions the latch waits for. Broadcasting content needs two, and
         * every other media type needs one.
         */
        private const val REQUIRED_MOVIE_API_CALL_COUNT = 1
        private const val REQUIRED_BROADCASTING_API_CALL_COUNT = 2
    }

    /**
     * Stays null until fetchComposeContentsData runs, so notifyCountDownChanged does nothing
     * before the first fetch.
     */
    private var requireLoadedLatch: CountDownLatch? = null

    /**
     * Reads onResponseErrorListener at call time rather than capturing it. The screen can
     * therefore assign or replace the listener after the fetcher is built. While the listener is
     * null, errors are silently dropped.
     */
    private val forwardingListener = object : ResponseErrorManager.OnErrorListener {
        override fun onFinish() {
            onResponseErrorListener?.onFinish()
        }

        override fun onFinishAfterRedirect(redirectUrl: String) {
            onResponseErrorListener?.onFinishAfterRedirect(redirectUrl)
        }

        override fun onShowDialog(baseDialogFragment: BaseDialogFragment) {
            onResponseErrorListener?.onShowDialog(baseDialogFragment)
        }
    }

    /**
     * Uses viewModelScope, so the fetcher's work is tied to this view model's lifetime. All of its
     * errors go through forwardingListener.
     */
    private val composeContentsDataFetcher =
        ComposeContentsDataFetcher(
            scope = viewModelScope,
            onErrorListener = forwardingListener,
        )

    private val _observableComposeContentsData = MutableLiveData<ComposeContentsData?>()
    private val _observableBundleProductsUiModel = MutableLiveData<BundleProductsResultUiModel?>()
    private val _observablePurchaseType = MutableLiveData<PurchaseType>()
    private val _observableDownloadCouponIssuedUiModel = MutableLiveData<DownloadCouponIssuedUiModel?>()
    private val _observableLoadCompleted = MutableLiveData<CountDownLatch>()
    private val _observableFavoriteCheckedResult = MutableLiveData<FavoriteCheckedResult?>()
    /**
     * The Boolean is the negation of the requested checked state, paired with the server result
     * (null on failure).
     */
    private val _observableFavoriteUpdatePairResult = MutableLiveData<Pair<Boolean, FavoriteUpdateResult?>>()
    private val _observableAdditionalContentUiModels = MutableLiveData<List<AdditionalContentUiModel>?>() //부가컨텐츠
    private val _observableAppReviewCheckState = MutableLiveData<Boolean>()
    private val _observableTargetFragment = MutableLiveData<BaseFragment>()

    // 여기부터 프로퍼티 및 메서드
    val observableComposeContentsData: LiveData<ComposeContentsData?> get() = _observableComposeContentsData
    val observableBundleProductsUiModel: LiveData<BundleProductsResultUiModel?> get() = _observableBundleProductsUiModel
    val observablePurchaseType: LiveData<PurchaseType> get() = _observablePurchaseType
    val observableDownloadCouponIssuedUiModel: LiveData<DownloadCouponIssuedUiModel?> get() = _observableDownloadCouponIssuedUiModel
    val observableLoadCompleted: LiveData<CountDownLatch> get() = _observableLoadCompleted
    val observableFavoriteCheckedResult: LiveData<FavoriteCheckedResult?> get() = _observableFavoriteCheckedResult
    val observableFavoriteUpdatePairResult: LiveData<Pair<Boolean, FavoriteUpdateResult?>> get() = _observableFavoriteUpdatePairResult
    val observableAdditionalContentUiModels: LiveData<List<AdditionalContentUiModel>?> get() = _observableAdditionalContentUiModels
    val observableAppReviewCheckState: LiveData<Boolean> get() = _observableAppReviewCheckState
    val observableTargetFragment: LiveData<BaseFragment> get() = _observableTargetFragment

    /**
     * Yields a key only when compose data is loaded, isDownloadCompleted is true and
     * downloadedContent is present. Any missing piece gives null, and the key is built from the
     * downloaded content's purchaseId.
     */
    val offlineProductKey: PurchaseIdKey?
        get() =
            _observableComposeContentsData.value?.let { composeContentsData ->
                if (composeContentsData.isDownloadCompleted.not()) {
                    return@let null
                }

                composeContentsData.downloadedContent?.let {
                    ProductKey.newInstanceFromPurchaseId(it.purchaseId)
                }
            }

    var onResponseErrorListener: ResponseErrorManager.OnErrorListener? = null

    /**
     * A failed request and a response with no result both set null, so observers cannot tell an
     * error from empty data.
     */
    fun fetchBundleProductList(viewSeq: Int) {

        viewModelScope.launch {
            runCatching {
                DetailApiClient.api.getBundleProducts(viewSeq).awaitBaseModel().result?.toUiModel()
            }.getOrNull().let { model ->
                withContext(Dispatchers.Main) {
                    _observableBundleProductsUiModel.value = model
                }
            }
        }

    }

    // 로드 완료 1건을 카운트다운하고 래치를 전달한다
    fun notifyCountDownChanged() {
        // Each call counts down once and sets the same latch instance again so observers can read
        // its remaining count. When the count reaches zero, all required loads have arrived, and
        // further calls keep it at zero. This uses setValue, so it must be called on the main
        // thread.
        requireLoadedLatch?.let {
            it.countDown()
            _observableLoadCompleted.value = it
        }
    }

    fun updatePurchaseType(purchaseType: PurchaseType) {
        _observablePurchaseType.value = purchaseType
    }

    fun isSeasonData(): Boolean {
        // Returns false while no compose data has been loaded yet.
        return _observableComposeContentsData.value?.isSeason ?: false
    }

    fun requestDownloadCouponIssued(downloadCouponUiModel: DownloadCouponUiModel) {

        // The coupon pack number is widened to Long and sent as a single-element list.
        val request = DownloadCouponIssueRequest(listOf(downloadCouponUiModel.coupackNo.toLong()))

        viewModelScope.launch {
            runCatching {
                DownloadCouponApiClient.api.issuedDownloadCoupon(downloadCouponIssueRequest = request).awaitBaseModel()
            }.getOrNull().let { model ->
                withContext(Dispatchers.Main) {
                    val result = model?.result
                    when {
                        // The success path needs a non-empty result list. Only the first entry is
                        // used, with the raw model, the response code and the season-only flag
                        // copied onto its UI model.
                        !result.isNullOrEmpty() && model != null -> {
                            val downloadCouponIssuedUiResult = result.firstOrNull()?.toUiModel()?.copy(
                                downloadCouponIssuedApiModel = result[0],
                                responseCodeNumber = model.code,
                                isOnlySeasonCoupon = downloadCouponUiModel.isOnlyUseSeasonCoupon,
                                isOnlyEpisodeCoupon = false,
                            )

                            _observableDownloadCouponIssuedUiModel.value = downloadCouponIssuedUiResult
                        }

                        else -> {
                            // A failed call, a null response or an empty result all produce a
                            // NOT_FOUND_COUPON model, so observers always receive a value for each
                            // request.
                            val downloadCouponIssuedUiResult = DownloadCouponIssuedUiModel(
                                downloadCouponIssuedApiModel = null,
                                responseCodeNumber = ResponseCode.NOT_FOUND_COUPON.code,
                                isOnlySeasonCoupon = false,
                                isOnlyEpisodeCoupon = false,
                            )

                            _observableDownloadCouponIssuedUiModel.value = downloadCouponIssuedUiResult
                        }
                    }

                }
            }
        }

    }

    fun fetchComposeContentsData(productKey: ProductKey, mediaType: MediaType) {
        // For example, BROADCASTING gives a count of 2, while MOVIE or any other type gives 1.
        val requiredApiCallCount = (mediaType == MediaType.BROADCASTING).let { isBroadcasting ->
            if (isBroadcasting) REQUIRED_BROADCASTING_API_CALL_COUNT else REQUIRED_MOVIE_API_CALL_COUNT
        }
        // The latch is replaced on every call, and this happens before the login check. Even when
        // the method returns early, later countdowns target the new latch.
        requireLoadedLatch = CountDownLatch(requiredApiCallCount)
        // A blank or missing Naver full id means no logged-in user.
        val isTokenRequired = NidLoginManager.getNaverFullId().orEmpty().isNotBlank()

        // Without a logged-in id, nothing is fetched and observableComposeContentsData keeps its
        // previous value.
        if (isTokenRequired.not())
            return

        // The result replaces the current compose data, which offlineProductKey and isSeasonData
        // read from.
        composeContentsDataFetcher.fetch(productKey) { value ->
            _observableComposeContentsData.value = value
        }
    }

    fun requestAppReviewCheckState() {
        // Always sets true, so each call re-notifies observers with the same value.
        _observableAppReviewCheckState.value = true
    }

    fun requestAddTargetFragment(baseFragment: BaseFragment) {
        _observableTargetFragment.value = baseFragment
    }

    /**
     * MOVIE maps to MOVIE_END, and every other type, including BROADCASTING, maps to TV_END.
     */
    fun getAceScreen(mediaType: MediaType): NewScreen =
        if (mediaType == MediaType.MOVIE) NewScreen.MOVIE_END else NewScreen.TV_END

    /**
     * The message is chosen when the dialog is built. A connected network gives the update-failed
     * text, and no connection gives the offline text. The dialog cannot be cancelled.
     */
    fun createFavoriteUpdateFailedDialog(): ColorfulDialog =
        ColorfulDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(
                if (NetworkUtils.isNetworkConnected()) R.string.checked_favorite_update_failed
                else R.string.cannot_use_favorite_checked_to_offline
            )
            .setPositiveButtonTextColorRes(R.color.color_brand_text_color)
            .setCancelable(false)
            .build()

    /**
     * A request failure or a missing result sets null.
     */
    fun fetchFavoriteCheckedResult(viewSeq: Int) {

        viewModelScope.launch {
            runCatching {
                FavoriteApiClient.api.getFavoriteChecked(viewSeq).awaitBaseModel().result
            }.getOrNull().let { result ->
                withContext(Dispatchers.Main) {
                    _observableFavoriteCheckedResult.value = result
                }
            }
        }

    }

    /**
     * Same non-cancelable single-button style as the update-failed dialog, but it always shows the
     * offline message.
     */
    fun createFavoriteNetworkOfflineDialog(): ColorfulDialog =
        ColorfulDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(R.string.cannot_use_favorite_checked_to_offline)
            .setPositiveButtonTextColorRes(R.color.color_brand_text_color)
            .setCancelable(false)
            .build()

    fun updateFavorite(
        viewSeq: Int,
        isChecked: Boolean,
        metaType: FavoriteMetaType,
    ) {
        viewModelScope.launch {
            runCatching {
                FavoriteApiClient.api.updateFavorite(viewSeq, isChecked, metaType.param)
                    .awaitBaseModel().result
            }.getOrNull().let {
                withContext(Dispatchers.Main) {
                    // For example, updateFavorite with isChecked true sets Pair(false, result).
                    // The result part is null when the call failed.
                    _observableFavoriteUpdatePairResult.value = Pair(isChecked.not(), it)
                }
            }
        }
    }

    /**
     * A failure or a null result sets null. Otherwise, UiModelsConverter turns the result into the
     * list of additional content UI models.
     */
    fun fetchAdditionalContents(liquidSeq: Int) {
        viewModelScope.launch {
            runCatching {
                PurchaseAdditionApiClient.api.getAdditionalContents(liquidSeq)
                    .awaitBaseModel().result
            }.getOrNull().let { result ->
                withContext(Dispatchers.Main) {
                    _observableAdditionalContentUiModels.value = result?.let {
                        UiModelsConverter.getModels(result)
                    }
                }
            }
        }
    }
}
