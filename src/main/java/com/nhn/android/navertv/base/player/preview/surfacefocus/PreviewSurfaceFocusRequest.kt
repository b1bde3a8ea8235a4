/*
 * Plain class compared by identity, pairing a focus listener with its own entry in the focus set.
 */
package com.nhn.android.navertv.base.player.preview.surfacefocus

class PreviewSurfaceFocusRequest(
    val onPreviewSurfaceFocusChangeListener: OnPreviewSurfaceFocusChangeListener,
)
