/*
 * Maps each theme product to its UI model, and a null productList yields an empty list.
 */
package com.nhn.android.navertv.base.network.client.model.theme.detail

import com.nhn.android.navertv.base.ui.model.UiModel

class ThemeUiModel(themeApiModel: ThemeApiModel) : UiModel {
    val themeProductUiModelList = themeApiModel.productList?.map { it.toUiModel() } ?: emptyList()
}
