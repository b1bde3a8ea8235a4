/*
 * Binds a swipe-to-refresh list screen. A paged adapter, a paged list and an item decoration go to
 * the RecyclerView, and a show-empty flag toggles an included empty-list layout. Each setter
 * stores its value, sets one bit in mDirtyFlags and calls requestRebind. executeBindings later
 * takes and clears those bits and updates only the views whose masks match. invalidateAll marks
 * everything and also invalidates the included binding, so the first pass after construction
 * writes every view once. hasPendingBindings and setLifecycleOwner likewise reach into the
 * included binding.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nhn.android.navertv.R;

public class FragmentCashChargedListBindingImpl extends FragmentCashChargedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots are used; slot 1, the ConstraintLayout, holds an include of
        // layout_empty_cash_charged_list whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"layout_empty_cash_charged_list"}, new int[] {3},
                new int[] {R.layout.layout_empty_cash_charged_list});
        // No views are located by id here; every bound view is found by tag through mapBindings.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    @Nullable
    private final LayoutEmptyCashChargedListBinding emptyListBinding;

    public FragmentCashChargedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4: index 0 is the SwipeRefreshLayout root, 1 the content
        // ConstraintLayout, 2 the RecyclerView and 3 the included empty-list binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCashChargedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.chargedCashRecyclerView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emptyListBinding = (com.nhn.android.navertv.databinding.LayoutEmptyCashChargedListBinding) bindings[3];
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.emptyListBinding);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x10, so the first executeBindings runs
        // every block once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 0x10 is the invalidate-all bit; it is part of the 0x12, 0x14 and 0x19 masks, so all
        // three binding blocks run.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        emptyListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included empty-list binding also counts, since its flags are
        // separate from mDirtyFlags.
        if (emptyListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched to setters; an unknown id returns false so the caller can tell that
        // nothing was set.
        if (138 == variableId) {
            setPagedListAdapter((com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter) variable);
        }
        else if (109 == variableId) {
            // The cast value is unboxed into the boolean setter, so a null Boolean throws
            // NullPointerException.
            setIsShowEmptyView((java.lang.Boolean) variable);
        }
        else if (217 == variableId) {
            setVerticalItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (137 == variableId) {
            setPagedList((androidx.paging.PagedList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagedListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter PagedListAdapter) {
        this.mPagedListAdapter = PagedListAdapter;
        synchronized(this) {
            // Bit 0x1 is only in the 0x19 mask, so changing the adapter re-runs just the adapter
            // and list binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setIsShowEmptyView(boolean IsShowEmptyView) {
        this.mIsShowEmptyView = IsShowEmptyView;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x12 mask: it changes the empty view and nothing on the
            // RecyclerView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setVerticalItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration VerticalItemDecoration) {
        this.mVerticalItemDecoration = VerticalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void setPagedList(@Nullable androidx.paging.PagedList PagedList) {
        this.mPagedList = PagedList;
        synchronized(this) {
            // Bit 0x8 shares the 0x19 mask with the adapter, so setBaseRecyclerView receives the
            // current list and adapter together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same owner.
        emptyListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered and
        // this returns false for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter pagedListAdapter = mPagedListAdapter;
        boolean isShowEmptyView = mIsShowEmptyView;
        androidx.paging.PagedList pagedList = mPagedList;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration verticalItemDecoration = mVerticalItemDecoration;
        int isShowEmptyViewViewGONEVISIBLE = 0;

        // Mask 0x12 means isShowEmptyView or invalidate-all. Example: after only
        // setIsShowEmptyView(true) the flags are 0x2, so this block and the last one run with
        // VISIBLE, while 0x2 & 0x14 and 0x2 & 0x19 are zero and the RecyclerView is left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(isShowEmptyView) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                    isShowEmptyViewViewGONEVISIBLE = ((isShowEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.chargedCashRecyclerView, verticalItemDecoration);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.chargedCashRecyclerView, pagedList, pagedListAdapter);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The included layout's root visibility and its own show variable are both driven by
            // the same flag.
            this.emptyListBinding.getRoot().setVisibility(isShowEmptyViewViewGONEVISIBLE);
            this.emptyListBinding.setShow(isShowEmptyView);
        }
        // Runs the include's pending bindings after its show variable was set above.
        executeBindingsOn(emptyListBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pagedListAdapter
        flag 1 (0x2L): isShowEmptyView
        flag 2 (0x4L): verticalItemDecoration
        flag 3 (0x8L): pagedList
        flag 4 (0x10L): null
        flag 5 (0x20L): isShowEmptyView.ViewGONE
        flag 6 (0x40L): isShowEmptyView.ViewVISIBLE
    flag mapping end*/
}
