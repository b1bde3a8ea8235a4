/*
 * Handles the deep link that completes a free cash grant. init keeps the raw freeCashCode query
 * value, and getFreeCashCode returns it URL-decoded as UTF-8. isValid accepts any uri, even one
 * without a code. Parceling keeps only uri and schemeId.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.StringUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.UUID

/**
 * 무료 캐시 지급 finish
 */
data class FreeCashAddScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    companion object {
        private val TAG = FreeCashAddScheme::class.java.simpleName

        private const val PARAM_FREE_CASH_CODE = "freeCashCode"

        @JvmField
        val CREATOR: Parcelable.Creator<FreeCashAddScheme> = Creator()
    }

    private var _freeCashCode: String? = null

    /**
     * 무료캐시코드
     *
     * @return 무료캐시코드
     */
    fun getFreeCashCode(): String {
        // A blank or missing code short-circuits to an empty string without any decoding.
        if (StringUtils.isBlank(_freeCashCode)) {
            return ""
        }

        return try {
            // Decodes the stored value once more, turning "+" into a space and %XX escapes into
            // UTF-8 characters; for example "A%20B+C" becomes "A B C".
            URLDecoder.decode(_freeCashCode, StandardCharsets.UTF_8.name())
        } catch (e: UnsupportedEncodingException) {
            // UTF-8 is always supported, so this checked exception is not expected to be thrown
            // here.
            NLogger.e(TAG, "getFreeCashCode", "decode failed:${_freeCashCode}")
            ""
        } catch (e: IllegalArgumentException) {
            // A malformed escape such as "%zz" or a trailing "%" throws IllegalArgumentException.
            // The code is then logged and "" is returned, so callers cannot tell a bad code from a
            // missing one.
            NLogger.e(TAG, "getFreeCashCode", "decode failed:${_freeCashCode}")
            ""
        }
    }

    override fun init(uri: Uri) {
        _freeCashCode = uri.getQueryParameter(PARAM_FREE_CASH_CODE)
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }

    override val schemeType: SchemeType
        get() = SchemeType.FREE_CASH_ADD

    private class Creator : Parcelable.Creator<FreeCashAddScheme> {
        override fun createFromParcel(parcel: Parcel): FreeCashAddScheme {
            return FreeCashAddScheme(
                parcel.readParcelable(FreeCashAddScheme::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FreeCashAddScheme?> {
            return arrayOfNulls(size)
        }
    }
}
