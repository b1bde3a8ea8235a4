/*
 * Fetches pages of the user's coupons from the coupon API, 25 at a time, turning the page key into
 * an offset of key times the page size. doLoadPage hands off to pageLoadResult, which blocks its
 * thread with runBlocking while the request runs. The coupons are mapped to UI models and returned
 * with the total count and an offset derived from the response. A negative key yields null.
 */
package com.nhn.android.navertv.base.paging.loader

import annotation.ExposedApi
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.CouponDetailApiClient
import com.nhn.android.navertv.base.network.client.model.coupon.CouponsUiModel
import com.nhn.android.navertv.base.network.client.model.coupon.UserCouponsApiModel
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import kotlinx.coroutines.runBlocking

class UserCouponsPageLoader : NBasePageLoader<CouponsUiModel>(PAGE_SIZE) {

    companion object {
        private const val INITIAL_PAGE_KEY = 0
        private const val PAGE_SIZE = 25
    }

    override fun getPagingType(): PagingType = PagingType.POSITION_KEY
    override fun getInitialLoadKey(): Int = INITIAL_PAGE_KEY

    private suspend fun fetchEventDetail(
        loadKey: Int
    ): UserCouponsApiModel? {
        if (loadKey >= 0) {
            // For example, key 3 requests offset 75 with count 25.
            val response = CouponDetailApiClient.api.getMyCouponList(
                offset = (loadKey * PAGE_SIZE),
                count = PAGE_SIZE
            )
            return response.awaitBaseModel().result
        }
        return null
    }

    @Throws(InterruptedException::class)
    private fun pageLoadResult(param: PageLoadParam<Int>): PageLoadResult<Int, CouponsUiModel>? = runBlocking {

        fetchEventDetail(param.key)?.let {
            // A null coupon list gives an empty page instead of a null result.
            val uiModel = it.coupons?.map { couponItemDTO -> couponItemDTO.toUiModel() }.orEmpty()
            // The response offset minus the response count: offset 50 with count 25 gives 25, and
            // offset 0 with count 25 gives -25.
            val prevOffset = it.offset - it.count
            PageLoadResult(uiModel.toMutableList(), prevOffset, it.totalCount)
        }
    }

    @ExposedApi
    @Throws(Exception::class)
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, CouponsUiModel>? = pageLoadResult(param)
}
