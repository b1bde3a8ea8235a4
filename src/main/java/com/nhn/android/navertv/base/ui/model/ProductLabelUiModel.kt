/*
 * Wraps a product label for list display, mapping its label type to a Badge and a null text to an
 * empty string.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductLabel

data class ProductLabelUiModel(
    val productLabel: ProductLabel
) : UiModel, DiffItem<ProductLabelUiModel> {

    val badge: Badge = Badge.of(productLabel.labelType)
    val labelText: String = productLabel.labelText ?: ""
    val isValid = badge != Badge.DEFAULT && labelText.isNotBlank()

    /**
     * Items match on label type alone, so a changed text under the same type is treated as a
     * content change, not as a new item.
     */
    override fun areItemsTheSame(target: ProductLabelUiModel): Boolean {
        return productLabel.labelType == target.productLabel.labelType
    }

    override fun areContentsTheSame(target: ProductLabelUiModel): Boolean {
        return productLabel == target.productLabel
    }
}
