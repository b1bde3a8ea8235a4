/*
 * Turns one purchase-history API item into display-ready values for a list row. The constructor
 * reads the product and purchase-context UI models once and copies their values into plain fields,
 * using fallbacks (MOVIE, empty strings, 0, NONE) when either model is absent. The computed
 * properties then build the price text, title text, tag list and formatted date again on every
 * read. For DiffItem comparisons, item identity is keyed on liquidationSeq alone.
 */
package com.nhn.android.navertv.base.network.client.model.purchasehistory

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.ContentsTag
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseCurrency
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.right.PurchaseContextUiModel
import com.nhn.android.navertv.base.ui.model.ContentRatingUiModel
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.ProductUiModel
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.apache.NumberUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class PurchasedHistoryItemUiModel : UiModel, DiffItem<PurchasedHistoryItemUiModel> {

    constructor(purchasedHistoryItemApiModel: PurchasedHistoryItemApiModel) {
        // Either nested model may be null, so each field below takes a default instead of failing.
        productUiModel = purchasedHistoryItemApiModel.product?.toUiModel()
        purchaseContextUiModel = purchasedHistoryItemApiModel.purchaseContext?.toUiModel()
        mediaType = productUiModel?.mediaType ?: MediaType.MOVIE
        productTitle = productUiModel?.productName ?: ""
        epPrimaryTitle = productUiModel?.seasonName ?: ""
        epNoExpression = productUiModel?.episodeName ?: ""
        contentRatingUiModel = productUiModel?.contentRatingUiModel
        // Items without a purchase context all get 0 here, so areItemsTheSame treats them as the
        // same item.
        liquidationSeq = purchaseContextUiModel?.liquidationSeq ?: 0
        isSeasonPurchase = purchaseContextUiModel?.isSeasonPurchase ?: false
        purchaseCurrency = purchaseContextUiModel?.purchaseCurrency ?: PurchaseCurrency.NONE
        purchasePrice = purchasedHistoryItemApiModel.paymentPrice
        refundable = purchasedHistoryItemApiModel.refundable
        // Only used in the count suffix that purchaseHistoryContentTitle adds for season
        // purchases.
        seasonItemCount = purchasedHistoryItemApiModel.containsPurchaseCount
        purchaseDateTime = purchaseContextUiModel?.liquidationYmdt ?: null
        purchaseType = purchaseContextUiModel?.purchaseType ?: PurchaseType.NONE
    }

    private val productUiModel: ProductUiModel?
    private val purchaseContextUiModel: PurchaseContextUiModel?

    val mediaType: MediaType
    val productTitle: String
    val epPrimaryTitle: String
    val epNoExpression: String
    val contentRatingUiModel: ContentRatingUiModel?
    val liquidationSeq: Int
    val isSeasonPurchase: Boolean
    val purchaseCurrency: PurchaseCurrency
    val purchasePrice: Long
    val refundable: Boolean
    val seasonItemCount: Int
    val purchaseDateTime: DateTime?
    val purchaseType: PurchaseType

    companion object {
        private val PURCHASE_DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd. HH:mm")
    }

    private fun getPriceTextByCurrencyFormat(): String {
        // The value is converted to a string and parsed back as a float with a default of 0f, so a
        // purchasePrice of 0 ends up in the free branch below.
        val price = NumberUtils.toFloat(this.purchasePrice.toString(), 0f)
        // A zero or negative price shows the free label instead of a currency amount.
        return if (price > 0) {
            CurrencyUtils.toCurrencyFormat(this.purchaseCurrency, price)
        } else {
            ResourceUtils.getString(R.string.free)
        }
    }

    private fun getDubbingContentsTag(): ContentsTag? {
        return if (this.productUiModel?.isDubbing() == true) {
            ContentsTag.newInstance(ContentsTag.Type.DUBBING)
        } else {
            null
        }
    }

    private fun getSubtitleContentsTag(): ContentsTag? {
        return if (this.productUiModel?.isCaption() == true) {
            ContentsTag.newInstance(ContentsTag.Type.SUBTITLE)
        } else {
            null
        }
    }

    private fun getPurchaseTypeContentsTag(): ContentsTag? {
        return when (this.purchaseType) {
            PurchaseType.PURCHASE -> ContentsTag.newInstance(ContentsTag.Type.PURCHASE)
            PurchaseType.RENTAL -> ContentsTag.newInstance(ContentsTag.Type.RENTAL)
            else -> null
        }
    }

    /**
     * The argument order sets the display order: subtitle, dubbing, purchase or rental, then the
     * right-type and device-type tags from the context. Null entries are dropped, so the list can
     * be empty. Each read builds new tag instances.
     */
    val contentsTagList: List<ContentsTag> get() {
        return listOfNotNull(
                getSubtitleContentsTag(),
                getDubbingContentsTag(),
                getPurchaseTypeContentsTag(),
                purchaseContextUiModel?.onlySupportRightTypeContentsTag,
                purchaseContextUiModel?.onlySupportDeviceTypeContentsTag)
    }

    /**
     * True only when a purchase context exists and its device-type tag has type ONLY_PC.
     */
    val onlyAvailablePc: Boolean get() {
        val onlySupportDeviceType = purchaseContextUiModel
                .takeIf { ContentsTag.Type.ONLY_PC == it?.onlySupportDeviceTypeContentsTag?.tagType }
        return onlySupportDeviceType.isNotNull()
    }

    val purchaseHistoryContentPrice: String get() {
        var price = ""
        // Season purchases put the all-series label and a space in front of the price, giving
        // "<all_series> <price>".
        if (this.isSeasonPurchase) {
            price = ResourceUtils.getString(R.string.all_series) + " "
        }
        return price + getPriceTextByCurrencyFormat()
    }

    val purchaseHistoryContentTitle: String get() {
        // Season and episode names are used only when both are non-blank; otherwise productTitle
        // is used. For example, season "S1" with episode "E3" gives "S1 E3" for a single purchase.
        // A season purchase keeps only "S1" and then gets the count suffix, such as "S1 (<count
        // text for 10>)" when seasonItemCount is 10.
        var primaryTitle: String = if (epPrimaryTitle.isNotBlank() && epNoExpression.isNotBlank()) {
            if (this.isSeasonPurchase) epPrimaryTitle else "$epPrimaryTitle $epNoExpression"
        } else productTitle

        if (isSeasonPurchase) {
            primaryTitle += " " + "(" + ResourceUtils.getString(R.string.series_episode_total_count, seasonItemCount) + ")"
        }

        return primaryTitle
    }

    val purchasedTimeToText: String get() {
        // Reads liquidationYmdt straight from the context instead of the purchaseDateTime field
        // and prints it with the "yyyy.MM.dd. HH:mm" pattern.
        return PURCHASE_DATE_TIME_FORMATTER.print(purchaseContextUiModel?.liquidationYmdt)
    }

    override fun areItemsTheSame(target: PurchasedHistoryItemUiModel): Boolean {
        // Rows count as the same item only when their liquidation sequence numbers match.
        return liquidationSeq == target.liquidationSeq
    }

    override fun areContentsTheSame(target: PurchasedHistoryItemUiModel): Boolean {
        return this == target
    }
}
