/*
 * Merges an online library entry (purchase, rental and the like) and a downloaded-content record
 * into one list item. Each display query reads the library data first, then the download record,
 * then a fixed default. The rights context is turned into a UI model once, at construction, and
 * lazy properties cache derived flags. Expiry combines rights expiry, purchase type, DRM-free
 * status and whether a downloaded file still exists. The diff callbacks match items by library
 * group sequence, or by purchase id when neither side has a library group.
 */
package com.nhn.android.navertv.network.client.model.my

import com.nhn.android.navertv.constants.ContentType
import com.nhn.android.navertv.constants.MediaType
import com.nhn.android.navertv.constants.PurchaseType
import com.nhn.android.navertv.constants.SeeingGradeCodeType
import com.nhn.android.navertv.db.entity.DownloadedContent
import com.nhn.android.navertv.download.DownloadItem
import com.nhn.android.navertv.download.DownloadState
import com.nhn.android.navertv.network.client.model.product.v2.SummaryMeta
import com.nhn.android.navertv.network.client.model.right.RightContextUiModel
import com.nhn.android.navertv.ui.model.DiffItem
import com.nhn.android.navertv.ui.model.UiModel
import com.nhn.android.navertv.ui.model.end.ProductKey
import com.nhn.android.navertv.ui.model.my.ContentTextUtils
import com.nhn.android.navertv.ui.model.my.constants.Rating
import com.nhn.android.navertv.ui.model.my.constants.Translation
import com.nhn.android.navertv.utils.DateTimeUtils
import com.nhn.android.navertv.utils.extensions.getUsagePeriodText
import com.nhn.android.navertv.utils.extensions.isNotNull

/**
 * LibraryGroup(구매/렌탈 등 온라인) & DownloadedContent(다운로드) 두 가지 종류의 데이터를
 * 매핑하여 리스트를 그릴 수 있는 형태로 변환한다.
 *
 * LibraryGroup의 값을 우선 사용하고, 값이 없을 때에만 DownloadedContent를 사용한다.
 */
data class MyContent(
    private val libraryGroup: LibraryGroup? = null,
    var downloadedContent: DownloadedContent? = null
) : UiModel, DiffItem<MyContent> {
    /** 각 아이템별 선택 여부 */
    var isSelected: Boolean = false

    /**
     * Built once, at construction, because libraryGroup is immutable; every rights-based query
     * below reads this single instance.
     */
    private val rightContextUiModel: RightContextUiModel? =
        libraryGroup?.rightContext?.toUiModel()

    private val libraryMeta: SummaryMeta? = libraryGroup?.product?.meta

    /**
     * Is 0 when there is no library group; getProductKey uses it only when no download record is
     * set.
     */
    val viewSeq by lazy {
        libraryGroup?.viewSeq ?: 0
    }

    val nothingAvailable by lazy {
        libraryGroup?.nothingAvailable ?: false
    }

    val libraryGroupSeq by lazy {
        libraryGroup?.libraryGroupSeq ?: 0
    }

    val isWrapped by lazy {
        libraryGroup?.wrapped ?: false
    }

    val isStreamingOnly by lazy {
        rightContextUiModel?.isStreamingOnly ?: false
    }

    val isReservation by lazy {
        rightContextUiModel?.isReservation ?: false
    }

    private val isDrmFree by lazy {
        libraryGroup?.rightContext?.isDrmFree ?: false
    }

    val broadcastOpenDate by lazy {
        libraryMeta?.broadcastDateTimestamp
    }

    /**
     * 권리 정보가 없으면 다운로드된 컨텐츠의 만료 여부로 판단한다.
     */
    private val isRightExpired by lazy {
        // Lazy values are cached on first read, so reassigning downloadedContent afterwards does
        // not change this result.
        rightContextUiModel?.isRightExpired
            ?: downloadedContent?.isExpired(DownloadState.of(downloadedContent))
            ?: false
    }

    /**
     * Uses the rights liquidation sequence first, then the download purchase id, then 0.
     */
    fun getLiquidSeq(): Int {
        return libraryGroup?.rightContext?.liquidationSeq
            ?: downloadedContent?.purchaseId
            ?: 0
    }

    fun getMediaType(): MediaType {
        // A recognized library type of MOVIE gives MOVIE, and any other recognized type gives
        // BROADCASTING. A missing or unrecognized type falls back to the download category, and
        // then to MOVIE.
        val contentType = ContentType.of(libraryMeta?.type)

        if (contentType != null) {
            return if (contentType == ContentType.MOVIE) {
                MediaType.MOVIE
            } else {
                MediaType.BROADCASTING
            }
        }

        return downloadedContent?.category?.let {
            MediaType.of(it)
        } ?: MediaType.MOVIE
    }

    fun getPosterUrl(): String {
        return libraryMeta?.posterUrl
            ?: downloadedContent?.posterUrl
            ?: ""
    }

    /**
     * The order is reversed here: a download record takes priority over the library entry. An item
     * with no download record is keyed by viewSeq, which may be 0.
     */
    fun getProductKey(): ProductKey {
        return downloadedContent?.let {
            ProductKey.newInstanceFromPurchaseId(it.purchaseId, it.priorityStorageType)
        } ?: ProductKey.newInstanceFromViewSeq(viewSeq)
    }

    fun getPurchaseType(): PurchaseType {
        // Maps the rights sell type when it is present; otherwise the type is derived from the
        // download record, and with neither the result is NONE.
        return libraryGroup?.rightContext?.purchaseContext?.sellType?.let {
            PurchaseType.of(it)
        } ?: downloadedContent?.let {
            PurchaseType.of(it)
        } ?: PurchaseType.NONE
    }

    /**
     * 상영시간 (단위:분)
     */
    fun getRunningTimeInMinute(): Int = libraryMeta?.let {
        it.screeningTimeMinute
    } ?: downloadedContent?.runtimeInSeconds?.toInt()?.takeIf {
        it > 0
    }?.run {
        DateTimeUtils.convertSecondToMinute(this).coerceAtLeast(1)
    } ?: 0

    fun getTitle(): String {
        return libraryMeta?.name
            ?: ContentTextUtils.getContentFullTitle(downloadedContent)
    }

    fun getUsagePeriodText(): CharSequence {
        // With a rights model present, the download record is still passed along so the period
        // text can draw on both sources.
        return if (rightContextUiModel.isNotNull()) {
            rightContextUiModel.getUsagePeriodText(downloadedContent)
        } else {
            downloadedContent?.getUsagePeriodText() ?: ""
        }
    }

    fun isAdditional(): Boolean {
        return libraryGroup?.rightContext?.purchaseContext?.isAdditional
            ?: downloadedContent?.isAdditional
            ?: false
    }

    /**
     * 성인컨텐츠여부: gradeCode가 성인 등급이면 true, gradeCode가 없으면 다운로드 컨텐츠의 등급으로 판단한다.
     */
    fun isAdult(): Boolean {
        // A grade code in the library meta decides the answer by itself; the download rating is
        // checked only when that code is absent.
        libraryMeta?.gradeCode?.let {
            return SeeingGradeCodeType.of(it).isAdultGrade
        }
        return Rating.isAdult(downloadedContent)
    }

    fun isCaption(): Boolean {
        // When library meta exists, its flag is final even if false, and the download translation
        // is never consulted.
        libraryMeta?.let {
            return it.caption
        }
        downloadedContent?.let {
            return it.translation == Translation.CAPTIONED
        }
        return false
    }

    fun isDubbing(): Boolean {
        libraryMeta?.let {
            return it.dubbing
        }
        downloadedContent?.let {
            return it.translation == Translation.DUBBED
        }
        return false
    }

    /**
     * 렌탈 상품(DRM 프리 제외)은 권리 만료 여부만 보고, 그 외에는 다운로드된 파일이 없을 때에만 만료로 본다.
     */
    fun isExpired(): Boolean {
        // Example: a DRM-free item with expired rights whose file is still on the device is not
        // expired. A rental that is not DRM-free counts as expired as soon as its rights expire,
        // even with a file present.
        if (isDrmFree) {
            return isRightExpired && !DownloadState.isExistDownloadedFile(DownloadState.of(downloadedContent))
        }
        return if (getPurchaseType().isRental) {
            isRightExpired
        } else {
            isRightExpired && !DownloadState.isExistDownloadedFile(DownloadState.of(downloadedContent))
        }
    }

    /**
     * Only an item with neither source is invalid.
     */
    fun isNotValid() = libraryGroup == null && downloadedContent == null

    fun isSeason(): Boolean {
        // Items backed only by a download are never seasons, because isWrapped is then false.
        return getMediaType() == MediaType.BROADCASTING && isWrapped
    }

    fun isValid() = isNotValid().not()

    fun toDownloadItem(): DownloadItem? {
        return downloadedContent?.toDownloadItem()
    }

    fun toDownloadItemForKey(): DownloadItem? {
        return downloadedContent?.toDownloadItemForKey()
    }

    override fun areContentsTheSame(target: MyContent): Boolean {
        // Data class equality compares only constructor properties, so isSelected does not affect
        // content comparison.
        return this == target
    }

    override fun areItemsTheSame(target: MyContent): Boolean {
        // Items with a library group on one side only never match. Two download-only items match
        // by purchase id, and two empty items never match.
        return if (libraryGroup != null && target.libraryGroup != null) {
            libraryGroup.libraryGroupSeq == target.libraryGroup.libraryGroupSeq
        } else if (libraryGroup != null && target.libraryGroup == null) {
            false
        } else if (libraryGroup == null && target.libraryGroup != null) {
            false
        } else if (downloadedContent != null && target.downloadedContent != null) {
            downloadedContent?.purchaseId == target.downloadedContent?.purchaseId
        } else {
            false
        }
    }
}
