/*
 * Supplies a ViewModel factory for a fragment, resolving the lazily given store owner only when a
 * factory is requested and falling back to the fragment's own default.
 */
package com.nhn.android.navertv.base.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * As a function type, an instance fits wherever a factory-producing lambda is expected.
 */
class DefaultViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    // Uses the owner's default factory when it has one, otherwise the fragment's.
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
