/*
 * Binds the movie info layout without variables; its only work is giving the CollapsedTextView the
 * SYNOPSIS accessibility element type. The constructor maps five views, clears their tags and
 * invalidates. Bit 0x1, set by invalidateAll, is the only bit executeBindings checks, so the
 * element type is applied on the first bind and again after each full invalidation.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewContentsDetailMovieInfoBindingImpl extends ViewContentsDetailMovieInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so mapBindings gets no id list and slots 0 to 4 are filled without
        // id lookups.
        sViewsWithIds = null;
    }

    public ViewContentsDetailMovieInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewContentsDetailMovieInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 4 becomes collapsedTextView and slot 0 becomes mainDirectorLabel, so slot order
        // differs from parameter order.
        super(bindingComponent, roots[0], 0
            , (com.nhn.android.navertv.ui.view.CollapsedTextView) bindings[4]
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
                // Bit 0x1 is the only bit executeBindings tests, so this is what makes the
                // accessibility step run.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock before the check, so a later
            // invalidation produces a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.collapsedTextView, com.nhn.android.navertv.accessibility.AccessibilityElementType.SYNOPSIS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
