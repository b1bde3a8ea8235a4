/*
 * Binds the price description layout. The constructor collects its seven views by position, hands
 * three to the parent's public fields and keeps four privately, then calls invalidateAll to
 * schedule a first full bind. setShowDiscount and setIsFree store the value, set a dirty bit under
 * the object's lock, notify listeners and request a rebind. executeBindings later takes and clears
 * the bits together and applies only the parts whose bits, or the full-rebind bit, are set.
 * showDiscount switches the visibility of five views, and isFree hides or shows the cash icon of
 * discountPrice.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPriceDescriptionBindingImpl extends ViewPriceDescriptionBinding  {

    /**
     * Both tables are null: there are no included layouts and no views looked up by id, so every
     * view is found through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.nex3z.flowlayout.FlowLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ViewPriceDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 7 sets the size of the bindings array, with slots 0 to 6 for the seven tagged views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewPriceDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Array positions decide which view lands in which field: slot 5 is discountPercent, slot
        // 1 is discountPrice and slot 3 is originalPrice.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[5]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[1]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[3]
            );
        // Tags used to locate views are cleared once each view is held in a field.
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
        // Without this call, no bind would run until a setter was used, and the views would keep
        // their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x4 passes both the 0x5 and the 0x6 masks in executeBindings, so
                // both variables are applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from a setter or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The (boolean) cast unboxes the argument, so a null variable for either known id throws
        // NullPointerException; unknown ids return false without change.
        if (BR.showDiscount == variableId) {
            setShowDiscount((boolean) variable);
        }
        else if (BR.isFree == variableId) {
            setIsFree((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowDiscount(boolean ShowDiscount) {
        this.mShowDiscount = ShowDiscount;
        synchronized(this) {
            // Using |= keeps bits already pending from other setters until the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showDiscount);
        // The value is stored and flagged before the rebind request, so the scheduled bind reads
        // the new value.
        super.requestRebind();
    }
    @Override
    public void setIsFree(boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFree);
        super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this bind marks
            // its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showDiscount = mShowDiscount;
        boolean isFree = mIsFree;
        int showDiscountViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsFree = 0;

        // 0x5 matches a showDiscount change or a full rebind; for example, dirtyFlags 0x2 from
        // isFree alone gives 0x2 & 0x5 = 0, so visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                    if(showDiscount) {
                            // Bits 0x20 to 0x40 are set only on the local copy and are not read
                            // again in this method.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }

                showDiscountViewVISIBLEViewGONE = ((showDiscount) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    if(isFree) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }

                // The mapping is inverted: isFree true gives GONE, which hides the cash icon, and
                // false gives VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxIsFree = ((isFree) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All five views share one visibility, so showDiscount false hides the percentage, the
            // original price and the three plain text views together.
            this.discountPercent.setVisibility(showDiscountViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(showDiscountViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(showDiscountViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(showDiscountViewVISIBLEViewGONE);
            this.originalPrice.setVisibility(showDiscountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the icon visibility of discountPrice changes here; the price view itself stays
            // visible.
            this.discountPrice.setCashIconVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFree);
        }
    }
    // dirty flag: 0x1 showDiscount, 0x2 isFree, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
