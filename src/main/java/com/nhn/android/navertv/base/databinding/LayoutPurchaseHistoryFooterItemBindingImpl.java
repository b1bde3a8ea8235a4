/*
 * Concrete binding for the purchase history footer layout, which has no variables or observed
 * fields. The constructor maps the root's id-bearing views into a six-slot array and hands slots 1
 * to 5 to the parent's fields. It keeps slot 0 as the root, then marks the binding dirty. The
 * dirty flag is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether it is set.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPurchaseHistoryFooterItemBindingImpl extends LayoutPurchaseHistoryFooterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the array built by mapBindings. For example, dot_1 maps to
        // 2, so bindings[2] becomes dot1 in the constructor. Changing a number here requires
        // changing the matching index below.
        sViewsWithIds.put(R.id.usage_guide_title, 1);
        sViewsWithIds.put(R.id.dot_1, 2);
        sViewsWithIds.put(R.id.guide_1, 3);
        sViewsWithIds.put(R.id.dot_2, 4);
        sViewsWithIds.put(R.id.guide_2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPurchaseHistoryFooterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 holds the root and 1 to 5 hold the ids above. sIncludes is null
        // because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPurchaseHistoryFooterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any variable id is accepted and the value ignored, because this binding holds no
        // variables; every call returns true.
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
            // Only clears the flag; with nothing to bind there are no view updates, and
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
