/*
 * Gives the cash-purchased dialog layout a typed binding that has no bindable variables. The
 * static id table puts five views at slots 1 to 5, and the constructor maps the inflated tree into
 * a six-slot array with the root at slot 0, then passes the views to the superclass. One dirty
 * bit, set by invalidateAll, stays pending until executeBindings clears it, because there is
 * nothing to push into the views.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCashPurchasedBindingImpl extends DialogCashPurchasedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root layout, so the array size below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.has_cash_balance, 2);
        sViewsWithIds.put(R.id.bottom_separator_line, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.cash_anim_icon, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogCashPurchasedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the views at the slots given in sViewsWithIds, and
        // the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCashPurchasedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the separator line (slot 3), the Lottie icon (5), the confirm button (4), the
        // balance text (2) and the title (1) in the superclass's parameter order, with zero
        // observable fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that the root is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so this marks the whole binding dirty, and requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet every id is reported as handled.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
