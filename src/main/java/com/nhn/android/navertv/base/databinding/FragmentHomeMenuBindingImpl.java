/*
 * Concrete binding for fragment_home_menu. The constructor resolves the six views from the
 * inflated tree in one pass and hands them to FragmentHomeMenuBinding. The layout has no variables
 * or observable fields, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeMenuBindingImpl extends FragmentHomeMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
    // root, which the constructor reads as the coordinator root.
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.home_bi_container, 3);
    sViewsWithIds.put(R.id.cast_button, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
  }

  /**
   * -1L has every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomeMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array size: the root plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentHomeMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (androidx.mediarouter.app.MediaRouteButton) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout) bindings[5]
        , (com.nhn.android.navertv.base.ui.view.FixedViewPager) bindings[1]
        );
    // Clears the root's tag, which mapBindings has already read while resolving views.
    this.homeRootContainer.setTag(null);
    // Records this binding on the root view, so later lookups for that view return this instance
    // instead of building another.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough with no variables; any non-zero value means a rebind is pending.
        mDirtyFlags = 1;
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
    // The layout has no variables, so the id and value are ignored and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to push into the views, so binding only clears the flag under the same
        // lock that hasPendingBindings reads.
        mDirtyFlags = 0;
    }
  }
}
