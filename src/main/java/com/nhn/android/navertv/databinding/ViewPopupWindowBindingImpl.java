/*
 * Binding for view_popup_window that is built from an array of root views rather than a single
 * root, with one mapped view and no binding variables. Construction maps the views, stores
 * popupContainer, tags the roots and requests a first rebind. executeBindings only clears the
 * pending flag.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewPopupWindowBindingImpl extends ViewPopupWindowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id; the only view needed arrives at index 0 of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ViewPopupWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 1 sizes the bindings array for the lone popupContainer.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    private ViewPopupWindowBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, so the roots array must not be empty.
        super(bindingComponent, roots[0], 0, (android.widget.FrameLayout) bindings[0]
        );
        popupContainer.setTag(null);
        // Passes the whole roots array so that each root is tagged, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The long flag is touched only under this lock, because a long write is not guaranteed
        // atomic in Java; this keeps hasPendingBindings consistent across threads.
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
        return true;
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
}
