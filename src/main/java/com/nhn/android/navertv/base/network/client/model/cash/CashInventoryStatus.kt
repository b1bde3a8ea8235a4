/*
 * Maps status text from the server onto a fixed set of states, with NONE as the fallback.
 */
package com.nhn.android.navertv.base.network.client.model.cash

import com.nhn.android.navertv.base.utils.StringUtils

enum class CashInventoryStatus {
    NONE, NORMAL, CANCEL, EXPIRE, EXHAUST;

    companion object {

        @JvmStatic
        fun of(statusText: String?): CashInventoryStatus {
            // Compares the text with each constant's name regardless of case, so "Normal" gives
            // NORMAL, and text matching no name falls through to NONE.
            for (value in CashInventoryStatus.values()) {
                if (StringUtils.equalsIgnoreCase(value.name, statusText)) {
                    return value
                }
            }

            return NONE
        }

    }
}
