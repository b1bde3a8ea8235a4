/*
 * Launch scheme that reads nothing from its Uri: init does nothing and isValid always returns
 * true, so every LaunchScheme is valid. The Uri defaults to Uri.EMPTY, so one can be built with no
 * link.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * [스킴] [실행] 스킴
 *
 * @property uri 유엘알
 * @property schemeId 스킴 아이디
 */
@Parcelize
data class LaunchScheme @JvmOverloads constructor(
    private val uri: Uri = Uri.EMPTY,
    override val schemeId: String = UUID.randomUUID().toString(),
) : NScheme(uri, schemeId), Parcelable {

    override val schemeType: SchemeType
        get() = SchemeType.LAUNCH

    override fun init(uri: Uri) {
    }

    override fun isValid(): Boolean {
        return true
    }
}
