/*
 * Resolves a server reward type string to CASH or COUPON; CASH matches "TICKET" rather than its
 * own name.
 */
package com.nhn.android.navertv.base.network.client.model.naverpay

import com.nhn.android.navertv.base.utils.StringUtils

enum class RewardType(val typeName: String) {
    CASH("TICKET"), COUPON("COUPON");

    companion object {
        /**
         * Scans constants in declaration order and returns the first match, or null when nothing
         * matches.
         */
        fun of(typeName: String?): RewardType? {
            for (type in values()) {
                if (StringUtils.equalsIgnoreCase(type.typeName, typeName)) {
                    return type
                }
            }
            return null
        }
    }
}
