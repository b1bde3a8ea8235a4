/*
 * Registers this module's FeatureCS contract implementation at startup. onCreate builds an object
 * whose three methods delegate to the activity intent and fragment factories, hands it to
 * ModuleContractInitializer, and reports success.
 */
package com.nhn.android.navertv.feature.cs

import androidx.annotation.VisibleForTesting
import com.nhn.android.navertv.base.AbstractInitializer
import com.nhn.android.navertv.base.multimodule.ModuleContractInitializer
import com.nhn.android.navertv.base.multimodule.contracts.FeatureCS
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import android.content.Context
import android.content.Intent

class Initializer : AbstractInitializer() {

    @VisibleForTesting
    internal fun createModuleContractImplementation(): FeatureCS = object : FeatureCS {

        override fun createCustomerInquiryActivityIntent(context: Context, fixedInquiryTitle: String?): Intent =
            CustomerInquiryActivity.createIntent(context, fixedInquiryTitle)

        override fun createCustomerInquiryFragment(finishWhenBackPressed: Boolean, fixedInquiryTitle: String?): BaseFragment =
            CustomerInquiryFragment.newInstance(finishWhenBackPressed, fixedInquiryTitle)

        override fun createRequestContentsFragment(finishWhenBackPressed: Boolean, fixedInquiryTitle: String?): BaseFragment =
            RequestContentsFragment.newInstance(finishWhenBackPressed, fixedInquiryTitle)

    }

    /**
     * Always returns true; the registration runs as a side effect inside also before the value is
     * returned.
     */
    override fun onCreate(): Boolean = true.also { ModuleContractInitializer().initialize(createModuleContractImplementation()) }

}
