/*
 * Second concrete binding for the cash-and-voucher layer, identical in behaviour to the default
 * implementation but reading a hierarchy whose views fill the binding slots in a different order.
 * The constructor maps 12 slots, passes them to the abstract parent in its fixed parameter order,
 * and calls invalidateAll. That call sets dirty bit 1 and requests a rebind. executeBindings then
 * clears the bit and marks the charge-cash and voucher text views as buttons for accessibility. No
 * variable or observed field exists, so that role assignment is the only binding work.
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

public class ViewMyCashWithVoucherLayerBindingSw600dpImpl extends ViewMyCashWithVoucherLayerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 means the button roles are still pending. The field starts as all ones, and
     * invalidateAll in the constructor resets it to exactly 1.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slots in the bindings array
    static {
        sViewsWithIds.put(R.id.my_profile_cash_bg_layer, 3);
        sViewsWithIds.put(R.id.my_profile_voucher_bg_layer, 4);
        sViewsWithIds.put(R.id.my_cash_icon, 5);
        sViewsWithIds.put(R.id.has_cash_balance, 6);
        sViewsWithIds.put(R.id.has_cash_balance_text, 7);
        sViewsWithIds.put(R.id.voucher_icon, 8);
        sViewsWithIds.put(R.id.voucher_label, 9);
        sViewsWithIds.put(R.id.voucher_name, 10);
        sViewsWithIds.put(R.id.voucher_rights_visibility_group, 11);
    }

    public ViewMyCashWithVoucherLayerBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: the root at 0, the two buttons at 1 and 2, and the nine
        // id-mapped views at 3 to 11 as listed in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewMyCashWithVoucherLayerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the default implementation. For example,
        // my_profile_voucher_bg_layer sits in slot 4 here, so myProfileVoucherBgLayer is read from
        // bindings[4], while myCashIcon moves to slot 5.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[5], (View) bindings[3], (View) bindings[4], (TextView) bindings[2], (View) bindings[8], (View) bindings[9], (TextView) bindings[10], (Group) bindings[11]);
        // Tags are cleared only on the three views located without an id entry; the id-mapped
        // views keep theirs.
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
        // The flags are snapshotted and zeroed under the lock, so a concurrent invalidateAll
        // cannot be cleared without its bit being acted on.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the roles are applied once after construction and
        // again after any full invalidation.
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
        // Accepts any variable id without storing it, since the layout's views use no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
