/*
 * Gives a viewModels-style delegate its default factory: when invoked, it resolves the lazy owner
 * and prefers that owner's default factory over the fragment's.
 */
package com.nhn.android.navertv.base.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * EventListFragment의 viewModels 위임에서 기본 ViewModelProvider.Factory를 가져오기 위한 클래스
 * (owner가 HasDefaultViewModelProviderFactory가 아니면 Fragment의 기본 Factory를 사용)
 */
class EventListFragmentViewModelProviderFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here, not at construction, resolves the owner only when a factory is
        // requested.
        val owner = ownerDelegate.value
        // An owner lacking a default factory yields null, so the fragment's factory is used.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
