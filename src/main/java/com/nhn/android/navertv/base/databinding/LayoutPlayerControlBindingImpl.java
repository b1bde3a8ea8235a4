/*
 * Concrete binding for the player control layout, built from an array of root views instead of a
 * single root. Both views come straight from that array. With no variables, the binding cycle only
 * sets and clears one dirty flag.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPlayerControlBindingImpl extends LayoutPlayerControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public LayoutPlayerControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots are collected, one for each view; no id table is needed because sViewsWithIds
        // is null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPlayerControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is passed as the main root; bindings[0] becomes backgroundLayer and bindings[1]
        // becomes dimmedCover, following the base constructor's parameter order.
        super(bindingComponent, roots[0], 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        this.backgroundLayer.setTag(null);
        this.dimmedCover.setTag(null);
        // The whole array is passed, so each root gets the tag that links it to this binding, not
        // just the first one.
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
        // No variables are kept, so both arguments are ignored and the result is true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so executing only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
