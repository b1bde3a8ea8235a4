/*
 * Stands for a coupon-box link that carries no parameters. init reads nothing from the Uri and
 * isValid always returns true, so every such link is accepted. writeToParcel writes the Uri and
 * then the scheme id, and CREATOR reads them back in that order to rebuild an equal object with
 * the same id.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import java.util.UUID

data class CouponBoxScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponBoxScheme> {
            override fun createFromParcel(parcel: Parcel): CouponBoxScheme =
                CouponBoxScheme(
                    uri = parcel.readParcelable<Uri>(CouponBoxScheme::class.java.classLoader)!!,
                    schemeId = parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<CouponBoxScheme>(size)
        }
    }

    override val schemeType = SchemeType.COUPON_BOX

    /**
     * This scheme has no query parameters to parse.
     */
    override fun init(uri: Uri) {
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel: the Uri first, then the id string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }
}
