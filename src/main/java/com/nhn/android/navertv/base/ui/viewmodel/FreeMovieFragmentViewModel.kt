/*
 * Loads the free movie gift product list through a Retrofit callback, converts each product to a
 * UI model and publishes the list as LiveData for the fragment to observe. fetchData starts the
 * request and at once marks the data as loaded, so the flag is set before any response arrives. A
 * failure publishes an empty list, so observers get one emission per request whether it succeeds
 * or fails.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.FreeGiftApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProduct
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProductUiModel
import com.nhn.android.navertv.base.utils.ResponseErrorManager

class FreeMovieFragmentViewModel : ViewModel() {

    var onResponseErrorListener: ResponseErrorManager.OnErrorListener? = null

    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()
    /**
     * Reads false until setDataLoadedAtLeastOnce runs, since the backing LiveData starts with no
     * value.
     */
    val isDataLoadedAtLeastOnce: Boolean
        get() = observableDataLoadedAtLeastOnce.value ?: false

    /**
     * 무비기프트 상품 데이터
     */
    private val _observableGiftProductUiModels = MutableLiveData<List<GiftProductUiModel>>()
    val observableGiftProductUiModels: LiveData<List<GiftProductUiModel>> = _observableGiftProductUiModels

    private fun fetchFreeMovieList() =
        FreeGiftApiClient.api.getFreeGiftList().enqueue(object : OnRetrofitCallback<BaseModel<List<GiftProduct>>>() {
            override fun onFailure(t: Throwable) {
                _observableGiftProductUiModels.value = emptyList()
            }

            override fun onResponse(baseModel: BaseModel<List<GiftProduct>>) {
                // A null result is treated as no products, so observers get an empty list rather
                // than null.
                val giftProducts = (baseModel.result as List<GiftProduct>?)?.map { it.toUiModel() }
                    ?: emptyList()
                _observableGiftProductUiModels.value = giftProducts
            }
        })

    fun fetchData() {
        fetchFreeMovieList()
        setDataLoadedAtLeastOnce()
    }

    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }
}
