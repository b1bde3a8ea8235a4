/*
 * Keeps the remaining-date label of a coupon list row in step with one string.
 * setRemainDisplayDateTime stores the string, sets bit 0x1 and requests a rebind. executeBindings
 * then clears the dirty bits under the lock and tests the string with StringUtils.isNotEmpty. It
 * writes the text and shows or hides the date and its dot together. The check box, container and
 * title are mapped into fields but are not bound to any value here.
 */
package com.nhn.android.navertv.databinding;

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

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.StringUtils;

public class LayoutCouponListItemBindingImpl extends LayoutCouponListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-only views go to slots 3 and 4; slots 0 to 2 hold the container, the dot and the
        // remaining date, as the constructor's casts show.
        sViewsWithIds.put(R.id.check_coupon, 3);
        sViewsWithIds.put(R.id.coupon_title, 4);
    }
    /**
     * 0x1 marks a new string and 0x2 a full rebind; the initial -1 makes a bind pending from the
     * start.
     */
    private long mDirtyFlags = -1L;

    public LayoutCouponListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCouponListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor: check box from slot 3, container from 0,
        // remaining date from 2, dot from 1 and title from 4.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.couponContainer.setTag(null);
        this.couponRemainDate.setTag(null);
        this.couponRemainDateDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x2 drops any pending 0x1, which is harmless because both bits pass the 0x3 test.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 173 is accepted; a non-String value under it fails the cast, while null
     * passes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (173 == variableId) {
            setRemainDisplayDateTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set, so a pass that sees the bit reads the new string.
     */
    @Override
    public void setRemainDisplayDateTime(@Nullable String remainDisplayDateTime) {
        this.mRemainDisplayDateTime = remainDisplayDateTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and zeroed in one locked step, so a concurrent setter schedules another
     * pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String remainDisplayDateTime = mRemainDisplayDateTime;
        boolean remainDisplayDateTimeNotEmpty = false;
        int remainDateVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // Example: "2 days left" passes isNotEmpty and gives VISIBLE; a string that
                    // isNotEmpty rejects gives GONE, hiding the date and the dot alike.
                    remainDisplayDateTimeNotEmpty = StringUtils.isNotEmpty(remainDisplayDateTime);
                if((dirtyFlags & 0x3L) != 0) {
                    if(remainDisplayDateTimeNotEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if(remainDisplayDateTimeNotEmpty) {
                    remainDateVisibility = View.VISIBLE;
                } else {
                    remainDateVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is written even when the label is being hidden.
            this.couponRemainDate.setVisibility(remainDateVisibility);
            TextViewBindingAdapter.setText(this.couponRemainDate, remainDisplayDateTime);
            this.couponRemainDateDot.setVisibility(remainDateVisibility);
        }
    }

}
