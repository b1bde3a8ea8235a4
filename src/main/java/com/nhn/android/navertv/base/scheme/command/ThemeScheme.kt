/*
 * Reads a theme catalogue link's query parameters into fields through init and exposes them
 * through getters that fall back to defaults. It builds a ThemeBundle only when a catalogue type
 * and a positive theme number were parsed. isValid and createThemeBundles depend on fields that
 * init sets. Those fields are excluded from the parcel.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.ThemeCatalogueType
import com.nhn.android.navertv.base.constants.VodType
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.utils.ResourceUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class ThemeScheme @JvmOverloads constructor(
        private val uri: Uri,
        override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    @IgnoredOnParcel
    private var _mediaType: MediaType? = null
    @IgnoredOnParcel
    private var _themeTitle: String? = null
    @IgnoredOnParcel
    private var _vodType: VodType? = null
    @IgnoredOnParcel
    var themeCatalogueType: ThemeCatalogueType? = null
    @IgnoredOnParcel
    var themeNo: Int = 0

    /**
     * Returns null when no catalogue type was parsed or the scheme is invalid. Otherwise it passes
     * the theme number, the defaulted title and the catalogue type's code.
     */
    fun createThemeBundles(): ThemeBundle? {
        return themeCatalogueType?.let {
            if (isInvalid()) return null
            return ThemeBundle.createFrom(this.themeNo, this.themeTitle, it.code)
        }
    }

    private fun isInvalid(): Boolean {
        return isValid().not()
    }

    val mediaType: MediaType
        get() = _mediaType ?: MediaType.MOVIE

    override val schemeType: SchemeType get() = SchemeType.THEME

    val themeTitle: String
        get() {
            var title = _themeTitle
            // A missing or blank title falls back to the theme catalogue string resource, and the
            // !! throws if that lookup returns null.
            if (title == null || title.isBlank()) {
                title = ResourceUtils.getString(R.string.theme_catalogue)!!
            }
            return title
        }

    val vodType: VodType
        get() = _vodType ?: VodType.TVOD

    override fun init(uri: Uri) {
        // The first failure stops parsing and is swallowed, so fields set before it keep their
        // values and later ones stay at their defaults. For example, a missing themeNo leaves the
        // title and vodType unset and themeNo at 0.
        try {
            _mediaType = MediaType.of(uri.getQueryParameter(PARAM_MEDIA_TYPE))

            val catalogueType = uri.getQueryParameter(PARAM_CATALOGUE_TYPE) ?: error("cannot parse themeCatalogueType")
            themeCatalogueType = ThemeCatalogueType.valueOf(catalogueType) ?: error("cannot parse themeCatalogueType")

            // A non-numeric value such as "abc" gives null from toIntOrNull, so error is raised
            // and caught below.
            themeNo = uri.getQueryParameter(PARAM_THEME_NO)?.toIntOrNull() ?: error("cannot parse themeNo")

            _themeTitle = uri.getQueryParameter(PARAM_THEME_TITLE)

            _vodType = VodType.of(uri.getQueryParameter(PARAM_VOD_TYPE))
        } catch (e: Exception) {
        }
    }

    override fun isValid(): Boolean {
        // Both checks must hold, so a themeNo of 0 or below fails even when a catalogue type was
        // parsed.
        return themeCatalogueType != null && themeNo > 0
    }

    override fun toString(): String {
        // Uses the defaulting getters, so missing values print as MOVIE, TVOD or the resource
        // title instead of null.
        return "ThemeScheme{" +
                "mediaType=" + mediaType +
                ", themeCatalogueType=" + themeCatalogueType +
                ", themeNo=" + themeNo +
                ", themeTitle='" + themeTitle + '\''.toString() +
                ", vodType=" + vodType +
                '}'.toString()
    }

    companion object {
        private const val PARAM_MEDIA_TYPE = "mediaType"
        private const val PARAM_CATALOGUE_TYPE = "catalogueType"
        private const val PARAM_THEME_NO = "themeNo"
        private const val PARAM_THEME_TITLE = "themeTitle"
        private const val PARAM_VOD_TYPE = "vodType"

    }

}
