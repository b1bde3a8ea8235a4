package com.nhn.android.navertv.base.ui.view

import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel

// Default no-op handler for a selected bundle.
fun MembershipHomeThemeView.Listener?.validateBundle(bundles: ThemeBundle) {
}

// Default no-op handler for a selected bundle with its summary product.
fun MembershipHomeThemeView.Listener?.validateBundleSummary(bundles: ThemeBundle, summaryProductUiModel: SummaryProductUiModel) {
}

/**
 * This resolves to the empty extension, so it does nothing, even for a null listener.
 */
fun MembershipHomeThemeView.Listener?.forwardBundle(bundle: ThemeBundle) {
    validateBundle(bundle)
}

fun MembershipHomeThemeView.Listener?.forwardBundleSummary(bundle: ThemeBundle, summary: SummaryProductUiModel) {
    validateBundleSummary(bundle, summary)
}
