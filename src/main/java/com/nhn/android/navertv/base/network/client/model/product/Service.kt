/*
 * Holds one product's service terms as parsed from JSON through Gson's Expose and SerializedName
 * mapping, and turns them into newline-joined caption text for display. Display text comes from
 * three methods that read only the constructor values and their own arguments, so they can be
 * called in any order. The Parcelable support writes and reads the fields in one fixed order. Any
 * field added to one side of that round trip must be added at the same position on the other side.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils.getString
import com.nhn.android.navertv.base.utils.StringUtils
import org.joda.time.DateTime

data class Service(
        @Expose @SerializedName("downloadPossibleTime") val downloadPossibleTime: Int,
        @Expose @SerializedName("drmPossibleTime") val drmPossibleTime: Int,
        @Expose @SerializedName("files") val files: List<String>?,
        @Expose @SerializedName("devices") val devices: List<String>?,
        @Expose @SerializedName("serviceStartDate") val serviceStartDate: DateTime?,
        @Expose @SerializedName("reservationPurchase") val isReservationPurchase: Boolean,
        @Expose @SerializedName("reservationPurchaseStartDate") val reservationPurchaseStartDate: DateTime?,
        @Expose @SerializedName("externalCaption") val isExternalCaption: Boolean,
        @Expose @SerializedName("mcmsProductTypeCode") val mcmsProductTypeCode: String?,
        @Expose @SerializedName("mcmsOfferTypeCode") val mcmsOfferTypeCode: String?,
        @Expose @SerializedName("price") val price: PriceInfo?,
        @Expose @SerializedName("seasonPrice") val seasonPrice: PriceInfo?,
        @Expose @SerializedName("purchaseInfo") val purchaseInfo: PurchaseInfo?,
        @Expose @SerializedName("streaming") val isStreaming: Boolean,
        @Expose @SerializedName("download") val isDownload: Boolean,
        @Expose @SerializedName("streamingOnly") val isStreamingOnly: Boolean,
        @Expose @SerializedName("downloadOnly") val isDownloadOnly: Boolean,
        @Expose @SerializedName("drmFree") val isDrmFree: Boolean) : Parcelable {

    /**
     * Integer division by 24 that truncates, so 720 gives 30 and 23 gives 0.
     */
    private fun getAvailablePeriodMinToDays(minutes: Int) = minutes / 24

    /**
     * Builds the DRM and caption lines on every call, then at most one playback line, then an
     * optional oversea notice. The result therefore always has at least two lines.
     */
    fun getAvailableInfoToText(isAvailablePcOnly: Boolean, isAvailableMobileOnly: Boolean, isOverseaPurchase: Boolean): String {
        val captions = ArrayList<String>()
        if (isDrmFree) {
            captions.add(getString(R.string.service_info_drm_free))
        } else {
            captions.add(getString(R.string.service_info_drm))
        }

        if (isExternalCaption) {
            captions.add(getString(R.string.service_info_external_caption))
        } else {
            captions.add(getString(R.string.service_info_non_external_caption))
        }

        // The PC-only flag is checked before the mobile-only flag. When both flags are true, only
        // a PC line can appear. When neither is true, no playback line is added.
        if (isAvailablePcOnly) {
            // Download-only wins over streaming. If neither property is set, no line is added even
            // though the PC or mobile flag was true.
            if (isDownloadOnly) {
                captions.add(getString(R.string.service_info_download_pc_only))
            } else if (isStreaming) {
                captions.add(getString(R.string.service_info_streaming_pc_only))
            }
        } else if (isAvailableMobileOnly) {
            if (isDownloadOnly) {
                captions.add(getString(R.string.service_info_download_mobile_only))
            } else if (isStreaming) {
                captions.add(getString(R.string.service_info_streaming_mobile_only))
            }
        }

        // The notice is added when the caller's oversea flag is false, so it becomes the last
        // line.
        if (!isOverseaPurchase) {
            captions.add(getString(R.string.service_info_not_available_oversea_purchase))
        }
        return StringUtils.join(captions, "\n")
    }

    /**
     * A streaming-only service returns the not-available text before any period is computed.
     */
    fun getDownloadPeriodToText(): String? {
        if (isStreamingOnly) {
            return getString(R.string.download_is_not_available)
        }

        val days = getAvailablePeriodMinToDays(downloadPossibleTime)
        // For example, downloadPossibleTime 17520 gives 730 days and 2 years, which selects the
        // years text with 2. A value of 8759 gives 364 days and 0 years, which falls through to
        // the days text with 364.
        val years = days / 365

        if (years > 0) {
            return getString(R.string.available_period_after_years, years)
        }
        return getString(R.string.available_period_after_days, days)
    }

    fun getFileInfoToText(isAvailablePcOnlyHd: Boolean, isPcFullHd: Boolean): String {
        // Each file entry becomes one line.
        var fileInfo = StringUtils.join(files, "\n")

        // Without the PC-only HD flag, the file list is returned unchanged. Otherwise a newline
        // and exactly one quality note are appended.
        if (!isAvailablePcOnlyHd) {
            return fileInfo
        }

        fileInfo += "\n"

        if (isPcFullHd) {
            fileInfo += getString(R.string.available_file_only_pc_full_hd)
        } else {
            fileInfo += getString(R.string.available_file_only_pc_hd)
        }

        return fileInfo
    }

    class Creator : Parcelable.Creator<Service> {
        /**
         * Each argument reads the parcel in the same sequence that writeToParcel wrote it.
         * Booleans come back as any non-zero int, and each nullable nested object is preceded by a
         * 0 or 1 presence flag.
         */
        override fun createFromParcel(source: Parcel): Service = Service(
                downloadPossibleTime = source.readInt(),
                drmPossibleTime = source.readInt(),
                files = source.createStringArrayList(),
                devices = source.createStringArrayList(),
                serviceStartDate = source.readSerializable() as DateTime?,
                isReservationPurchase = source.readInt() != 0,
                reservationPurchaseStartDate = source.readSerializable() as DateTime?,
                isExternalCaption = source.readInt() != 0,
                mcmsProductTypeCode = source.readString(),
                mcmsOfferTypeCode = source.readString(),
                price = if (source.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(source),
                seasonPrice = if (source.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(source),
                purchaseInfo = if (source.readInt() == 0) null else PurchaseInfo.CREATOR.createFromParcel(source),
                isStreaming = source.readInt() != 0,
                isDownload = source.readInt() != 0,
                isStreamingOnly = source.readInt() != 0,
                isDownloadOnly = source.readInt() != 0,
                isDrmFree = source.readInt() != 0)

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Service?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static field by name when it rebuilds a parceled object. JvmField
         * exposes it as a plain static field rather than through a getter.
         */
        @JvmField val CREATOR: Parcelable.Creator<Service> = Creator()
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(downloadPossibleTime)
        out.writeInt(drmPossibleTime)
        out.writeStringList(files)
        out.writeStringList(devices)
        // Joda's DateTime is Serializable, so a date can be written whole, null included.
        out.writeSerializable(serviceStartDate)
        out.writeInt((if (isReservationPurchase) 1 else 0))
        out.writeSerializable(reservationPurchaseStartDate)
        out.writeInt((if (isExternalCaption) 1 else 0))
        out.writeString(mcmsProductTypeCode)
        out.writeString(mcmsOfferTypeCode)
        // Inside run, "this" is price. The flag is 1 only when price is present, and only then
        // does price write its own fields, matching the conditional read in createFromParcel.
        price.run { out.writeInt(if (this == null) 0 else 1); price?.writeToParcel(out, flags) }
        seasonPrice.run { out.writeInt(if (this == null) 0 else 1); seasonPrice?.writeToParcel(out, flags) }
        purchaseInfo.run { out.writeInt(if (this == null) 0 else 1); purchaseInfo?.writeToParcel(out, flags) }
        out.writeInt((if (isStreaming) 1 else 0))
        out.writeInt((if (isDownload) 1 else 0))
        out.writeInt((if (isStreamingOnly) 1 else 0))
        out.writeInt((if (isDownloadOnly) 1 else 0))
        out.writeInt((if (isDrmFree) 1 else 0))
    }
}
