/*
 * Binds a subtitle layout whose top level is made of several root views. The two mapped slots
 * become mainSubtitle and secondarySubtitle, and the first root serves as the binding root. With
 * no variables and no expressions, the dirty flag only tracks whether the single initial pass has
 * run.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.player.subtitle.SubtitleTextView;

public class ViewSubtitleBindingImpl extends ViewSubtitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ViewSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Two slots are mapped. With sViewsWithIds null, no views are looked up by id.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  private ViewSubtitleBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (SubtitleTextView) bindings[0]
        , (SubtitleTextView) bindings[1]
        );
    this.mainSubtitle.setTag(null);
    this.secondarySubtitle.setTag(null);
    // Tags every root, not only roots[0], so each one can be traced back to this binding.
    setRootTag(roots);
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
    // Returns true for any id without storing anything, since this binding declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write. Clearing the flag makes hasPendingBindings report false after the
    // first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
