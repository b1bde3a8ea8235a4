/*
 * Callback for a back key press, marked deprecated.
 */
package com.nhn.android.navertv.listener;

@Deprecated
public interface BackKeyListener {
    void onBackKeyClick();
}
