/*
 * Concrete popup binding with no variables and no expressions. It maps the one root view into the
 * container field, clears that view's tag and keeps a single dirty bit. invalidateAll sets bit 0x1
 * and schedules a rebind, and executeBindings only zeroes the flags. hasPendingBindings reports
 * true between those two steps.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPopupWindowBindingImpl extends ViewPopupWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewPopupWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans the roots into a one-slot array; slot 0 is the FrameLayout that the
        // superclass stores as popupContainer.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private ViewPopupWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Removes the tag the layout left on the container, and setRootTag then links the root
        // back to this binding.
        this.popupContainer.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
