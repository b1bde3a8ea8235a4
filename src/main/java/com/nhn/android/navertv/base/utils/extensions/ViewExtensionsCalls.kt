/*
 * Gives Java a static entry point and Kotlin a member extension for single-click listeners. The
 * import alias makes both bodies call the top-level extension instead of themselves.
 */
package com.nhn.android.navertv.base.utils.extensions

import android.view.View
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener as setOnSingleClickListenerOfView

/**
 * The extensions of ViewExtensions.kt in the forms the callers use them: `ViewExtensions.setOnSingleClickListener(view) { }`
 * and, imported from here, `view.setOnSingleClickListener { }`.
 */
object ViewExtensions {

    @JvmStatic
    fun setOnSingleClickListener(view: View, onClickListener: View.OnClickListener) =
        view.setOnSingleClickListenerOfView(onClickListener)

    /**
     * Renamed for the JVM because its compiled form, setOnSingleClickListener(View,
     * OnClickListener), matches the method above.
     */
    @JvmName("setOnSingleClickListenerOn")
    fun View.setOnSingleClickListener(onClickListener: View.OnClickListener) =
        setOnSingleClickListenerOfView(onClickListener)
}
