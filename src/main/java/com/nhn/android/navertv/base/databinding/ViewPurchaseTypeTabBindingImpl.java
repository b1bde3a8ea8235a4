/*
 * Binds the purchase type tab layout. The constructor fills three slots: the tab layout is found
 * by its id, while the root and the bottom line are found by their tags. With no variables,
 * setVariable stores nothing, and executeBindings only clears the dirty flag that invalidateAll
 * set.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPurchaseTypeTabBindingImpl extends ViewPurchaseTypeTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the tab layout's id to slot 2, which must match the bindings[2] cast to
        // ChainTabLayout in the constructor.
        sViewsWithIds.put(R.id.purchase_type_tab_layout, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPurchaseTypeTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 3 allocates slots 0 to 2: root, bottom line and tab layout.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewPurchaseTypeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[1]
            , (com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout) bindings[2]
            );
        // Only the tag-located views get their tags cleared; the tab layout was found by id.
        this.bottomLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind so that hasPendingBindings reports true until
                // executeBindings runs.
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
            // Returns true for every id without storing the value, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
