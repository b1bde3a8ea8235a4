/*
 * Receives a detach notification through its single no-argument callback.
 */
package com.nhn.android.navertv.base.listener

interface OnDetachListener {
    fun onDetach()
}
