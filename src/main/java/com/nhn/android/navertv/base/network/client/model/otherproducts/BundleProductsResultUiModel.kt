/*
 * Turns the response into two lists of list-item models, then picks one of them with a heading to
 * show. Each list is mapped once at construction and is empty when its part of the response or its
 * productList is null.
 */
package com.nhn.android.navertv.base.network.client.model.otherproducts

import androidx.core.util.Pair
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.ResourceUtils

class BundleProductsResultUiModel (
    bundleProductsResultApiModel: BundleProductsResultApiModel,
) : UiModel {

    val actorOtherProductList: List<BundleProductListItemUiModel> =
        bundleProductsResultApiModel.actorOtherProductList?.productList?.map { it.toUiModel() } ?: listOf()

    val relatedProductList: List<BundleProductListItemUiModel> =
        bundleProductsResultApiModel.relatedProductList?.productList?.map { it.toUiModel() } ?: listOf()

    /**
     * Actor's other products win whenever non-empty, and related products are only the fallback.
     * The heading is the movie or broadcast string, chosen by whether the first item of the chosen
     * list is MOVIE. The getter rebuilds the pair on every read.
     */
    val titleWithOtherProductListPair: Pair<String, List<BundleProductListItemUiModel>>
        get() = if (actorOtherProductList.isNotEmpty()) {
            Pair.create(
                if (actorOtherProductList.first().mediaType == MediaType.MOVIE) ResourceUtils.getString(R.string.other_movie_cast) else ResourceUtils.getString(R.string.other_broadcast_cast),
                actorOtherProductList,
            )
        } else if (relatedProductList.isNotEmpty()) {
            Pair.create(
                if (relatedProductList.first().mediaType == MediaType.MOVIE) ResourceUtils.getString(R.string.related_movie) else ResourceUtils.getString(R.string.related_broadcast),
                relatedProductList,
            )
        } else {
            // With both lists empty, an empty heading and an empty list come back instead of null.
            Pair.create("", ArrayList())
        }

}
