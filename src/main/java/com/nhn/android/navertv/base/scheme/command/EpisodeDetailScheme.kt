/*
 * Handles an episode-detail link keyed only by viewSeq. init parses the viewSeq query parameter to
 * an Int, defaulting to 0, and isValid accepts only positive values. productKey builds a
 * ProductKey from the current viewSeq on every read. viewSeq is a public var, so a later
 * assignment changes both isValid and productKey. As in the other schemes, only the Uri and the
 * scheme id are parcelled.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.apache.NumberUtils
import java.util.UUID

data class EpisodeDetailScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {
    companion object {
        const val PARAM_VIEW_SEQ = "viewSeq"

        @JvmField
        val CREATOR = object : Parcelable.Creator<EpisodeDetailScheme> {
            override fun createFromParcel(parcel: Parcel): EpisodeDetailScheme =
                EpisodeDetailScheme(
                    uri = parcel.readParcelable<Uri>(EpisodeDetailScheme::class.java.classLoader)!!,
                    schemeId = parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<EpisodeDetailScheme>(size)
        }
    }

    override val schemeType = SchemeType.EPISODE_DETAIL

    var viewSeq = 0
    /**
     * Unlike ContentsScheme, there is no productNo fallback and no null result. A viewSeq of 0 or
     * below is still passed to ProductKey.newInstanceFromViewSeq.
     */
    val productKey: ProductKey
        get() = ProductKey.newInstanceFromViewSeq(viewSeq)

    override fun init(uri: Uri) {
        // "viewSeq=abc" and a missing parameter both give 0, which isValid rejects.
        viewSeq = NumberUtils.toInt(uri.getQueryParameter(PARAM_VIEW_SEQ), 0)
    }

    override fun isValid(): Boolean {
        return viewSeq > 0
    }

    override fun describeContents() = 0
    /**
     * The Uri is written before the id, matching the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }
}
