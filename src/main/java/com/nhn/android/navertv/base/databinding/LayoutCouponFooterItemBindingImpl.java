/*
 * Implements the coupon footer binding, whose only expression marks the add button as a button for
 * accessibility. The constructor gets a fourteen-slot array from ViewDataBinding. Slot 0 is the
 * root and slot 1 is the add button. Slots 2 to 13 come from the id table. The constructor passes
 * them to the parent in its parameter order and then calls invalidateAll. The resulting rebind
 * applies the element type once through AccessibilityBindingAdapter. No variables exist, so later
 * passes run only after another invalidateAll.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;

public class LayoutCouponFooterItemBindingImpl extends LayoutCouponFooterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is missing here because the add button is found by its binding tag, not by id;
        // ids fill slots 2 through 13.
        sViewsWithIds.put(R.id.coupon_add_button_container, 2);
        sViewsWithIds.put(R.id.coupon_guide_title, 3);
        sViewsWithIds.put(R.id.dot_1, 4);
        sViewsWithIds.put(R.id.text_view_1, 5);
        sViewsWithIds.put(R.id.dot_2, 6);
        sViewsWithIds.put(R.id.text_view_2, 7);
        sViewsWithIds.put(R.id.dot_3, 8);
        sViewsWithIds.put(R.id.text_view_3, 9);
        sViewsWithIds.put(R.id.dot_4, 10);
        sViewsWithIds.put(R.id.text_view_4, 11);
        sViewsWithIds.put(R.id.dot_5, 12);
        sViewsWithIds.put(R.id.text_view_5, 13);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutCouponFooterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the tagged add button, and the twelve identified views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutCouponFooterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, so the dots come from slots 4, 6, 8, 10
        // and 12 and the texts from slots 5, 7, 9, 11 and 13.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
        );
        // The add button's binding tag has served its purpose once mapping is done, so it is
        // cleared, as is the root's.
        this.couponAddButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit and is what executeBindings tests before setting the
            // element type.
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
        // No variables are declared, yet true comes back for every id with no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so an invalidateAll racing this pass sets
        // the bit again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is set only by invalidateAll (and the initial -1), so the accessibility type is
        // applied on the first bind and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.couponAddButton, AccessibilityElementType.BUTTON);
        }
    }
}
