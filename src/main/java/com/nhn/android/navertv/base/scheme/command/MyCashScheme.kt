/*
 * Parses a my-cash link: init keeps the raw type query parameter, and type maps it to a Type on
 * every read. Both type and isValid compare it with each entry's param through
 * StringUtils.equalsIgnoreCase.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.utils.StringUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * 내 캐시 스킴
 *
 * @property uri 유엘알
 * @property schemeId 스킴 아이디
 */
@Parcelize
data class MyCashScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString(),
) : NScheme(uri, schemeId), Parcelable {

    companion object {
        const val PARAM_TYPE = "type"
    }

    /**
     * Left out of the Parcel, so a restored copy holds null here until init runs.
     */
    @IgnoredOnParcel
    private var paramType: String? = null

    /** 타입 */
    val type: Type
        get() = Type.of(paramType)

    override val schemeType: SchemeType
        get() = SchemeType.MY_CASH

    override fun init(uri: Uri) {
        paramType = uri.getQueryParameter(PARAM_TYPE)
    }

    override fun isValid(): Boolean {
        // Returns false when no entry matches, while type would fall back to CHARGE in that case.
        return Type.entries.find { StringUtils.equalsIgnoreCase(paramType, it.param) } != null
    }

    enum class Type(val param: String) {
        /** 충전 */
        CHARGE("charge"),
        /** 목록 */
        LIST("list");

        companion object {
            fun of(param: String?): Type {
                // Input that matches no entry, such as "buy", gives CHARGE.
                return entries.find { StringUtils.equalsIgnoreCase(param, it.param) } ?: Type.CHARGE
            }
        }
    }
}
