/*
 * Concrete binding for the tutorial layout. It maps seven view ids to slots, lets ViewDataBinding
 * fill one array with the root and those views, and hands the views to the parent's final fields.
 * No variables are bound, so the dirty flags only record whether the pending pass has run, and
 * executeBindings clears them without touching any view.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.FixedViewPager;
import com.nhn.android.navertv.base.ui.view.ViewPagerIndicator;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the ids
    // use 1 to 7, and the constructor must read each view from the same number; for example,
    // description comes from slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tutorial_content_background, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.view_pager_indicator, 3);
    sViewsWithIds.put(R.id.tutorial_view_pager, 4);
    sViewsWithIds.put(R.id.login_button, 5);
    sViewsWithIds.put(R.id.naver_logo, 6);
    sViewsWithIds.put(R.id.login_text, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so hasPendingBindings is true until the constructor's invalidateAll
   * replaces the value with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root plus the seven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // There is nothing to rebind; clearing the flags is what makes hasPendingBindings return false
    // afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private FragmentTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The order of these casts follows the parent constructor's parameters, not the slot
      // numbers. A mismatch fails with ClassCastException or wires the wrong view to a field.
      super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (View) bindings[1]
            , (FixedViewPager) bindings[4]
            , (ViewPagerIndicator) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

}
