/*
 * Concrete binding for dialog_nstore_terms_of_service_agree. It finds the root ConstraintLayout
 * plus the title and description TextViews and passes the two text views to
 * DialogNstoreTermsOfServiceAgreeBinding. It binds no variables or observables, so its rebind
 * cycle only sets and clears a dirty flag.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class DialogNstoreTermsOfServiceAgreeBindingImpl extends DialogNstoreTermsOfServiceAgreeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        // agree_title takes slot 1 and agree_description takes slot 2, and slot 0 is the root.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.agree_title, 1);
        sparseIntArray.put(R.id.agree_description, 2);
    }

    public DialogNstoreTermsOfServiceAgreeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 is the root plus the two mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so only the dirty flag is reset.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field changes are observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, as the class has no variable fields.
        return true;
    }

    private DialogNstoreTermsOfServiceAgreeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slots are swapped to fit the parent's order. Slot 2 (agree_description) goes first
        // as agreeDescription, and slot 1 (agree_title) goes second.
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        // Stays dirty until the rebind requested by invalidateAll below runs executeBindings.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's plain tag before setRootTag records this binding on the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
