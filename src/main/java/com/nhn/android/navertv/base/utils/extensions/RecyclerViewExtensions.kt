package com.nhn.android.navertv.base.utils.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setItemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
    // Every existing decoration is removed, so at most one remains.
    if (itemDecorationCount > 0) {
        // Remove from the end so remaining indices stay valid.
        for (i in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(i)
        }
    }

    // A null argument just leaves the view undecorated.
    itemDecoration ?: return
    this.addItemDecoration(itemDecoration)
}
