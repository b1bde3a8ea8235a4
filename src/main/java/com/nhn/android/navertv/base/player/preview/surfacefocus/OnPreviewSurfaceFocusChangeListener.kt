/*
 * Callback through which a preview player learns whether it currently holds surface focus.
 */
package com.nhn.android.navertv.base.player.preview.surfacefocus

interface OnPreviewSurfaceFocusChangeListener {

    fun onSurfaceFocusChange(focused: Boolean)

}
