/*
 * Backs a coupon box screen with a paged coupon list, a UI state and a voucher-coupon redemption
 * flow. init builds an NPaging from a UserCouponsPageLoader and stores it in _observablePaging.
 * observablePagedList switches to that pager's list, so nothing is emitted before init runs. The
 * paging listener and the boundary callback turn load outcomes into the myDataLoadStatus of the UI
 * state, which starts as LOADING with the network marked disconnected. useVoucherPromotionCoupon
 * runs two suspending calls in sequence: a coupon detail lookup that yields a voucher sequence,
 * then the redemption itself. A loading-dialog flag stays true while they run.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.CouponDetailApiClient
import com.nhn.android.navertv.base.network.client.model.coupon.CouponDetailApiModel
import com.nhn.android.navertv.base.network.client.model.coupon.CouponDetailUiModel
import com.nhn.android.navertv.base.network.client.model.coupon.CouponsUiModel
import com.nhn.android.navertv.base.network.client.model.coupon.UseVoucherCouponRequestBody
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.Page
import com.nhn.android.navertv.base.paging.loader.UserCouponsPageLoader
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.fragment.my.CouponBoxUpdateUiState
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus
import com.nhn.android.navertv.base.utils.ResponseErrorManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponBoxViewModel : ViewModel() {

    /**
     * init assigns this, and isFirstPage reads it; it stays null until init is called.
     */
    private var pageLoader: UserCouponsPageLoader? = null

    private val _observablePaging: MutableLiveData<NPaging<Int, CouponsUiModel>> =
        MutableLiveData()
    /**
     * switchMap re-subscribes whenever init stores a new NPaging, so observers always follow the
     * most recently built pager's list.
     */
    val observablePagedList: LiveData<PagedList<CouponsUiModel>> =
        _observablePaging.switchMap { it.pagedListLiveData }

    /**
     * Holds the redemption response, or null when the call threw or was logged as failed.
     */
    internal val _useVoucherPromotionCouponResult = MutableLiveData<Any?>()

    val useVoucherPromotionCouponResult: LiveData<Any?>
        get() = _useVoucherPromotionCouponResult

    internal val _loadingDialogState = MutableLiveData(false)
    val loadingDialogState: LiveData<Boolean>
        get() = _loadingDialogState

    private val _uiState =
        MutableLiveData(
            CouponBoxUpdateUiState(
                networkConnected = false,
                myDataLoadStatus = MyDataLoadStatus.LOADING,
            ),
        )
    val uiState: LiveData<CouponBoxUpdateUiState> = _uiState

    private val pagingListener =
        object : NPaging.SimplePagingListener<Int, CouponsUiModel>() {
            // Only a failure of the initial key marks the screen EMPTY; failures on later pages
            // leave the status unchanged.
            override fun onPageLoadFailure(key: Int, throwable: Throwable) {
                when (isFirstPage(key)) {
                    true -> updateUiStateMyDataLoadStatus(MyDataLoadStatus.EMPTY)
                    false -> {
                        /* no-op */
                    }
                }
            }

            // Only a non-empty page sets LOADED. An empty page changes nothing here; an entirely
            // empty list is reported by onZeroItemsLoaded instead.
            override fun onPageLoadSuccess(key: Int, loadedPage: Page<Int, CouponsUiModel>) {
                when (loadedPage.isNotEmpty) {
                    true -> updateUiStateMyDataLoadStatus(MyDataLoadStatus.LOADED)
                    else -> { /* no-op */ }
                }
            }
        }

    private val boundaryCallback: PagedList.BoundaryCallback<CouponsUiModel> =
        object : PagedList.BoundaryCallback<CouponsUiModel>() {
            override fun onZeroItemsLoaded() {
                updateUiStateMyDataLoadStatus(MyDataLoadStatus.EMPTY)
            }
        }

    fun dismissLoadingDialogState() {
        _loadingDialogState.value = false
    }

    /**
     * Each call creates a fresh loader and pager and replaces the previous ones.
     */
    fun init() {
        UserCouponsPageLoader().let { loader ->
            pageLoader = loader
            val config =
                PagedList.Config.Builder().setPageSize(loader.pageSize).setEnablePlaceholders(true).build()
            val nPaging = NPagingBuilder(config, loader)
                .setPagingListener(pagingListener)
                .setBoundaryCallback(boundaryCallback)
                .build()

            _observablePaging.value = nPaging
        }
    }

    /**
     * Both steps do nothing before init, because the paging value is still null then.
     */
    fun invalidate() {
        _observablePaging.value?.invalidate()
        _observablePaging.value?.loadPageAround(0)
    }

    fun isFirstPage(pageKey: Int): Boolean {
        // Before init there is no loader, so every key counts as the first page and any failure
        // would mark the screen EMPTY.
        return pageLoader?.let { pageKey == it.initialLoadKey } ?: true
    }

    fun updateUiStateMyDataLoadStatus(myDataLoadStatus: MyDataLoadStatus) {
        // copy keeps networkConnected as it is; the initial value makes _uiState non-null, so the
        // update is not dropped.
        _uiState.value = _uiState.value?.copy(myDataLoadStatus = myDataLoadStatus)
    }

    fun updateUiStateNetworkConnectionChanged(isConnected: Boolean) {
        _uiState.value = _uiState.value?.copy(networkConnected = isConnected)
    }

    fun useVoucherPromotionCoupon(
        couponPackNo: Long,
        couponNo: Long,
        onErrorListener: ResponseErrorManager.OnErrorListener,
    ) {
        // This is set before the coroutine starts and reset at its end on every path, because both
        // helpers return null instead of throwing.
        _loadingDialogState.value = true
        viewModelScope.launch {
            val result: CouponDetailUiModel? = fetchVoucherSeq(couponPackNo)
            // If the detail lookup fails or has no voucherSeq, the redemption still runs with
            // voucherSeq 0.
            val voucherSeq = result?.voucherSeq ?: 0
            val response: Any? = useVoucherPromotionCouponInternal(voucherSeq, couponNo, onErrorListener)
            // LiveData.value may only be set on the main thread, so both results are published
            // there together.
            withContext(Dispatchers.Main) {
                _useVoucherPromotionCouponResult.value = response
                _loadingDialogState.value = false
            }
        }
    }

    private suspend fun useVoucherPromotionCouponInternal(
        voucherSeq: Int,
        couponRightSeq: Long,
        onErrorListener: ResponseErrorManager.OnErrorListener,
    ): Any? {
        // onErrorListener goes to awaitBaseModel. Any exception that escapes is logged and becomes
        // null.
        return kotlin.runCatching {
            CouponDetailApiClient.api
                .useVoucherPromotionCoupon(
                    voucherSeq,
                    UseVoucherCouponRequestBody(
                        couponRightSeq = couponRightSeq,
                    ),
                ).awaitBaseModel(onErrorListener)
        }.onFailure { error ->
            NLogger.e(
                "CouponBoxViewModel",
                "fetchUseVoucherPromotionCoupon",
                "onFailure: $error",
            )
        }.getOrNull()
    }

    /**
     * Returns null when the request throws or the response has no result; otherwise it converts
     * the API model to the UI model.
     */
    private suspend fun fetchVoucherSeq(couponPackNo: Long): CouponDetailUiModel? {
        return kotlin.runCatching {
            CouponDetailApiClient
                .api
                .getCouponDetail(couponPackNo)
                .awaitBaseModel<CouponDetailApiModel>()
                .result
                ?.toUiModel()
        }.onFailure { error ->
            NLogger.e(
                "CouponBoxViewModel",
                "fetchVoucherSeq",
                "onFailure: $error",
            )
        }.getOrNull()
    }
}
