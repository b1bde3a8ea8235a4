/*
 * Contract for objects that start their work in a scope supplied by the caller.
 */
package com.nhn.android.navertv.base.utils.platform

import kotlinx.coroutines.CoroutineScope

/**
 * 런처 인터페이스
 */
internal interface CoroutineLauncher {
    fun launch(scope: CoroutineScope)
}
