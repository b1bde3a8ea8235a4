/*
 * Concrete binding for the invertible header layout, built from an array of root views rather than
 * a single root. mapBindings collects four views across those roots, and the constructor passes
 * the first root to the parent class. It clears the views' tags, tags the roots and marks itself
 * dirty. Because there are no expressions, executeBindings only resets the dirty state.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.nhn.android.navertv.ui.view.TitleWithBackView;

public class ViewInvertibleHeaderBindingImpl extends ViewInvertibleHeaderBinding {
    /**
     * Starts with all bits set until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found through its binding tag, not through an id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success, storing nothing.
        return true;
    }

    public ViewInvertibleHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // The constructor takes a View array, so this layout inflates to more than one top-level
        // view, and mapBindings scans all of them.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 4, sIncludes, sViewsWithIds));
    }

    private ViewInvertibleHeaderBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // views[0] becomes the binding's root; the slot order is 0 background, 2 cast button, 3
        // separator and 1 title view.
        super(bindingComponent, views[0], 0, (ConstraintLayout) bindings[0], (MediaRouteButton) bindings[2], (View) bindings[3], (TitleWithBackView) bindings[1]);
        this.alphaBackground.setTag(null);
        this.castButton.setTag(null);
        this.separator.setTag(null);
        this.titleView.setTag(null);
        // The whole array is tagged so the binding can be found from any of its roots.
        setRootTag(views);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, after which hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }
}
