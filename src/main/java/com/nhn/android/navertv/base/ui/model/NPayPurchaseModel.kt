/*
 * Holds one purchase session: the products keyed by item seq, plus the cash balance, cash ticket
 * options, quick-view flag and repurchase flag, and derives totals and content checks from them.
 * Many answers read only the first map value, so they matter mainly when exactly one product is
 * held. Product services and liquid seq numbers are attached later by changing the NPayModel
 * objects already in the map. Fields marked IgnoredOnParcel are not written, so a restored copy
 * starts at step NONE with no validation.
 */
package com.nhn.android.navertv.base.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.billing.CashTicketUiModel
import com.nhn.android.navertv.base.common.CommonPurchaseModel
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.network.client.model.cash.CashBalanceResult
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseValidation
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductService
import com.nhn.android.navertv.base.utils.StringUtils
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmName
import kotlin.jvm.JvmOverloads
import kotlin.jvm.Transient
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class NPayPurchaseModel @JvmOverloads constructor(
    val nPayModelMap: Map<Int, NPayModel>,
    var cashBalanceResult: CashBalanceResult? = null,
    var isQuickViewVisible: Boolean = false,
    private var hasRepurchaseItem: Boolean = false,
    var cashTicketUiModelList: List<CashTicketUiModel>? = null,
): CommonPurchaseModel, Parcelable {

    /**
     * Held in an AtomicReference so a step set on one thread is seen by readers on another.
     */
    @IgnoredOnParcel
    @Transient
    private val _purchaseStep = AtomicReference(PurchaseStep.NONE)
    val purchaseStep: PurchaseStep
        get() = _purchaseStep.get()

    /**
     * Sums every model's productPrice, e.g. 1000 + 500 gives 1500; an empty map gives 0.
     */
    private val totalProductPrice: Float
        get() = nPayModelMap.values.fold(0.0F) { acc, model -> acc + model.productPrice }

    // Cheapest cash ticket whose coin amount covers the given shortfall
    fun getInsufficientCashCharge(insufficientCash: Long): CashTicketUiModel? {

        // A null or empty list gives null without building a sequence.
        if (cashTicketUiModelList.isNullOrEmpty()) {
            return null
        }

        // With tickets of 100, 300 and 500 coins and a shortfall of 250, only 300 and 500 qualify
        // and 300 is returned; if none reach the shortfall, the result is null.
        return cashTicketUiModelList
            ?.asSequence()
            ?.filter { it.totalCoinAmount >= insufficientCash }
            ?.minByOrNull { it.totalCoinAmount }
    }

    /**
     * Keys follow the map's iteration order, e.g. items 12 and 34 give "12,34".
     */
    val itemSeqsAsCommaJoinedString: String
        get() = StringUtils.join(nPayModelMap.keys, ",")

    /**
     * First by map iteration order; null when the map is empty.
     */
    val nPayModelAtFirst: NPayModel?
        get() = nPayModelMap.values.firstOrNull()

    /**
     * Gives the same value as cashBalance, and 0 until a balance result is set.
     */
    val hasCashBalance: Long
        get() = cashBalanceResult?.balance ?: 0L

    override val cashBalance: Long get() = cashBalanceResult?.balance ?: 0L

    override val productPrice: Float get() {
        return totalProductPrice
    }

    /**
     * Falls back to PURCHASE when the map is empty.
     */
    fun getPurchaseTypeAtFirst(): PurchaseType = nPayModelAtFirst?.purchaseType ?: PurchaseType.PURCHASE

    /**
     * Quick view is offered only when exactly one product is held.
     */
    fun getQuickViewType(): QuickViewType {
        if (hasSingleProducts().not()) {
            return QuickViewType.NOT_QUICK_VIEW
        }
        return nPayModelAtFirst?.quickViewType ?: QuickViewType.NOT_QUICK_VIEW
    }

    fun getSeasonViewSeq(): Int {
        return nPayModelAtFirst?.purchaseMetaData?.seasonViewSeq ?: 0
    }

    /**
     * Sums each service's discountPrice, not productPrice, so a model with no service yet adds 0,
     * and before setProductServices the total is 0.
     */
    fun getTotalProductPriceFromProductService(): Long {
        val arr = nPayModelMap.values.map {
            val model = it

            val productService = model.productService

            productService?.priceInfo?.discountPrice?.toLong() ?: 0L

        }

        return arr.sum()
    }

    /**
     * Exact float comparison, so an empty map also counts as all free.
     */
    @JvmName("hasAllFree")
    fun hasAllFree() = (totalProductPrice == 0.0F)

    @JvmName("hasRepurchaseItem")
    fun hasRepurchaseItem() = hasRepurchaseItem

    @JvmName("hasSingleProducts")
    fun hasSingleProducts() = (nPayModelMap.size == 1)

    /**
     * True only for a single broadcasting product not flagged as season content.
     */
    fun isSingleEpisodeContents(): Boolean {
        if (!hasSingleProducts()) {
            return false
        }

        val purchaseMetaData = nPayModelAtFirst?.purchaseMetaData ?: return false

        if (purchaseMetaData.mediaType != MediaType.BROADCASTING) {
            return false
        }

        return purchaseMetaData.isSeasonContents.not()
    }

    /**
     * Same checks as isSingleEpisodeContents but requires the season flag.
     */
    fun isSingleSeasonContents(): Boolean {
        if (!hasSingleProducts()) {
            return false
        }

        val purchaseMetaData = nPayModelAtFirst?.purchaseMetaData ?: return false

        if (purchaseMetaData.mediaType != MediaType.BROADCASTING) {
            return false
        }

        return purchaseMetaData.isSeasonContents
    }

    /**
     * A total above PriceInfo.INVALID_PRICE counts as valid, so an empty map is valid only if that
     * constant is below 0.
     */
    override val isValid: Boolean get() {
        return totalProductPrice > PriceInfo.INVALID_PRICE
    }

    fun setHasRepurchaseItem(hasRepurchaseItem: Boolean) {
        this.hasRepurchaseItem = hasRepurchaseItem
    }

    /**
     * Each service goes onto the model with the same itemSeq; services with no matching item are
     * skipped.
     */
    fun setProductServices(productServices: List<ProductService>) {

        if (productServices.isNotEmpty()) {
            productServices.forEach {
                val itemSeq = it.itemSeq

                val nPayModel = nPayModelMap[itemSeq] ?: return@forEach

                nPayModel.productService = it
            }
        }
    }

    fun setPurchaseStep(purchaseStep: PurchaseStep) {
        _purchaseStep.set(purchaseStep)
    }

    @IgnoredOnParcel
    @Transient
    var purchaseValidation: PurchaseValidation? = null

    /**
     * An item seq not in the map is ignored.
     */
    fun updateLiquidSeqNo(itemSeq: Int, liquidSeqNo: Int) {
        val nPayModel = nPayModelMap[itemSeq]
        if (nPayModel != null) {
            nPayModel.liquidSeqNo = liquidSeqNo
        }
    }

    /**
     * Lists the step and validation too, although these are not parceled.
     */
    override fun toString(): String {
        return "NPayPurchaseModel(nPayModelMap=$nPayModelMap, cashBalanceResult=$cashBalanceResult" +
            ", isQuickViewVisible=$isQuickViewVisible, hasRepurchaseItem=$hasRepurchaseItem" +
            ", cashTicketUiModelList=$cashTicketUiModelList, _purchaseStep=$_purchaseStep" +
            ", purchaseValidation=$purchaseValidation)"
    }

    /**
     * Steps are numbered 0 to 6 in order; setPurchaseStep stores any step without checking this
     * order.
     */
    enum class PurchaseStep(private val stepOrder: Int) {
        NONE(0),
        PURCHASE_VALIDATION(1),
        CHECK_REPURCHASE(2),
        CASH_BALANCE(3),
        CASH_TICKETS(4),
        GET_PRODUCT_SERVICE(5),
        PROCESS_PURCHASE(6)
    }
}
