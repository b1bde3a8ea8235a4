/*
 * Concrete banner binding that only locates views. The layout has no bound expressions, so
 * executeBindings just clears the dirty flag that invalidateAll set. The constructor maps four
 * slots, keeps the root ConstraintLayout privately and hands the icon, title and description to
 * the base class.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class LayoutChinaCategoryBannerBindingImpl extends LayoutChinaCategoryBannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.banner_icon, 1);
    sViewsWithIds.put(R.id.banner_title, 2);
    sViewsWithIds.put(R.id.banner_description, 3);
  }

  /**
   * Root container at slot 0. It has no public field, so it is reachable only through getRoot().
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public LayoutChinaCategoryBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutChinaCategoryBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers come from the ID table above (icon 1, title 2, description 3), while the order
    // of the arguments follows the base constructor.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.view.View) bindings[1], (android.widget.TextView) bindings[2]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Accepts every variable ID without storing anything, so callers never see a failure here.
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
