/*
 * Concrete binding for the tutorial row layout, whose root is itself the tutorialImage view, so
 * one binding slot is enough. No variables are bound; the dirty flags only record whether the
 * initial pass queued by the constructor has run.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentTutorialRowBindingImpl extends FragmentTutorialRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentTutorialRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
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
    // Any id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private FragmentTutorialRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root view, passed up as tutorialImage. Its tag is cleared after the parent
      // stores it and before setRootTag links the root to this binding.
      super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[0]
            );
        this.tutorialImage.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

}
