/*
 * Captures the menu query parameter of a scheme uri as raw text and exposes it as a MyLNB value,
 * valid only when that parameter is present and not blank.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.MyLNB
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class MyScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    @IgnoredOnParcel
    private var myLNBString: String? = null

    override val schemeType: SchemeType get() = SchemeType.MY

    /**
     * Converted through MyLNB.of on every read rather than stored, so it always reflects the
     * current raw menu text.
     */
    val myLNB: MyLNB
        get() = MyLNB.of(myLNBString)

    override fun init(uri: Uri) {
        myLNBString = uri.getQueryParameter(PARAM_MENU)
    }

    override fun isValid(): Boolean = myLNBString.isNullOrBlank().not()

    companion object {
        const val PARAM_MENU = "menu"
        const val PARAM_USER_ID = "userId"
    }
}
