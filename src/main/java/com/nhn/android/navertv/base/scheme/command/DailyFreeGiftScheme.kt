/*
 * Represents a daily-free-gift link with no parameters. init reads nothing and isValid always
 * returns true. The Parcel holds the Uri followed by the scheme id, and CREATOR restores both, so
 * the recreated object equals the original under the data-class equality on those two properties.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import java.util.UUID

data class DailyFreeGiftScheme @JvmOverloads constructor(
  private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DailyFreeGiftScheme> {
            // Both reads are force-unwrapped, so a parcel whose Uri or id comes back null throws a
            // NullPointerException instead of producing a scheme.
            override fun createFromParcel(source: Parcel): DailyFreeGiftScheme =
                DailyFreeGiftScheme(
                    uri = source.readParcelable<Uri>(DailyFreeGiftScheme::class.java.classLoader)!!,
                    schemeId = source.readString()!!
                )
            override fun newArray(size: Int) =
                arrayOfNulls<DailyFreeGiftScheme>(size)
        }
    }

    override val schemeType = SchemeType.DAILY_FREE_GIFT

    /**
     * No query parameters are used.
     */
    override fun init(uri: Uri) {
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }
}
