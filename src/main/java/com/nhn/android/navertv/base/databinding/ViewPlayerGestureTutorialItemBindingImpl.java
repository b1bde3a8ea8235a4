/*
 * Concrete binding for the gesture tutorial item, whose only mapped view is an AppCompatImageView.
 * It has no variables and no observed fields, so a rebind has nothing to update: executeBindings
 * only clears the dirty flag that invalidateAll set.
 */
package com.nhn.android.navertv.base.databinding;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlayerGestureTutorialItemBindingImpl extends ViewPlayerGestureTutorialItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView rootImageView;

    public ViewPlayerGestureTutorialItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        // The layout may produce several root views; mapBindings fills a one-slot array whose slot
        // 0 is the image view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private ViewPlayerGestureTutorialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
        // The first root becomes the root of the binding.
        super(bindingComponent, root[0], 0
            );
        this.rootImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.rootImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since invalidate-all is the only kind of change this binding
                // has.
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
        // No variable is stored.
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
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
