/*
 * Concrete binding for the usable-coupon list. Construction maps seven views, five found by
 * binding tag and two by id, then marks everything dirty. Each setter stores its value, ORs in its
 * own dirty bit (0x1 overflow flag, 0x2 decoration, 0x4 adapter, 0x8 list) and requests a rebind;
 * invalidateAll sets 0x10. executeBindings snapshots and clears the flags, then runs only the
 * binding steps whose masks intersect the snapshot. Every mask includes 0x10, so a full
 * invalidation re-applies all of them.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;

import java.util.List;

public class ViewUsableCouponListBindingImpl extends ViewUsableCouponListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The guide line and the view-more text have ids but no binding expressions, so they are found
    // by id and placed in slots 5 and 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_more_guide_line, 5);
    sViewsWithIds.put(R.id.view_more_coupon_list, 6);
  }

  /**
   * All bits set before the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ViewUsableCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
  }

  private ViewUsableCouponListBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot mapping: 0 container, 1 RecyclerView, 2 separator, 3 view-more button, 4 description, 5
    // guide line, 6 view-more text.
    super(bindingComponent, roots[0], 0
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[3]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[5]
        );
    // Only the five views found by tag have their tags cleared; slots 5 and 6 were found by id.
    this.couponDescriptionLayout.setTag(null);
    this.couponListContainer.setTag(null);
    this.couponListRecyclerView.setTag(null);
    this.viewMoreCouponListButton.setTag(null);
    this.viewMoreCouponListTopSeparator.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask checked in executeBindings (0x10, 0x11, 0x12, 0x18, 0x1c), so
      // the next pass re-applies everything.
      mDirtyFlags = 0x10L;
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
    // Each id is the same one the matching setter passes to notifyPropertyChanged; an unknown id
    // returns false and changes nothing.
    if (30 == variableId) {
      // Unboxing the Boolean means a null value throws NullPointerException here.
      setCouponExceedConstraintSize((Boolean) variable);
    }
    else if (217 == variableId) {
      setVerticalItemDecoration((RecyclerView.ItemDecoration) variable);
    }
    else if (32 == variableId) {
      setCouponListAdapter((BaseRecyclerAdapter) variable);
    }
    else if (31 == variableId) {
      setCouponList((List) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCouponExceedConstraintSize(boolean CouponExceedConstraintSize) {
    this.mCouponExceedConstraintSize = CouponExceedConstraintSize;
    synchronized(this) {
      // OR keeps bits already pending from other setters, so several changes before one pass are
      // all applied.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    // Only schedules executeBindings; the views change when that pass runs.
    super.requestRebind();
  }
  @Override
  public void setVerticalItemDecoration(@Nullable RecyclerView.ItemDecoration VerticalItemDecoration) {
    this.mVerticalItemDecoration = VerticalItemDecoration;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(217);
    super.requestRebind();
  }
  @Override
  public void setCouponListAdapter(@Nullable BaseRecyclerAdapter CouponListAdapter) {
    this.mCouponListAdapter = CouponListAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public void setCouponList(@Nullable List CouponList) {
    this.mCouponList = CouponList;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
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
      // Reading and clearing under the lock means a setter racing this pass re-marks its bit and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read after the flags are cleared, so a value set after the clear is either seen
    // now or rebound again later.
    boolean couponExceedConstraintSize = mCouponExceedConstraintSize;
    androidx.recyclerview.widget.RecyclerView.ItemDecoration verticalItemDecoration = mVerticalItemDecoration;
    com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter couponListAdapter = mCouponListAdapter;
    java.util.List couponList = mCouponList;
    int couponExceedConstraintSizeViewVISIBLEViewGONE = 0;

    // 0x12 is the decoration bit 0x2 or the invalidate-all bit 0x10.
    long itemDecorationDirty = dirtyFlags & 0x12L;
    // 0x1c covers adapter 0x4, list 0x8 and 0x10; for example setCouponList alone gives 0x8 & 0x1c
    // = 0x8, so the adapter and list are re-applied together.
    long recyclerAdapterDirty = dirtyFlags & 0x1cL;
    if ((dirtyFlags & 0x11L) != 0) {
      if (couponExceedConstraintSize) {
        dirtyFlags |= 0x40L;
      }
      else {
        dirtyFlags |= 0x20L;
      }

      // The same value drives both the view-more button and its separator.
      couponExceedConstraintSizeViewVISIBLEViewGONE = ((couponExceedConstraintSize) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0x10L) != 0) {
      // Runs only on a full invalidation such as the initial pass; it sets the item animator to
      // null.
      CommonBindingAdapter.setRecyclerViewItemAnimator(this.couponListRecyclerView, null);
    }
    if (itemDecorationDirty != 0) {
      CommonBindingAdapter.setRecyclerViewItemDecoration(this.couponListRecyclerView, verticalItemDecoration);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // 0x18 means this runs when the list or everything changes, but not when only the adapter
      // changes.
      CommonBindingAdapter.setVisibilityBasedOnCollection(this.couponListRecyclerView, couponList);
    }
    if (recyclerAdapterDirty != 0) {
      CommonBindingAdapter.setBaseRecyclerView(this.couponListRecyclerView, couponList, couponListAdapter);
    }
    // Both views follow the flag together; with it false they are GONE, taking no layout space.
    if ((dirtyFlags & 0x11L) != 0) {
      this.viewMoreCouponListButton.setVisibility(couponExceedConstraintSizeViewVISIBLEViewGONE);
      this.viewMoreCouponListTopSeparator.setVisibility(couponExceedConstraintSizeViewVISIBLEViewGONE);
    }
  }

}
