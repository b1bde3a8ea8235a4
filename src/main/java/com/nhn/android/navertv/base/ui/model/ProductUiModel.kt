/*
 * Wraps one product response for the UI. The constructor does two things: it picks a season,
 * episode or movie view of the meta from the product's type string, and it indexes the sell
 * services by purchase type. Every getter then reads from those derived values or from the raw
 * sell info. Purchase-specific methods go through getService, so a purchase type missing from the
 * map gives an empty string, zero, false or null, never an error. The text builders combine
 * several of these getters. As a diff item, it matches items by viewSeq and compares contents by
 * data-class equality, which covers only the product field.
 */
package com.nhn.android.navertv.base.ui.model

import androidx.annotation.DrawableRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.SeeingGradeCodeType
import com.nhn.android.navertv.base.constants.VideoType
import com.nhn.android.navertv.base.network.client.model.product.Kmrb
import com.nhn.android.navertv.base.network.client.model.product.Preview
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo
import com.nhn.android.navertv.base.network.client.model.product.v2.Event
import com.nhn.android.navertv.base.network.client.model.product.v2.Notice
import com.nhn.android.navertv.base.network.client.model.product.v2.Product
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductService
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.CollectionUtils
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull

data class ProductUiModel(
    private val product: Product,
) : UiModel, PushAgreePromotionKey, DiffItem<ProductUiModel> {
    /** 메타 정보 (시즌, 에피소드, 영화 공통) */
    private val meta = product.meta

    /** 구분에 따른 메타 정보 */
    private val productMeta: ProductMeta? = meta?.run {
        // The type must equal one of the companion constants exactly. Any other value, or a null
        // meta, leaves productMeta null. That makes isValid false, and most meta getters then fall
        // back to empty strings, zero or false.
        when (product.type) {
            META_TYPE_SEASON -> ProductMeta.Season(this)
            META_TYPE_EPISODE -> ProductMeta.Episode(this)
            META_TYPE_MOVIE -> ProductMeta.Movie(this)
            else -> null
        }
    }

    /** 판매 정보 */
    private val sellInfo = product.sellInfo

    /**
     * Feeds supportSvod and supportVoucherName.
     */
    private val voucherServices = sellInfo?.voucherServices
    private val productLabelUiModels: List<ProductLabelUiModel>? = product.labels?.map { it.toUiModel() }

    /** key : 구매구분, value : 상품정보 */
    private val productServiceMap: Map<PurchaseType, ProductService> = mutableMapOf<PurchaseType, ProductService>().apply {
        // Null entries and services with a blank sellType are skipped. If two services resolve to
        // the same PurchaseType, the later one overwrites the earlier, so the map can hold fewer
        // entries than the list. mutableMapOf keeps insertion order, and the purchaseType getter
        // relies on that order.
        sellInfo?.services?.forEach {
            val sellType = it?.sellType
            if (it != null && !sellType.isNullOrBlank()) {
                this[PurchaseType.of(sellType)] = it
            }
        }
    }

    val contentRatingUiModel: ContentRatingUiModel? = meta?.contentRating?.toUiModel()

    /**
     * 개별 단건 구매 가능 여부
     */
    val supportTvod: Boolean = sellInfo?.services?.isNotEmpty() ?: false

    /**
     * SVOD 시청 가능 여부
     */
    val supportSvod: Boolean = voucherServices?.isNotEmpty() ?: false

    /**
     * Only the first voucher service is read. The result is an empty string when there is none or
     * its group name is null.
     */
    val supportVoucherName = voucherServices?.firstOrNull()?.voucher?.voucherGroupName ?: ""

    val productName = productMeta?.name ?: ""

    /**
     * For example, directors ["A", "B"] become "A, B", while a null list gives an empty string.
     */
    val directorNames: String = productMeta?.directors?.joinToString(", ") ?: ""

    val actorNames: String = productMeta?.actors?.joinToString(", ") ?: ""

    val synopsis: String = productMeta?.synopsis ?: ""

    //region Text 변환
    private fun getPurchaseTypeToTextOnReservation(purchaseType: PurchaseType): String {
        // A reservation service is labelled as a purchase or rental reservation, and every type
        // other than PURCHASE counts as rental. Otherwise the unit string depends only on whether
        // the meta is a season, so movies and episodes both get the single-unit wording.
        return if (isReservation(purchaseType)) {
            if (purchaseType == PurchaseType.PURCHASE) {
                ResourceUtils.getString(R.string.reservation_purchase)
            } else {
                ResourceUtils.getString(R.string.reservation_rental)
            }
        } else {
            /*
              시즌, 에피소드의 SOD OR Rental 상품은 "전편 OOO" "1회 OOO" 식으로 텍스트 노출
             */
            ResourceUtils.getString(
                if (isSeasonMeta()) {
                    R.string.all_unit
                } else {
                    R.string.single_unit
                },
                purchaseType.purchaseLabel
            )
        }
    }

    fun getBroadcastingPeriodWithOnAirState(): String {
        // Only season meta carries this text; episodes and movies get an empty string.
        return (productMeta as? ProductMeta.Season)?.broadcastingPeriodWithOnAirState ?: ""
    }

    @DrawableRes
    fun getCaptionOrDubbingRes(): Int {
        // Caption is tested first, so a product that is both captioned and dubbed shows the
        // caption bullet. A result of 0 means no drawable.
        return when {
            isCaption() -> R.drawable.bullet_contents_title_caption
            isDubbing() -> R.drawable.bullet_contents_title_dubbing
            else -> 0
        }
    }

    fun isReservation(purchaseType: PurchaseType): Boolean = getService(purchaseType)?.isReservationPurchase ?: false

    fun getContentsPrice(purchaseType: PurchaseType): ContentsPrice? {
        // Returns null when the purchase type has no service or that service has no price info.
        val service = getService(purchaseType) ?: return null
        val priceInfo = service.priceInfo ?: return null

        return ContentsPrice(priceInfo, purchaseType, isReservation(purchaseType))
    }

    fun getEpisodeBroadcastDateText(): String = (productMeta as? ProductMeta.Episode)?.broadcastDate?.let {
        DateTimeUtils.formattedDotWithDOW(it)
    } ?: ""

    val episodeName: String get() = (productMeta as? ProductMeta.Episode)?.name ?: ""

    val episodeNo: Int get() = (productMeta as? ProductMeta.Episode)?.episodeNo ?: 0

    val eventList: List<Event>? get() = sellInfo?.events?.filterNotNull()

    fun getFileInfo(screenQuality: String?): FileInfoUiModel? = productMeta?.getFileInfo(screenQuality)

    fun getItemSeq(purchaseType: PurchaseType): Int = getService(purchaseType)?.itemSeq ?: 0

    /**
     * Any non-movie meta yields a fresh empty list, not null.
     */
    fun getKmrbList(): List<Kmrb> = ((productMeta as? ProductMeta.Movie)?.kmrbList?.filterNotNull() ?: CollectionUtils.newArrayList())

    val mainTrailer: Trailer? get() = trailers.firstOrNull()

    /**
     * Falls back to MOVIE when there is no meta, which affects getRatedRMark.
     */
    val mediaType: MediaType get() = productMeta?.let { MediaType.of(it) } ?: MediaType.MOVIE

    fun getMovieOpenDate(): String = (productMeta as? ProductMeta.Movie)?.openDate?.let {
        DateTimeUtils.formattedYear(it).toString()
    } ?: ""

    fun getMovieStarScore(): String {
        val productMeta = productMeta as? ProductMeta.Movie ?: return ""
        // With zero evaluators the score is hidden even if starScore holds a value.
        return if (productMeta.starScoreEvaluatorCount > 0) {
            StringUtils.applyScore(productMeta.starScore) ?: ""
        } else {
            ""
        }
    }

    /**
     * When a reservation start-date notice exists, it comes before the sell-info notices.
     */
    fun getNoticeList(purchaseType: PurchaseType): List<Notice>? = CollectionUtils.newArrayList<Notice>().apply {
        if (isReservation(purchaseType)) {
            // A blank start date adds no reservation notice.
            val serviceStartDate = getServiceStartDateOnReservation(purchaseType)
            if (serviceStartDate.isNotBlank()) {
                Notice(ResourceUtils.getString(R.string.reservation_product_service_start_date, serviceStartDate)).also(::add)
            }
        }
        sellInfo?.notices?.filterNotNull()?.also(::addAll)
    }

    val posterUrl: String get() = productMeta?.posterUrl ?: ""

    val preview: Preview? get() = productMeta?.preview

    fun getPriceInfo(purchaseType: PurchaseType): PriceInfo? = getService(purchaseType)?.priceInfo

    fun getProductInfoDescription(purchaseType: PurchaseType): String {
        if (isNotValid()) {
            return ""
        }

        val service = getService(purchaseType) ?: return ""
        // The isNotValid check above guarantees productMeta is non-null here.
        val productMeta = productMeta!!
        val serviceInfoDescription = mutableListOf<String>()

        // The DRM line is added only when the service has rights info.
        service.right?.let {
            if (it.isDrmFree) {
                serviceInfoDescription.add(ResourceUtils.getString(R.string.service_info_drm_free))
            } else {
                serviceInfoDescription.add(ResourceUtils.getString(R.string.service_info_drm))
            }
        }

        if (productMeta.externalCaption) {
            serviceInfoDescription.add(ResourceUtils.getString(R.string.service_info_external_caption))
        } else {
            serviceInfoDescription.add(ResourceUtils.getString(R.string.service_info_non_external_caption))
        }

        when {
            // When both platforms or neither are allowed, no platform line is added. Within each
            // branch, download-only wins over streaming.
            isAvailablePcOnly() -> {
                if (service.isDownloadOnly) {
                    serviceInfoDescription.add(ResourceUtils.getString(R.string.service_info_download_pc_only))
                } else if (service.canStreaming) {
                    serviceInfoDescription.add(ResourceUtils.getString(R.string.service_info_streaming_pc_only))
                }
            }
            isAvailableMobileOnly() -> {
                if (service.isDownloadOnly) {
                    serviceInfoDescription.add(ResourceUtils.getString(R.string.service_info_download_mobile_only))
                } else if (service.canStreaming) {
                    serviceInfoDescription.add(ResourceUtils.getString(R.string.service_info_streaming_mobile_only))
                }
            }
        }

        // This line is added only when overseas purchase is not possible.
        if (!isOverseaPurchase()) {
            serviceInfoDescription.add(ResourceUtils.getString(R.string.service_info_not_available_oversea_purchase))
        }

        // This line is always added last. For example, a DRM-free service without external
        // captions, sold on both platforms and not overseas, gives four lines joined by newlines.
        serviceInfoDescription.add(ResourceUtils.getString(R.string.service_info_pc_available_only_streaming))

        return StringUtils.join(serviceInfoDescription, "\n")
    }

    /**
     * A missing meta gives a key built from viewSeq 0.
     */
    override val productKey: ProductKey get() = ProductKey.newInstanceFromViewSeq(meta?.viewSeq ?: 0)

    /**
     * Returns PRICE_NULL (-1) when the service or its price info is missing.
     */
    fun getProductPrice(purchaseType: PurchaseType): Float = getService(purchaseType)?.priceInfo?.discountPrice ?: PRICE_NULL

    fun getProductPriceToText(purchaseType: PurchaseType, totalCount: Int, withCashText: Boolean): String? {

        val contentsPrice = getContentsPrice(purchaseType)
        val priceInfo = contentsPrice?.priceInfo

        // For a movie or episode, the unit label and the price fill the movie format. A season
        // uses the broadcast format and is prefixed by the episode count when totalCount is above
        // zero. For example, totalCount 12 gives the count text, a space, then the price text,
        // while 0 gives the price text alone. The price part becomes empty when there is no price
        // info, and a null meta returns an empty string.
        return when (productMeta) {
            is ProductMeta.Movie, is ProductMeta.Episode -> {
                val text = getPurchaseTypeToTextOnReservation(purchaseType)

                val price = priceInfo?.getPriceToText(withCashText) ?: ""
                ResourceUtils.getString(R.string.purchase_price_movie_format, text, price)
            }
            is ProductMeta.Season -> {
                val count = if (totalCount > 0) {
                    ResourceUtils.getString(R.string.episode_count_format, totalCount.toString())
                } else {
                    ""
                }
                val price = priceInfo?.getPriceToText(withCashText) ?: ""
                val text =
                    ResourceUtils.getString(R.string.purchase_price_broadcast_format, purchaseType.purchaseLabel, price)
                if (count.isNotEmpty()) {
                    "$count $text"
                } else {
                    text
                }
            }
            else -> ""
        }
    }

    /**
     * Takes the first inserted key, meaning the first valid service in response order. Falls back
     * to PURCHASE when the map is empty.
     */
    val purchaseType: PurchaseType get() = productServiceMap.toList().firstOrNull()?.first ?: PurchaseType.PURCHASE

    @DrawableRes
    fun getRatedRMark(): Int {
        val productMeta = productMeta ?: return 0

        // For broadcasting, only the adult flag matters. For other media, adult plus
        // teenagerHarmful gives icon_19_2, adult alone gives icon_grade_3, and non-adult gives 0.
        return if (mediaType == MediaType.BROADCASTING) {
            if (productMeta.adult) R.drawable.icon_19_2 else 0
        } else {
            if (productMeta.adult) {
                if (productMeta.teenagerHarmful) R.drawable.icon_19_2 else R.drawable.icon_grade_3
            } else {
                0
            }
        }
    }

    val representThumbnailUrl: String get() = productMeta?.representThumbnailUrl ?: ""

    fun getRunningTime(): String = productMeta?.run {
        ResourceUtils.getString(R.string.running_time_mins, screeningTimeMinute)
    } ?: ""

    val seasonName: String get() = (productMeta as? ProductMeta.Episode)?.seasonName ?: ""

    /**
     * The cast cannot fail because isEpisodeMeta is tested first.
     */
    val seasonViewSeq: Int get() = if (isEpisodeMeta()) (productMeta as ProductMeta.Episode).seasonViewSeq else 0

    fun getService(purchaseType: PurchaseType): ProductService? = productServiceMap[purchaseType]

    fun getServiceStartDateOnReservation(purchaseType: PurchaseType): String {
        // Non-reservation services return an empty string without formatting any date.
        return if (isReservation(purchaseType)) {
            DateTimeUtils.convertDateTimeWithUnit(getService(purchaseType)?.serviceStartDate)
        } else {
            ""
        }
    }

    fun getServiceStartDateText(purchaseType: PurchaseType): String = getService(purchaseType)?.serviceStartDate?.let {
        DateTimeUtils.formattedDotFullWithoutEndDot(it)
    } ?: ""

    fun getSupportDevicesToText(purchaseType: PurchaseType): String = getService(purchaseType)?.supportDevicesToText ?: ""

    /**
     * Trailers with a null or blank inKey are dropped, so mainTrailer and hasMainTrailer see only
     * the remaining ones.
     */
    val trailers: List<Trailer> get() = product.trailers?.filter { !it.inKey.isNullOrBlank() } ?: listOf()

    fun getUsablePeriodToText(purchaseType: PurchaseType): String =
        getService(purchaseType)?.getUsablePeriodToText(purchaseType) ?: ""

    fun getUsageAge(): String = SeeingGradeCodeType.of(productMeta?.gradeCode).description

    fun getVideoType(): VideoType = VideoType.of(product.media?.videoType)

    val viewSeq: Int get() = product.viewSeq

    val hasMainTrailer: Boolean
        get() = mainTrailer.isNotNull()

    /**
     * True when two or more distinct purchase types survived the map build.
     */
    fun hasMultipleServiceMap(): Boolean = productServiceMap.size > 1

    fun hasNotice(purchaseType: PurchaseType): Boolean = !getNoticeList(purchaseType).isNullOrEmpty()

    val hasPreview: Boolean
        get() = preview?.isValid ?: false

    fun hasSaleWithLending(): Boolean = productServiceMap.size > 1

    /**
     * A null or empty list returns false. Otherwise every event must have a non-blank thumbnail
     * URL.
     */
    fun hasValidEventList(): Boolean = eventList.run {
        if (this.isNullOrEmpty()) {
            return false
        }
        return all { !it.thumbnailUrl.isNullOrBlank() }
    }

    /**
     * True only when mobile is allowed and PC is not; a missing sellInfo gives false.
     */
    fun isAvailableMobileOnly(): Boolean = sellInfo?.run { !pcPossible && mobilePossible } ?: false

    fun isAvailablePcOnly(): Boolean = sellInfo?.run { pcPossible && !mobilePossible } ?: false

    fun isAvailablePcOnlyHd(): Boolean =
        productMeta?.resolutionSupportInfo?.let { it.pcHd && !it.mobileHd } ?: false

    // A set caption flag wins; otherwise a CAPTION label decides
    fun isCaption(): Boolean = productMeta?.caption?.takeIf { it } ?: productLabelUiModels?.firstOrNull { it.badge == Badge.CAPTION }.isNotNull()

    /**
     * A services list made only of null entries still counts as not discontinued here.
     */
    fun isDiscontinued(): Boolean = sellInfo?.services.isNullOrEmpty()

    fun isDownloadOnly(purchaseType: PurchaseType): Boolean = getService(purchaseType)?.isDownloadOnly ?: false

    /**
     * When a service exists, its isDrmFree flag decides. Otherwise the first non-null file's isDrm
     * decides, and with no files the result is false.
     */
    fun isDrm(purchaseType: PurchaseType): Boolean =
        getService(purchaseType)?.let { !it.isDrmFree } ?: (productMeta?.files?.filterNotNull()?.firstOrNull()?.isDrm ?: false)

    // A set dubbing flag wins; otherwise a DUBBING label decides
    fun isDubbing(): Boolean = productMeta?.dubbing?.takeIf { it } ?: productLabelUiModels?.firstOrNull { it.badge == Badge.DUBBING }.isNotNull()

    fun isEpisodeMeta(): Boolean = productMeta is ProductMeta.Episode

    fun isExternalCaption(): Boolean = productMeta?.externalCaption ?: false

    fun isMobileFullHd(): Boolean = productMeta?.resolutionSupportInfo?.mobileFullHd ?: false

    fun isMobileHd(): Boolean = productMeta?.resolutionSupportInfo?.mobileHd ?: false

    fun isMovieMeta(): Boolean = productMeta is ProductMeta.Movie

    fun isNotValid(): Boolean = !isValid()

    fun isOverseaPurchase(): Boolean = productMeta?.isOverseaPurchasable ?: false

    fun isPcFullHd(): Boolean = productMeta?.resolutionSupportInfo?.pcFullHd ?: false

    fun isPriceFree(purchaseType: PurchaseType): Boolean = getService(purchaseType)?.isPriceFree() ?: false

    fun isSeasonMeta(): Boolean = productMeta is ProductMeta.Season

    fun isStreamingOnly(purchaseType: PurchaseType): Boolean = getService(purchaseType)?.isStreamingOnly ?: false

    /**
     * Both the typed meta and the sell info must exist. getProductInfoDescription depends on this
     * before dereferencing productMeta.
     */
    fun isValid(): Boolean = productMeta != null && sellInfo != null
    //endregion

    override fun areContentsTheSame(target: ProductUiModel): Boolean = target == this

    /**
     * Items match on viewSeq alone. A change in any other product field is then caught by
     * areContentsTheSame.
     */
    override fun areItemsTheSame(target: ProductUiModel): Boolean = target.viewSeq == viewSeq

    /**
     * posterUrl may be an empty string when there is no meta; it is passed to PhotoInfra
     * unchanged.
     */
    fun getPosterUrl(size: PhotoInfra.Size): String = PhotoInfra.getResizeUrl(posterUrl, size)

    companion object {
        const val META_TYPE_SEASON = "SEASON"
        const val META_TYPE_EPISODE = "EPISODE"
        const val META_TYPE_MOVIE = "MOVIE"

        // A negative value, so a missing price cannot be mistaken for a zero price.
        const val PRICE_NULL = -1F
    }
}
