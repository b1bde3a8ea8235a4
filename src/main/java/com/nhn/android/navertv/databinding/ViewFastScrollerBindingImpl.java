/*
 * Concrete binding for the fast-scroller layout. The layout has no variables, so this class only
 * wires up views and keeps the dirty-flag bookkeeping that the parent class expects. The
 * constructor maps two tagged views, hands them to the parent's thumb and track fields and
 * requests one bind, and executeBindings then just clears the flags.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewFastScrollerBindingImpl extends ViewFastScrollerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the two views are found only through their layout tags.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ViewFastScrollerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewFastScrollerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 becomes the thumb and slot 0 the track. Swapping the slots would bind each field
        // to the other image.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[0]
            );
        this.thumb.setTag(null);
        this.track.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for every id and ignores the value, so a caller cannot tell that the
            // variable was not used.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, but clearing the flags is what makes hasPendingBindings return
            // false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
