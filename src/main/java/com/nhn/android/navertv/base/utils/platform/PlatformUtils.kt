/*
 * Static helpers, exposed to Java through @JvmStatic, that return a lifecycle or ViewModel
 * coroutine scope or launch a suspend block in one. Each launch uses the scope's own context and
 * is cancelled with that scope, when the lifecycle is destroyed or the ViewModel is cleared. The
 * Job from launch is discarded, so a caller cannot cancel one launch alone.
 */
package com.nhn.android.navertv.base.utils.platform

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 플랫폼 스코프 런처 제작 유틸
 */
object PlatformUtils {
    /**
     * 라이프사이클 스코프 획득
     */
    @JvmStatic
    fun getLifecycleScope(lifecycleOwner: LifecycleOwner): LifecycleCoroutineScope = lifecycleOwner.lifecycleScope

    /**
     * 코루틴 스코프 런처 실행
     */
    @JvmStatic
    fun launch(coroutineScope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        // The block runs with the new coroutine as its receiver scope, and failures follow the
        // given scope's exception handling.
        coroutineScope.launch { block() }
    }

    /**
     * 라이프사이클 스코프 런처 실행
     */
    @JvmStatic
    fun launchOnLifecycleScope(lifecycleOwner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        lifecycleOwner.lifecycleScope.launch { block() }
    }

    /**
     * 뷰모델 스코프 런처 실행
     */
    @JvmStatic
    fun launchOnViewModelScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) {
        viewModel.viewModelScope.launch { block() }
    }

    /**
     * 뷰모델 스코프 획득
     */
    @JvmStatic
    fun getLifecycleScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
