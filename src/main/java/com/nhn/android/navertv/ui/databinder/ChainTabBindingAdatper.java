/*
 * Data binding adapters that let layout XML set the chain style, indicator height and start and
 * end tab padding of a ChainTabLayout. The float dimensions are cut to whole pixels by an int
 * cast, so 3.9 becomes 3 and is not rounded.
 */
package com.nhn.android.navertv.ui.databinder;

import androidx.databinding.BindingAdapter;

import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;

public class ChainTabBindingAdatper {
    
    @BindingAdapter("tabChainStyle")
    public static void setTabChainStyle(ChainTabLayout tabLayout, @ChainTabLayout.TabChainStyle int tabChainStyle) {
        tabLayout.setTabChainStyle(tabChainStyle);
    }
    
    @BindingAdapter("tabIndicatorHeight")
    public static void setTabIndicatorHeight(ChainTabLayout tabLayout, float height) {
        tabLayout.setSelectedTabIndicatorHeight((int) height);
    }
    
    @BindingAdapter("tabPaddingEnd")
    public static void setTabPaddingEnd(ChainTabLayout tabLayout, float left) {
        tabLayout.setTabPaddingEnd((int) left);
    }
    
    @BindingAdapter("tabPaddingStart")
    public static void setTabPaddingStart(ChainTabLayout tabLayout, float left) {
        tabLayout.setTabPaddingStart((int) left);
    }
    
}
