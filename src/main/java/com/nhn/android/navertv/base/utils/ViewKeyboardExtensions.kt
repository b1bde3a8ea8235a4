package com.nhn.android.navertv.base.utils

import android.os.ResultReceiver
import android.view.View

/** [KeyboardUtils.hideKeyboard] for this view. */
fun View.hideKeyboard(resultReceiver: ResultReceiver? = null): Boolean = KeyboardUtils.hideKeyboard(this, resultReceiver)
