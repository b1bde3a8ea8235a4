/*
 * Defines the two charged-cash purchase types and maps a type string to one by matching constant
 * names without regard to case, falling back to NORMAL.
 */
package com.nhn.android.navertv.base.network.client.model.cash.charged

import com.nhn.android.navertv.base.utils.StringUtils

import kotlin.jvm.JvmStatic

enum class CashChargedType {
    NORMAL, REWARD;

    companion object {
        // 일치하는 타입이 없으면 NORMAL 반환
        @JvmStatic
        fun of(typeText: String?): CashChargedType {
            CashChargedType.values().forEach {
                if (StringUtils.equalsIgnoreCase(it.name, typeText)) {
                    return it
                }
            }
            return NORMAL
        }
    }
}
