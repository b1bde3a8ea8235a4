/*
 * Concrete binding for view_contents_purchased, which has no variables or expressions: the
 * constructor locates the four views and the binding methods only clear the dirty state. Views
 * with ids map to slots 2 and 3, while the container (slot 0) and the download button (slot 1) are
 * located by mapBindings through their tags.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewContentsPurchasedBindingImpl extends ViewContentsPurchasedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.purchased_state_text, 2);
        sViewsWithIds.put(R.id.purchased_usage_date, 3);
    }

    /**
     * Four slots match the four views; the slot order decides the casts in the private
     * constructor, so the two must change together.
     */
    public ViewContentsPurchasedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewContentsPurchasedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.nhn.android.navertv.base.ui.view.ContentsPurchasedCircularDownloadButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.purchasedDownloadButton.setTag(null);
        this.purchasedTextInfoContainer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Sets one bit so hasPendingBindings reports true until the next executeBindings pass.
     */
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

    /**
     * No variables are declared, so nothing is stored and any id yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound; the pass only zeroes mDirtyFlags so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
