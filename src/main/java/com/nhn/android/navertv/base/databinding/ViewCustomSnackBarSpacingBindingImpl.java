/*
 * Concrete binding for the snack bar layout with no variables and no observed fields. On
 * construction it asks mapBindings for five views: slot 0 is the top FrameLayout, and slots 1 to 4
 * come from the id table. It passes four of them to the parent constructor and registers itself on
 * the root. The dirty flag is set by invalidateAll and cleared by executeBindings, with nothing to
 * evaluate in between.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCustomSnackBarSpacingBindingImpl extends ViewCustomSnackBarSpacingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings returns; slots must match the casts in
   * the private constructor, e.g. R.id.button goes to slot 4, which is cast to TextView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.root_container, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.message, 3);
    sViewsWithIds.put(R.id.button, 4);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * -1L has every bit set before construction finishes; the constructor's invalidateAll then
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ViewCustomSnackBarSpacingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array length: the top view in slot 0 plus the four ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewCustomSnackBarSpacingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the layout's tag on the top view; setRootTag then records this binding on the root so
    // it can be found from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so hasPendingBindings reports true until executeBindings
    // has run.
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
      // Any nonzero flag means a scheduled pass has not yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables exist, so nothing is stored, yet every variable id is reported as set.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields passed to the parent there are no observed fields whose changes could
    // call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags under the same lock invalidateAll uses; there are no expressions to
      // evaluate.
      mDirtyFlags = 0;
    }
  }
}
