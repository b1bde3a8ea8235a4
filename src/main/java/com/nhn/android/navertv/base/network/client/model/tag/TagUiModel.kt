/*
 * Wraps a Tag with a mutable selection flag; when diffing, only tagSeq decides whether two items
 * are the same.
 */
package com.nhn.android.navertv.base.network.client.model.tag

import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel

data class TagUiModel(val tag: Tag, var selected: Boolean = false) : UiModel, DiffItem<TagUiModel> {

    override fun areItemsTheSame(target: TagUiModel): Boolean {
        return this.tag.tagSeq == target.tag.tagSeq
    }

    override fun areContentsTheSame(target: TagUiModel): Boolean {
        // Data-class equality compares both tag and selected, so a selection toggle counts as
        // changed content.
        return this == target
    }
}
