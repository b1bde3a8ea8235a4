/*
 * Loads the signed-in user's context for a product and turns selected episodes into purchase
 * models. fetchUserContext pushes its result into a LiveData that is exposed read-only through
 * getObservableUserContextUiModel, and it posts null when the result is missing or the request
 * fails. getPurchaseModels builds one PurchaseProductModel per selected episode through
 * createPurchaseModel. It picks the quick-view type from how many episodes were selected.
 */
package com.nhn.android.navertv.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.login.NLoginManager
import com.nhn.android.navertv.constants.PurchaseType
import com.nhn.android.navertv.constants.QuickViewType
import com.nhn.android.navertv.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.network.client.model.product.v2.usercontext.UserContext
import com.nhn.android.navertv.network.fetcher.UserContextFetcher
import com.nhn.android.navertv.npay.PurchaseModel
import com.nhn.android.navertv.npay.PurchaseProductModel
import com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel
import com.nhn.android.navertv.ui.model.UserContextUiModel
import com.nhn.android.navertv.ui.model.end.ProductKey
import com.nhn.android.navertv.utils.CollectionUtils
import com.nhn.android.navertv.utils.StringUtils
import com.nhn.android.navertv.utils.extensions.simpleNameTag

class EpisodeSeriesViewModel : ViewModel() {
    private val observableUserContextUiModel = MutableLiveData<UserContextUiModel?>()

    /**
     * Exposed as LiveData so observers cannot set the value; only the fetch callbacks in this
     * class write it.
     */
    fun getObservableUserContextUiModel(): LiveData<UserContextUiModel?> = observableUserContextUiModel

    private val userContextFetcher = UserContextFetcher()

    /**
     * The free flag comes from the price: productPrice 0f gives true and 1.5f gives false. Branch
     * metadata built from the episode and the season's viewSeq is attached after the model is
     * constructed.
     */
    private fun createPurchaseModel(
        model: EpisodeProductAndContextUiModel,
        purchaseType: PurchaseType?,
        quickViewType: QuickViewType?,
        seasonViewSeq: Int,
    ): PurchaseModel = PurchaseProductModel(
        model.viewSeq,
        model.itemSeq,
        model.productPrice,
        model.mediaType,
        purchaseType,
        model.isReservation,
        model.productPrice == 0f,
        quickViewType,
    ).apply {
        purchaseBranchMetaData = PurchaseBranchMetaData.create(model, seasonViewSeq)
    }

    fun fetchUserContext(productKey: ProductKey) {
        val userId = NLoginManager.getNaverFullId()
        // With a blank id no request is sent and the LiveData keeps its previous value. A failed
        // request, by contrast, clears the value to null.
        if (StringUtils.isBlank(userId)) {
            NLogger.e(simpleNameTag, "fetchUserContext", "cannot fetch userContext because of invalid userId")
            return
        }

        userContextFetcher.fetch(productKey, userId, object : OnRetrofitCallback<BaseModel<UserContext?>>() {
            override fun onResponse(userContextBaseModel: BaseModel<UserContext?>) {
                // A response without a result is handled like a failure and clears the observed
                // model.
                val userContext = userContextBaseModel.result ?: run {
                    observableUserContextUiModel.value = null
                    return
                }
                observableUserContextUiModel.value = userContext.toUiModel()
            }

            override fun onFailure(t: Throwable) {
                observableUserContextUiModel.value = null
            }
        })
    }

    fun getPurchaseModels(
        purchaseType: PurchaseType,
        seasonViewSeq: Int,
        selectedEpisodes: List<EpisodeProductAndContextUiModel>,
    ): List<PurchaseModel> {
        val episodeSeries = selectedEpisodes.toMutableList()
        val selectedModelList: MutableList<PurchaseModel> = CollectionUtils.newArrayList()
        // Exactly one selected episode is marked CHOICE and returned at once. Two or more episodes
        // are each marked NOT_QUICK_VIEW in selection order. An empty selection yields an empty
        // list.
        if (episodeSeries.size == 1) {
            selectedModelList.add(
                createPurchaseModel(
                    episodeSeries[0],
                    purchaseType,
                    QuickViewType.CHOICE,
                    seasonViewSeq,
                ),
            )
            return selectedModelList
        }
        for (model in episodeSeries) {
            selectedModelList.add(
                createPurchaseModel(
                    model,
                    purchaseType,
                    QuickViewType.NOT_QUICK_VIEW,
                    seasonViewSeq,
                ),
            )
        }
        return selectedModelList
    }
}
