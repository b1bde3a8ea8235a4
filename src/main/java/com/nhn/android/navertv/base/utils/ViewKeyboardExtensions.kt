package com.nhn.android.navertv.base.utils

import android.content.Context
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard from this view's window, as [KeyboardUtils.hideKeyboard] does. The result
 * and resultReceiver are those of InputMethodManager.hideSoftInputFromWindow; false when the
 * service is missing.
 */
fun View.hideKeyboard(resultReceiver: ResultReceiver? = null): Boolean =
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0, resultReceiver) ?: false
