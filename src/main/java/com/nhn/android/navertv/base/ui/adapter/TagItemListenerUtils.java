/*
 * Static helpers for tag clicks, where dispatchTagClicked simply forwards its arguments to
 * onTagClicked.
 */
package com.nhn.android.navertv.base.ui.adapter;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.network.client.model.tag.TagUiModel;

public final class TagItemListenerUtils {
    // Default tag click handling: does nothing.
    public static void onTagClicked(TagItemAdapter.Listener listener, @Nullable TagUiModel tagUiModel) {
    }

    public static void dispatchTagClicked(TagItemAdapter.Listener listener, TagUiModel tagUiModel) {
        onTagClicked(listener, tagUiModel);
    }
}
