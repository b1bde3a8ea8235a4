/*
 * Binding for the trailer screen with a single dirty bit that means full rebind. The constructor
 * maps seven views, clears their tags and invalidates. The first executeBindings pass then calls
 * the item-animator helper with null for the trailer list, and later passes do nothing unless
 * invalidateAll runs again.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlayerCompletionTrailerBindingImpl extends ViewPlayerCompletionTrailerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // flag 0 (0x1L): full rebind
    private long mDirtyFlags = -1L;

    public ViewPlayerCompletionTrailerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps the seven tagged views of the trailer layout into an array, with no included
        // layouts and no views looked up only by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewPlayerCompletionTrailerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots follow the layout's tag order: slot 4 is the other-trailer text, slot 6 the group
        // and slot 5 the list. The casts must match that order.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Removes the tags used during mapping, so they are not left on the views.
        this.otherTrailerViewText.setTag(null);
        this.playerCloseButton.setTag(null);
        this.playerReplayButton.setTag(null);
        this.purchaseButton.setTag(null);
        this.purchaseTitleView.setTag(null);
        this.trailersGroup.setTag(null);
        this.trailersRecyclerView.setTag(null);
        setRootTag(roots);
        // Sets the full-rebind bit, so the animator call runs on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses, so invalidateAll is the only way to make
                // executeBindings do work again.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bit under the lock, so a concurrent invalidateAll is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only while the full-rebind bit is set, so at most once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.trailersRecyclerView, null);
        }
    }
}
