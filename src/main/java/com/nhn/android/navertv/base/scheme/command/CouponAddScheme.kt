/*
 * Handles a coupon-registration link. init stores the raw couponCode query parameter, and the
 * couponCode getter URL-decodes it as UTF-8 on every read. A null or blank code and any decoding
 * failure both come out as an empty string, so readers never see null. Only the Uri and the scheme
 * id are written to a Parcel.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.statistics.log.NLogger
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.UUID

data class CouponAddScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {
    companion object {
        private const val PARAM_COUPON_CODE = "couponCode"
        private val TAG = CouponAddScheme::class.java.simpleName

        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponAddScheme> {
            override fun createFromParcel(parcel: Parcel): CouponAddScheme =
                CouponAddScheme(
                    uri = parcel.readParcelable<Uri>(CouponAddScheme::class.java.classLoader)!!,
                    schemeId = parcel.readString()!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<CouponAddScheme>(size)
        }
    }

    override val schemeType = SchemeType.COUPON_ADD

    private var _couponCode: String? = null

    /**
     * Decoding runs on each access. A stored value of "A%2BB" reads as "A+B", and a bare "+" turns
     * into a space.
     */
    val couponCode: String
        get() = if (_couponCode.isNullOrBlank()) {
            ""
        } else {
            try {
                URLDecoder.decode(_couponCode, StandardCharsets.UTF_8.name())
            } catch (e: UnsupportedEncodingException) {
                NLogger.e(TAG, "getCouponCode", "decode failed:$_couponCode")
                ""
            } catch (e: IllegalArgumentException) {
                NLogger.e(TAG, "getCouponCode", "decode failed:$_couponCode")
                ""
            }
        }

    override fun init(uri: Uri) {
        this._couponCode = uri.getQueryParameter(PARAM_COUPON_CODE)
    }

    /**
     * The coupon code is not checked here, so a link with no couponCode still counts as valid.
     */
    override fun isValid(): Boolean {
        return true
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }
}
