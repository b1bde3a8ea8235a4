/*
 * Binds three values (a recycler adapter, an item decoration and a product list) onto the single
 * RecyclerView that is this layout's root. Each setter stores its value, sets one dirty bit and
 * asks for a rebind. executeBindings later takes the accumulated bits and reruns only the binding
 * adapter calls whose inputs changed. A full invalidation uses a separate bit that matches every
 * branch, so the first pass after construction applies everything, including clearing the item
 * animator.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration;

import java.util.List;

public class FragmentTopRankingPagerItemBindingImpl extends FragmentTopRankingPagerItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final RecyclerView mboundView0;

  // 0x1: adapter, 0x2: item decoration, 0x4: product list, 0x8: full rebind
  private long mDirtyFlags = -1L;

  public FragmentTopRankingPagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read after the flags are cleared, so a value set in between is applied now
    // and again on the next pass, never skipped.
    BaseRecyclerAdapter rankingProductListAdapter = mRankingProductListAdapter;
    VerticalItemDecoration verticalItemDecoration = mVerticalItemDecoration;
    List rankingProductList = mRankingProductList;

    // Only a full invalidation removes the item animator, so this runs after construction or
    // invalidateAll, not on each data change.
    if ((dirtyFlags & 0x8L) != 0) {
      CommonBindingAdapter.setRecyclerViewItemAnimator(this.mboundView0, null);
    }
    // 0xa is the decoration bit 0x2 or the full bit 0x8.
    if ((dirtyFlags & 0xaL) != 0) {
      CommonBindingAdapter.setRecyclerViewItemDecoration(this.mboundView0, verticalItemDecoration);
    }
    // 0xc is the list bit 0x4 plus the full bit. For example, after setRankingProductList alone
    // the flags are 0x4, which matches here and in the next check but not 0xa, so the decoration
    // is not reapplied.
    if ((dirtyFlags & 0xcL) != 0) {
      CommonBindingAdapter.setVisibilityBasedOnCollection(this.mboundView0, rankingProductList);
    }
    // 0xd adds the adapter bit 0x1, so changing either the adapter or the list passes both to
    // setBaseRecyclerView together. The adapter alone (0x1) skips the visibility call above.
    if ((dirtyFlags & 0xdL) != 0) {
      CommonBindingAdapter.setBaseRecyclerView(this.mboundView0, rankingProductList, rankingProductListAdapter);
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (com.nhn.android.navertv.base.BR.rankingProductListAdapter == variableId) {
        setRankingProductListAdapter((BaseRecyclerAdapter) variable);
      }
      else if (com.nhn.android.navertv.base.BR.verticalItemDecoration == variableId) {
        setVerticalItemDecoration((VerticalItemDecoration) variable);
      }
      else if (com.nhn.android.navertv.base.BR.rankingProductList == variableId) {
        setRankingProductList((List) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setRankingProductListAdapter(@Nullable BaseRecyclerAdapter RankingProductListAdapter) {
    this.mRankingProductListAdapter = RankingProductListAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.nhn.android.navertv.base.BR.rankingProductListAdapter);
    super.requestRebind();
  }
  @Override
  public void setVerticalItemDecoration(@Nullable VerticalItemDecoration VerticalItemDecoration) {
    this.mVerticalItemDecoration = VerticalItemDecoration;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.nhn.android.navertv.base.BR.verticalItemDecoration);
    super.requestRebind();
  }
  @Override
  public void setRankingProductList(@Nullable List RankingProductList) {
    this.mRankingProductList = RankingProductList;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.nhn.android.navertv.base.BR.rankingProductList);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * mapBindings was asked for one slot, and slot 0 is the root, here the RecyclerView. Clearing
   * its tag removes the marker used to find bound views, setRootTag links the root to this
   * binding, and invalidateAll queues the first full bind.
   */
  private FragmentTopRankingPagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            );
        this.mboundView0 = (RecyclerView)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

}
