/*
 * Holds three rights flags parsed from JSON and converts them into a RightContextFlagUiModel for
 * the UI.
 */
package com.nhn.android.navertv.base.network.client.model.right.contents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class RightContextFlag(
    @Expose @SerializedName("hasTvodRights") val hasTvodRights: Boolean,
    @Expose @SerializedName("hasSvodRights") val hasSvodRights: Boolean,
    @Expose @SerializedName("hasAnyVoucher") val hasAnyVoucher: Boolean
) : Visual<RightContextFlagUiModel> {

    /**
     * Each call builds a new wrapper that reads through to this instance.
     */
    override fun toUiModel() = RightContextFlagUiModel(this)
}
