/*
 * Reads the product's meta and labels into display fields. It falls back to an empty title and an
 * empty label list when meta or labels are missing. The poster URL is requested from PhotoInfra at
 * size F200_286.
 */
package com.nhn.android.navertv.base.network.client.model.otherproducts

import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.ui.model.ContentRatingUiModel
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import com.nhn.android.navertv.base.ui.model.UiModel

class BundleProductUiModel(
    bundleProductApiModel: BundleProductApiModel,
) : UiModel {

    private val meta = bundleProductApiModel.meta

    val title = meta?.name ?: ""
    val posterUrl = PhotoInfra.getResizeUrl(meta?.posterUrl, PhotoInfra.Size.F200_286)
    val contentRatingUiModel: ContentRatingUiModel? =
        meta?.contentRating?.toUiModel()
    val productLabelUiModelList: List<ProductLabelUiModel> = bundleProductApiModel.labels?.map { it.toUiModel() } ?: listOf()
}
