/*
 * Membership ranking scheme that takes no data from its Uri: init ignores the link and isValid
 * always returns true, so only its schemeType, MEMBERSHIP_RANKING, sets it apart. Unlike
 * LaunchScheme, it has no default Uri.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * @property uri 유엘알
 * @property schemeId 스킴 아이디
 */
@Parcelize
data class MembershipRankingScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString(),
) : NScheme(uri, schemeId), Parcelable {

    override val schemeType: SchemeType
        get() = SchemeType.MEMBERSHIP_RANKING

    override fun init(uri: Uri) {
    }

    override fun isValid(): Boolean {
        return true
    }
}
