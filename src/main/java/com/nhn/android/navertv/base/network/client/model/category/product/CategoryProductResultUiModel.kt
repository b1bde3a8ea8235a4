/*
 * Maps each product of a result to its UI model, and gives an empty list when productList is null.
 */
package com.nhn.android.navertv.base.network.client.model.category.product

import com.nhn.android.navertv.base.ui.model.UiModel

class CategoryProductResultUiModel(categoryProductResult: CategoryProductResult) : UiModel {
    val categoryProductDataUiModelList = categoryProductResult.productList?.map { it.toUiModel() } ?: emptyList()
}
