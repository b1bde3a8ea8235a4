/*
 * Concrete binding for activity_customer_inquiry. The public constructor walks the inflated tree
 * once through mapBindings, then the private constructor hands the found views to the abstract
 * parent. The layout has no variables or observed fields, so the dirty flag only records that the
 * empty rebind pass has not run yet.
 */
package com.nhn.android.navertv.feature.cs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.nhn.android.navertv.feature.cs.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCustomerInquiryBindingImpl extends ActivityCustomerInquiryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before construction
     * finishes. invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCustomerInquiryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers the root at index 0 and fragment_container at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * There is nothing to apply, so a rebind only clears the flag. After that, hasPendingBindings
     * returns false.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules executeBindings rather than running it now, and the flag stays 1 until that
        // pass runs.
        this.requestRebind();
    }

    /**
     * Accepts any variable id without storing anything, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ActivityCustomerInquiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the root view.
        this.mboundView0.setTag((Object)null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Maps the fragment_container id to slot 1 of the bindings array; slot 0 is always the
        // root.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
