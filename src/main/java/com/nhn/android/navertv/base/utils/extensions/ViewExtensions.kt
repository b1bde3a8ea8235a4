/*
 * View helpers that install an accessibility delegate announcing an element type, wrap click
 * listeners in OnSingleClickListener (optionally with a given interval), and set visibility from a
 * predicate. Through @JvmMultifileClass, Java callers reach these under the shared
 * ViewExtensionsKt facade.
 */
@file:JvmName("ViewExtensionsKt")
@file:JvmMultifileClass

package com.nhn.android.navertv.base.utils.extensions

import android.view.View
import androidx.core.view.ViewCompat
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType
import com.nhn.android.navertv.base.accessibility.AccessibilityPrefixDelegate
import com.nhn.android.navertv.base.listener.OnSingleClickListener

/**
 * 엘리먼트 타입 설정
 */
fun View.setElementType(type: AccessibilityElementType?) {
    // A null type passes an empty description, but a delegate is still installed.
    ViewCompat.setAccessibilityDelegate(this, AccessibilityPrefixDelegate.newInstance(type?.description ?: ""))
}

/**
 * 싱글 클릭 리스너 설정
 */
fun View.setOnSingleClickListener(onClickListener: View.OnClickListener) = setOnClickListener(OnSingleClickListener.wrap(onClickListener))

/**
 * 조건부 노출
 */
fun View.visibleIf(visible: (View.() -> Boolean)) {
    // False gives INVISIBLE, not GONE, so the view keeps its layout space; the predicate runs
    // once, with the view as receiver.
    visibility = if (visible()) View.VISIBLE else View.INVISIBLE
}

/**
 * 싱글 클릭 리스너 설정(인터벌 지정)
 */
fun View.setOnSingleClickListener(interval: Long, onClickListener: View.OnClickListener) = setOnClickListener(OnSingleClickListener.wrap(onClickListener, interval))
