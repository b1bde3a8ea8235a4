/*
 * Binds the views of layout_additional_video_item once and tracks a single dirty flag. mapBindings
 * fills a four-slot array using sViewsWithIds. The private constructor casts each slot into the
 * parent's public fields, then calls invalidateAll to schedule one pass, which executeBindings
 * answers by clearing the flag. The layout declares no variables or observed fields, so setters
 * and field callbacks change nothing.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

public class LayoutAdditionalVideoItemBindingImpl extends LayoutAdditionalVideoItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1-3 hold the id'd children and slot 0 holds the root container, hence size 4 in
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.more_icon, 2);
    sViewsWithIds.put(R.id.poster, 3);
  }

  /**
   * Starts at -1, so hasPendingBindings reports true even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LayoutAdditionalVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // There are no expressions, so a pass only clears the flags.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1, means a pass is still owed.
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

  /**
   * Returns true for any id and stores nothing, because this binding has no variables to set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private LayoutAdditionalVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Indexes follow sViewsWithIds (title 1, more_icon 2, poster 3), and container is
      // bindings[0].
      super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the root's lookup tag before setRootTag attaches this binding to the same root
        // view.
        this.container.setTag(null);
        setRootTag(root);
        // The initial -1 becomes 0x1, and one pass is requested.
        invalidateAll();
  }

}
