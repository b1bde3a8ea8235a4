/*
 * Splits a theme bundle result into the first bundle, the second bundle and the rest, and converts
 * each one to its UI model once, at construction.
 */
package com.nhn.android.navertv.base.network.client.model.theme

import com.nhn.android.navertv.base.ui.model.ThemeBundleUiModel
import com.nhn.android.navertv.base.ui.model.UiModel

data class ThemeBundleResultUiModel(
    val result: ThemeBundleResult,
) : UiModel {
    companion object {
        const val OTHER_HOME_THEME_INDEX = 2
    }

    val hasThemeBundleList = result.themeBundleList?.isNotEmpty() ?: false

    val firstOrNull: ThemeBundle?
        get() = result.themeBundleList?.getOrNull(0)
    val secondOrNull: ThemeBundle?
        get() = result.themeBundleList?.getOrNull(1)
    /**
     * With five bundles, drop(2) keeps indices 2 to 4; with one bundle, secondOrNull is null and
     * this is an empty list.
     */
    val othersOrNull: List<ThemeBundle>?
        get() = result.themeBundleList?.drop(OTHER_HOME_THEME_INDEX)

    val firstThemeBundleUiModel = firstOrNull?.toUiModel()
    val secondThemeBundleUiModel = secondOrNull?.toUiModel()
    val otherThemeBundleUiModelList = othersOrNull
        ?.map { it.toUiModel() }
        .orEmpty()
}
