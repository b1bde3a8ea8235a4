/*
 * Concrete binding for fragment_theme_product_list. ViewDataBinding.mapBindings fills a 4-slot
 * array in which slot 0 is the root, slot 1 the recycler view, and slots 2 and 3 the ids listed in
 * sViewsWithIds. The private constructor casts each slot to its field and clears the tags used to
 * find slots 0 and 1. A single dirty bit, set at construction and by invalidateAll, makes
 * executeBindings set the recycler view's item animator to null once per invalidation.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentThemeProductListBindingImpl extends FragmentThemeProductListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor: slot 2 is the header and
    // slot 3 is the separator.
    sViewsWithIds.put(R.id.title_with_back_view, 2);
    sViewsWithIds.put(R.id.title_back_with_view_separator_line, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentThemeProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the recycler view and the two ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentThemeProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable local fields. The slot-to-parameter order must match the table, or a cast
    // fails with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.view.View) bindings[3]
        , (com.nhn.android.navertv.base.ui.view.TitleWithBackView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so the first executeBindings applies the item animator.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit executeBindings checks.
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
    long dirtyFlags = 0;
    // The flags are copied and cleared atomically, so an invalidation during this pass schedules
    // its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, flags of 0x1 after construction clear the animator; a pass with flags 0 does
    // nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.recyclerView, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
