/*
 * Turns a category-detail deep link into the media type, category, order, price and free-only
 * filters used to request a category's product list. init reads every query parameter into private
 * backing fields, and the public getters apply defaults and derivations to those fields each time
 * they are read. When categoryType is absent or blank, the category is rebuilt from the legacy
 * code parameters, using the media type that was already read. createCategoryRequestParams
 * combines the derived values into one request object, and isValid reports whether both a category
 * and a media type were obtained.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.constants.LegacySupportCategoryProductType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.OrderType
import com.nhn.android.navertv.base.constants.PriceType
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductRequestParams
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import com.nhn.android.navertv.base.utils.extensions.isNull
import java.util.UUID

data class CategoryDetailScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString(),
) : NScheme(uri, schemeId), Parcelable {

    companion object {
        // legacy query parameters, used when categoryType is missing
        const val PARAM_LEGACY_CATEGORY_CODE = "categoryCode"

        const val PARAM_LEGACY_TAG_CODE = "tagCode"

        const val PARAM_LEGACY_ON_AIR = "onAir"

        const val PARAM_MEDIA_TYPE = "mediaType"
        const val PARAM_TITLE = "title"
        const val PARAM_CATEGORY_TYPE = "categoryType"
        const val PARAM_ORDER_TYPE = "orderType"
        const val PARAM_PRICE_TYPE = "priceType"
        const val PARAM_FREE_ALL = "freeAll"

        /**
         * Restores a scheme from the uri and the schemeId, read in the order writeToParcel wrote
         * them; both reads are forced non-null, so a parcel lacking either one throws.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDetailScheme> = object : Parcelable.Creator<CategoryDetailScheme> {
            override fun createFromParcel(parcel: Parcel): CategoryDetailScheme {
                return CategoryDetailScheme(
                    parcel.readParcelable(CategoryDetailScheme::class.java.classLoader)!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<CategoryDetailScheme?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val schemeType: SchemeType
        get() = SchemeType.CATEGORY_DETAIL

    /**
     * Stays null until init runs, or when MediaType.of yields null for the parameter; readers of
     * mediaType then get MOVIE, while isValid still sees the null.
     */
    private var _mediaType: MediaType? = null
    val mediaType: MediaType
        get() = _mediaType ?: MediaType.MOVIE

    private var _categoryTypeParam: String? = null
    val categoryType: CategoryProductType
        get() {
            val categoryProductType = CategoryProductType.of(_categoryTypeParam)
            // A category of ALL combined with any priceType parameter is reported as THOUSAND;
            // without priceType, or for any other category, the parsed value passes through
            // unchanged.
            return if (isThousandCategoryProductType(categoryProductType)) CategoryProductType.THOUSAND else categoryProductType
        }

    private var _title: String? = null
    val title: String
        get() = if (_title.isNullOrBlank()) ResourceUtils.getString(R.string.recommend_contents)!! else _title ?: ""

    private var _orderTypeParam: String? = null
    val orderType: OrderType
        get() = OrderType.of(_orderTypeParam)

    private var _priceTypeParam: String? = null
    private var _freeAllParam: Boolean? = null

    override fun init(uri: Uri) {
        _mediaType = MediaType.of(uri.getQueryParameter(PARAM_MEDIA_TYPE))
        _title = uri.getQueryParameter(PARAM_TITLE)
        _priceTypeParam = uri.getQueryParameter(PARAM_PRICE_TYPE)
        _orderTypeParam = uri.getQueryParameter(PARAM_ORDER_TYPE)
        // toBoolean gives true only for "true" in any letter case, so "Y" or "1" becomes false; an
        // absent parameter stays null, so no free filter is sent.
        _freeAllParam = uri.getQueryParameter(PARAM_FREE_ALL)?.toBoolean()

        _categoryTypeParam = uri.getQueryParameter(PARAM_CATEGORY_TYPE)
        // Must stay after the media type is read, because the legacy conversion reads mediaType,
        // which depends on _mediaType.
        if (_categoryTypeParam.isNullOrBlank()) _categoryTypeParam = getCategoryTypeParamByLegacy(uri)
    }

    override fun isValid(): Boolean {
        return !_categoryTypeParam.isNullOrBlank() && _mediaType.isNotNull()
    }

    fun createCategoryRequestParams(): CategoryProductRequestParams {
        // Price bounds are left null when no priceType parameter was given, so the request carries
        // no price range.
        val priceType = if (_priceTypeParam.isNull()) null else PriceType.of(_priceTypeParam)

        return CategoryProductRequestParams(
            mediaType = mediaType,
            categoryType = categoryType.param,
            orderType = orderType,
            sticker = true,
            free = _freeAllParam,
            priceMin = priceType?.minPrice,
            priceMax = priceType?.maxPrice,
        )
    }

    private fun getCategoryTypeParamByLegacy(uri: Uri): String {
        // Missing or non-numeric codes become 0 before conversion, so "categoryCode=abc" is passed
        // as 0; onAir is true only for the exact value "Y".
        val categoryCode = (uri.getQueryParameter(PARAM_LEGACY_CATEGORY_CODE)?.toIntOrNull() ?: 0)
        val tagCode = (uri.getQueryParameter(PARAM_LEGACY_TAG_CODE)?.toIntOrNull() ?: 0)
        val onAir = uri.getQueryParameter(PARAM_LEGACY_ON_AIR) == "Y"

        return LegacySupportCategoryProductType.toCategoryProductType(
            mediaType,
            categoryCode,
            tagCode,
            onAir
        ).param
    }

    private fun isThousandCategoryProductType(categoryProductType: CategoryProductType): Boolean {
        // Checks only that the priceType parameter is present, not what it holds.
        return categoryProductType == CategoryProductType.ALL && _priceTypeParam.isNotNull()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the uri and schemeId are written; the parsed fields are not, so a restored instance
     * holds them only once the uri is parsed again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(schemeId)
    }

}
