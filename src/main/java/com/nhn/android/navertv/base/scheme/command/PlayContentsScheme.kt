/*
 * Turns a play-contents URI into a ValidationKey for either file playback or streaming. init runs
 * three independent parsers over the query string, and each one catches and logs its own failure,
 * so a bad parameter leaves only its own field at the default. getValidationKey and isValid then
 * read those fields, so before init they see 0 and null. Only the URI and scheme id go through the
 * Parcel, so a restored copy gets the parsed fields back only by parsing the URI again.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.apache.ObjectUtils
import java.util.UUID
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * As a data class, equals, hashCode and copy cover only uri and schemeId, not the parsed fields.
 */
data class PlayContentsScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString(),
) : NScheme(uri, schemeId), Parcelable {
    companion object {
        private val TAG = PlayContentsScheme::class.java.simpleName

        const val PARAM_CONTENT_ID = "contentId"
        const val PARAM_VIEW_SEQ = "viewSeq"
        const val PARAM_STORAGE_TYPE_INDEX = "storageTypeIndex"

        @JvmField
        val CREATOR: Parcelable.Creator<PlayContentsScheme> = object : Parcelable.Creator<PlayContentsScheme> {
            override fun createFromParcel(parcel: Parcel): PlayContentsScheme{
                return PlayContentsScheme(
                    parcel.readParcelable(PlayContentsScheme::class.java.classLoader)!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PlayContentsScheme?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var liquidSeqId = 0
    private var viewSeq = 0
    private var storageType: StorageType? = null

    /**
     * Takes the first comma-separated entry, so contentId=123,456 gives 123. A non-numeric value
     * such as abc, or an empty first entry as in ,5, throws inside runCatching, is logged and
     * leaves liquidSeqId at 0.
     */
    private fun setContentsId(uri: Uri) {
        kotlin.runCatching {
            uri.getQueryParameter(PARAM_CONTENT_ID)?.takeIf { StringUtils.isNotBlank(it) }?.run {
                if (this.contains(",")) {
                    this.split(",").firstOrNull()?.let { id ->
                        liquidSeqId = id.toInt()
                    } ?: run {
                        liquidSeqId = this.toInt()
                    }
                } else {
                    liquidSeqId = this.toInt()
                }
            }
        }.onFailure { e ->
            NLogger.w(TAG, "setContentsId", "Uri : $uri", e)
        }
    }

    /**
     * A missing or non-integer index throws and is logged, which leaves storageType null. When
     * StorageType.of returns null, the stored storage location preference is used instead.
     */
    private fun setStorageType(uri: Uri) {
        try {
            uri.getQueryParameter(PARAM_STORAGE_TYPE_INDEX)
                ?.toIntOrNull()
                ?.let { i ->
                    storageType = ObjectUtils.defaultIfNull(StorageType.of(i), DefaultPreference.INSTANCE.getStorageLocation())
                } ?: throw IllegalStateException("cannot parse $PARAM_STORAGE_TYPE_INDEX.")
        } catch (e: Exception) {
            NLogger.w(TAG, "setStorageType", "StorageType get to failed", e)
        }

    }

    /**
     * viewSeq=42 sets 42, while a missing or non-integer value is logged and leaves 0.
     */
    private fun setViewSeq(uri: Uri) {
        try {
            uri.getQueryParameter(PARAM_VIEW_SEQ)
                ?.toIntOrNull()
                ?.let { i ->
                    viewSeq = i
                } ?: throw IllegalStateException("cannot parse $PARAM_VIEW_SEQ.")
        } catch (e: Exception) {
            NLogger.w(TAG, "setViewSeq", "ViewSeq get to failed", e)
        }
    }


    override val schemeType: SchemeType get() = SchemeType.PLAY_CONTENTS

    /**
     * File playback wins when both are present. contentId=7 with a parsable storage index and
     * viewSeq=9 gives FilePlay(7, …). Without contentId it gives Streaming(9), and with neither
     * usable it returns null.
     */
    fun getValidationKey(): ValidationKey? {
        return if (liquidSeqId > 0 && storageType != null) {
            ValidationKey.FilePlay(liquidSeqId, storageType!!)
        } else if (viewSeq > 0) {
            ValidationKey.Streaming(viewSeq)
        } else {
            null
        }
    }

    override fun init(uri: Uri) {
        setContentsId(uri)
        setViewSeq(uri)
        setStorageType(uri)
    }

    /**
     * Requires userId to match the logged-in full id while ignoring case, with a null id compared
     * as an empty string, and also requires a non-null validation key.
     */
    override fun isValid(): Boolean =
        StringUtils.equalsIgnoreCase(userId, NidLoginManager.getNaverFullId() ?: "") && getValidationKey() != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }
}
