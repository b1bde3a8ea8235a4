package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DeviceType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

// ktlint-disable max-line-length
/**
 * <상품 정보>
 *
 * @property sellType 판매 구분 코드(거래 코드)
 * @property serviceStartDate 판매 시작일 (상품 판매가 시작되는 일시)
 * @property reservationPurchaseStartDate 예약 판매 시작일시
 * @property priceInfo 가격 정보
 * @property itemSeq 상품 순번
 * @property itemName 상품명
 * @property right 상품 이용권 정보
 * @property viewSeq 상품 순번 (상품명 입력 순서)
 */
@Parcelize
data class ProductService(
    @Expose
    @SerializedName("sellType")
    val sellType: String?,
    @Expose
    @SerializedName("serviceStartDate")
    val serviceStartDate: DateTime?,
    @Expose
    @SerializedName("isReservationPurchase")
    val isReservationPurchase: Boolean,
    @Expose
    @SerializedName("reservationPurchaseStartDate")
    val reservationPurchaseStartDate: DateTime?,
    @Expose
    @SerializedName("productTypeCode")
    val productTypeCode: String?,
    @Expose
    @SerializedName("priceInfo")
    val priceInfo: PriceInfo?,
    @Expose
    @SerializedName("itemSeq")
    val itemSeq: Int,
    @Expose
    @SerializedName("itemName")
    val itemName: String?,
    @Expose
    @SerializedName("right")
    val right: Right?,
    @Expose
    @SerializedName("viewSeq")
    val viewSeq: Int
) : Parcelable {
    /**
     * 가격이 무료 상품인지 여부를 반환한다.
     */
    fun isPriceFree(): Boolean = priceInfo?.isPriceFree() ?: false

    /**
     * 상품 이용권 정보 중 스트리밍만 가능한지 여부 반환한다.
     *
     * @see right
     * @see Right.isStreamingOnly
     * @return 스트리밍만 가능할 상품인 여부를 반환한다.
     */
    fun isStreamingOnly(): Boolean = right?.isStreamingOnly ?: false

    /**
     * This is false when right is null, just like the other right-based flags.
     */
    fun isDownloadOnly(): Boolean = right?.isDownloadOnly ?: false

    /**
     * 상품 명을 반환한다.
     */
    fun getName(): String = itemName ?: ""

    /**
     * 사용 가능 기기에 대한 정보를 String 형식으로 반환한다.
     *
     * @see right
     * @see Right.rightDevices
     * @see Right.possibleDeviceCount
     *
     * ex) PC + TV + Mobile 모든 디바이스에서 사용이 가능하고, 디바이스 등록 대수가 무제한일 경우
     * => PC/TV/모바일 무제한
     *
     * @return 사용 가능 기기 목록 (ex, PC/TV/모바일 총 3대)
     */
    fun getSupportDevicesToText(): String {
        val supportDeviceList = right?.rightDevices?.map { DeviceType.of(it.deviceType) }

        // With no right or no devices the result is empty, even if a device count exists.
        if (supportDeviceList.isNullOrEmpty()) {
            return ""
        }

        // 순서 변경 (PC -> TV -> Mobile)
        val sortedSupportDevice = supportDeviceList.sortedBy { it.order }
        // The count text always follows the device list after one space, giving "PC/TV 총 2대". A
        // count of -1 means unlimited, and a null count becomes "총 0대".
        val supportDeviceListText = StringBuilder()

        // 기기 등록 대수에 따른 분기 처리
        supportDeviceListText.append(
            if (right?.possibleDeviceCount == -1) {
                // 디바이스 무제한
                ResourceUtils.getString(R.string.unlimited)
            } else {
                "총 ${right?.possibleDeviceCount ?: 0}대"
            }
        )

        // PC -> TV -> Mobile 순으로 Join
        return sortedSupportDevice.joinToString("/") { ResourceUtils.getString(it.strResId) } + " $supportDeviceListText"
    }

    /**
     * 이용 기간에 대한 정보를 String 형식으로 반환한다.
     *
     * @see right
     * @see Right.isRightPeriod100Years
     * @see Right.downloadableDays
     *
     * @return 이용 기간
     */
    fun getUsablePeriodToText(purchaseType: PurchaseType): String {
        // With no right data the text is empty, whatever the purchase type.
        if (right == null) {
            return ""
        }

        // 정기 정액 상품일 경우 별도로 처리
        if (purchaseType.isRental) {
            // Rental purchases always return from this block, so the hour comparisons below never
            // apply to them.
            return if (right.isRightPeriod100Years) {
                // 정기정액일 경우 이용 기간은 100년이나 스트리밍, 미다운로드 관련하여 텍스트 표시
                if (isStreamingOnly()) {
                    ResourceUtils.getString(R.string.no_restrictions)
                } else {
                    ResourceUtils.getString(R.string.no_restrictions_after_download_not_limited)
                }
            } else {
                if (isStreamingOnly()) {
                    // Streaming-only products show the DRM-available days. Other products show the
                    // downloadable days.
                    applyDateUnit(right.drmAvailableDays)
                } else {
                    applyDateUnit(right.downloadableDays)
                }
            }
        }

        return when {
            right.isRightPeriod100Years -> {
                // 1. 이용 기간 > 제한 없음
                if (isStreamingOnly()) {
                        ResourceUtils.getString(R.string.no_restrictions)
                    } else {
                        ResourceUtils.getString(R.string.no_restrictions_after_download_not_limited)
                    }
            }
            // Hours are compared but days are shown. When they match, one period is enough and no
            // license suffix is added.
            right.downloadableHours == right.drmLicensePeriodHour -> {
                // 2. 다운로드 가능 기간과 DRM 라이선스 기간이 같은 경우
                applyDateUnit(right.downloadableDays)
            }
            // This runs only when the download and license hours differ, because the equality case
            // above matches first. The comparison is exact, so any other hour count falls through
            // to the last branch.
            right.drmLicensePeriodHour == 87_6000 -> {
                // 3. 버퍼링 기간이 격리기간과 동일한 경우 (소장 상품)
                "${applyDateUnit(right.downloadableDays)} " + ResourceUtils.getString(R.string.possession_after_download)
            }
            else -> {
                // 4. 버퍼링 기간과 격리기간이 다름 ex) 다운로드 기간은 24시간, 격리기간은 7일
                "${applyDateUnit(right.downloadableDays)} (다운로드 시 " +
                    applyDateUnit(right.drmAvailableDays) + " 이용가능)"
            }
        }
    }

    /**
     * 보유 가능 기간에 days 값을 입력하면 변환하여 반환한다.
     * 365일(1년) 기준으로 "년"단위로 변환하여 표시하랜다.
     */
    private fun applyDateUnit(days: Int): String {
        // Integer division drops the remainder, so 400 days shows as 1 year and 364 days as 364
        // days. Zero or negative values always use the day unit.
        val year = days / 365

        return if (year > 0) {
            year.toString() + DateTimeUtils.YEAR_UNIT
        } else {
            days.toString() + DateTimeUtils.DAY_UNIT
        }
    }

    /**
     * 다운로드 지원 여부를 반환한다.
     */
    fun getCanDownload(): Boolean = right?.isSupportDownload ?: false

    /**
     * 스트리밍 지원 여부를 반환한다.
     */
    fun getCanStreaming(): Boolean = right?.isSupportStreaming ?: false

    /**
     * DRM Free 상품 여부를 반환한다.
     */
    fun isDrmFree(): Boolean = right?.isDrmFree ?: false
}
// ktlint-enable max-line-length
