/*
 * Declares the factories that the FeatureCS registered in ModuleContractLocator.CS must supply:
 * two build BaseFragment screens that take finishWhenBackPressed, one builds an Intent from a
 * Context, and all accept an optional fixedInquiryTitle that defaults to null.
 */
package com.nhn.android.navertv.base.multimodule.contracts

import android.content.Context
import android.content.Intent
import com.nhn.android.navertv.base.ui.fragment.BaseFragment

interface FeatureCS : ModuleContract {
    fun createRequestContentsFragment(
        finishWhenBackPressed: Boolean,
        fixedInquiryTitle: String? = null
    ): BaseFragment

    fun createCustomerInquiryFragment(
        finishWhenBackPressed: Boolean,
        fixedInquiryTitle: String? = null
    ): BaseFragment

    fun createCustomerInquiryActivityIntent(
        context: Context,
        fixedInquiryTitle: String? = null
    ): Intent
}
