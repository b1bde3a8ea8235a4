package com.nhn.android.navertv.base.network.client.model.right

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductService

/**
 * 구매한 서비스 리스트
 */
data class PurchasedService(
        @Expose @SerializedName("voucherService") val voucherService: List<VoucherService>?,     // 보유한 바우처
        @Expose @SerializedName("productService") val productService: List<ProductService>?     // 보유한 서비스 상품
)
