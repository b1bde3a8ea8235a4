/*
 * Concrete binding that sends a list, an item decoration and a BaseRecyclerAdapter into one
 * RecyclerView. Each setter stores its value, ORs in its own dirty bit, raises a property change
 * and requests a rebind. Bit 1 stands for the decoration, bit 2 for the adapter, bit 4 for the
 * list, and bit 8 is set by invalidateAll. executeBindings takes a snapshot of the bits and clears
 * them, then runs each adapter call whose mask matches. The list feeds two of those calls, so a
 * list change updates both visibility and the adapter.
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

public class ViewKmrbBindingImpl extends ViewKmrbBinding {
    /**
     * Starts with all bits set and is replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the RecyclerView is found through its binding tag as slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 113, 114 and 115 are the ids that setKmrbList, setKrmbItemDecoration and
        // setKrmbListAdapter report; any other id returns false.
        if (114 == variableId) {
            setKrmbItemDecoration((RecyclerView.ItemDecoration) variable);
        } else if (115 == variableId) {
            setKrmbListAdapter((BaseRecyclerAdapter) variable);
        } else if (113 != variableId) {
            return false;
        } else {
            setKmrbList((List) variable);
        }
        return true;
    }

    public ViewKmrbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Only one view is mapped, so the bindings array has a single slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ViewKmrbBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The RecyclerView in slot 0 is both the root view and the only field.
        super(bindingComponent, view, 0, (RecyclerView) bindings[0]);
        this.kmrbRecyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is included in every mask that executeBindings tests, so a full invalidation
            // re-runs all four adapter calls.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.nhn.android.navertv.databinding.ViewKmrbBinding
    public void setKmrbList(@Nullable List list) {
        this.mKmrbList = list;
        synchronized (this) {
            // Bit 4 falls inside masks 12 and 14, so setting the list refreshes both visibility
            // and the adapter binding.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override // com.nhn.android.navertv.databinding.ViewKmrbBinding
    public void setKrmbItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        this.mKrmbItemDecoration = itemDecoration;
        synchronized (this) {
            // Bit 1 falls only inside mask 9, so a new decoration leaves visibility and the
            // adapter alone.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override // com.nhn.android.navertv.databinding.ViewKmrbBinding
    public void setKrmbListAdapter(@Nullable BaseRecyclerAdapter baseRecyclerAdapter) {
        this.mKrmbListAdapter = baseRecyclerAdapter;
        synchronized (this) {
            // Bit 2 falls only inside mask 14, so a new adapter re-runs setBaseRecyclerView with
            // the current list.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under one lock; a setter that runs later sets its bit
        // again and asks for another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are read outside the lock, so each call gets the latest stored values, even
        // ones set after the snapshot was taken.
        RecyclerView.ItemDecoration itemDecoration = this.mKrmbItemDecoration;
        BaseRecyclerAdapter baseRecyclerAdapter = this.mKrmbListAdapter;
        List list = this.mKmrbList;
        // Mask 9 is 1 or 8: the decoration bit or full invalidation.
        long decorationDirty = dirtyFlags & 9;
        // Mask 14 is 2, 4 or 8. For example, flags of 4 after only setKmrbList give 4 & 14 = 4 and
        // 4 & 12 = 4, while 4 & 9 = 0 skips the decoration.
        long adapterDirty = dirtyFlags & 14;
        if ((dirtyFlags & 8) != 0) {
            // The item animator is set to null only on full invalidation.
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.kmrbRecyclerView, null);
        }
        if (decorationDirty != 0) {
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.kmrbRecyclerView, itemDecoration);
        }
        // Mask 12 is 4 or 8, so visibility follows list changes and full invalidation only.
        if ((dirtyFlags & 12) != 0) {
            CommonBindingAdapter.setVisibilityBasedOnCollection(this.kmrbRecyclerView, list);
        }
        if (adapterDirty != 0) {
            // The list and the adapter are passed together, so a change to either one, or a full
            // invalidation, reaches the RecyclerView through this single call.
            CommonBindingAdapter.setBaseRecyclerView(this.kmrbRecyclerView, list, baseRecyclerAdapter);
        }
    }
}
