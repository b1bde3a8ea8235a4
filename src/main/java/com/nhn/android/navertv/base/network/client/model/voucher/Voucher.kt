/*
 * Gson-mapped record for one voucher: integer sequence numbers for the voucher and its group,
 * nullable names and group link, and nullable Joda start and end dates.
 */
package com.nhn.android.navertv.base.network.client.model.voucher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class Voucher(
    @SerializedName("voucherSeq")
    @Expose
    val voucherSeq: Int,

    @SerializedName("voucherName")
    @Expose
    val voucherName: String?,

    @SerializedName("voucherGroupSeq")
    @Expose
    val voucherGroupSeq: Int,

    @SerializedName("voucherGroupName")
    @Expose
    val voucherGroupName: String?,

    @SerializedName("voucherStartDate")
    @Expose
    val voucherStartDate: DateTime?,

    @SerializedName("voucherEndDate")
    @Expose
    val voucherEndDate: DateTime?,

    @SerializedName("voucherGroupLink")
    @Expose
    val voucherGroupLink: String?
)
