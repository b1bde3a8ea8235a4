/*
 * Screen state that pairs a fixed inquiry title with a flag for back-press finishing.
 */
package com.nhn.android.navertv.feature.cs.model

data class CustomerInquiryUiState(
    val fixedInquiryTitle: String,
    val finishWhenBackPressed: Boolean,
)
