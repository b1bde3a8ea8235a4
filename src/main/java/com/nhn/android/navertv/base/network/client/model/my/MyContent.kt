/*
 * Combines a library group from the server with a locally stored downloaded content into one list
 * item, and either source may be missing. Most values follow the same rule: read the server group
 * (its right context or product meta) first, then the downloaded content, then a default. The lazy
 * flags are computed once, on first read. The plain getters recompute on every access. Expiry
 * combines the right's expiry with whether a downloaded file still exists, and the two diff
 * methods decide item identity for list updates.
 */
package com.nhn.android.navertv.base.network.client.model.my

import com.nhn.android.navertv.base.constants.ContentType
import com.nhn.android.navertv.base.constants.ContentType.Companion.toMediaType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.SeeingGradeCodeType
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.download.DownloadItem
import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryMeta
import com.nhn.android.navertv.base.network.client.model.right.RightContextUiModel
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.model.my.ContentTextUtils
import com.nhn.android.navertv.base.ui.model.my.constants.Rating
import com.nhn.android.navertv.base.ui.model.my.constants.Translation
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import com.nhn.android.navertv.base.utils.extensions.getUsagePeriodText
import org.joda.time.DateTime

/**
 * 서버로부터 받은 감상목록 아이템과 로컬 디비로부터 조회한 다운로드 콘텐츠를 조합해서 생성한 감상목록 모델 클래스.
 * */
data class MyContent(
    private val libraryGroup: LibraryGroup? = null,
    var downloadedContent: DownloadedContent? = null
) : UiModel, DiffItem<MyContent> {

    /**
     * 선택 여부
     * */
    var isSelected: Boolean = false

    /**
     * 메타정보를 필드로 생성해서 사용
     * */
    private val rightContextUiModel: RightContextUiModel? = libraryGroup?.rightContext?.toUiModel()
    /**
     * Null when there is no library group or it has no product, which sends the getters below to
     * the downloaded content.
     */
    private val libraryMeta: SummaryMeta? = libraryGroup?.product?.meta

    /**
     * 기타 플래그성 프로퍼티
     *
     * @property viewSeq                    : 콘텐츠 viewSeq (콘텐츠상세코드)
     * @property nothingAvailable           : 감상가능한 시나리오가 있음
     * @property libraryGroupSeq            : 라이브러리 그룹 번호
     * @property isWrapped                  : 시즌형 컨텐츠
     * @property isStreamingOnly            : 대여꾸러미컨텐츠 or BC 예약
     * @property isReservation              : 현재 예약된 컨텐츠
     * @property isDrmFree                  : DRM FREE 컨텐츠 여부
     * @property broadcastOpenDate          : 방송타입일 경우 방송시간
     * */
    val viewSeq: Int by lazy { libraryGroup?.viewSeq ?: 0 }
    /**
     * With no library group these flags fall back to 0 or false and stay that way, because a lazy
     * value is cached after its first read.
     */
    val nothingAvailable: Boolean by lazy { libraryGroup?.nothingAvailable ?: false }
    val libraryGroupSeq: Int by lazy { libraryGroup?.libraryGroupSeq ?: 0 }
    val isWrapped: Boolean by lazy { libraryGroup?.wrapped ?: false }
    val isStreamingOnly: Boolean by lazy { rightContextUiModel?.isStreamingOnly ?: false }
    val isReservation: Boolean by lazy { rightContextUiModel?.isReservation ?: false }
    private val isDrmFree: Boolean by lazy { libraryGroup?.rightContext?.isDrmFree ?: false }
    val broadcastOpenDate: DateTime? by lazy { libraryMeta?.broadcastDateTimestamp }
    /**
     * The server right context wins whenever it gives a value, even if a download exists. The
     * download's own expiry is used only when the right context is absent, and it is cached, so
     * assigning downloadedContent later does not change it.
     */
    private val isRightExpired: Boolean by lazy {
        rightContextUiModel?.isRightExpired
            ?: downloadedContent?.isExpired(DownloadState.of(downloadedContent)) ?: false
    }

    /**
     * 권리구분번호
     * */
    val liquidSeq: Int
        get() = libraryGroup?.rightContext?.liquidationSeq ?: (downloadedContent?.purchaseId ?: 0)

    /**
     * 감상목록 아이템의 콘텐츠 타입
     * */
    val mediaType: MediaType
        get() {
            // An unknown server type falls through to the download category, and with neither
            // source the item counts as a movie.
            return ContentType.of(libraryMeta?.type)?.toMediaType()
                ?: downloadedContent?.category?.let {
                    MediaType.of(it)
                }
                ?: MediaType.MOVIE
        }

    /**
     * 포스터 이미지 url
     * */
    val posterUrl: String
        get() {
            // Empty string when neither source has a poster.
            return libraryMeta?.posterUrl ?: (downloadedContent?.posterUrl ?: "")
        }

    /**
     * VOD dcId, Vs
     * */
    val productKey: ProductKey
        get() = downloadedContent?.let {
            // A download, when present, decides the key by purchaseId and storage type. Otherwise
            // the key uses viewSeq, which is 0 without a library group.
            ProductKey.newInstanceFromPurchaseId(it.purchaseId, it.priorityStorageType)
        } ?: ProductKey.newInstanceFromViewSeq(viewSeq)

    /**
     * 판매 타입
     * */
    val purchaseType: PurchaseType
        get() {
            // Without a server sell type, the type is derived from the whole downloaded content,
            // and it is NONE when neither source exists.
            return libraryGroup
                ?.rightContext
                ?.purchaseContext
                ?.sellType
                ?.let { PurchaseType.of(it) }
                ?: (downloadedContent?.let { PurchaseType.of(it) }
                    ?: PurchaseType.NONE)
        }

    /**
     * 추가분 여부
     * */
    val isAdditional: Boolean
        get() {
            return libraryGroup
                ?.rightContext
                ?.purchaseContext
                ?.isAdditional
                ?: (downloadedContent?.isAdditional ?: false)
        }

    /**
     * 실행시간 (분단위)
     * */
    val runningTimeInMinute: Int
        get() {
            // The server runtime is already in minutes. The download runtime is in seconds.
            return libraryMeta?.let {
                it.screeningTimeMinute
            } ?: downloadedContent?.runtimeInSeconds?.let {
                // A positive runtime never shows as 0 minutes. If 30 seconds converts to 0
                // minutes, it is raised to 1.
                if (it > 0L) {
                    val downloaded = DateTimeUtils.convertSecondToMinute(it.toInt())
                    downloaded.coerceAtLeast(1)
                } else 0
            } ?: 0
        }

    /**
     * 메타정보, 없으면 다운로드 콘텐츠에서 title 을 가져옴.
     * */
    val title: String
        get() {
            // With no server meta the title is built from the downloaded content.
            return libraryMeta?.let { it.name } ?: ContentTextUtils.getContentFullTitle(downloadedContent)
        }

    /**
     * 19세 이상 구문여부
     * */
    val isAdult: Boolean
        get() {
            // Adult status comes from the server grade code when one is present, and otherwise
            // from the download's rating.
            return libraryMeta?.gradeCode?.let {
                SeeingGradeCodeType.of(it).isAdultGrade
            } ?: Rating.isAdult(downloadedContent)
        }

    /**
     * Checks the server caption flag first and falls back to the download's translation.
     */
    val isCaption: Boolean
        get() {
            return libraryMeta?.caption
                ?: (downloadedContent?.translation?.let { it == Translation.CAPTIONED } ?: false)
        }

    val isDubbing: Boolean
        get() {
            // Dubbing works like isCaption, matching DUBBED instead.
            return libraryMeta?.dubbing
                ?: (downloadedContent?.translation?.let { it == Translation.DUBBED } ?: false)
        }

    /**
     *  이용기간 텍스트 생성
     * */
    val usagePeriodText: CharSequence
        get() {
            // The server right context builds the text and also receives the download.
            return if (ObjectExtensions.isNotNull(rightContextUiModel)) {
                return rightContextUiModel!!.getUsagePeriodText(downloadedContent)
            } else {
                downloadedContent?.getUsagePeriodText() ?: ""
            }
        }

    val isExpired: Boolean
        get() {
            return when {
                // Unless the item is a rental, a kept downloaded file keeps it playable: expired
                // right with the file present gives false. For a rental, an expired right alone
                // makes it expired.
                isDrmFree -> isRightExpired && !DownloadState.isExistDownloadedFile(DownloadState.of(downloadedContent))
                purchaseType.isRental -> isRightExpired
                else -> {
                    isRightExpired && !DownloadState.isExistDownloadedFile(DownloadState.of(downloadedContent))
                }
            }
        }
    val isSeason: Boolean
        get() {
            // Only wrapped broadcasting items count as seasons.
            return mediaType == MediaType.BROADCASTING && isWrapped
        }
    val isValid: Boolean
        get() {
            return !isNotValid
        }
    val isNotValid: Boolean
        get() {
            // True only when both sources are missing.
            return libraryGroup == null && downloadedContent == null
        }

    override fun areContentsTheSame(target: MyContent): Boolean {
        // Data class equality covers only libraryGroup and downloadedContent, not isSelected.
        // isExpired is compared as well because it reads download file state, which can change
        // while both objects stay equal.
        return this == target && this.isExpired == target.isExpired
    }

    override fun areItemsTheSame(target: MyContent): Boolean {
        // Two items with library groups match by group number. An item with a group and one
        // without never match. Two items without groups match only by equal download purchaseId,
        // and are different when this item has no download.
        return if (this.libraryGroup != null && target.libraryGroup != null) {
            this.libraryGroup.libraryGroupSeq == target.libraryGroup.libraryGroupSeq
        } else if (this.libraryGroup != null && target.libraryGroup == null) {
            false
        } else if (this.libraryGroup == null && target.libraryGroup != null) {
            false
        } else {
            // 양쪽 모두 다운로드 콘텐츠가 있을 때만 purchaseId 로 비교
            this.downloadedContent?.purchaseId?.let { it == target.downloadedContent?.purchaseId } ?: false
        }
    }

    /**
     * Null when there is no downloaded content.
     */
    fun toDownloadItem(): DownloadItem? {
        return downloadedContent?.toDownloadItem()
    }

    fun toDownloadItemForKey() : DownloadItem? {
        return downloadedContent?.toDownloadItemForKey()
    }

}
