/*
 * Decides which preview request holds surface focus on Android versions below O only; from API 26
 * up every method returns at once and nothing is tracked. Acquiring adds the request to a shared
 * set and then notifies every member, while removing notifies no one.
 */
package com.nhn.android.navertv.base.player.preview.surfacefocus

import android.os.Build

object PreviewSurfaceFocusManager {

    private val focusRequestSet = mutableSetOf<PreviewSurfaceFocusRequest>()

    private fun dispatchSurfaceFocusChange(request: PreviewSurfaceFocusRequest) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return
        }

        // Example: with A and B registered, acquiring B sends false to A and true to B; acquiring
        // a request already in the set still notifies everyone again.
        focusRequestSet.forEach { focusRequest ->
            focusRequest.onPreviewSurfaceFocusChangeListener.onSurfaceFocusChange(focusRequest == request)
        }
    }

    fun acquireSurfaceFocusRequest(focusRequest: PreviewSurfaceFocusRequest) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return
        }

        focusRequestSet.add(focusRequest)
        dispatchSurfaceFocusChange(request = focusRequest)
    }

    fun removeSurfaceFocusRequest(focusRequest: PreviewSurfaceFocusRequest) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return
        }

        focusRequestSet.remove(focusRequest)
    }
}
