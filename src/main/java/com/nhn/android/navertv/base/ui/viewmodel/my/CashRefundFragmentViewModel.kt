/*
 * Backs a cash refund screen: charge details come from saved-state arguments into uiState, and two
 * network calls (refund info and the refund itself) run on the IO dispatcher inside
 * viewModelScope. Each call's outcome is posted to its LiveData on the main thread, with any
 * exception or empty response becoming null and being logged. doRefund also publishes a
 * non-cancelable loading dialog, but never dismisses it, so the screen must call hideLoadingDialog
 * once it observes the refund result.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.RefundApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.CashRefundInfoUiModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.CashRefundItemRequest
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog
import com.nhn.android.navertv.base.ui.model.CashRefundUiState
import com.nhn.android.navertv.base.ui.model.LoadingDialogUiModel
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResponseErrorManager
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class CashRefundFragmentViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel() {
    
    /**
     * Kept so showLoadingDialog can skip building a second dialog while one is added, and so
     * hideLoadingDialog knows what to dismiss.
     */
    private var refundLoadingDialog: LoadingDialog? = null
    
    /**
     * A missing title becomes an empty string and a missing purchase number becomes 0L, while the
     * datetime stays nullable and chargedDateTimeToText renders null as an empty string.
     */
    val uiState: CashRefundUiState =
        CashRefundUiState(
                cashChargedTitle = savedStateHandle[ARGS_CASH_CHARGED_TITLE] ?: "",
                cashChargedDateTime = savedStateHandle[ARGS_CASH_CHARGED_DATETIME],
                cashChargedSplPurchaseNo = savedStateHandle[ARGS_CASH_CHARGED_SPL_PURCHASE_NO]
                                           ?: 0L,
        )
    
    /**
     * Holds null when the refund request threw or yielded no model.
     */
    private val _observableDoRefundResult: MutableLiveData<BaseModel<Any>?> =
        MutableLiveData()
    val observableDoRefundResult: LiveData<BaseModel<Any>?> = _observableDoRefundResult
    
    private val _observableRefundInfoResult: MutableLiveData<CashRefundInfoUiModel?> =
        MutableLiveData()
    val observableRefundInfoResult: LiveData<CashRefundInfoUiModel?> =
        _observableRefundInfoResult
    
    private val _observableLoadingDialogUiModel: MutableLiveData<LoadingDialogUiModel> =
        MutableLiveData<LoadingDialogUiModel>()
    val observableLoadingDialogUiModel: LiveData<LoadingDialogUiModel> =
        _observableLoadingDialogUiModel
    
    /**
     * Passed to awaitBaseModel by both requests, so it must be set before doRefund or
     * fetchCashRefundInfo is called.
     */
    var onResponseErrorListener: ResponseErrorManager.OnErrorListener? = null
    
    private fun showLoadingDialog() {
        // Avoids stacking dialogs when doRefund is called again while the previous dialog is still
        // attached.
        if (refundLoadingDialog != null && refundLoadingDialog?.isAdded == true) {
            return
        }
        
        // The dialog is stored before it is emitted, so a hide request that arrives later can
        // still reach it.
        val dialog =
            LoadingDialog.Builder().setCancelable(false).setMessage(R.string.loading_refund).build()
                .also { refundLoadingDialog = it }
        
        // The dialog is not shown here; the observer receives it with isShown set and is expected
        // to display it.
        _observableLoadingDialogUiModel.value = LoadingDialogUiModel(dialog).apply {
            isShown = true
        }
    }
    
    fun chargedDateTimeToText(cashChargedDateTime: DateTime?): String {
        return if (cashChargedDateTime == null) {
            ""
        } else {
            DateTimeUtils.formattedDotFullWithHourMinutes(cashChargedDateTime)
        }
    }
    
    fun doRefund(splPurchaseNo: Long) {
        showLoadingDialog()
        
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any network or parsing exception into null, so observers see the
            // same value for both failure and no result.
            val refundResult = runCatching {
                                       RefundApiClient.INSTANCE.api.doCashRefund(
                                           CashRefundItemRequest(
                                               splPurchaseNo = splPurchaseNo
                                           )
                                       ).awaitBaseModel(onResponseErrorListener)
                               }.getOrNull()
            
            if (ObjectExtensions.isNull(refundResult)) {
                NLogger.e(
                    TAG,
                    "doRefund",
                    "refund failed. splPurchaseNo : $splPurchaseNo"
                )
            }
            
            // LiveData.value may only be set on the main thread, so the result is posted after
            // switching back from IO.
            withContext(Dispatchers.Main) {
                _observableDoRefundResult.value = refundResult
            }
        }
    }
    
    fun fetchCashRefundInfo() {
        // The purchase number is read once, before the launch, and falls back to 0L when no
        // argument was supplied.
        val splPurchaseNo = uiState.cashChargedSplPurchaseNo
        
        viewModelScope.launch(Dispatchers.IO) {
            val cashRefundInfoResponse = runCatching {
                                                 RefundApiClient.INSTANCE.api
                                                     .getCashRefundInfo(splPurchaseNo)
                                                     .awaitBaseModel(onResponseErrorListener).let {
                                                 // A missing result yields null, and a present one
                                                 // gets the response code from the envelope, for
                                                 // example a code of 0 is mapped by
                                                 // ResponseCode.toResponseCode.
                                                 it.result?.toUiModel()?.apply {
                                                     responseCode =
                                                         ResponseCode.toResponseCode(it.code)
                                                 }
                                             }
                                         }.getOrNull()
            
            if (ObjectExtensions.isNull(cashRefundInfoResponse)) {
                val result =
                    "fetch refundInfo failed. splPurchaseNo: $splPurchaseNo"
                
                NLogger.e(TAG, "fetchRefundInfo", result)
            }
            
            withContext(Dispatchers.Main) {
                _observableRefundInfoResult.value = cashRefundInfoResponse
            }
        }
    }
    
    fun hideLoadingDialog() {
        refundLoadingDialog?.let {
            // Dismissing only when the dialog is added avoids errors for a dialog that was never
            // attached, and dismissAllowingStateLoss tolerates a call made after state was saved.
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
    }
    
    companion object {
        private val TAG = CashRefundFragmentViewModel::class.java.simpleName
        
        /**
         * These keys must match the ones the caller uses to build the fragment arguments, or
         * uiState falls back to its defaults.
         */
        const val ARGS_CASH_CHARGED_TITLE = "argsCashChargedTitle"
        const val ARGS_CASH_CHARGED_DATETIME = "argsCashChargedDateTime"
        const val ARGS_CASH_CHARGED_SPL_PURCHASE_NO = "argsCashChargedSplPurchaseNo"
    }
}
