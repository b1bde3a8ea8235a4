/*
 * Pulls the two views from the inflated tree and pushes the adapter, paged list and item
 * decoration into the recycler view through CommonBindingAdapter. Each setter records its value,
 * sets its bit in mDirtyFlags under the lock and requests a rebind; executeBindings takes the bits
 * and runs only the adapter calls whose inputs changed. Bits are 0x1 adapter, 0x4 decoration, 0x8
 * paged list and 0x10 full refresh; setIsShowEmptyView stores its flag without touching them.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.ui.adapter.paging.BasePagedListAdapter;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCashChargedListBindingImpl extends FragmentCashChargedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id table: both slots come from mapBindings alone.
        sViewsWithIds = null;
    }

    public FragmentCashChargedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCashChargedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the refresh root and slot 1 the recycler view; 0 observable fields matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.chargedCashRecyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks of executeBindings, so a full refresh reapplies the
                // decoration and the list with its adapter.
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
        // Dispatches on BR ids; isShowEmptyView unboxes, so null there throws
        // NullPointerException, while the three object values accept null.
        if (BR.pagedListAdapter == variableId) {
            setPagedListAdapter((BasePagedListAdapter) variable);
        }
        else if (BR.isShowEmptyView == variableId) {
            setIsShowEmptyView((boolean) variable);
        }
        else if (BR.verticalItemDecoration == variableId) {
            setVerticalItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (BR.pagedList == variableId) {
            setPagedList((PagedList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowEmptyView(boolean IsShowEmptyView) {
        // Only the field is written: no dirty bit, notification or rebind follows.
        this.mIsShowEmptyView = IsShowEmptyView;
    }
    @Override
    public void setPagedList(@Nullable PagedList PagedList) {
        // Bit 0x8 reaches only the list and adapter call.
        this.mPagedList = PagedList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pagedList);
        super.requestRebind();
    }
    @Override
    public void setPagedListAdapter(@Nullable BasePagedListAdapter PagedListAdapter) {
        this.mPagedListAdapter = PagedListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pagedListAdapter);
        super.requestRebind();
    }
    @Override
    public void setVerticalItemDecoration(@Nullable RecyclerView.ItemDecoration VerticalItemDecoration) {
        // Bit 0x4 reaches only the decoration call.
        this.mVerticalItemDecoration = VerticalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.verticalItemDecoration);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under one lock, so a setter running meanwhile sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePagedListAdapter pagedListAdapter = mPagedListAdapter;
        RecyclerView.ItemDecoration verticalItemDecoration = mVerticalItemDecoration;
        PagedList pagedList = mPagedList;
        // Mask 0x14: the decoration changed or a full refresh is due.
        if ((dirtyFlags & 0x14L) != 0) {

            CommonBindingAdapter.setRecyclerViewItemDecoration(this.chargedCashRecyclerView, verticalItemDecoration);
        }
        // Mask 0x19: adapter, list or full refresh. Example: a new list alone gives 0x8; 0x8 &
        // 0x19 is nonzero and 0x8 & 0x14 is zero, so list and current adapter are applied again
        // while the decoration is left alone.
        if ((dirtyFlags & 0x19L) != 0) {

            CommonBindingAdapter.setBaseRecyclerView(this.chargedCashRecyclerView, pagedList, pagedListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
