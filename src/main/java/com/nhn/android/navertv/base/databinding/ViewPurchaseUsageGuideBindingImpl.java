/*
 * Binds the usage guide layout from a single root view. The constructor fills eleven slots: the
 * root by tag and the ten guide and dot-icon views by the ids listed in sViewsWithIds. It then
 * passes the ten views to the parent in text, dot-icon order and schedules a full bind. With no
 * variables, executeBindings only clears the dirty flag.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPurchaseUsageGuideBindingImpl extends ViewPurchaseUsageGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each dot icon takes an odd slot and its text the next even one. For example, guide 3's
        // dot icon is slot 5 and its text slot 6, so the constructor passes bindings[6] as
        // cashChargingUsageGuide3 and bindings[5] as its dot icon.
        sViewsWithIds.put(R.id.cash_charging_usage_guide_1_dot_icon, 1);
        sViewsWithIds.put(R.id.cash_charging_usage_guide_1, 2);
        sViewsWithIds.put(R.id.cash_charging_usage_guide_2_dot_icon, 3);
        sViewsWithIds.put(R.id.cash_charging_usage_guide_2, 4);
        sViewsWithIds.put(R.id.cash_charging_usage_guide_3_dot_icon, 5);
        sViewsWithIds.put(R.id.cash_charging_usage_guide_3, 6);
        sViewsWithIds.put(R.id.cash_charging_usage_guide_4_dot_icon, 7);
        sViewsWithIds.put(R.id.cash_charging_usage_guide_4, 8);
        sViewsWithIds.put(R.id.cash_charging_usage_guide_5_dot_icon, 9);
        sViewsWithIds.put(R.id.cash_charging_usage_guide_5, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPurchaseUsageGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 covers slot 0 for the root plus slots 1 to 10 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewPurchaseUsageGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This constructor takes one root rather than an array and passes it straight to the
        // parent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Only the root needs its tag cleared, since the other ten views were found by id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings true until the next bind.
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
            // Always true, and the value is ignored.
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
            // Nothing is applied to views; only the pending flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
