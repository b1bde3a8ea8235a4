/*
 * Concrete binding for view_cash_text built over several root views with no id table: mapBindings
 * finds all three views by their binding tags, and the constructor passes slot 1 as cashIcon, slot
 * 0 as cashText and slot 2 as stroke. With no variables, the dirty flag only records that an
 * invalidate is pending until executeBindings clears it.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCashTextBindingImpl extends ViewCashTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view is reached by its binding tag; the count 3 passed to mapBindings must
   * match the slots read in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ViewCashTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewCashTextBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[0]
        , (android.view.View) bindings[2]
        );
    // All three views were found by tag, so each tag is cleared here before setRootTag registers
    // the binding.
    this.cashIcon.setTag(null);
    this.cashText.setTag(null);
    this.stroke.setTag(null);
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
