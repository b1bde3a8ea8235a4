/*
 * Applies two flags to the price description views. showDiscount shows or hides five views
 * together, and isFree hides the cash icon of the discounted price. Setters set bit 0x1 or 0x2 in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears the
 * flags and rewrites only the views whose flag changed, while the full-refresh bit 0x4 from
 * invalidateAll makes both blocks run.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPriceDescriptionBindingImpl extends ViewPriceDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The unnamed views at indexes 0, 2, 4 and 6 are kept here because the base class exposes only
     * the three named views, yet the bindings still write to these.
     */
    @NonNull
    private final com.nex3z.flowlayout.FlowLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ViewPriceDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings returns seven views. Indexes 1, 3 and 5 go to the base class and the rest to
        // the fields above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewPriceDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[5]
            , (com.nhn.android.navertv.ui.view.CashTextView) bindings[1]
            , (com.nhn.android.navertv.ui.view.CashTextView) bindings[3]
            );
        this.discountPercent.setTag(null);
        this.discountPrice.setTag(null);
        this.mboundView0 = (com.nex3z.flowlayout.FlowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.originalPrice.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, and both update blocks test for it.
                mDirtyFlags = 0x4L;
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
        // The unboxing cast throws on a null or non-Boolean value. Unknown ids return false and
        // change nothing.
        if (190 == variableId) {
            setShowDiscount((boolean) variable);
        }
        else if (87 == variableId) {
            setIsFree((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFree(boolean IsFree) {
        // Same steps as setShowDiscount, but with bit 0x2.
        this.mIsFree = IsFree;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setShowDiscount(boolean ShowDiscount) {
        this.mShowDiscount = ShowDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a change made during this pass sets a bit
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showDiscount = mShowDiscount;
        boolean isFree = mIsFree;
        int isFreeViewGONEViewVISIBLE = 0;
        int showDiscountViewVISIBLEViewGONE = 0;

        // 0x5 is showDiscount plus full refresh; 0x6 below is isFree plus full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

                if (showDiscount) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                showDiscountViewVISIBLEViewGONE = (showDiscount) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (isFree) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // The mapping is inverted: a free price hides the cash icon. For example,
                // setIsFree(true) leaves 0x2, which matches 0x6 but not 0x5, so only
                // setCashIconVisibility(View.GONE) runs and the discount views keep their state.
                isFreeViewGONEViewVISIBLE = (isFree) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All five views always share one visibility value.
            this.discountPercent.setVisibility(showDiscountViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(showDiscountViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(showDiscountViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(showDiscountViewVISIBLEViewGONE);
            this.originalPrice.setVisibility(showDiscountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.discountPrice.setCashIconVisibility(isFreeViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): showDiscount
        flag 1 (0x2L): isFree
        flag 2 (0x4L): null
        flag 3 (0x8L): !isFree
        flag 4 (0x10L): isFree
        flag 5 (0x20L): !showDiscount
        flag 6 (0x40L): showDiscount
    flag mapping end*/
}
