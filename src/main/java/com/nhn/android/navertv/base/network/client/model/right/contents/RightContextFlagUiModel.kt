/*
 * Exposes a RightContextFlag's three booleans to the UI layer as read-only properties.
 */
package com.nhn.android.navertv.base.network.client.model.right.contents

import com.nhn.android.navertv.base.ui.model.UiModel

class RightContextFlagUiModel(private val rightContextFlag: RightContextFlag) : UiModel {

    /**
     * Each getter reads the wrapped object on every access instead of copying its value.
     */
    val hasAnyVoucher: Boolean
        get() = rightContextFlag.hasAnyVoucher

    val hasSvodRights: Boolean
        get() = rightContextFlag.hasSvodRights

    val hasTvodRights: Boolean
        get() = rightContextFlag.hasTvodRights
}
