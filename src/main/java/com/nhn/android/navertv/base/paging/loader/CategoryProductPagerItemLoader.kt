/*
 * Loads category products page by page for NBasePageLoader, turning each integer page key into one
 * blocking HomeApiV2Client request. The request is built from fixed CategoryProductRequestParams,
 * so only the offset changes between pages. doLoadPage runs fetchMoreProduct inside runBlocking,
 * maps the products to UI models, and wraps them with the response's offset and totalCount in a
 * PageLoadResult.
 */
package com.nhn.android.navertv.base.paging.loader

import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.HomeApiV2Client
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductDataUiModel
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductRequestParams
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductResult
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import annotation.ExposedApi
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.runBlocking

/**
 * The base class's pageSize comes from the same params, so the offset step in fetchMoreProduct
 * matches it.
 */
class CategoryProductPagerItemLoader(
    private val categoryProductRequestParams: CategoryProductRequestParams,
) : NBasePageLoader<CategoryProductDataUiModel>(
        categoryProductRequestParams.pageSize,
    ) {
    @ExposedApi
    @Throws(Exception::class)
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, CategoryProductDataUiModel>? =
        runBlocking {
            fetchMoreProduct(param.key)
        }?.let { categoryProductResult ->

            val products =
                categoryProductResult.productList?.map { it.toUiModel() }.orEmpty()
            PageLoadResult(
                products.toImmutableList(), // Immutable
                categoryProductResult.offset,
                categoryProductResult.totalCount,
            )
        }

    /**
     * For a negative key it returns null without any request. Otherwise the offset sent is
     * pageSize times the key: with pageSize 20, key 2 asks from item 40. The item count sent is
     * the separate count field, not pageSize.
     */
    private suspend fun fetchMoreProduct(loadKey: Int): CategoryProductResult? {
        val offset = loadKey

        val isInvalidOffset = offset < 0 // 비정상 상황만 고려

        return if (isInvalidOffset) {
            null
        } else {
            HomeApiV2Client.api
                .getCategoryProductList(
                    mediaType = categoryProductRequestParams.mediaTypePath,
                    categoryType = categoryProductRequestParams.categoryType,
                    tvod = categoryProductRequestParams.tvod,
                    svod = categoryProductRequestParams.svod,
                    orderType = categoryProductRequestParams.orderType?.v2Param,
                    free = categoryProductRequestParams.free,
                    freeAll = categoryProductRequestParams.freeAll,
                    discount = categoryProductRequestParams.discount,
                    minPrice = categoryProductRequestParams.minPrice,
                    maxPrice = categoryProductRequestParams.maxPrice,
                    minRatingCount = categoryProductRequestParams.minRatingCount,
                    minRatingScore = categoryProductRequestParams.minRatingScore,
                    offset = categoryProductRequestParams.pageSize * offset, // pageSize 는 변하지 않음, offset 만 변함
                    count = categoryProductRequestParams.count,
                ).awaitBaseModel()
                .result
        }
    }

    /**
     * Paging starts at key 0, which maps to offset 0.
     */
    override fun getInitialLoadKey(): Int = INITIAL_PAGE_KEY

    override fun getPagingType() =
        PagingType.POSITION_KEY

    companion object {
        const val INITIAL_PAGE_KEY: Int = 0
    }
}
