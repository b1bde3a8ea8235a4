/*
 * Concrete binding for the cash-and-voucher layer that locates its views and gives the two text
 * buttons a button accessibility role. The constructor maps the inflated hierarchy into a 12-slot
 * array, hands the slots to the abstract parent, and then calls invalidateAll. invalidateAll sets
 * the only dirty bit and requests a rebind. executeBindings later takes and clears that bit and
 * applies the roles through AccessibilityBindingAdapter. The binding has no variables or observed
 * fields, so nothing else ever sets a dirty bit.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMyCashWithVoucherLayerBindingImpl extends ViewMyCashWithVoucherLayerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 means the accessibility roles still need applying. The field starts with all bits set,
     * and the constructor's invalidateAll immediately narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array
    static {
        sViewsWithIds.put(R.id.my_profile_cash_bg_layer, 3);
        sViewsWithIds.put(R.id.my_cash_icon, 4);
        sViewsWithIds.put(R.id.has_cash_balance, 5);
        sViewsWithIds.put(R.id.has_cash_balance_text, 6);
        sViewsWithIds.put(R.id.my_profile_voucher_bg_layer, 7);
        sViewsWithIds.put(R.id.voucher_icon, 8);
        sViewsWithIds.put(R.id.voucher_label, 9);
        sViewsWithIds.put(R.id.voucher_name, 10);
        sViewsWithIds.put(R.id.voucher_rights_visibility_group, 11);
    }

    public ViewMyCashWithVoucherLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root ConstraintLayout, slots 1 and 2 hold the charge-cash and voucher
        // buttons, and slots 3 to 11 are filled from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewMyCashWithVoucherLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the id table. For example, has_cash_balance is put in slot 5,
        // so bindings[5] becomes hasCashBalance; the sw600dp binding reads the same view from slot
        // 6.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[4], (View) bindings[3], (View) bindings[7], (TextView) bindings[2], (View) bindings[8], (View) bindings[9], (TextView) bindings[10], (Group) bindings[11]);
        // Only the views that were mapped without an id entry, the root and the two buttons, have
        // their tags cleared here.
        this.chargeCashButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myVoucherButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so an invalidateAll running at the same
        // time is either seen now or leaves bit 1 set for the next pass; the view work runs
        // outside the lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the roles are reapplied on the first pass and
        // after each full invalidation, not on other rebinds.
        if ((dirtyFlags & 1) != 0) {
            AccessibilityBindingAdapter.setElementType(this.chargeCashButton, AccessibilityElementType.BUTTON);
            AccessibilityBindingAdapter.setElementType(this.myVoucherButton, AccessibilityElementType.BUTTON);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing, because no view here depends on
        // a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
