/*
 * Concrete binding for dialog_loading. It resolves the root LinearLayout and the loading_message
 * TextView from the inflated tree and passes the text view up to DialogLoadingBinding. With no
 * variables or observed fields, its rebind cycle only sets a dirty flag and then clears it.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public class DialogLoadingBindingImpl extends DialogLoadingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // loading_message takes slot 1 in the mapped array, and slot 0 holds the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.loading_message, 1);
    }

    public DialogLoadingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Size 2 covers the root and the one id-mapped view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so execution just clears the flag that hasPendingBindings
            // reads.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and ignores the value. The class holds no variable
        // fields.
        return true;
    }

    private DialogLoadingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        // -1 marks everything dirty until invalidateAll below sets 1 and requests a rebind, after
        // which executeBindings resets it to 0.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the root's plain tag used during mapping. setRootTag then stores this binding on
        // the view so it can be found from the root later.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
