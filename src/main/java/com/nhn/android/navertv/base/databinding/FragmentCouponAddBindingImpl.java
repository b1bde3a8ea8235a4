/*
 * Concrete binding for the coupon layout: it finds the views once, by id and by binding tag, and
 * hands them to the abstract parent. It then applies a single accessibility setting. A one-bit
 * dirty mask drives the cycle: invalidateAll sets the bit and requests a rebind, and
 * executeBindings takes and clears it under the object's lock before setting the clear button's
 * element type. There are no variables and no observed fields, so only invalidateAll causes a new
 * pass.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.view.BackKeyEditText;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

public class FragmentCouponAddBindingImpl extends FragmentCouponAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 (the root) and slot 1
     * (the clear button) are absent because they are found through binding tags, so the slots run
     * 0 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.edit_text_container, 4);
        sViewsWithIds.put(R.id.coupon_edit_text, 5);
        sViewsWithIds.put(R.id.dot_1, 6);
        sViewsWithIds.put(R.id.guide_1, 7);
        sViewsWithIds.put(R.id.dot_2, 8);
        sViewsWithIds.put(R.id.guide_2, 9);
        sViewsWithIds.put(R.id.dot_3, 10);
        sViewsWithIds.put(R.id.guide_3, 11);
        sViewsWithIds.put(R.id.register_button, 12);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 at once, the
     * only bit executeBindings reads.
     */
    private long mDirtyFlags = -1L;

    public FragmentCouponAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot index plus one. Adding a view with an id needs both a new table
        // entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentCouponAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BackKeyEditText) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (Button) bindings[12]
            , (View) bindings[3]
            , (TitleWithBackView) bindings[2]
            );
        // The binding tags were only needed to locate these two views in mapBindings; resetting
        // them leaves the views' tags free for other use.
        this.editTextClearButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups on that view return this instance.
        setRootTag(root);
        // Marks the single binding dirty so the accessibility type is applied on the first pass.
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
            // True from invalidateAll until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist: any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock means an invalidateAll arriving mid-pass sets the bit
        // again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x1, so the first pass sets the type. A later
        // pass with mask 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.editTextClearButton, AccessibilityElementType.BUTTON);
        }
    }
}
