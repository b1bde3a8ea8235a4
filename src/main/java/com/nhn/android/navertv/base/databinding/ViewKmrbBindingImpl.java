/*
 * Binds three values (an item decoration, a list adapter and a list) onto one RecyclerView through
 * the CommonBindingAdapter helpers. Each setter stores its value, sets its own bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and re-applies only the
 * helpers whose mask shares a bit with them. Bit 0x8 is set only by invalidateAll, and every mask
 * includes it, so a full invalidation re-applies all four helpers.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ViewKmrbBindingImpl extends ViewKmrbBinding  {

    /**
     * Both lookup tables are null, so mapBindings has no included layouts or id-only views to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so a pass is pending even before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewKmrbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped; slot 0 holds the RecyclerView passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewKmrbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the tag that mapBindings used to find this view.
        this.kmrbRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the animator, decoration, visibility and adapter are all
        // applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending setter bits, which is harmless
                // because 0x8 alone satisfies every mask in executeBindings.
                mDirtyFlags = 0x8L;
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
        // A variable id that matches none of the three branches returns false; a value of the
        // wrong type fails at the cast.
        if (BR.krmbItemDecoration == variableId) {
            setKrmbItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.krmbListAdapter == variableId) {
            setKrmbListAdapter((com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.kmrbList == variableId) {
            setKmrbList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKrmbItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration KrmbItemDecoration) {
        this.mKrmbItemDecoration = KrmbItemDecoration;
        synchronized(this) {
            // Bits 0x1, 0x2 and 0x4 belong to the decoration, the adapter and the list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.krmbItemDecoration);
        super.requestRebind();
    }
    @Override
    public void setKrmbListAdapter(@Nullable com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter KrmbListAdapter) {
        this.mKrmbListAdapter = KrmbListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.krmbListAdapter);
        super.requestRebind();
    }
    @Override
    public void setKmrbList(@Nullable java.util.List KmrbList) {
        this.mKmrbList = KmrbList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.kmrbList);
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
            // Reads and clears the flags under the lock, so a setter called while this pass runs
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.ItemDecoration krmbItemDecoration = mKrmbItemDecoration;
        com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter krmbListAdapter = mKrmbListAdapter;
        java.util.List kmrbList = mKmrbList;
        // Runs only on a full invalidation; no setter sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.kmrbRecyclerView, null);
        }
        // Example: after only the decoration setter, dirtyFlags is 0x1; 0x1 & 0x9 is non-zero,
        // while 0x1 & 0xc and 0x1 & 0xe are zero, so only the decoration is re-applied.
        if ((dirtyFlags & 0x9L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.kmrbRecyclerView, krmbItemDecoration);
        }
        // Re-evaluated when the list (0x4) changes or on a full invalidation; the adapter bit does
        // not affect it.
        if ((dirtyFlags & 0xcL) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.kmrbRecyclerView, kmrbList);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xe covers the adapter and the list, so changing either one passes both to the
            // helper together.
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.kmrbRecyclerView, kmrbList, krmbListAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): krmbItemDecoration
        flag 1 (0x2L): krmbListAdapter
        flag 2 (0x4L): kmrbList
        flag 3 (0x8L): null
    flag mapping end*/
}
