/*
 * Binds the payment-list dialog layout. A static table maps thirteen view ids to slots in the
 * bindings array, and the public constructor has that array filled from the inflated root. The
 * private constructor then hands each slot to the superclass as a typed view. No variables or
 * observable fields are bound, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear a single dirty flag.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPaymentListBindingImpl extends DialogPaymentListBinding  {

    /**
     * Null because no included layouts are mapped for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout, so the views with ids take slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 1);
        sViewsWithIds.put(R.id.body_text, 2);
        sViewsWithIds.put(R.id.learn_more, 3);
        sViewsWithIds.put(R.id.payment_serieson_icon, 4);
        sViewsWithIds.put(R.id.payment_serieson_title, 5);
        sViewsWithIds.put(R.id.payment_serieson_card_list_recycler_view, 6);
        sViewsWithIds.put(R.id.payment_serieson_bottom_spacer, 7);
        sViewsWithIds.put(R.id.payment_serieson_charge_button, 8);
        sViewsWithIds.put(R.id.payment_google_play_icon, 9);
        sViewsWithIds.put(R.id.payment_google_play_title, 10);
        sViewsWithIds.put(R.id.payment_google_play_card_list_recycler_view, 11);
        sViewsWithIds.put(R.id.payment_google_play_bottom_spacer, 12);
        sViewsWithIds.put(R.id.payment_google_play_charge_button, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPaymentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root in slot 0 plus the thirteen ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogPaymentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields. The casts pass slots in the
        // superclass's parameter order, not in slot order, so each index must match the slot its
        // id was given in sViewsWithIds; for example, slot 2 is body_text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit this binding uses. The
                // bit marks work as pending until executeBindings clears it.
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
        // No observable fields are registered, so no change is ever reported.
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
