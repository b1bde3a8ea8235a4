/*
 * Holds a product's playback rights as read by Gson and passed between Android components as a
 * Parcelable. Every derived property rescans rightDevices on each access, looking for the first
 * mobile entry whose rightType string equals the DOWNLOAD or STREAMING enum name. Periods arrive
 * in hours and are turned into whole days by integer division.
 */
package com.nhn.android.navertv.network.client.model.product.v2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.constants.DeviceType
import com.nhn.android.navertv.network.client.model.right.RightType
import com.nhn.android.navertv.utils.extensions.isNotNull
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Right (
        @SerializedName("isDrmFree") @Expose val isDrmFree: Boolean,
        @SerializedName("drmLicensePeriodHour") @Expose val drmLicensePeriodHour: Int,
        @SerializedName("possibleDeviceCount") @Expose val possibleDeviceCount: Int,
        @SerializedName("rightDevices") @Expose val rightDevices: List<RightDevice>?
):Parcelable {

    companion object {
        /**
         * 100 × 365 × 24 = 876,000 hours, with no leap days counted.
         */
        const val ONE_HUNDRED_YEARS_IN_HOURS = 100 * 365 * 24
        const val ONE_HUNDRED_YEARS = 100
    }

    /**
     * Returns the first match only; null when rightDevices is null or no entry matches.
     */
    private val mobileDownloadRight: RightDevice?
        get() {
            var mobileRightDevice: RightDevice? = null

            rightDevices?.let {
                for (device in rightDevices) {
                    if (DeviceType.of(device.deviceType) == DeviceType.MOBILE && device.rightType == RightType.DOWNLOAD.name) {
                        mobileRightDevice = device
                        break
                    }
                }
            }

            return mobileRightDevice
        }

    private val mobileStreamingRight: RightDevice?
        get() {
            var mobileRightDevice: RightDevice? = null

            rightDevices?.let {
                for (device in rightDevices) {
                    if (DeviceType.of(device.deviceType) == DeviceType.MOBILE && device.rightType == RightType.STREAMING.name) {
                        mobileRightDevice = device
                        break
                    }
                }
            }

            return mobileRightDevice
        }

    val downloadableHours: Int
        get() {
            // Falls back to 0 when there is no mobile download right, so downloadableDays is 0
            // too.
            return mobileDownloadRight?.rightPeriodHour ?: 0
        }

    val drmAvailableDays: Int
        get() = drmLicensePeriodHour / 24

    val downloadableDays: Int
        get() = downloadableHours / 24

    val isSupportDownload: Boolean
        get() = isNotNull(mobileDownloadRight)

    val isSupportStreaming: Boolean
        get() = isNotNull(mobileStreamingRight)

    /**
     * False when both rights or neither are present.
     */
    val isStreamingOnly: Boolean
        get() = isSupportStreaming && !isSupportDownload

    val isDownloadOnly: Boolean
        get() = isSupportDownload && !isSupportStreaming


    val isRightPeriod100Years: Boolean
        get() {
            val hour: Int

            // Only a streaming-only right is judged by its streaming period. Otherwise the
            // download period is used, which is 0 when absent, giving false.
            if (isStreamingOnly) {
                hour = mobileStreamingRight?.rightPeriodHour ?: 0
            } else {
                hour = mobileDownloadRight?.rightPeriodHour ?: 0
            }

            return hour >= ONE_HUNDRED_YEARS_IN_HOURS
        }
}
