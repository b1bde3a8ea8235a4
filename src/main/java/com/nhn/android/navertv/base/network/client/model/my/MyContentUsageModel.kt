/*
 * Holds one purchased content item's usage record, filled by Gson from the JSON keys named in each
 * SerializedName, and makes it a Parcelable. The boolean properties turn the numeric result code
 * into status checks. writeToParcel and Creator.createFromParcel must handle the fields in exactly
 * the same order and encoding, because a Parcel holds no field names, only a sequence of values.
 */
package com.nhn.android.navertv.base.network.client.model.my

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable
import org.joda.time.DateTime

data class MyContentUsageModel(
    @Expose
    @SerializedName("liqidSeq")
    val purchaseId: Int,

    @Expose
    @SerializedName("liqidYmdt")
    val purchaseDate: DateTime?,

    @Expose
    @SerializedName("result")
    val result: Int,

    @Expose
    @SerializedName("cntsSeq")
    val contentsId: Int,

    @Expose
    @SerializedName("lastPlayTpnt")
    val lastPlayedTimeInSeconds: Int,

    @Expose
    @SerializedName("pcTotCnt")
    val registrablePcTotalCount: Int,

    @Expose
    @SerializedName("pcRmnQty")
    val registrablePcCount: Int,

    @Expose
    @SerializedName("mblTotCnt")
    val registrableMobileTotalCount: Int,

    @Expose
    @SerializedName("mblRmnQty")
    val registrableMobileCount: Int,

    @Expose
    @SerializedName("files")
    val files: MutableList<FileModel?>?,

    @Expose
    @SerializedName("devices")
    val devices: MutableList<String?>?,

    @Expose
    @SerializedName("dnldState")
    val downloadState: String?,

    @Expose
    @SerializedName("temporaryDownloadDays")
    val temporaryDownloadDays: Int,

    @Expose
    @SerializedName("temporaryDownloadHours")
    val temporaryDownloadHours: Int,

    @Expose
    @SerializedName("tempDownloadHour")
    val tempDownloadHour: Int
) : Parcelable, McmsParsable {

    val isDeviceNumberExceeded: Boolean
        get() = result == MCMS_RESULT_DEVICE_NUMBER_EXCEEDED

    /**
     * Code 90 also counts here, so a result of 90 makes both this property and
     * isDeviceNumberExceeded true, while a result of 11 makes only this one true.
     */
    val isDifferentDeviceId: Boolean
        get() = result == MCMS_RESULT_DIFFERENT_DEVICE_ID || result == MCMS_RESULT_DEVICE_NUMBER_EXCEEDED

    val isRefunded: Boolean
        get() = result == MCMS_RESULT_REFUNDED

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(purchaseId)
        // The DateTime is written as a Serializable, so a null purchaseDate is read back as null
        // by the nullable cast in createFromParcel.
        out.writeSerializable(purchaseDate)
        out.writeInt(result)
        out.writeInt(contentsId)
        out.writeInt(lastPlayedTimeInSeconds)
        out.writeInt(registrablePcTotalCount)
        out.writeInt(registrablePcCount)
        out.writeInt(registrableMobileTotalCount)
        out.writeInt(registrableMobileCount)
        // The list is encoded as a presence flag, then its size, then a 0 for each null element or
        // a 1 followed by that FileModel's own data; for example [a, null] writes 1, 2, 1, a's
        // fields, 0, and a null list writes only 0.
        files?.let { it ->
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        } ?: out.writeInt(0)
        // A null devices list round-trips as null through writeStringList and
        // createStringArrayList.
        out.writeStringList(devices)
        out.writeString(downloadState)
        out.writeInt(temporaryDownloadDays)
        out.writeInt(temporaryDownloadHours)
        out.writeInt(tempDownloadHour)
    }

    /**
     * Reads values in the order writeToParcel wrote them, so a new field must take the same
     * position in both methods or every later value shifts.
     */
    class Creator : Parcelable.Creator<MyContentUsageModel> {

        override fun createFromParcel(source: Parcel): MyContentUsageModel {
            val purchaseId = source.readInt()
            val purchaseDate = source.readSerializable() as DateTime?
            val result = source.readInt()
            val contentsId = source.readInt()
            val lastPlayedTimeInSeconds = source.readInt()
            val registrablePcTotalCount = source.readInt()
            val registrablePcCount = source.readInt()
            val registrableMobileTotalCount = source.readInt()
            val registrableMobileCount = source.readInt()
            var fileModels: ArrayList<FileModel?>? = null
            // A zero flag means files was null when written, so fileModels stays null rather than
            // becoming an empty list.
            if (source.readInt() != 0) {
                val size = source.readInt()
                fileModels = ArrayList(size)
                for (i in 0 until size) {
                    fileModels.add(
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // FileModel's creator must consume exactly the values that
                            // FileModel.writeToParcel wrote, or the reads that follow go out of
                            // step.
                            FileModel.CREATOR.createFromParcel(source)
                        }
                    )
                }
            }
            val deviceIds = source.createStringArrayList()
            val downLoadState = source.readString()
            val temporaryDownloadDays = source.readInt()
            val temporaryDownloadHours = source.readInt()
            val tempDownloadHour = source.readInt()
            return MyContentUsageModel(
                purchaseId,
                purchaseDate,
                result,
                contentsId,
                lastPlayedTimeInSeconds,
                registrablePcTotalCount,
                registrablePcCount,
                registrableMobileTotalCount,
                registrableMobileCount,
                fileModels,
                deviceIds,
                downLoadState,
                temporaryDownloadDays,
                temporaryDownloadHours,
                tempDownloadHour
            )
        }

        /**
         * Android calls this when unparceling arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<MyContentUsageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These are the values of result that the status properties check for.
         */
        private const val MCMS_RESULT_DIFFERENT_DEVICE_ID = 11
        private const val MCMS_RESULT_DEVICE_NUMBER_EXCEEDED = 90
        private const val MCMS_RESULT_REFUNDED = 92

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects to find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyContentUsageModel> = Creator()
    }
}
