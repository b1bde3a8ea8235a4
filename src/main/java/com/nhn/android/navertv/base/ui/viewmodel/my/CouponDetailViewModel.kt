/*
 * Loads one coupon pack's detail and publishes it as a nullable UI model. fetchMyCouponInfo runs
 * the request in viewModelScope, maps the response's result to a UI model and posts it to
 * couponDetailUiModel. Null means either that the call failed or that the response had no result.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.navertv.base.network.client.CouponDetailApiClient
import com.nhn.android.navertv.base.network.client.model.coupon.CouponDetailUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await

class CouponDetailViewModel : ViewModel() {
    private val _couponDetailUiModel = MutableLiveData<CouponDetailUiModel?>()
    val couponDetailUiModel: LiveData<CouponDetailUiModel?> = _couponDetailUiModel

    fun fetchMyCouponInfo(couponPackNo: Long) {
        viewModelScope.launch {
            val couponDetailUiModel = try {
                CouponDetailApiClient.api.getCouponDetail(couponPackNo).await()
                        .result?.toUiModel()
            } catch (e: Throwable) {
                null
            }

            withContext(Dispatchers.Main) {
                _couponDetailUiModel.value = couponDetailUiModel
            }
        }
    }
}
