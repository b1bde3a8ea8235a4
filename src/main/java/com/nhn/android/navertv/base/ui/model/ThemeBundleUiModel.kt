/*
 * Wraps a ThemeBundle for the home screen, exposing its number, catalogue type and title, plus a
 * capped list of product UI models. It can also build a HomeThemeView that is bound to this model.
 */
package com.nhn.android.navertv.base.ui.model

import android.content.Context
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundle
import com.nhn.android.navertv.base.ui.view.HomeThemeView

class ThemeBundleUiModel(val themeBundle: ThemeBundle) : UiModel {
    /**
     * Never below 10, so a count of 3 still allows ten products while 15 allows fifteen.
     */
    private val exposalProductCountAtLeast = themeBundle.exposalProductCount.coerceAtLeast(10)
    val themeNo = themeBundle.themeNo
    val catalogueType = themeBundle.catalogueType ?: ""

    fun createOthersHomeThemeView(
        context: Context,
        onThemeClickListener: HomeThemeView.OnThemeClickListener,
    ) = HomeThemeView(context).apply {
        setBundles(this@ThemeBundleUiModel)
        this.onThemeClickListener = onThemeClickListener
    }

    /**
     * Rebuilt on each read, and empty when the bundle has no products.
     */
    val productListUiModel: List<SummaryProductResultUiModel>
        get() = themeBundle.summaryProducts?.take(exposalProductCountAtLeast)?.map { it.toUiModel() }
            ?: emptyList()
    val themeTitleOrEmpty: String
        get() = themeBundle.themeTitle ?: ""
}
