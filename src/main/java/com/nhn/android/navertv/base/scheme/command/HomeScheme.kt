/*
 * Parses a home link: init keeps the raw menu query parameter, and menu turns it into a Menu on
 * every read. When that menu is MOVIE or TV, init also calls setUsed.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.Menu
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * [스킴] [홈] 스킴
 *
 * @property uri 유엘알
 * @property schemeId 스킴 아이디
 */
@Parcelize
data class HomeScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString(),
) : NScheme(uri, schemeId), Parcelable {

    companion object {
        private const val PARAM_HOME_MENU = "menu"
    }

    /**
     * Left out of the Parcel, so a restored copy holds null here until init runs.
     */
    @IgnoredOnParcel
    private var menuParam: String? = null

    /** 메뉴 */
    val menu: Menu
        get() = Menu.getOrDefault(menuParam)

    override val schemeType: SchemeType
        get() = SchemeType.HOME

    override fun init(uri: Uri) {
        menuParam = uri.getQueryParameter(PARAM_HOME_MENU)

        if (menu == Menu.MOVIE || menu == Menu.TV) {
            setUsed()
        }
    }

    override fun isValid(): Boolean {
        // This checks only that the raw parameter is non-blank, not that it names a known Menu.
        return !menuParam.isNullOrBlank()
    }
}
