/*
 * Holds a tag's sequence number and nullable name parsed by Gson, and turns itself into a UI
 * model.
 */
package com.nhn.android.navertv.base.network.client.model.tag

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

/**
 * 태그 정보
 */
data class Tag(
    @Expose
    @SerializedName("tagSeq")
    val tagSeq: Int,

    @Expose
    @SerializedName("name")
    val name: String?,

    ): Visual<TagUiModel>{
    /**
     * New UI models always start unselected.
     */
    override fun toUiModel(): TagUiModel  = TagUiModel(this, false)
}
