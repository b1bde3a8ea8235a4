/*
 * Turns an AdjacentEpisode and its optional right context into values for an episode item, reading
 * metadata and the first sale service with defaults for missing parts. It also tracks downloaded
 * content, whose setter keeps downloadState in step, and combines that state with the right's end
 * date to decide whether playback is valid. From the same data it builds a purchase model for
 * payment and a validation key that prefers an unexpired downloaded file over streaming.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.network.client.model.episodes.Adjacency
import com.nhn.android.navertv.base.network.client.model.episodes.AdjacentEpisode
import com.nhn.android.navertv.base.network.client.model.episodes.AdjacentEpisodeMeta
import com.nhn.android.navertv.base.network.client.model.right.RightContextUiModel
import com.nhn.android.navertv.base.npay.PurchaseModel
import com.nhn.android.navertv.base.npay.PurchaseProductModel
import com.nhn.android.navertv.base.play.validation.ValidationKey
import org.joda.time.DateTime

/**
 * 다른 회차보기의 AdjacentEpisode, 단건 상품권 등에 대한 UI Model
 */
data class AdjacentEpisodeUiModel(
    val adjacency: Adjacency,
    private val adjacentEpisode: AdjacentEpisode,
    private val rightContextUiModel: RightContextUiModel?
) : UiModel {

    private val meta: AdjacentEpisodeMeta? = adjacentEpisode.meta


    // 다운로드된 컨텐츠 데이터
    private var _downloadedContent: DownloadedContent? = null

    // 다운로드 상태
    var downloadState: DownloadState = DownloadState.IDLE

    // 다운로드된 컨텐츠 데이터
    var downloadedContent: DownloadedContent?
        get() = _downloadedContent
        set(value) {
            _downloadedContent = value
            // Assigning through this property recomputes downloadState, so the content and its
            // state stay in step.
            downloadState = DownloadState.of(_downloadedContent)
        }

    companion object {
        /**
         * A viewSeq at or below this value gets no streaming validation key.
         */
        const val INVALID_VIEW_SEQ = 0
    }


    /**
     * 여러 상품 중에 첫번째 상품 정보
     */
    private fun getServiceAtFirst() = adjacentEpisode.sellInfo?.services?.firstOrNull()

    // 구매 및 재생하고자 하는 상품권/단건/시즌권에 대한 만료일
    private  val downloadEndDate: DateTime
        get() = rightContextUiModel?.let { it.rightEndDate } ?: DateTime.now()

    // 해당 item 이 유효한 item 인지
    fun isValid() = adjacentEpisode.meta != null
    fun isNotValid() = !isValid()
    // 해당 item 이 재생 유효한 item 인지
    fun isValidPlayback() = downloadEndDate.isAfterNow || (DownloadState.isExistDownloadedFile(downloadState) && getPurchaseType().isPurchase)
    /**
     * Playback is valid while the right's end date is still ahead, or when a downloaded file
     * exists and the sale type is a purchase; with no right context the end date falls back to
     * now, so only the download branch can pass.
     */
    fun isInvalidPlayback() = !isValidPlayback()

    val mediaType: MediaType
        get() = MediaType.BROADCASTING

    // liquidation 성공시 liquidation seq 값
    val purchaseId: Int
        get() = rightContextUiModel?.let { it.liquidSeq } ?: -1

    val viewSeq: Int
        get() = adjacentEpisode.viewSeq

    fun getSynopsis() = meta?.synopsis ?: ""

    // title 조립
    fun getTitle(): String {
        // Season name and episode name are joined by a space that stays even when either is
        // missing, e.g. only a name "A" gives " A".
        var title = meta?.seasonName ?: ""
        title += " "
        title += meta?.name ?: ""
        return title
    }

    fun getSeasonViewSeq() = meta?.seasonViewSeq ?: 0

    // Meta 정보에서 획득
    fun getEpisodeNo() = meta?.episodeNo ?: 0

    fun getThumbnailUrl() = meta?.representThumbnailUrl ?: ""

    fun getPriceInfo() = getServiceAtFirst()?.priceInfo

    /**
     * -1 marks a missing price, distinct from a real zero price.
     */
    fun getProductPrice() = getPriceInfo()?.discountPrice ?: -1f
    fun getPriceToText(withCashText: Boolean) = getPriceInfo()?.getPriceToText(withCashText) ?: ""
    /**
     * Without price info the item counts as not free; a discount price of 0 or less counts as
     * free.
     */
    fun isFree() = getPriceInfo()?.let { it.discountPrice <= 0f } ?: false

    fun getItemSeq() = getServiceAtFirst()?.itemSeq ?: 0

    /**
     * 상품이 예약상품인지 여부
     */
    fun isReservation() = getServiceAtFirst()?.isReservationPurchase ?: false

    // 상품구매 형태
    fun getPurchaseType(): PurchaseType = getServiceAtFirst()?.sellType?.let { PurchaseType.of(it) } ?: PurchaseType.PURCHASE

    /**
     * 상품 정보 구매권으로부터 구매 및 정책에 맞는 엔페이를 호출 수 있는 PurchaseModel
     */
    fun createPurchaseEpisodeModel(useCoupon: Boolean): PurchaseModel? = if (isNotValid()) null else PurchaseProductModel(
        viewSeq
        , getItemSeq()
        , getProductPrice()
        , MediaType.BROADCASTING
        , getPurchaseType()
        , isReservation()
        , if (useCoupon == true) false else true
        , if (useCoupon == true) QuickViewType.CHOICE else QuickViewType.QUICK_VIEW
        , 0f
    )?.apply { purchaseMetaData = PurchaseMetaData.create(this@AdjacentEpisodeUiModel) }

    /**
     * 재생하고자 하는 VOD 에 대한 검증을 수행하기 위한 Key DTO
     */
    fun getValidationKey(): ValidationKey? {
        // An unexpired downloaded file for the current downloadState wins, giving a file-play key
        // with its purchase id and storage type.
        _downloadedContent?.takeIf { it.isNotExpired(downloadState) }?.let {
            return ValidationKey.FilePlay(it.purchaseId, it.priorityStorageType)
        }

        // Otherwise streaming needs a positive viewSeq; 0 or a negative value returns null.
        return viewSeq.takeIf { it > INVALID_VIEW_SEQ }?.let {
            ValidationKey.Streaming(viewSeq)
        }
    }
}
