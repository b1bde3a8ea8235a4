/*
 * Concrete binding for the cash text layout. With no id table, mapBindings fills three slots,
 * which the constructor passes to ViewCashTextBinding: cashText in slot 0, cashIcon in 1 and
 * stroke in 2. All three views have their tags reset, and the one dirty flag records only whether
 * a bind is pending.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCashTextBindingImpl extends ViewCashTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings has no id table to consult here, so it finds all three slots without using
        // view ids.
        sViewsWithIds = null;
    }

    public ViewCashTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewCashTextBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (View) bindings[1]
            , (TextView) bindings[0]
            , (View) bindings[2]
            );
        this.cashIcon.setTag(null);
        this.cashText.setTag(null);
        this.stroke.setTag(null);
        setRootTag(roots);
        // Sets mDirtyFlags from all ones to 1 and requests a rebind, which executeBindings answers
        // by clearing the flag.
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
        // There are no observable fields (the local field count is 0), so field changes never
        // trigger a rebind.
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
