package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.constants.DeviceType
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import kotlinx.parcelize.Parcelize

@Parcelize
data class Right (

    @Expose
    @SerializedName("isDrmFree")
    val isDrmFree: Boolean,

    @Expose
    @SerializedName("drmLicensePeriodHour")
    val drmLicensePeriodHour: Int,

    @Expose
    @SerializedName("possibleDeviceCount")
    val possibleDeviceCount: Int,

    @Expose
    @SerializedName("rightDevices")
    val rightDevices: List<RightDevice>?

) : Parcelable {

    /**
     * False when only downloading is offered, and also when both rights or neither are present.
     */
    val isStreamingOnly: Boolean
        get() = isSupportStreaming && !isSupportDownload

    val isDownloadOnly: Boolean
        get() = isSupportDownload && !isSupportStreaming

    val isSupportDownload: Boolean
        get() = ObjectExtensions.isNotNull(mobileDownloadRight)

    val isSupportStreaming: Boolean
        get() = ObjectExtensions.isNotNull(mobileStreamingRight)

    /**
     * Only the first mobile entry whose right type is exactly "DOWNLOAD" counts. Later duplicates
     * are ignored.
     */
    private val mobileDownloadRight: RightDevice?
        get() = rightDevices?.firstOrNull { DeviceType.of(it.deviceType) == DeviceType.MOBILE && it.rightType == "DOWNLOAD" }

    private val mobileStreamingRight: RightDevice?
        get() = rightDevices?.firstOrNull { DeviceType.of(it.deviceType) == DeviceType.MOBILE && it.rightType == "STREAMING" }

    /**
     * 비디오의 다운로드 가능한 시간을 반환 합니다. (시간 단위)
     *
     * @return 비디오의 다운로드 가능한 시간 (시간 단위)
     */
    val downloadableHours: Int
        get() = mobileDownloadRight?.rightPeriodHour ?: 0

    /**
     * 비디오의 다운로드 가능한 시간을 반환 합니다. (일 단위)
     *
     * @return 비디오의 다운로드 가능한 시간 (일 단위)
     */
    val downloadableDays: Int
        get() = downloadableHours / 24

    /**
     * DRM 라이선스 기간을 반환 합니다. (일 단위)
     *
     * @return DRM 라이선스 기간 (일 단위)
     */
    val drmAvailableDays get() = drmLicensePeriodHour / 24

    /**
     * 최대 화질 정보 반환 합니다.
     *
     * @return 최대 화질 정보
     */
    val mobileMaxScreenQuality: String
        get() = rightDevices?.firstOrNull { DeviceType.of(it.deviceType) == DeviceType.MOBILE }?.screenQuality ?: ""


    /** 모바일 권리 기간이 100년 이상인지 여부를 반환 합니다. */
    val isRightPeriod100Years: Boolean
        get() = if (isStreamingOnly) {
            val streamingRightHours = mobileStreamingRight?.rightPeriodHour ?: 0
            streamingRightHours >= ONE_HUNDRED_YEARS_IN_HOURS
        } else {
            // This covers download-only, both rights and no rights. Without a download right the
            // period is 0, so the result is false.
            val downloadRightHours = mobileDownloadRight?.rightPeriodHour ?: 0
            downloadRightHours >= ONE_HUNDRED_YEARS_IN_HOURS
        }

    companion object {
        const val ONE_HUNDRED_YEARS = 100
        /**
         * 24 * 365 * 100 = 876,000 hours. Leap days are not counted, so exactly 100 calendar years
         * also passes.
         */
        const val ONE_HUNDRED_YEARS_IN_HOURS = 24 * 365 * ONE_HUNDRED_YEARS
    }

}
