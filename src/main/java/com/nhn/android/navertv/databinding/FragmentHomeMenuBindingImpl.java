/*
 * Concrete binding for fragment_home_menu. mapBindings collects the layout's views into an array,
 * the constructor passes them to the parent's final fields, and a dirty-flag word guarded by the
 * object lock tracks pending work. With no variables, setVariable, onFieldChange and
 * executeBindings do no data work; executeBindings only clears the flags that invalidateAll set.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.FixedViewPager;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;

public class FragmentHomeMenuBindingImpl extends FragmentHomeMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps four view ids to their slots in the bindings array. Slot 0 holds the root
   * CoordinatorLayout, as the constructor's cast shows.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.home_bi_container, 2);
    sViewsWithIds.put(R.id.cast_button, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
  }

  /**
   * Starts at -1, with every bit set, so a fresh binding counts as pending. invalidateAll then
   * narrows the flags to bit 0.
   */
  private long mDirtyFlags = -1;

  public FragmentHomeMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentHomeMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MediaRouteButton) bindings[3]
        , (FrameLayout) bindings[2]
        , (CoordinatorLayout) bindings[0]
        , (ChainTabLayout) bindings[4]
        , (FixedViewPager) bindings[1]
        );
    // Clears the root's plain tag, then setRootTag records this binding on the root view.
    this.homeRootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Returns true for any id and value without storing anything, since this class declares no
    // variables to set.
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
        mDirtyFlags = 0;
    }
  }
}
