/*
 * Gson-mapped sale details: two platform booleans plus service, notice and event lists. Each list,
 * and each element inside it, is nullable, so readers must check both levels.
 */
package com.nhn.android.navertv.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SellInfo(

    @SerializedName("pcPossible")
    @Expose
    val pcPossible: Boolean,

    @SerializedName("mobilePossible")
    @Expose
    val mobilePossible: Boolean,

    @SerializedName("services")
    @Expose
    val services: List<ProductService?>?,

    @SerializedName("notices")
    @Expose
    val notices: List<Notice?>?,

    @SerializedName("events")
    @Expose
    val events: List<Event?>?
)
