/*
 * Data binding adapters that copy four tab-related layout attributes onto a ChainTabLayout. The
 * float dimensions are converted to int pixels by truncation before they are applied.
 */
package com.nhn.android.navertv.base.ui.databinder;

import androidx.databinding.BindingAdapter;

import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

public class ChainTabBindingAdatper {
    @BindingAdapter("tabChainStyle")
    public static void setTabChainStyle(ChainTabLayout chainTabLayout, @ChainTabLayout.TabChainStyle int chainStyle) {
        chainTabLayout.setTabChainStyle(chainStyle);
    }

    @BindingAdapter("tabIndicatorHeight")
    public static void setTabIndicatorHeight(ChainTabLayout chainTabLayout, float tabIndicatorHeight) {
        // The int cast drops the fraction, so 2.9 becomes 2, whereas the margin adapters in
        // CommonBindingAdapter round instead.
        chainTabLayout.setSelectedTabIndicatorHeight((int) tabIndicatorHeight);
    }

    @BindingAdapter("tabPaddingEnd")
    public static void setTabPaddingEnd(ChainTabLayout chainTabLayout, float tabPaddingEnd) {
        chainTabLayout.setTabPaddingEnd((int) tabPaddingEnd);
    }

    @BindingAdapter("tabPaddingStart")
    public static void setTabPaddingStart(ChainTabLayout chainTabLayout, float tabPaddingStart) {
        chainTabLayout.setTabPaddingStart((int) tabPaddingStart);
    }
}
