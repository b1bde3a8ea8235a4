package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * <해상도 지원 여부(해상도)에 대한 Exchange Object>
 *
 * @property screenQualityCode 화질 코드
 * @property pcHd PC HD Resolution 화질 노출 가능 여부
 * @property pcFullHd PC FullHD Resolution 화질 노출 가능 여부
 * @property mobileHd Mobile HD Resolution 화질 노출 가능 여부
 * @property mobileFullHd Mobile FullHD Resolution 화질 노출 가능 여부
 * @property mobileFullHdAvailable Mobile FullHD Resolution 서비스 가능, 불가능 여부 확인용
 */
@Parcelize
data class ResolutionSupportInfo(
    @Expose
    @SerializedName("screenQualityCode")
    val screenQualityCode: String?,
    @Expose
    @SerializedName("pcHd")
    val pcHd: Boolean,
    @Expose
    @SerializedName("pcFullHd")
    val pcFullHd: Boolean,
    @Expose
    @SerializedName("mobileHd")
    val mobileHd: Boolean,
    @Expose
    @SerializedName("mobileFullHd")
    val mobileFullHd: Boolean,
    @Expose
    @SerializedName("mobileFullHdAvailable")
    val mobileFullHdAvailable: Boolean
) : Parcelable
