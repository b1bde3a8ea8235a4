package com.nhn.android.navertv.network.client.model.product.v2

import com.nhn.android.navertv.base.constants.DeviceType
import com.nhn.android.navertv.base.utils.ResourceUtils

object ProductServiceGetSupportDevicesToText1 : (DeviceType) -> String {
    /**
     * Turns a device type into its display text via strResId.
     */
    override fun invoke(it: DeviceType): String = ResourceUtils.getString(it.strResId)
}
