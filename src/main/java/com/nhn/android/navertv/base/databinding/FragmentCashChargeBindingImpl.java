/*
 * Maps the inflated view tree into the fields of FragmentCashChargeBinding and turns its two
 * boolean flags into view visibility. Setters write the flag, set a bit in mDirtyFlags under the
 * object lock and request a rebind; executeBindings later takes and clears those bits in one step
 * and updates only the views whose bits are set. Bit 0x1 stands for hasCashChargeProduct, 0x2 for
 * showEmptyView and 0x4 for a full refresh from invalidateAll, which alone triggers the
 * accessibility setup of the free cash button.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCashChargeBindingImpl extends FragmentCashChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 7 to 10 in the bindings array
        // so the constructor can pick them up by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.has_cash_balance_container, 7);
        sViewsWithIds.put(R.id.has_cash_text, 8);
        sViewsWithIds.put(R.id.has_cash_icon, 9);
        sViewsWithIds.put(R.id.has_cash_balance, 10);
    }
    // views
    @Nullable
    private final ViewCashChargingUsageGuideBinding mboundView1;

    public FragmentCashChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-slot array, indexed exactly as the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCashChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the swipe refresh root and slot 1 the content container; the 0 means no
        // observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[9]
            , (TextView) bindings[8]
            , (CommonSwipeRefreshLayout) bindings[0]
            );
        // Tags used to locate these views are cleared once the views are captured.
        this.cashChargeProductEmptyImage.setTag(null);
        this.cashChargeProductEmptyTitle.setTag(null);
        this.chargeCashProductContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.freeCashAddButtonContainer.setTag(null);
        // Slot 6 may be empty, in which case the usage guide binding stays null.
        this.mboundView1 = (bindings[6] != null) ? ViewCashChargingUsageGuideBinding.bind((View) bindings[6]) : null;
        this.refreshLayout.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full bind with bit 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is in every mask tested by executeBindings, so it
                // alone makes every view refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones from setters whose rebind has not run yet, means the
            // views lag behind the fields.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on BR ids; the (boolean) cast unboxes, so a null value throws
        // NullPointerException, and an unknown id returns false.
        if (BR.hasCashChargeProduct == variableId) {
            setHasCashChargeProduct((boolean) variable);
        }
        else if (BR.showEmptyView == variableId) {
            setShowEmptyView((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasCashChargeProduct(boolean HasCashChargeProduct) {
        // The field is written before the dirty bit, so executeBindings, which reads the field
        // after taking the bits, sees the new value.
        this.mHasCashChargeProduct = HasCashChargeProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first; requestRebind then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(BR.hasCashChargeProduct);
        super.requestRebind();
    }
    @Override
    public void setShowEmptyView(boolean ShowEmptyView) {
        this.mShowEmptyView = ShowEmptyView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showEmptyView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under one lock, so a setter running meanwhile sets fresh
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasCashChargeProduct = mHasCashChargeProduct;
        boolean showEmptyView = mShowEmptyView;
        int hasCashChargeProductVisibleGone = 0;
        int showEmptyViewVisibleGone = 0;

        // Mask 0x5 means hasCashChargeProduct changed or a full refresh. Example: after
        // setHasCashChargeProduct(true) the bits are 0x1; 0x1 & 0x5 is nonzero, so the container
        // becomes VISIBLE, while 0x1 & 0x6 is zero and the empty views keep their state.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(hasCashChargeProduct) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read hasCashChargeProduct ? View.VISIBLE : View.GONE
                hasCashChargeProductVisibleGone = ((hasCashChargeProduct) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(showEmptyView) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read showEmptyView ? View.VISIBLE : View.GONE
                showEmptyViewVisibleGone = ((showEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Image and title share one computed visibility, so they are shown or hidden together.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cashChargeProductEmptyImage.setVisibility(showEmptyViewVisibleGone);
            this.cashChargeProductEmptyTitle.setVisibility(showEmptyViewVisibleGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.chargeCashProductContainer.setVisibility(hasCashChargeProductVisibleGone);
        }
        // Only a full refresh reaches this, so the button's accessibility element type is set on
        // the first bind and after each invalidateAll, not on flag changes.
        if ((dirtyFlags & 0x4L) != 0) {

            AccessibilityBindingAdapter.setElementType(this.freeCashAddButtonContainer, AccessibilityElementType.BUTTON);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
