/*
 * Holds the purchase state for the pay screen. It keeps a map of valid purchase items keyed by
 * item sequence, built from a list, and a live status result fetched from the payment API.
 * fetchPurchaseStatus runs the request off the main thread, then posts either null or a
 * PurchaseStatusInfo on the main thread, so observers get one update per call.
 */
package com.nhn.android.navertv.base.npay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.PaymentApiV2Client
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel
import com.nhn.android.navertv.base.ui.model.NPayModel
import com.nhn.android.navertv.base.ui.model.NPayPurchaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NPayActivityViewModel : ViewModel() {

    private var _nPayPurchaseModel: NPayPurchaseModel? = null
    val nPayPurchaseModel: NPayPurchaseModel?
        get() = _nPayPurchaseModel

    private val _observablePurchaseStatusInfo = MutableLiveData<PurchaseStatusInfo?>()
    val observablePurchaseStatusInfo: LiveData<PurchaseStatusInfo?> = _observablePurchaseStatusInfo

    fun initNPayPurchaseModel(purchaseModelList: List<PurchaseModel>) {
        // Items whose isValid is false are dropped before the map is built, so they never appear
        // in the model.
        val list = purchaseModelList.filter { it.isValid }
        // associate keeps the last entry for a duplicate key, so two valid items with itemSeq 5
        // leave only the second.
        val map = list.associate { it.itemSeq to NPayModel.newInstance(it) }
        _nPayPurchaseModel = NPayPurchaseModel(map)
    }

    /**
     * 결제 상태를 조회한다.
     */
    fun fetchPurchaseStatus(
        itemSeq: Int,
        purchaseProductResultUiModel: PurchaseProductResultUiModel,
        quickViewType: QuickViewType,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // Any exception from the request or the conversion is caught and becomes null, the
            // same as a missing result.
            val result = runCatching {
                val res =
                    PaymentApiV2Client.api.getPurchaseStatus(
                        purchaseProductResultUiModel.liquidationSeqAtFirst.toLong()
                    ).awaitBaseModel()

                res.result?.toUiModel()
            }.getOrNull()

            // LiveData.value may only be set on the main thread, which is why the result is
            // switched back before it is posted.
            withContext(Dispatchers.Main) {
                if (result == null) {
                    _observablePurchaseStatusInfo.value = null
                } else {
                    _observablePurchaseStatusInfo.value =
                        PurchaseStatusInfo(
                            itemSeq,
                            purchaseProductResultUiModel,
                            quickViewType,
                            result
                        )
                }
            }
        }
    }

}
