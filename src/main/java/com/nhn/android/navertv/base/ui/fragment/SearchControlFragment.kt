package com.nhn.android.navertv.base.ui.fragment

import com.nhn.android.navertv.base.ui.view.AnimatableSearchInputLayout

/**
 * Search-input hooks that a host can call on a fragment without knowing its concrete class.
 */
interface SearchControlFragment {

    /**
     * 검색 입력 EditText 시작
     */
    fun startSearchInputEditText(rawQuery: String)

    /**
     * 검색 입력 EditText 해제
     */
    fun releaseSearchInputEditText()

    /**
     * 검색 입력 레이아웃 상태 변경
     */
    fun changeSearchInputLayout(layoutState: AnimatableSearchInputLayout.LayoutState)
}
