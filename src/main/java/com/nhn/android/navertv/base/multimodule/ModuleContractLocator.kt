/*
 * Holds registered module contracts in a global lateinit slot that only the nested Initializer may
 * set; reading CS before a FeatureCS is registered throws.
 */
package com.nhn.android.navertv.base.multimodule

import com.nhn.android.navertv.base.multimodule.contracts.FeatureCS
import com.nhn.android.navertv.base.multimodule.contracts.ModuleContract

object ModuleContractLocator {
    lateinit var CS: FeatureCS
        private set


    class Initializer {
        fun initialize(moduleContract: ModuleContract) {
            // Contracts that are not FeatureCS are ignored, and a later FeatureCS replaces the
            // earlier one.
            when (moduleContract) {
                is FeatureCS -> {
                    ModuleContractLocator.CS = moduleContract
                }

            }
        }
    }
}
