/*
 * Implements the big banner binding with no variables and no view updates: the root view is itself
 * the thumbnail, and every rebind only clears the dirty mask. The usual order still holds: map the
 * views, tag the root, mark the binding dirty, then let executeBindings reset the mask.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class LayoutHomeBigBannerItemBindingImpl extends LayoutHomeBigBannerItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No included layouts or id lookups are listed, so the single slot holds the root itself.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  public LayoutHomeBigBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: index 0 is the root, which is also the SimpleDraweeView thumbnail.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutHomeBigBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[0]
        );
    this.bigBannerThumbnail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag; it keeps hasPendingBindings true until the next executeBindings.
        mDirtyFlags = 1L;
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
    // Stores nothing and returns true whatever the id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to copy to views, so clearing the mask is the whole rebind and ends the
    // pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
