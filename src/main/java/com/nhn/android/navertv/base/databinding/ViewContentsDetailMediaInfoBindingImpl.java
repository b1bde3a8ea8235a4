/*
 * Finds the five media-info views through their layout tags alone and, on the first binding pass,
 * marks the collapsible text view with the SYNOPSIS accessibility element type. Construction runs
 * mapBindings over five slots, hands the cast views to the parent, clears their tags and calls
 * invalidateAll. That sets bit 0 of mDirtyFlags, which executeBindings consumes under a lock
 * before it applies the adapter.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewContentsDetailMediaInfoBindingImpl extends ViewContentsDetailMediaInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all five views must be found by tag.
        sViewsWithIds = null;
    }

    public ViewContentsDetailMediaInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots, indices 0 to 4. The casts in the next constructor read each of these slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewContentsDetailMediaInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.nhn.android.navertv.base.ui.view.CollapsedTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[0]
            );
        this.collapsedTextView.setTag(null);
        this.director.setTag(null);
        this.mainActor.setTag(null);
        this.mainActorLabel.setTag(null);
        this.mainDirectorLabel.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only bit executeBindings tests. hasPendingBindings reports true
                // until a pass clears it.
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
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only when bit 0 is set, as it is after construction or after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

                com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.collapsedTextView, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.SYNOPSIS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
