/*
 * Wraps one bundle item from the API for list display. The nested product is converted once into a
 * BundleProductUiModel, and its title, poster, rating and labels are copied out, with empty
 * defaults when the product is absent. List diffing treats two items as the same when their titles
 * match.
 */
package com.nhn.android.navertv.base.network.client.model.otherproducts

import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.ui.model.ContentRatingUiModel
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey

class BundleProductListItemUiModel(
    private val bundleProductListItemApiModel: BundleProductListItemApiModel,
) : UiModel, DiffItem<BundleProductListItemUiModel> {

    /**
     * Null when the API item has no product, which sends every product-derived field below to its
     * empty default.
     */
    private val bundleProductUiModel: BundleProductUiModel? =
        bundleProductListItemApiModel.product?.toUiModel()

    val viewSeq = bundleProductListItemApiModel.viewSeq

    /**
     * The key is built only from viewSeq, so items sharing a viewSeq share a key.
     */
    val productKey: ProductKey = ProductKey.newInstanceFromViewSeq(viewSeq)
    val title = bundleProductUiModel?.title ?: ""
    val mediaType = bundleProductListItemApiModel.type.let { MediaType.of(it) }
    val posterUrl = bundleProductUiModel?.posterUrl ?: ""
    val supportVoucher = bundleProductListItemApiModel.supportVoucher
    val contentRatingUiModel: ContentRatingUiModel? = bundleProductUiModel?.contentRatingUiModel
    val productLabelUiModelList: List<ProductLabelUiModel> =
        bundleProductUiModel?.productLabelUiModelList ?: listOf()

    /**
     * Returns false for NEW, HOT, COST_PRICE_DOWN and EPISODE_UP and true for any other badge, so
     * only those other badges can be exposed.
     */
    private fun isExposureBadge(badge: Badge): Boolean {
        return when (badge) {
            Badge.NEW,
            Badge.HOT,
            Badge.COST_PRICE_DOWN,
            Badge.EPISODE_UP -> false
            else -> true
        }
    }

    /**
     * Recomputed on each read: the first label whose badge passes isExposureBadge, or null when
     * the list is empty or every label has one of the four filtered badges.
     */
    val firstProductLabelUiModel: ProductLabelUiModel?
        get() = productLabelUiModelList.firstOrNull { isExposureBadge(it.badge) }

    /**
     * Uses only the first price's itemCategory, and passes an empty string when prices is null or
     * empty.
     */
    val purchaseLabel: String
        get() = PurchaseType.of(bundleProductListItemApiModel.prices?.firstOrNull()?.itemCategory ?: "").purchaseLabel

    /**
     * Items without a product all have an empty title, so they count as the same item.
     */
    override fun areItemsTheSame(target: BundleProductListItemUiModel): Boolean {
        return title == target.title
    }

    override fun areContentsTheSame(target: BundleProductListItemUiModel): Boolean {
        return this == target
    }
}
