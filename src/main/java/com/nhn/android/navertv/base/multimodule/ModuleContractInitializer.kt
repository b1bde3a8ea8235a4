/*
 * Wraps the locator's nested Initializer so callers can register a ModuleContract without touching
 * ModuleContractLocator directly.
 */
package com.nhn.android.navertv.base.multimodule

import com.nhn.android.navertv.base.multimodule.contracts.ModuleContract

class ModuleContractInitializer {
    private val internalInitializer = ModuleContractLocator.Initializer()

    fun initialize(moduleContract: ModuleContract) {
        internalInitializer.initialize(moduleContract)
    }
}
