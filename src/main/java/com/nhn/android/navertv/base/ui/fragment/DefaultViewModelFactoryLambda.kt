/*
 * Supplies a ViewModel factory, preferring the lazily resolved owner's default factory and
 * otherwise using the fragment's own.
 */
package com.nhn.android.navertv.base.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here defers resolving the owner until a factory is requested.
        val owner = ownerDelegate.value

        // If the owner lacks a default factory, the as? cast gives null and the fragment's factory
        // is used.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
