/*
 * Fans one set of window insets out to several appliers: apply forwards the same insets, null
 * included, to each registered applier in the order it was added.
 */
package com.nhn.android.navertv.base.window

import android.view.WindowInsets

class CompositeWindowInsetApplier : WindowInsetApplier {
    private val windowInsetAppliers = mutableListOf<WindowInsetApplier>()

    override fun apply(insets: WindowInsets?) {
        windowInsetAppliers.forEach {
            it.apply(insets)
        }
    }

    fun add(windowInsetApplier: WindowInsetApplier) {
        windowInsetAppliers.add(windowInsetApplier)
    }

    fun remove(windowInsetApplier: WindowInsetApplier) {
        windowInsetAppliers.remove(windowInsetApplier)
    }

    fun clear() {
        windowInsetAppliers.clear()
    }
}
