/*
 * Adapts a plain View to the sticky-header contract of StickyHeaderNestedScrollView by forwarding
 * height, top, translation and bring-to-front to that view. The sticky state lives in a LiveData
 * that setStickyEnabled writes and observers read. It holds no value until first set, and
 * isStickyEnabled reports that as false.
 */
package com.nhn.android.navertv.base.ui.view

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class StickHeaderView(private val view: View) : StickyHeaderNestedScrollView.StickyHeader {

    private val observableStickyData = MutableLiveData<Boolean>()

    override fun bringToFront() {
        view.bringToFront()
    }

    override fun getHeight(): Int {
        return view.height
    }

    override fun getObservableSticky(): LiveData<Boolean> {
        return this.observableStickyData
    }

    override fun getStickyTop(): Int {
        return view.top
    }

    fun isStickyEnabled(): Boolean {
        return this.observableStickyData.value ?: false
    }

    override fun setTranslationY(translationY: Float) {
        view.translationY = translationY
    }

    /**
     * There is no bottom limit and no margin, and the header is drawn at the front level.
     */
    override fun getStickyBottomLimit(): Int {
        return StickyHeaderNestedScrollView.BOTTOM_LIMIT_UNSPECIFIED
    }

    override fun getStickyMargin(): Int {
        return 0
    }

    override fun getZLevel(): Int {
        return StickyHeaderNestedScrollView.STICKY_LEVEL_FRONT
    }

    fun setStickyEnabled(enabled: Boolean) {
        this.observableStickyData.value = enabled
    }
}
