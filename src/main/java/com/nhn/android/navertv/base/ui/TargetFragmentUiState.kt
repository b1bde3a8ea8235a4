/*
 * Carries a fragment to show, plus whether to animate, which defaults to true.
 */
package com.nhn.android.navertv.base.ui

import com.nhn.android.navertv.base.ui.fragment.BaseFragment

data class TargetFragmentUiState(
    val targetFragment: BaseFragment,
    val withAnimation: Boolean = true,
)
