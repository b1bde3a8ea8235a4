/*
 * Carries sale availability for PC and mobile plus optional lists of services, notices, events and
 * voucher services, filled from JSON by Gson through the @SerializedName keys.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.right.VoucherService

/**
 * Each list is nullable, so a reader must handle null before iterating; unlike Right and
 * RightDevice, this class is not Parcelable.
 */
data class SellInfo (
        @Expose
        @SerializedName("pcPossible")
        val pcPossible: Boolean,
        @Expose
        @SerializedName("mobilePossible")
        val mobilePossible: Boolean,
        @Expose
        @SerializedName("services")
        val services: List<ProductService>?,
        @Expose
        @SerializedName("notices")
        val notices: List<Notice>?,
        @Expose
        @SerializedName("events")
        val events: List<Event>?,
        @Expose
        @SerializedName("voucherServices")
        val voucherServices: List<VoucherService>?
)
