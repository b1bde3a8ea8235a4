/*
 * Shows or hides the soft keyboard for a given view through the system input method manager. The
 * manager is fetched from the application context on first use and then reused. Both calls return
 * false when the manager is unavailable.
 */
package com.nhn.android.navertv.base.utils

import android.content.Context
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.nhn.android.navertv.base.NGlobalApplication
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object KeyboardUtils {

    private val inputMethodManager: InputMethodManager? by lazy {
        NGlobalApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    /**
     * Hides using the view's window token, so a view not attached to a window has no token to
     * pass.
     */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(view: View, resultReceiver: ResultReceiver? = null): Boolean = inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0, resultReceiver) ?: false

    @JvmStatic
    @JvmOverloads
    fun showKeyboard(view: View, resultReceiver: ResultReceiver? = null): Boolean = inputMethodManager?.showSoftInput(view, 1, resultReceiver) ?: false

}
