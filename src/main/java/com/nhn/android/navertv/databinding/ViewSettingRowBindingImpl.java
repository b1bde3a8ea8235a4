/*
 * Concrete binding for the setting row. It maps four tagged views, clears their tags and keeps
 * references to them. The layout has no variables or expressions, so executeBindings only resets
 * the dirty flag, and hasPendingBindings reports true from construction until that first pass
 * runs.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewSettingRowBindingImpl extends ViewSettingRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * This is the fourth mapped view and has no public field; it is kept so that its tag can be
   * cleared in the constructor.
   */
  @NonNull
  private final android.view.View mboundView3;

  public ViewSettingRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }

  private ViewSettingRowBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // The slots are title at 0, subtitle at 1, indicator at 2, and mboundView3 at 3.
    super(bindingComponent, roots[0], 0
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[0]
        );
    this.indicator.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 marks a full rebind. Since executeBindings has nothing to refresh, the
      // bit only affects what hasPendingBindings reports.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag under the lock is the entire pass, and no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // bit 0: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
