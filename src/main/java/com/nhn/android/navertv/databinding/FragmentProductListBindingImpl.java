/*
 * Concrete binding for fragment_product_list. It locates the layout's views once, records changed
 * bindable variables as bits in mDirtyFlags, and in executeBindings updates only the views tied to
 * those bits. Each setter stores its value, sets a bit under the object lock, notifies observers
 * and requests a rebind. executeBindings snapshots and clears the bits, then applies the filter
 * listener to the filter container's click handler, showFilter to that container's visibility, and
 * showBarrierFreeDescription to four description views. A full invalidation sets a bit that every
 * mask tests, so the first pass updates all views and also sets the RecyclerView's item animator.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class FragmentProductListBindingImpl extends FragmentProductListBinding  {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that are reached only by their id, each mapped to its slot in the bindings array; slots
   * 0 to 6 hold the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 7);
    sViewsWithIds.put(R.id.category_product_header_container, 8);
    sViewsWithIds.put(R.id.total_category_product_count, 9);
    sViewsWithIds.put(R.id.category_product_filter_label, 10);
    sViewsWithIds.put(R.id.arrow_icon, 11);
  }
  /**
   * Single wrapper reused on every pass, created lazily the first time a non-null filter listener
   * is bound.
   */
  private com.nhn.android.navertv.databinding.FragmentProductListBindingImpl.OnClickListenerImpl mFilterClickListenerOnClickAndroidViewViewOnClickListener;
  /**
   * Bits: 0x1 filter listener, 0x2 showBarrierFreeDescription, 0x4 showFilter, 0x10 full
   * invalidation. It starts at -1, and the constructor's invalidateAll replaces that with 0x10.
   */
  private long mDirtyFlags = -1L;

  public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the size of the bindings array, covering slots 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.nhn.android.navertv.ui.view.NestedCoordinatorLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the tags that mapBindings used to find these views, leaving the tags free for other
    // code.
    this.categoryProductFilterContainer.setTag(null);
    this.homeRootContainer.setTag(null);
    this.recyclerView.setTag(null);
    this.togetherBannerIcon.setTag(null);
    this.togetherCategoryDescription.setTag(null);
    this.togetherCategoryDescriptionBottomLine.setTag(null);
    this.togetherMargin.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
    setRootTag(root);
    // Schedules the first pass, which updates every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns 0x10 rather than OR-ing it in; every mask tested in executeBindings contains 0x10,
    // so all views are updated.
    synchronized(this) {
            mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any change bit is still waiting for executeBindings.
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
    if (52 == variableId) {
      setFilterClickListener((View.OnClickListener) variable);
    }
    else if (185 == variableId) {
      setShowBarrierFreeDescription((boolean) variable);
    }
    else if (192 == variableId) {
      setShowFilter((boolean) variable);
    }
    else if (213 == variableId) {
      setTotalItemCount((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilterClickListener(@Nullable View.OnClickListener FilterClickListener) {
    // Stores the field, sets bit 0x1 under the lock shared with executeBindings, tells property
    // observers that id 52 changed, then asks for a rebind.
    this.mFilterClickListener = FilterClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  @Override
  public void setShowBarrierFreeDescription(boolean ShowBarrierFreeDescription) {
    this.mShowBarrierFreeDescription = ShowBarrierFreeDescription;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }
  @Override
  public void setShowFilter(boolean ShowFilter) {
    this.mShowFilter = ShowFilter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(192);
    super.requestRebind();
  }
  @Override
  public void setTotalItemCount(int TotalItemCount) {
    this.mTotalItemCount = TotalItemCount;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh bit
    // and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        int showFilterViewVISIBLEGONE = 0;
        int showBarrierFreeDescriptionViewVISIBLEGONE = 0;
        // Reads each field once, so the whole pass works from one consistent set of values.
        android.view.View.OnClickListener filterClickListener = mFilterClickListener;
        boolean showBarrierFreeDescription = mShowBarrierFreeDescription;
        boolean showFilter = mShowFilter;
        com.nhn.android.navertv.databinding.FragmentProductListBindingImpl.OnClickListenerImpl filterClickListenerOnClickAndroidViewViewOnClickListener = null;

        // 0x11 means the listener changed or everything is invalidated; a null listener leaves the
        // local wrapper null, so the container's click handler is cleared below.
        if ((dirtyFlags & 0x11L) != 0) {
            if (filterClickListener != null) {
                filterClickListenerOnClickAndroidViewViewOnClickListener = (((mFilterClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mFilterClickListenerOnClickAndroidViewViewOnClickListener = new com.nhn.android.navertv.databinding.FragmentProductListBindingImpl.OnClickListenerImpl()) : mFilterClickListenerOnClickAndroidViewViewOnClickListener).setValue(filterClickListener));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (showBarrierFreeDescription) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // For example, false gives View.GONE, which hides the banner icon, description, bottom
            // line and margin together.
            showBarrierFreeDescriptionViewVISIBLEGONE = ((showBarrierFreeDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (showFilter) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // true gives View.VISIBLE for the filter container, and false gives View.GONE.
            showFilterViewVISIBLEGONE = ((showFilter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Per View.setOnClickListener, a non-null listener also makes the container clickable.
            this.categoryProductFilterContainer.setOnClickListener(filterClickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.categoryProductFilterContainer.setVisibility(showFilterViewVISIBLEGONE);
        }
        // Runs only on a full invalidation (the first pass or an explicit invalidateAll), because
        // no setter sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.recyclerView, null);
        }
        // Example: setShowBarrierFreeDescription(true) sets 0x2; 0x2 & 0x12 is non-zero, so these
        // four views become VISIBLE, while 0x2 & 0x11 and 0x2 & 0x14 are zero, so the filter
        // container is left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            this.togetherBannerIcon.setVisibility(showBarrierFreeDescriptionViewVISIBLEGONE);
            this.togetherCategoryDescription.setVisibility(showBarrierFreeDescriptionViewVISIBLEGONE);
            this.togetherCategoryDescriptionBottomLine.setVisibility(showBarrierFreeDescriptionViewVISIBLEGONE);
            this.togetherMargin.setVisibility(showBarrierFreeDescriptionViewVISIBLEGONE);
        }
    }

    /**
     * Forwards clicks to the listener last passed to setValue; setValue returns null for a null
     * listener, so the caller installs no wrapper in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        public com.nhn.android.navertv.databinding.FragmentProductListBindingImpl.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
