/*
 * Pushes the item list and adapter into the RecyclerView through CommonBindingAdapter. Each setter
 * stores its value, ORs in its dirty bit, notifies the property id and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then runs only the adapter calls
 * whose inputs are dirty. Bit 0x4 is the full-invalidation bit set by the constructor, and it
 * reruns all three calls.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;

import java.util.List;

public class FragmentCategoryPagerItemBindingImpl extends FragmentCategoryPagerItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;
  public FragmentCategoryPagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A one-slot array holding only the root RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentCategoryPagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    this.categoryRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 replaces pending bits; both the 0x6 and 0x7 masks include 0x4, so every
        // binding call reruns.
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
    // The ids match the ones passed to notifyPropertyChanged in the setters; any other id returns
    // false and stores nothing.
    if (21 == variableId) {
      setCategoryItemListAdapter((BaseRecyclerAdapter) variable);
    }
    else if (20 == variableId) {
      setCategoryItemList((List) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategoryItemList(@Nullable List CategoryItemList) {
    this.mCategoryItemList = CategoryItemList;
    synchronized(this) {
        // OR keeps other pending bits, so setting both variables before a frame yields 0x3 and one
        // combined rebind.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setCategoryItemListAdapter(@Nullable BaseRecyclerAdapter CategoryItemListAdapter) {
    this.mCategoryItemListAdapter = CategoryItemListAdapter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field CategoryItemListAdapter
    BaseRecyclerAdapter CategoryItemListAdapter = mCategoryItemListAdapter;
    // field CategoryItemList
    List CategoryItemList = mCategoryItemList;

    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on full invalidation, so the item animator is cleared once, not on every data
      // change.
      CommonBindingAdapter.setRecyclerViewItemAnimator(this.categoryRecyclerView, (RecyclerView.ItemAnimator) null);
    }
    // Mask 0x6 is the list bit or the full bit. Example: only the adapter set gives flags 0x1, and
    // 0x1 & 0x6 = 0, so visibility is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      CommonBindingAdapter.setVisibilityBasedOnCollection(this.categoryRecyclerView, CategoryItemList);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Mask 0x7 covers every bit, so a change to either the adapter or the list rebinds the
      // RecyclerView.
      CommonBindingAdapter.setBaseRecyclerView(this.categoryRecyclerView, CategoryItemList, CategoryItemListAdapter);
    }
  }
  /* flag mapping
      flag 0 (0x1L): categoryItemListAdapter
      flag 1 (0x2L): categoryItemList
      flag 2 (0x4L): null
    flag mapping end*/
}
