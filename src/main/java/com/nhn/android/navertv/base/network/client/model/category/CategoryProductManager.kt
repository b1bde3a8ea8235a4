/*
 * Maps a category product type to the screen that shows it and to the request parameter sets
 * behind its pages, then maps saved params or a page index back to a starting page or a title.
 * createCategoryProductFragmentByType picks the fragment. createRequestParams builds one
 * CategoryProductRequestParams per page, in FreeBroadcastYnType, MediaType or PriceType enum
 * order, or in the order of the given category models. getInitPageIndex and getCategoryTitle read
 * those same orders back. The object holds no state, so its functions can be called in any order.
 */
package com.nhn.android.navertv.base.network.client.model.category

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.constants.FreeBroadcastYnType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.OrderType
import com.nhn.android.navertv.base.constants.PriceType
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductRequestParams
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import com.nhn.android.navertv.base.ui.fragment.CategoryProductFragment
import com.nhn.android.navertv.base.ui.fragment.FreeMovieFragment
import com.nhn.android.navertv.base.ui.fragment.TvodRankingListFragment
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.isNull

object CategoryProductManager {

    /**
     * Returns null for any type not listed below, so callers must handle a missing screen. Every
     * type in the first group opens CategoryProductFragment with pin mode on, and only HOT_NEW
     * turns needToUpdateRequestParams off.
     */
    fun createCategoryProductFragmentByType(
        categoryProductType: CategoryProductType,
        mediaType: MediaType
    ): BaseFragment? {
        return when (categoryProductType) {
            CategoryProductType.FREE,
            CategoryProductType.ENG_SUB,
            CategoryProductType.THOUSAND,
            CategoryProductType.RECENTLY,
            CategoryProductType.HOT_NEW,
            CategoryProductType.DISCOUNT,
            CategoryProductType.BARRIER_FREE,
            CategoryProductType.CHINESE -> {
                // Of the types in this branch, only ENG_SUB, DISCOUNT and HOT_NEW get a model
                // back. FREE, THOUSAND, RECENTLY, BARRIER_FREE and CHINESE take the null path, and
                // their fragment is built without categoryData.
                val categoryData = createCategoryDataUiModelByType(categoryProductType, mediaType)
                if (categoryData == null) {
                    // Both calls pass the trailing argument positionally as null and differ only
                    // in whether categoryData is supplied.
                    CategoryProductFragment.newInstance(
                        mediaType = mediaType,
                        supportPinMode = true,
                        needToUpdateRequestParams = categoryProductType != CategoryProductType.HOT_NEW,
                        categoryProductType = categoryProductType,
                        null
                    )
                } else {
                    CategoryProductFragment.newInstance(
                        mediaType = mediaType,
                        supportPinMode = true,
                        needToUpdateRequestParams = categoryProductType != CategoryProductType.HOT_NEW,
                        categoryData = categoryData,
                        categoryProductType = categoryProductType,
                        null
                    )
                }
            }
            CategoryProductType.RANKING -> {
                TvodRankingListFragment.newInstance(
                    mediaType = mediaType,
                    true
                )
            }
            CategoryProductType.FREE_GIFT -> {
                // mediaType is not passed here, so FREE_GIFT opens the same fragment whatever the
                // media type is.
                FreeMovieFragment.newInstance(true)
            }
            else -> null
        }
    }

    /**
     * Builds the header model for a category by choosing a localized name and whether the pin
     * category is shown; types with no entry get null. For MOST_RECENTLY, FREE_GIFT and DISCOUNT
     * the name depends on mediaType: MOVIE picks the movie string, and every other media type
     * picks the broadcast string.
     */
    private fun createCategoryDataUiModelByType(
        categoryProductType: CategoryProductType,
        mediaType: MediaType
    ): CategoryDataUiModel? {
        return when (categoryProductType) {
            CategoryProductType.LUXURY -> CategoryDataUiModel.newInstance(
                categoryProductType = categoryProductType,
                categoryName = ResourceUtils.getString(R.string.luxury_goods),
                showPinCategory = true
            )
            // The foreign drama entry is reported under the FOREIGN type
            CategoryProductType.DRAMA_FOREIGN -> CategoryDataUiModel.newInstance(
                categoryProductType = CategoryProductType.FOREIGN,
                categoryName = ResourceUtils.getString(R.string.drama_foreign),
                showPinCategory = true
            )
            // TOGETHER, MOST_RECENTLY, DISCOUNT and HOT_NEW hide the pin category, while LUXURY,
            // DRAMA_FOREIGN, ENG_SUB and FREE_GIFT show it.
            CategoryProductType.TOGETHER -> CategoryDataUiModel.newInstance(
                categoryProductType = categoryProductType,
                categoryName = ResourceUtils.getString(R.string.together_category),
                showPinCategory = false
            )
            CategoryProductType.ENG_SUB -> CategoryDataUiModel.newInstance(
                categoryProductType = categoryProductType,
                categoryName = ResourceUtils.getString(R.string.english_subtitle_category),
                showPinCategory = true
            )
            CategoryProductType.MOST_RECENTLY -> CategoryDataUiModel.newInstance(
                categoryProductType = categoryProductType,
                categoryName = ResourceUtils.getString(
                    if (mediaType == MediaType.MOVIE) R.string.updated_movie
                    else R.string.updated_broadcast
                ),
                showPinCategory = false
            )
            CategoryProductType.FREE_GIFT -> CategoryDataUiModel.newInstance(
                categoryProductType = categoryProductType,
                categoryName = ResourceUtils.getString(
                    if (mediaType == MediaType.MOVIE) R.string.free_movie
                    else R.string.free_broadcast
                ),
                showPinCategory = true
            )
            CategoryProductType.DISCOUNT -> CategoryDataUiModel.newInstance(
                categoryProductType = categoryProductType,
                categoryName = ResourceUtils.getString(
                    if (mediaType == MediaType.MOVIE) R.string.discount_movie_product
                    else R.string.discount_broadcast_product
                ),
                showPinCategory = false
            )
            CategoryProductType.HOT_NEW -> CategoryDataUiModel.newInstance(
                categoryProductType = categoryProductType,
                categoryName = ResourceUtils.getString(R.string.hot_and_new),
                showPinCategory = false
            )
            else -> null
        }
    }


    /**
     * Returns one request param set per page of the category, and the list index is the page
     * index. priceType and categoryDataUiModels are read only in the fallback branch, where an
     * empty model list gives an empty result.
     */
    fun createRequestParams(
        mediaType: MediaType,
        categoryProductType: CategoryProductType,
        orderType: OrderType? = null,
        priceType: PriceType? = null,
        categoryDataUiModels: List<CategoryDataUiModel>
    ): List<CategoryProductRequestParams> {
        return when (categoryProductType) {
            CategoryProductType.FREE -> {
                // FREE: every param keeps the caller's mediaType and orderType and differs only in
                // the free flag set for each FreeBroadcastYnType.
                val result = ArrayList<CategoryProductRequestParams>(FreeBroadcastYnType.values().size)
                FreeBroadcastYnType.values().forEach {
                    val requestParam = createFreeBroadcastCategoryProductRequestParam(
                        mediaType = mediaType,
                        categoryTypeParam = categoryProductType.param,
                        orderType = orderType,
                        freeBroadcastYnType = it
                    )
                    result.add(requestParam)
                }
                result
            }
            CategoryProductType.ADULT, CategoryProductType.ENG_SUB -> {
                // ADULT and ENG_SUB: one page per media type in enum order, so page i holds
                // MediaType.values()[i]. The order is passed through OrderType.getSupportBy for
                // each media type rather than used as is.
                val result = ArrayList<CategoryProductRequestParams>(MediaType.values().size)
                MediaType.values().forEach {
                    val requestParam = createAdultWithEngSubCategoryProductRequestParam(
                        mediaType = it,
                        categoryTypeParam = categoryProductType.param,
                        orderType = OrderType.getSupportBy(it, orderType)
                    )
                    result.add(requestParam)
                }
                result
            }
            CategoryProductType.THOUSAND -> {
                // THOUSAND: one page per price tier. The caller's priceType is ignored here, and a
                // null orderType becomes POPULAR.
                val result = ArrayList<CategoryProductRequestParams>(PriceType.values().size)
                PriceType.values().forEach {
                    val requestParam = createThousandCategoryProductRequestParam(
                        mediaType = mediaType,
                        categoryTypeParam = categoryProductType.param,
                        orderType = if (orderType.isNull()) OrderType.POPULAR else orderType,
                        priceType = it
                    )
                    result.add(requestParam)
                }
                result
            }
            else -> {
                // Any other type: one page per supplied model. The category param comes from each
                // model's own type, not from categoryProductType, so a DRAMA_FOREIGN model sends
                // the FOREIGN param.
                val result = ArrayList<CategoryProductRequestParams>(categoryDataUiModels.size)
                categoryDataUiModels.forEach {
                    val requestParam = createOthersCategoryProductRequestParam(
                        mediaType = mediaType,
                        orderType = orderType,
                        priceType = priceType,
                        categoryDataUiModel = it
                    )
                    result.add(requestParam)
                }
                result
            }
        }
    }

    /**
     * Always passes true as the fourth constructor argument and sets exactly one of freeAll or
     * free, leaving the other as the constructor set it.
     */
    fun createFreeBroadcastCategoryProductRequestParam(
        mediaType: MediaType,
        categoryTypeParam: String,
        orderType: OrderType?,
        freeBroadcastYnType: FreeBroadcastYnType
    ): CategoryProductRequestParams {
        return CategoryProductRequestParams(mediaType, categoryTypeParam, orderType, true).apply {
            // Season-free requests are flagged by freeAll, the others by free
            val isSeasonFreeType = freeBroadcastYnType == FreeBroadcastYnType.SEASON_FREE
            if (isSeasonFreeType) {
                freeAll = true
            } else {
                free = true
            }
        }
    }

    private fun createAdultWithEngSubCategoryProductRequestParam(
        mediaType: MediaType,
        categoryTypeParam: String,
        orderType: OrderType?
    ): CategoryProductRequestParams {
        return CategoryProductRequestParams(mediaType, categoryTypeParam, orderType, true)
    }

    fun createThousandCategoryProductRequestParam(
        mediaType: MediaType,
        categoryTypeParam: String,
        orderType: OrderType?,
        priceType: PriceType
    ): CategoryProductRequestParams {
        // Each tier's bounds come from its PriceType, while season 100 and rate 8.0f are fixed and
        // the same for every tier.
        return CategoryProductRequestParams(
            mediaType,
            categoryTypeParam,
            orderType,
            true,
            priceMin = priceType.minPrice,
            priceMax = priceType.maxPrice,
            season = 100,
            rate = 8.0f
        )
    }

    private fun createOthersCategoryProductRequestParam(
        mediaType: MediaType,
        orderType: OrderType?,
        priceType: PriceType?,
        categoryDataUiModel: CategoryDataUiModel
    ): CategoryProductRequestParams {
        // Without a priceType both bounds are null. With one, its min and max apply to every
        // model's page alike.
        return CategoryProductRequestParams(
            mediaType,
            categoryDataUiModel.categoryProductType.param,
            orderType,
            true,
            priceMin = priceType?.minPrice,
            priceMax = priceType?.maxPrice
        )
    }

    /**
     * Picks the page to open first, preferring what the saved params imply over expectPageIndex.
     * With null params, the free type comes from FreeBroadcastYnType.of(null), priceType is null
     * and mediaType falls back to originMediaType.
     */
    fun getInitPageIndex(
        originMediaType: MediaType,
        categoryProductType: CategoryProductType,
        categoryProductRequestParams: CategoryProductRequestParams?,
        expectPageIndex: Int
    ): Int {
        val freeBroadcastYnType = FreeBroadcastYnType.of(categoryProductRequestParams)
        val priceType = categoryProductRequestParams?.priceType
        val mediaType = categoryProductRequestParams?.mediaType ?: originMediaType


        return when (categoryProductType) {
            CategoryProductType.FREE -> {
                // Round-trips the resolved type through its freeAllParam and reads pageIndex from
                // the result, so expectPageIndex is ignored for FREE.
                FreeBroadcastYnType.of(freeBroadcastYnType.freeAllParam).pageIndex
            }
            CategoryProductType.ADULT, CategoryProductType.ENG_SUB -> {
                // mediaType is non-null here, so find always matches and this yields its ordinal,
                // the same index createRequestParams gives that media type. For example, the
                // second MediaType entry opens page 1.
                MediaType.values().find { it == mediaType }?.ordinal ?: 0
            }
            else -> {
                // Covers THOUSAND and the model-based types: a saved price tier wins, otherwise
                // expectPageIndex is used unchanged.
                priceType?.pageIndex ?: expectPageIndex
            }
        }
    }

    /**
     * Titles the page at expectPageIndex by indexing the same enum or model list that its page was
     * built from.
     */
    fun getCategoryTitle(
        categoryProductType: CategoryProductType,
        expectPageIndex: Int,
        categoryDataUiModels: List<CategoryDataUiModel>
    ): CharSequence {
        // runCatching turns an out-of-range index into the generic category title. With three
        // models and index 5, the list lookup throws and R.string.category is returned. The
        // default string is fetched on every call, even when the lookup succeeds.
        return runCatching {
            when (categoryProductType) {
                CategoryProductType.FREE -> FreeBroadcastYnType.toText(expectPageIndex)
                CategoryProductType.ADULT, CategoryProductType.ENG_SUB -> ResourceUtils.getString(MediaType.values()[expectPageIndex].strResId)
                CategoryProductType.THOUSAND -> ResourceUtils.getString(PriceType.values()[expectPageIndex].strResId)
                else -> categoryDataUiModels[expectPageIndex].categoryName
            }
        }.getOrDefault(ResourceUtils.getString(R.string.category))
    }
}
