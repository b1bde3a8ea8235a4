/*
 * Turns a recommendation result into one product UI model per item, keeping their order. A null
 * product list gives an empty list.
 */
package com.nhn.android.navertv.base.network.client.model.theme.recommends

import com.nhn.android.navertv.base.ui.model.UiModel

class RecommendResultUiModel(recommendResult: RecommendResult) : UiModel {

    val recommendProductDataUIModelList: List<RecommendProductDataUiModel> =
        recommendResult.summaryProducts?.map { recommendProductData ->
            recommendProductData.toUiModel()
        }.orEmpty()
}
