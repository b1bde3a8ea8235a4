/*
 * Applies the sort-order value to the label. setSearchOrderBy records the value with bit 0x1 and
 * requests a rebind, while invalidateAll uses bit 0x2. executeBindings takes and clears the bits,
 * then passes the label and value to SearchResultBindingAdapter.setSearchOrderByLabel if either
 * bit was set.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSearchResultFilterItemBindingImpl extends LayoutSearchResultFilterItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public LayoutSearchResultFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the LinearLayout root and 1 for the label. No view needs an id lookup, so
    // the map is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutSearchResultFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.searchResultOrderByLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone is enough because the 0x3 mask in executeBindings includes it.
        mDirtyFlags = 0x2L;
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
    // Unknown ids return false; a value for id 176 that is not a SearchOrderBy throws
    // ClassCastException.
    if (176 == variableId) {
      setSearchOrderBy((com.nhn.android.navertv.constants.SearchOrderBy) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSearchOrderBy(@Nullable com.nhn.android.navertv.constants.SearchOrderBy searchOrderBy) {
    // The value is stored before bit 0x1 is raised, so the next executeBindings reads it.
    this.mSearchOrderBy = searchOrderBy;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock means a concurrent setter's bit survives for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.nhn.android.navertv.constants.SearchOrderBy searchOrderBy = mSearchOrderBy;

    // Example: after setSearchOrderBy, the flags are 0x1 and 0x1 & 0x3 is nonzero, so the label is
    // updated. A null value reaches the adapter unchanged.
    if ((dirtyFlags & 0x3L) != 0) {

      com.nhn.android.navertv.ui.databinder.SearchResultBindingAdapter.setSearchOrderByLabel(this.searchResultOrderByLabel, searchOrderBy);
    }
  }
  /**
   * Replaced by 0x2 when the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
