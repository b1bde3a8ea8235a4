/*
 * Describes each payment platform by its request code, display label and whether refunds are
 * supported.
 */
package com.nhn.android.navertv.base.constants

import kotlin.jvm.JvmStatic

enum class PaymentPlatformType(val param: String, val label: String, val refundSupport: Boolean) {
    NONE("", "", false),
    NPAY("NPAY", "네이버페이", true),
    IAB("IAB", "Google Play", false),
    IAP("IAP", "iOS", false);

    companion object {
        @JvmStatic
        fun of(param: String?): PaymentPlatformType {
            return values().find {
                it.param.equals(param, true)
            }?: NONE
        }
    }
}
