/*
 * Lists the two right types, maps each to its Transfer value, and parses a name into a type.
 */
package com.nhn.android.navertv.base.network.client.model.right

import com.nhn.android.navertv.base.ui.model.my.constants.Transfer
import kotlin.jvm.JvmStatic

enum class RightType {
    STREAMING, DOWNLOAD;

    fun toTransfer() = when(this) {
        STREAMING -> Transfer.STREAMING
        DOWNLOAD -> Transfer.DOWNLOAD
    }

    /**
     * of() matches the exact case-sensitive enum name and returns null for null or unknown input.
     */
    companion object {
        @JvmStatic
        fun of(name: String?): RightType? = values().firstOrNull { it.name == name }
    }
}
