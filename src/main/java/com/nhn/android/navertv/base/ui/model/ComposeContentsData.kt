/*
 * Builds one screen-level view of a content item by combining product, coupon, right-context and
 * right-flag models with an optional downloaded record that is assigned after construction. Almost
 * every answer is a computed getter. When the download is still valid and its video file exists,
 * download data usually takes priority over server rights. Otherwise it falls back to the right
 * context, then to the product. The purchase type, whether set explicitly or derived, drives
 * price, service, item sequence, reservation and free-price checks, and through them playType,
 * isValid and toPurchaseData.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.network.client.model.product.Preview
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductService
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.base.network.client.model.right.RightContextUiModel
import com.nhn.android.navertv.base.network.client.model.right.contents.RightContextFlagUiModel
import com.nhn.android.navertv.base.npay.PurchaseProductModel
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import org.joda.time.DateTime

data class ComposeContentsData(
    val productUiModel: ProductUiModel? = null,
    val couponContextUiModel: CouponContextUiModel? = null,
    val rightContextUiModel: RightContextUiModel? = null,
    private val firstEpisodeRightContextUiModel: RightContextUiModel? = null,
    val rightContextFlagUiModel: RightContextFlagUiModel? = null,
) {
    /**
     * NONE marks "not set". While it holds NONE, the purchaseType getter derives a value instead
     * of returning this field.
     */
    private var _purchaseType: PurchaseType = PurchaseType.NONE
    /**
     * Declared in the body, so it is left out of the data class equals, hashCode and copy. Setting
     * it later changes most of the getters below.
     */
    var downloadedContent: DownloadedContent? = null

    /**
     * 시즌 메타이거나 예약 상품이면 PlayType.PREVIEW
     * 구매했거나 권리가 있으면 PlayType.CONTENTS
     * 무료 상품이면 PlayType.PENDING_CONTENTS
     * 그 외에는 PlayType.PREVIEW
     */
    val playType: PlayType
        get() {
            // Season meta and reservation are checked first, so a season item stays PREVIEW even
            // when rights exist.
            return if (isSeason || isReservation) {
                PlayType.PREVIEW
            } else if (isPurchased || hasAnyRights) {
                PlayType.CONTENTS
            } else if (isPriceFree) {
                PlayType.PENDING_CONTENTS
            } else {
                PlayType.PREVIEW
            }
        }

    /**
     * A valid download counts as TVOD rights by itself, whatever the flag model says.
     */
    val hasTvodRights: Boolean
        get() = if (isDownloaded) {
            true
        } else {
            rightContextFlagUiModel?.hasTvodRights ?: false
        }

    /**
     * A valid download always reports no SVOD rights. Together with hasTvodRights, this makes
     * hasAnyRights true for any valid download.
     */
    val hasSvodRights: Boolean
        get() = if (isDownloaded) {
            false
        } else {
            rightContextFlagUiModel?.hasSvodRights ?: false
        }

    private val hasAnyVoucher: Boolean
        get() = rightContextFlagUiModel?.hasAnyVoucher ?: false

    private val hasAnyRights: Boolean
        get() = hasTvodRights || hasSvodRights

    private val repThumbnailUrl
        get() = productUiModel?.representThumbnailUrl ?: ""

    /**
     * Uses the product's own purchase type unless it has sale-with-lending. In that case, or when
     * there is no product, it uses PURCHASE.
     */
    private val defaultPurchaseType: PurchaseType
        get() = productUiModel?.takeUnless { it.hasSaleWithLending() }?.purchaseType
            ?: PurchaseType.PURCHASE

    val showAsSvod: Boolean
        get() = if (isSeason) {
            hasSvodRights || supportSvodOnly
        } else {
            // Precedence groups this as (not downloaded and SVOD rights and no TVOD rights) or
            // SVOD-only support. For example, a non-downloaded item holding both kinds of rights
            // shows as SVOD only if it supports SVOD alone.
            !isDownloaded && hasSvodRights && !hasTvodRights || supportSvodOnly
        }

    val recently: Boolean
        get() = isSeason && supportTvodOnly

    val hasDifferentAvailableVoucher: Boolean
        get() = supportSvod && hasAnyVoucher && !hasSvodRights

    val isDownloadCompleted: Boolean
        get() = DownloadState.of(downloadedContent) == DownloadState.DOWNLOAD_COMPLETED

    val isProductValid: Boolean get() = productUiModel?.isValid() ?: false

    val isProductNotValid get() = !isProductValid

    /**
     * Validity depends on the play type. Preview needs a preview, and contents need a valid
     * product or a completed download. NONE is never produced by playType, so the else branch only
     * covers that value.
     */
    val isValid: Boolean
        get() = when (playType) {
            PlayType.PREVIEW -> {
                hasPreview()
            }

            PlayType.CONTENTS,
            PlayType.PENDING_CONTENTS -> {
                isProductValid || isDownloadCompleted
            }

            else -> {
                false
            }
        }

    fun hasPlayableData(): Boolean {
        // A non-null right context decides on its own. Only when it is null does the downloaded
        // record's expiry check answer, and with neither present the result is false.
        return rightContextUiModel?.isAvailable ?: run {
            downloadedContent
                ?.let { DownloadState.of(it) }
                ?.let { downloadedContent?.isNotExpired(it) }
                ?: false
        }
    }

    val isNotValid: Boolean
        get() = !isValid

    /**
     * Season items are never reported as purchased. For other items the rule is the same as in
     * hasPlayableData.
     */
    val isPurchased: Boolean
        get() = if (isSeason) {
            false
        } else {
            rightContextUiModel?.isAvailable ?: run {
                downloadedContent
                    ?.let { DownloadState.of(it) }
                    ?.let { downloadedContent?.isNotExpired(it) }
                    ?: false
            }
        }

    val mainTrailer: Trailer?
        get() = productUiModel?.mainTrailer

    val hasMainTrailer: Boolean
        get() = !(isPurchased || isPriceFree || hasAnyRights) && (productUiModel?.hasMainTrailer
            ?: false)

    val posterUrl: String get() = productUiModel?.posterUrl ?: ""

    val mediaType: MediaType
        get() = productUiModel?.mediaType ?: MediaType.MOVIE

    /**
     * -1f signals that there is no product. The price follows the current purchaseType.
     */
    val price: Float get() = productUiModel?.getProductPrice(purchaseType) ?: -1f

    /**
     * Resolves the purchase type the same way as the purchaseType getter, but ignores any
     * explicitly set value and uses the caller's fallback.
     */
    fun getPurchaseTypeIfSaleWithLendingDefault(defaultPurchaseType: PurchaseType): PurchaseType {
        return if (isSeason) {
            productUiModel?.run {
                if (!hasSaleWithLending()) {
                    this
                } else {
                    null
                }
            }?.purchaseType ?: defaultPurchaseType
        } else {
            downloadedContent?.let {
                PurchaseType.of(it)
            } ?: productUiModel?.run {
                if (!hasSaleWithLending()) {
                    this
                } else {
                    null
                }
            }?.purchaseType
            ?: defaultPurchaseType
        }
    }

    val service: ProductService?
        get() = productUiModel?.getService(purchaseType)

    val preview: Preview?
        get() = productUiModel?.preview

    val viewSeq: Int get() = productUiModel?.viewSeq ?: 0

    val itemSeq: Int
        get() = productUiModel?.getItemSeq(purchaseType) ?: 0

    fun getSupportDeviceToText(purchaseType: PurchaseType): String {
        return productUiModel?.getSupportDevicesToText(purchaseType) ?: ""
    }

    val supportMaxScreenQuality: String get() = service?.right?.mobileMaxScreenQuality ?: ""

    val resizeThumbnailUrl: String
        get() = PhotoInfra.getResizeUrl(repThumbnailUrl, PhotoInfra.Size.W640)

    /**
     * Downloaded items take temporary hours from the download record. Otherwise the right context
     * supplies them, and a missing source yields 0.
     */
    val extraRightPeriodHours: Int
        get() = if (isDownloaded) {
            downloadedContent?.tempDownloadHour
        } else {
            rightContextUiModel?.extraRightPeriodHours
        } ?: 0

    val supportSvod: Boolean
        get() = productUiModel?.supportSvod ?: false

    val supportTvod: Boolean
        get() = productUiModel?.supportTvod ?: false

    val supportSvodOnly: Boolean
        get() = !supportTvod && supportSvod

    val supportTvodOnly: Boolean
        get() = supportTvod && !supportSvod

    val supportTvodWithSvod: Boolean
        get() = supportTvod && supportSvod

    val supportSvodWithSvodRights: Boolean
        get() = supportSvod && hasSvodRights

    val supportTvodWithTvodRights: Boolean
        get() = supportTvod && hasTvodRights

    val isStreamingOnly: Boolean
        get() {
            if (isDownloaded) {
                return false
            }
            return rightContextUiModel?.isStreamingOnly ?: false
        }

    /**
     * True when the product data is unusable but a fully downloaded copy exists.
     */
    val isOnlyOfflineAvailable: Boolean
        get() {
            return isProductNotValid && this.isDownloadCompleted
        }

    fun hasPreview(): Boolean {
        return productUiModel?.hasPreview ?: false
    }

    val isAdditional: Boolean
        get() = rightContextUiModel?.isAdditional ?: false

    fun shouldShowSupportDevices(): Boolean {
        return getSupportDeviceToText(purchaseType).isNotBlank()
    }

    /**
     * Non-discontinued products are always available. Discontinued ones stay available only when
     * purchased or when SVOD applies.
     */
    val isAvailableProduct: Boolean
        get() = when {
            !isDiscontinued -> true
            isPurchased -> true
            showAsSvod || supportSvod -> true
            else -> false
        }

    /**
     * Requires both an unexpired download state and an existing file at the stored video path.
     * FileUtils is checked on each read, and many getters here read this property.
     */
    val isDownloaded: Boolean
        get() = downloadedContent?.let {
            val downloadState = DownloadState.of(it)
            val notExpired = downloadedContent?.isNotExpired(downloadState) ?: false
            val isExistFile = FileUtils.isExistFile(it.downloadEntity?.videoPath)
            notExpired && isExistFile
        } ?: false

    val isRightUsed: Boolean
        get() {
            if (isDownloaded) {
                return true
            }
            // With no right context, any stored download record counts as used, even an expired
            // one or one whose file is missing.
            return rightContextUiModel?.isRightUsed ?: downloadedContent.isNotNull()
        }

    val isDiscontinued: Boolean get() = productUiModel?.isDiscontinued() ?: false

    val isSeason: Boolean
        get() = productUiModel?.run {
            mediaType == MediaType.BROADCASTING && isSeasonMeta()
        } ?: false

    val rightEndDate: DateTime?
        get() {
            return if (isDownloaded) {
                downloadedContent?.serviceEndDate
            } else {
                rightContextUiModel?.rightEndDate
            }
        }

    val rightStartDate: DateTime?
        get() {
            return if (isDownloaded) {
                downloadedContent?.serviceStartDate
            } else {
                rightContextUiModel?.rightStartDate
            }
        }

    /**
     * A positive purchase id on the download wins. For example, a purchaseId of 0 falls through to
     * the right context's liquidSeq, and then to 0.
     */
    val liquidSeq: Int
        get() {
            downloadedContent?.purchaseId?.let {
                if (it > 0) {
                    return it
                }
            }
            return rightContextUiModel?.liquidSeq ?: 0
        }

    val isReservation: Boolean
        get() {
            if (isDownloaded) {
                return false
            }
            // Valid downloads are never reservations. Otherwise the right context answers first,
            // then the product for the current purchaseType.
            return rightContextUiModel?.isReservation
                ?: productUiModel?.isReservation(purchaseType) ?: false
        }

    val isPriceFree: Boolean get() = productUiModel?.isPriceFree(purchaseType) ?: false

    val isRightPeriod100years: Boolean
        get() = if (isDownloaded) {
            downloadedContent?.isRightPeriod100years
        } else {
            rightContextUiModel?.isRightPeriod100years
        } ?: false

    /**
     * The parameter shadows the mediaType property. A poster is shown only when none of these
     * apply: a preview, a completed download, playable movie data, additional content, or free
     * content with a valid product.
     */
    fun shouldShownPoster(mediaType: MediaType): Boolean {
        val isVideoMediaType = hasPlayableData() && mediaType == MediaType.MOVIE
        val isShownCaseOfFreeContent = playType == PlayType.PENDING_CONTENTS && isProductValid

        return !hasPreview() && !isDownloadCompleted && !isVideoMediaType && !isAdditional && !isShownCaseOfFreeContent
    }

    var purchaseType: PurchaseType
        get() = _purchaseType.takeIf { it != PurchaseType.NONE } ?: if (isSeason) {
            defaultPurchaseType
        } else {
            downloadedContent?.let {
                PurchaseType.of(it)
            } ?: defaultPurchaseType
        }
        set(value) {
            _purchaseType = value
        }

    /**
     * Returns null when there is no product or the product is not valid. Reservations are marked
     * NOT_QUICK_VIEW, and free-priced items are flagged for immediate purchase.
     */
    fun toPurchaseData(): PurchaseProductModel? {
        return productUiModel?.takeUnless { it.isNotValid() }?.let {
            PurchaseProductModel(
                viewSeq = viewSeq,
                itemSeq = itemSeq,
                productPrice = price,
                mediaType = mediaType,
                purchaseType = purchaseType,
                reservation = isReservation,
                purchaseNow = isPriceFree,
                quickViewType = if (isReservation) {
                    QuickViewType.NOT_QUICK_VIEW
                } else QuickViewType.QUICK_VIEW,
                cashShortage = 0f,
            ).apply {
                // Metadata is attached after construction because it is a mutable property rather
                // than a constructor argument. It is built from the same purchaseType used for
                // price and item sequence.
                purchaseMetaData = PurchaseMetaData.create(productUiModel, purchaseType)
            }
        }
    }

    /**
     * NONE is never returned by playType. It only appears as a possible value for callers and the
     * else branch of isValid.
     */
    enum class PlayType {
        CONTENTS, PREVIEW, PENDING_CONTENTS, NONE
    }
}
