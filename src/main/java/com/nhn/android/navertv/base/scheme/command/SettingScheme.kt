/*
 * Represents a scheme that keeps only its Uri and id, reads no query parameters, and reports
 * itself valid for any Uri.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * 설정 화면 스킴
 *
 * 설정 화면 이동에 대한 scheme
 */
@Parcelize
data class SettingScheme @JvmOverloads constructor(
        private val uri: Uri,
        override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    override val schemeType: SchemeType get() = SchemeType.SETTING

    override fun init(uri: Uri) {
    }

    /**
     * Always true, because there are no parameters whose absence could make it invalid.
     */
    override fun isValid(): Boolean = true

    companion object {

        private val TAG = SettingScheme::class.java.simpleName

    }

}
