/*
 * Concrete binding for the theme layout that turns the product list and item-decoration variables
 * into view state. Each setter stores its value, sets a dirty bit (productList 0x1, decoration
 * 0x2), notifies observers and requests a rebind; invalidateAll sets 0x4. executeBindings
 * snapshots and clears the bits under the lock, then runs only the groups whose bits are set. The
 * groups are list-based visibility for the root, header and recycler, the item animator, and the
 * decoration.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;

import java.util.List;

public class ViewHomeThemeBindingImpl extends ViewHomeThemeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewHomeThemeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array length 3: slot 0 the root ConstraintLayout, slot 1 the MoreTitleView, slot 2 the
    // RecyclerView, all found by binding tag because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewHomeThemeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.nhn.android.navertv.base.ui.view.MoreTitleView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.moreTitleView.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first pass runs every group in executeBindings, even before either variable
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, yet loses nothing, because 0x4 alone is in each mask (0x5, 0x4,
        // 0x6) that executeBindings tests.
        mDirtyFlags = 0x4L;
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
    // Dispatches by BR id; any other id leaves the state unchanged and returns false.
    if (BR.productList == variableId) {
      // Unchecked cast; a value that is not a List throws ClassCastException here.
      setProductList((List) variable);
    }
    else if (BR.horizontalItemDecoration == variableId) {
      setHorizontalItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProductList(@Nullable List productList) {
    this.mProductList = productList;
    synchronized(this) {
        // ORing keeps other pending bits; with a decoration change already pending, flags become
        // 0x3.
        mDirtyFlags |= 0x1L;
    }
    // Property observers are told of the change before the rebind is queued.
    notifyPropertyChanged(BR.productList);
    super.requestRebind();
  }
  @Override
  public void setHorizontalItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration horizontalItemDecoration) {
    this.mHorizontalItemDecoration = horizontalItemDecoration;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.horizontalItemDecoration);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing under the lock means a setter that runs while the views are
        // updated sets a fresh bit and gets another pass, rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.util.List productList = mProductList;
    androidx.recyclerview.widget.RecyclerView.ItemDecoration horizontalItemDecoration = mHorizontalItemDecoration;
    // Mask 0x5 means productList or full invalidation. After only setHorizontalItemDecoration,
    // flags are 0x2, and 0x2 & 0x5 = 0, so visibility is not recomputed.
    if ((dirtyFlags & 0x5L) != 0) {
        com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.mboundView0, productList);
        com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.moreTitleView, productList);
        com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.recyclerView, productList);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only after invalidateAll, such as at construction, and passes null as the animator.
        com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.recyclerView, null);
    }
    // Mask 0x6 means the decoration changed or full invalidation; a null decoration is handed on
    // unchanged.
    if ((dirtyFlags & 0x6L) != 0) {
        com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.recyclerView, horizontalItemDecoration);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): productList
      flag 1 (0x2L): horizontalItemDecoration
      flag 2 (0x4L): null
    flag mapping end*/
}
