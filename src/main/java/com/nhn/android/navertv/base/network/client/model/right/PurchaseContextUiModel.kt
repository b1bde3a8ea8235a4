/*
 * Derives display values from a PurchaseContext: currency and purchase type are parsed once at
 * construction, and the right-device list is grouped by device type and by right type so the two
 * tag getters can check which kinds are present.
 */
package com.nhn.android.navertv.base.network.client.model.right

import com.nhn.android.navertv.base.constants.ContentsTag
import com.nhn.android.navertv.base.constants.DeviceType
import com.nhn.android.navertv.base.constants.PurchaseCurrency
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.ui.model.UiModel
import org.joda.time.DateTime

data class PurchaseContextUiModel(
        val purchaseContext: PurchaseContext
) : UiModel {
    private val rightContext = purchaseContext.rightContext
    private val rightDevices: List<RightDeviceContext>? = rightContext?.rightDeviceContext
    /**
     * With no right context or no device list, both groupings are empty maps, so both tag getters
     * return null.
     */
    private val groupedByDeviceType = rightDevices?.groupBy { DeviceType.of(it.deviceType) } ?: emptyMap()
    private val groupedByRightType = rightDevices?.groupBy { RightType.of(it.rightType) } ?: emptyMap()

    val liquidationSeq: Int = purchaseContext.liquidationSeq

    val liquidationYmdt: DateTime? = purchaseContext.liquidationYmdt

    val isSeasonPurchase: Boolean = purchaseContext.isSeasonPurchase

    val purchaseCurrency: PurchaseCurrency = PurchaseCurrency.of(purchaseContext.currency)

    val purchaseType: PurchaseType = PurchaseType.of(purchaseContext.sellType ?: "")

    /**
     * MOBILE, PC 둘 중 하나만 있는 경우
     */
    val onlySupportDeviceTypeContentsTag: ContentsTag?
        get() {
            // The key set must equal exactly one type: for example, two PC devices give {PC} and
            // an ONLY_PC tag, while PC plus MOBILE, or no devices at all, give null.
            return when (groupedByDeviceType.keys) {
                setOf(DeviceType.PC) -> ContentsTag.newInstance(ContentsTag.Type.ONLY_PC)
                setOf(DeviceType.MOBILE) -> ContentsTag.newInstance(ContentsTag.Type.ONLY_MOBILE)
                else -> null
            }
        }

    /**
     * 스트리밍, 다운로드 둘 중 하나만 있는 경우
     */
    val onlySupportRightTypeContentsTag: ContentsTag?
        get() {
            // The whole key set is compared here too, so a list that mixes STREAMING with any
            // other right type gives null.
            return when (groupedByRightType.keys) {
                setOf(RightType.STREAMING) -> ContentsTag.newInstance(ContentsTag.Type.ONLY_STREAMING)
                setOf(RightType.DOWNLOAD) -> ContentsTag.newInstance(ContentsTag.Type.ONLY_MOBILE)
                else -> null
            }
        }
}
