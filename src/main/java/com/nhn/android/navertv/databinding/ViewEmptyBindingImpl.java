/*
 * Binds a three-view layout that declares no data variables. The constructor collects an image and
 * two text views, hands them to the parent binding, clears their tags and marks itself dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one synchronized flag, which
 * executeBindings only resets because there is nothing to write.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewEmptyBindingImpl extends ViewEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, so the binding reads as pending even before invalidateAll runs;
     * after construction each read and write holds the object's lock.
     */
    private long mDirtyFlags = -1L;

    public ViewEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills three slots (0 image, 1 message, 2 button); the parent expects button,
        // image, message, so the slots are passed as 2, 0, 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.emptyButton.setTag(null);
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout declares no variables; every id is reported as handled.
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
}
