/*
 * Concrete binding for the empty-state layout, which has no variables. It finds the three views,
 * clears their tags and keeps the dirty-flag bookkeeping that ViewDataBinding expects.
 * invalidateAll sets the single flag bit, executeBindings clears it, and hasPendingBindings
 * reports whether that clearing has happened yet.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewEmptyBindingImpl extends ViewEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public ViewEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings gathers 3 views. The private constructor casts index 2 to the button, 0 to
        // the image and 1 to the message.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ViewEmptyBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (TextView)bindings[2], (AppCompatImageView)bindings[0], (TextView)bindings[1]);
        this.emptyButton.setTag(null);
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        this.setRootTag(roots);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and value but stores nothing, so a true result does not mean a variable
        // was set.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every change notification is ignored.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flag is what lets hasPendingBindings
            // return false after the first pass.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
