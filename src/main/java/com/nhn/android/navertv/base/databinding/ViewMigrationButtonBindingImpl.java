/*
 * Binds the migration button layout, which is inflated as a merge, so the mapper passes its root
 * views as an array. mapBindings fills three slots: the ConstraintLayout root kept as mboundView0,
 * then description and migration_button, which are cast to TextView and handed to the superclass.
 * With no variables or observed fields, the only state is the dirty-flag word. invalidateAll sets
 * it and requests a rebind, and executeBindings clears it without applying anything.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

/**
 * Content of MigrationButton: the button and its description.
 */
public class ViewMigrationButtonBindingImpl extends ViewMigrationButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root, so these two ids plus the root give
        // the 3 passed to mapBindings.
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.migration_button, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    // A merge layout: the mapper hands over its root views, roots[0] being the binding's root.
    public ViewMigrationButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewMigrationButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, and any other roots are only tagged by setRootTag.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // listeners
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
        // There is no case because 0 observed fields were declared to the superclass, so every
        // change returns false and triggers nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
