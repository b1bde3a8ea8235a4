/*
 * Names the two right kinds compared with rightType strings, maps each to a Transfer, and parses
 * names by exact, case-sensitive match, returning null otherwise.
 */
package com.nhn.android.navertv.network.client.model.right

import com.nhn.android.navertv.ui.model.my.constants.Transfer

enum class RightType {
    STREAMING,
    DOWNLOAD;

    fun toTransfer(): Transfer = if (this == STREAMING) {
        Transfer.STREAMING
    } else {
        Transfer.DOWNLOAD
    }

    companion object {
        @JvmStatic
        fun of(value: String?): RightType? {
            return values().find { value == it.name }
        }

    }
}
