/*
 * Backs a purchase-cancel screen: it reads the product's title, purchase date, price, currency,
 * purchase type and liquidation sequence from the saved-state arguments, loads refund details for
 * that sequence, and submits the refund request. Both network calls run on the IO dispatcher and
 * post their outcome to LiveData on the main thread, so a null value means the call failed.
 * doRefund publishes a loading dialog through LiveData for the view to show, and hideLoadingDialog
 * dismisses that same dialog instance. The two formatting helpers turn the stored price and date
 * into display text.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PurchaseCurrency
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.RefundApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.ProductRefundInfoApiModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.ProductRefundInfoUiModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.ProductRefundItemRequest
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog
import com.nhn.android.navertv.base.ui.model.LoadingDialogUiModel
import com.nhn.android.navertv.base.ui.model.PurchaseCancelUiState
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.ResponseErrorManager
import com.nhn.android.navertv.base.utils.apache.NumberUtils
import com.nhn.android.navertv.base.utils.extensions.isNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class PurchaseCancelViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    companion object {
        val TAG: String = PurchaseCancelViewModel::class.java.name
        const val ARGS_PRODUCT_TITLE = "argsProductPurchaseTitle"
        const val ARGS_PRODUCT_PURCHASE_TYPE = "argsProductPurchaseType"
        const val ARGS_PRODUCT_PURCHASE_DATETIME = "argsProductPurchaseDateTime"
        const val ARGS_PRODUCT_PURCHASE_CURRENCY = "argsProductPurchaseCurrency"
        const val ARGS_PRODUCT_TOTAL_PRICE = "argsProductTotalPrice"
        const val ARGS_PRODUCT_LIQUIDATION_SEQ = "argsProductLiquidationSeq"
    }

    /**
     * Missing arguments fall back to an empty title, a null date, zero price and sequence, and
     * NONE for purchase type and currency, so construction never fails on absent keys.
     */
    val uiState: PurchaseCancelUiState =
        PurchaseCancelUiState(savedStateHandle.get<String>(ARGS_PRODUCT_TITLE) ?: "",
                              savedStateHandle.get<DateTime?>(ARGS_PRODUCT_PURCHASE_DATETIME),
                              savedStateHandle.get<Long>(ARGS_PRODUCT_TOTAL_PRICE) ?: 0,
                              savedStateHandle.get<Long>(ARGS_PRODUCT_LIQUIDATION_SEQ) ?: 0,
                              savedStateHandle.get<PurchaseType>(ARGS_PRODUCT_PURCHASE_TYPE)
                                  ?: PurchaseType.NONE,
                              savedStateHandle.get<PurchaseCurrency>(ARGS_PRODUCT_PURCHASE_CURRENCY)
                                  ?: PurchaseCurrency.NONE)

    /**
     * Holds the single dialog that showLoadingDialog creates and hideLoadingDialog dismisses.
     */
    private var refundLoadingDialog: LoadingDialog? = null

    /**
     * Receives null when the refund call throws or returns no model, so observers must treat null
     * as failure.
     */
    internal val _observableDoRefundResult = MutableLiveData<BaseModel<Any>?>()
    val observableDoRefundResult: LiveData<BaseModel<Any>?> get() = _observableDoRefundResult

    internal val _observableRefundInfoUiModel = MutableLiveData<ProductRefundInfoUiModel?>()
    val observableRefundInfoUiModel: LiveData<ProductRefundInfoUiModel?>
        get() = _observableRefundInfoUiModel

    /**
     * Carries the dialog to the view, which does the actual showing, since this class holds no
     * fragment manager.
     */
    private val _observableLoadingDialogUiModel = MutableLiveData<LoadingDialogUiModel?>()
    val observableLoadingDialogUiModel: LiveData<LoadingDialogUiModel?>
        get() = _observableLoadingDialogUiModel

    /**
     * Passed into every awaitBaseModel call so server error responses reach the screen's handler.
     */
    var onResponseErrorListener: ResponseErrorManager.OnErrorListener? = null

    // Loading dialog 정보 채우기
    private fun showLoadingDialog() {
        // A new dialog is built only when none exists or the previous one is no longer attached,
        // so repeated calls while one is showing do not stack dialogs.
        if (refundLoadingDialog == null || !refundLoadingDialog!!.isAdded) {
            refundLoadingDialog =
                LoadingDialog.Builder()
                             .setCancelable(false)
                             .setMessage(R.string.loading_refund)
                             .build()
            // Marking isShown before publishing tells the observer this model is a request to
            // display.
            LoadingDialogUiModel(refundLoadingDialog)
                .also { it.isShown = true }
                .run {
                    _observableLoadingDialogUiModel.value = this
                }
        } else {
            return
        }
    }

    // 구매 취소 호출 api
    // 1. 구매취소 호출
    // 2. 결과 통지
    fun doRefund(liquidationSeq: Long) {
        showLoadingDialog()

        // doRefund never dismisses the dialog itself; hideLoadingDialog must be called once the
        // result arrives, or the non-cancelable dialog stays up.
        viewModelScope.launch(Dispatchers.IO) {
            var result: BaseModel<Any>? = null
            // Any exception, including network and parsing failures, is swallowed here and leaves
            // result null.
            try {
                val request = ProductRefundItemRequest(liquidationSeq)
                val call = RefundApiClient.INSTANCE.api.doProductRefund(request)
                result = call.awaitBaseModel(onResponseErrorListener)
            } catch (t: Throwable) {
            }

            // Only the null case is logged; a non-null model with an error code is still posted as
            // is.
            if (result.isNull()) {
                NLogger.e(
                    TAG,
                    "doRefund",
                           "refund failed. liquidationSeq : $liquidationSeq")
            }

            // LiveData.value may only be set on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                _observableDoRefundResult.value = result
            }
        }
    }

    fun fetchRefundInfo() {
        // The sequence comes from uiState, so a missing argument sends 0 to the server.
        val splPurchaseNo = uiState.productLiquidationSeq

        viewModelScope.launch(Dispatchers.IO) {
            // This becomes null when the model's result is null, when the cast throws on an
            // unexpected type (caught below), or when the call itself throws.
            val refundInfoResponse = try {
                val call = RefundApiClient.INSTANCE.api.getProductRefundInfo(splPurchaseNo)
                val model = call.awaitBaseModel(onResponseErrorListener)

                (model.result as ProductRefundInfoApiModel?)
                    ?.toUiModel()
                    ?.also {
                        it.responseCode = ResponseCode.toResponseCode(model.code)
                    }
            } catch (t: Throwable) {
                null
            }

            if (refundInfoResponse.isNull()) {
                NLogger.e(
                    TAG,
                    "fetchRefundInfo",
                           "fetch refundInfo failed. splPurchaseNo : $splPurchaseNo")
            }

            withContext(Dispatchers.Main) {
                _observableRefundInfoUiModel.value = refundInfoResponse
            }
        }
    }

    fun hideLoadingDialog() {
        // Dismissing only an attached dialog avoids acting on one that was never shown or is
        // already gone.
        if (refundLoadingDialog?.isAdded == true) {
            // The state-loss variant lets dismissal happen even after the host has saved its
            // state, where a plain dismiss would throw.
            refundLoadingDialog?.dismissAllowingStateLoss()
        }
    }

    fun priceTextByCurrencyFormat(
        totalPrice: Long,
        purchaseCurrency: PurchaseCurrency
                                 ): String? {
        // The Long is parsed to a float with 0f as fallback; zero or negative yields the "free"
        // string, while 1500 becomes 1500f and is formatted for the given currency.
        return NumberUtils.toFloat(totalPrice.toString(), 0f)
            .let { price ->
                if (price <= 0) ResourceUtils.getString(R.string.free)
                else CurrencyUtils.toCurrencyFormat(purchaseCurrency, price)
            }
    }

    /**
     * PURCHASE and RENTAL append their label after a space to the server-formatted date; every
     * other type, such as NONE, returns the date string alone.
     */
    fun purchaseDateTimeToText(purchaseDateTime: DateTime?, purchaseType: PurchaseType): String {
        return DateTimeUtils.getServerDateTimeString(purchaseDateTime)
            .let { dateTimeString ->
                when (purchaseType) {
                    PurchaseType.PURCHASE -> "$dateTimeString ${ResourceUtils.getString(R.string.coupon_purchase_type_buy)}"
                    PurchaseType.RENTAL -> "$dateTimeString ${ResourceUtils.getString(R.string.coupon_purchase_type_rent)}"
                    else -> dateTimeString
                }
            }
    }
}
