/*
 * Wraps a single OnPreviewSurfaceFocusChangeListener as an immutable request object.
 */
package com.nhn.android.navertv.player.preview.surfacefocus

class PreviewSurfaceFocusRequest(
    val onPreviewSurfaceFocusChangeListener: OnPreviewSurfaceFocusChangeListener
)
