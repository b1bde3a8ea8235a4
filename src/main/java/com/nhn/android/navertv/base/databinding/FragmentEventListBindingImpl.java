/*
 * Concrete binding for the event-list layout that applies one variable, a RecyclerView item
 * decoration, to the list through CommonBindingAdapter.setRecyclerViewItemDecoration. The setter
 * stores the decoration, sets bit 0x1, notifies observers and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and clears them under
 * the object's lock, then applies the decoration when either bit is set. A full refresh therefore
 * passes the current value, which is null if the variable was never set.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEventListBindingImpl extends FragmentEventListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only root_container needs an id mapping, to slot 2. Slot 0 (swipeRefresh, the layout
        // root) and slot 1 (eventListRecyclerView) are mapped by the base class, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.root_container, 2);
    }
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view at slot 0 is cast as a CommonSwipeRefreshLayout, so the layout's outermost
        // element must be that type.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout) bindings[0]
            );
        this.eventListRecyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, leaving only the full-refresh bit, which the 0x3 mask
                // in executeBindings includes.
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
        // Only eventListItemDecoration is recognised. Any other id returns false without touching
        // state.
        if (BR.eventListItemDecoration == variableId) {
            // A value that is not an ItemDecoration throws ClassCastException, and null is
            // accepted.
            setEventListItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration EventListItemDecoration) {
        this.mEventListItemDecoration = EventListItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventListItemDecoration);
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
            // The snapshot and clear happen under one lock, so a setter call during binding is
            // applied in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.ItemDecoration eventListItemDecoration = mEventListItemDecoration;
        // 0x3 covers a new decoration (0x1) and a full refresh (0x2). After the first pass, a pass
        // with no new setter call sees 0 and leaves the list alone.
        if ((dirtyFlags & 0x3L) != 0) {

            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.eventListRecyclerView, eventListItemDecoration);
        }
    }
    /* flag mapping
        flag 0 (0x1): eventListItemDecoration
        flag 1 (0x2): null
    flag mapping end*/
}
