/*
 * Concrete binding for fragment_product_more_list that turns two variables into tab and title
 * settings. moreType decides whether the tab layout is shown. showTitle switches the tab chain
 * style, indicator height and end padding through ChainTabBindingAdatper, and shows or hides the
 * title and the separator line. Setters set a dirty bit under the object lock and request a
 * rebind; executeBindings snapshots and clears the bits and updates only the views tied to the
 * bits that are set.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.base.ui.databinder.ChainTabBindingAdatper;

public class FragmentProductMoreListBindingImpl extends FragmentProductMoreListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the view pager is located by id, at slot 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 4);
  }
  /**
   * Root ConstraintLayout, held here because the base class exposes no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Bits: 0x1 moreType, 0x2 showTitle, 0x4 full invalidation set by invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentProductMoreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: root, title view, separator line, tab layout and view pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentProductMoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout) bindings[3]
        , (com.nhn.android.navertv.base.ui.view.TitleWithBackView) bindings[1]
        , (android.view.View) bindings[2]
        , (com.nhn.android.navertv.base.ui.view.FixedViewPager) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabLayout.setTag(null);
    this.titleWithBackView.setTag(null);
    this.topSeparatorLine.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Both masks tested in executeBindings, 0x5 and 0x6, contain 0x4, so a full invalidation
    // refreshes every bound view.
    synchronized(this) {
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (121 == variableId) {
      setMoreType((com.nhn.android.navertv.constants.MoreType) variable);
    }
    else if (203 == variableId) {
      setShowTitle((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMoreType(@Nullable com.nhn.android.navertv.constants.MoreType MoreType) {
    // Sets bit 0x1 under the lock shared with executeBindings and notifies observers under id 121
    // before requesting a rebind.
    this.mMoreType = MoreType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }
  @Override
  public void setShowTitle(boolean ShowTitle) {
    this.mShowTitle = ShowTitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change made during this pass schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        com.nhn.android.navertv.constants.MoreType moreType = mMoreType;
        boolean showTitle = mShowTitle;
        int tabLayoutVISIBLEGONE = 0;
        int showTitleViewVISIBLEGONE = android.view.View.GONE;
        int tabChainStyle = 0;
        float tabIndicatorHeight = 0f;
        float tabPaddingEnd = 0f;

        if ((dirtyFlags & 0x5L) != 0) {
            // Compares by reference with MoreType.RANKING; null or any other type gives GONE for
            // the tab layout.
            boolean moreTypeEqualsRanking = (moreType) == (MoreType.RANKING);
            if ((dirtyFlags & 0x5L) != 0) {
                if (moreTypeEqualsRanking) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            tabLayoutVISIBLEGONE = ((moreTypeEqualsRanking) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (showTitle) {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x800L;
                }
            }

            // Example: showTitle false gives chain style -100, indicator height 0f, end padding
            // from common_tab_padding_end, and GONE for the title and separator line; true gives
            // style 3, the common_tab_indicator_height dimension, padding 0f, and VISIBLE.
            tabChainStyle = ((showTitle) ? (3) : (-100));
            if (showTitle) {
                showTitleViewVISIBLEGONE = android.view.View.VISIBLE;
            }
            // Dimensions are read in pixels through the tab layout's resources, so they follow the
            // current display density.
            tabPaddingEnd = ((showTitle) ? (0f) : (tabLayout.getResources().getDimension(R.dimen.common_tab_padding_end)));
            if (showTitle) {
                tabIndicatorHeight = tabLayout.getResources().getDimension(R.dimen.common_tab_indicator_height);
            }
        }
        else {
            showTitleViewVISIBLEGONE = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tabLayout.setVisibility(tabLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The three tab settings and both visibilities are applied together under one mask, so
            // a showTitle change updates all of them in the same pass.
            ChainTabBindingAdatper.setTabChainStyle(this.tabLayout, tabChainStyle);
            ChainTabBindingAdatper.setTabIndicatorHeight(this.tabLayout, tabIndicatorHeight);
            ChainTabBindingAdatper.setTabPaddingEnd(this.tabLayout, tabPaddingEnd);
            this.titleWithBackView.setVisibility(showTitleViewVISIBLEGONE);
            this.topSeparatorLine.setVisibility(showTitleViewVISIBLEGONE);
        }
    }

}
