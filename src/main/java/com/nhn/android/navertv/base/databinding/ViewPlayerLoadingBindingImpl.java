/*
 * Concrete loading binding: maps the progress bar and text into a two-slot array, hands them to
 * the superclass and schedules one initial rebind. With no variables and no observed fields,
 * executeBindings only clears the dirty bit.
 */
package com.nhn.android.navertv.base.databinding;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlayerLoadingBindingImpl extends ViewPlayerLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewPlayerLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        // Slot 0 receives the progress bar and slot 1 the text; the count 2 must match the casts
        // below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewPlayerLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
        // The first root becomes the root of the binding.
        super(bindingComponent, root[0], 0
            , (android.widget.ProgressBar) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Each mapped view's tag is cleared once the view has been mapped.
        this.loadingProgressBar.setTag(null);
        this.loadingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit, meaning invalidate-all.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind; hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
