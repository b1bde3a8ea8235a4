package com.nhn.android.navertv.base.network.client.model.episodes

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductService
import com.nhn.android.navertv.base.npay.PurchaseModel
import com.nhn.android.navertv.base.npay.PurchaseProductModel
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.PurchaseMetaData
import com.nhn.android.navertv.base.ui.model.PushAgreePromotionKey
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import org.joda.time.DateTime

data class EpisodeUiModel(
    private val episode: Episode
) : UiModel, DiffItem<EpisodeUiModel>, PushAgreePromotionKey {

    /**
     * Declared outside the constructor, so it is left out of equals and hashCode; toggling
     * selection never makes areContentsTheSame report a change.
     */
    var selected: Boolean = false

    override val productKey: ProductKey get() = ProductKey.newInstanceFromViewSeq(viewSeq)
    private val episodeMeta: EpisodeSummaryMeta?
    private val service: ProductService?
    val viewSeq: Int
    val itemSeq: Int
    val liquidSeq: Int
    val isPurchased: Boolean
    val name: String
    val broadcastDate: DateTime?
    val synopsis: String
    val episodeNo: Int
    val productPrice: Float
    val representThumbnailUrl: String
    val isReservation: Boolean
    val isDrm: Boolean
    val purchaseType: PurchaseType
        get() = service?.sellType?.let {
            PurchaseType.of(it)
        } ?: PurchaseType.PURCHASE
    val priceInfo: PriceInfo?
    val isSvodOnlyProductWithoutAvailableRights: Boolean by lazy {
        // Elvis binds tighter than &&, so this is true only when the product supports vouchers and
        // there is neither a sell service nor a right context.
        episode.product?.supportVoucher ?: false && !ObjectExtensions.isNotNull(service) && !ObjectExtensions.isNotNull(
            episode.rightContext,
        )
    }

    val validationKey: ValidationKey get() = ValidationKey.Streaming(viewSeq)

    init {
        episodeMeta = episode.product?.meta
        // Only the first sell service drives the price, item sequence, reservation and DRM flags.
        service = episode.product?.sellInfo?.services?.firstOrNull()
        viewSeq = episode.product?.viewSeq ?: 0
        itemSeq = service?.itemSeq ?: 0
        liquidSeq = episode.rightContext?.liquidationSeq ?: 0
        isPurchased = ObjectExtensions.isNotNull(episode.rightContext)
        name = episodeMeta?.name.orEmpty()
        broadcastDate = episodeMeta?.broadcastDate
        synopsis = episodeMeta?.synopsis.orEmpty()
        episodeNo = episodeMeta?.episodeNo ?: 0
        priceInfo = service?.priceInfo
        // -1 marks an episode with no price info.
        productPrice = priceInfo?.discountPrice ?: -1f
        representThumbnailUrl = episodeMeta?.representThumbnailUrl.orEmpty()
        isReservation = service?.isReservationPurchase ?: false
        // With no service the episode is treated as not DRM.
        isDrm = service != null && !service.isDrmFree()
    }

    fun createPurchaseEpisodeModel(
        useCoupon: Boolean,
        seasonViewSeq: Int
    ): PurchaseModel {
        return PurchaseProductModel(
            viewSeq = viewSeq,
            itemSeq = itemSeq,
            productPrice = productPrice,
            mediaType = MediaType.BROADCASTING,
            purchaseType = purchaseType,
            reservation = isReservation,
            purchaseNow = !useCoupon,
            quickViewType = if (useCoupon) QuickViewType.CHOICE else QuickViewType.QUICK_VIEW,
            cashShortage = 0f
        ).apply {
            purchaseMetaData = PurchaseMetaData.create(this@EpisodeUiModel, seasonViewSeq)
        }
    }

    override fun areContentsTheSame(target: EpisodeUiModel) = this == target

    override fun areItemsTheSame(target: EpisodeUiModel): Boolean {
        // Identity is the product viewSeq; two episodes that both lack a product count as the same
        // item.
        return episode.product?.viewSeq == target.episode.product?.viewSeq
    }
}
