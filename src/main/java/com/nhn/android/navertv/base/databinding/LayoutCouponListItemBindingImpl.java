/*
 * Concrete binding for layout_coupon_list_item that shows or hides the remaining-date text and its
 * dot separator, driven by the single remainDisplayDateTime variable. Setting the variable or
 * calling invalidateAll marks bits in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings later takes and clears those bits and pushes the text and visibility into the
 * views. The constructor resolves the five views through mapBindings and then calls invalidateAll,
 * so the first pass always runs.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.StringUtils;

public class LayoutCouponListItemBindingImpl extends LayoutCouponListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps IDs of views without binding expressions to their slot in the bindings array:
     * check_coupon goes to slot 3 and coupon_title to slot 4. mapBindings fills slots 0 to 2 from
     * the layout's tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks remainDisplayDateTime as changed, and bit 2 means everything must be rebound.
     * Bits 4 and 8 are set only inside executeBindings, to record which visibility branch was
     * taken.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.check_coupon, 3);
        sViewsWithIds.put(R.id.coupon_title, 4);
    }

    public LayoutCouponListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCouponListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        // All bits are set, so hasPendingBindings reports true during construction. invalidateAll
        // then narrows the flags to bit 2.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to place these views.
        this.couponContainer.setTag(null);
        this.couponRemainDate.setTag(null);
        this.couponRemainDateDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1. No change is lost, because
            // executeBindings treats bits 1 and 2 alike through mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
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
    public void setRemainDisplayDateTime(@Nullable String RemainDisplayDateTime) {
        this.mRemainDisplayDateTime = RemainDisplayDateTime;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that the property changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.remainDisplayDateTime);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable ID, so the caller can tell this layout does not
        // declare that variable. The cast expects a String or null for the matching ID.
        if (BR.remainDisplayDateTime != variableId) {
            return false;
        }
        setRemainDisplayDateTime((String) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean remainDate;
        int remainDateVisibility;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a setter called during
            // this pass marks fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String remainDisplayDateTime = this.mRemainDisplayDateTime;
        // Mask 3 covers both the variable bit and the invalidate-all bit. Example: after
        // setRemainDisplayDateTime with a string for which StringUtils.isNotEmpty is true, the
        // flags are 1, the check passes and both views become visible. When isNotEmpty is false,
        // both views are hidden.
        if ((dirtyFlags & 3) != 0) {
            remainDate = StringUtils.isNotEmpty(remainDisplayDateTime);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= remainDate ? 8 : 4;
            }
        } else {
            remainDate = false;
        }
        if ((dirtyFlags & 3) != 0) {
            if (remainDate) {
                // 0 and 8 are View.VISIBLE and View.GONE, so the hidden case also removes the date
                // and the dot from the layout's space.
                remainDateVisibility = 0;
            } else {
                remainDateVisibility = 8;
            }
            // The text is set even when hidden, so the view never keeps the date from an earlier
            // value.
            TextViewBindingAdapter.setText(this.couponRemainDate, remainDisplayDateTime);
            this.couponRemainDate.setVisibility(remainDateVisibility);
            this.couponRemainDateDot.setVisibility(remainDateVisibility);
        }
    }
}
