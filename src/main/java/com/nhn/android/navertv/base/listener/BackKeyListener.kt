/*
 * Receives a back key press through its single callback method.
 */
package com.nhn.android.navertv.base.listener

interface BackKeyListener {
    fun onBackKeyClick()
}
