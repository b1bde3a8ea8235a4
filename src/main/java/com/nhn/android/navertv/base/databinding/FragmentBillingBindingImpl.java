package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.R;

/**
 * Binds the billing fragment layout. Only quick-view visibility (bit 0x2) and cash-enough type
 * (bit 0x8) mark dirty bits. Bit 0x10 is the full-refresh bit.
 */
public class FragmentBillingBindingImpl extends FragmentBillingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Every view is either tagged (slots 0 to 5) or looked up by id
        // below.
        sIncludes = null;
        // Maps view ids to slots 6 to 24 of the bindings array. Slot numbers must stay unique and
        // below the 25 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 6);
        sViewsWithIds.put(R.id.root_scroll_container, 7);
        sViewsWithIds.put(R.id.billing_page_title, 8);
        sViewsWithIds.put(R.id.title_bottom_separator_line, 9);
        sViewsWithIds.put(R.id.product_title, 10);
        sViewsWithIds.put(R.id.product_purchase_type, 11);
        sViewsWithIds.put(R.id.product_price, 12);
        sViewsWithIds.put(R.id.usable_coupon_list_layout, 13);
        sViewsWithIds.put(R.id.product_title_bottom_separator, 14);
        sViewsWithIds.put(R.id.has_cash_balance_text, 15);
        sViewsWithIds.put(R.id.has_cash_balance, 16);
        sViewsWithIds.put(R.id.use_cash_title, 17);
        sViewsWithIds.put(R.id.usable_cash, 18);
        sViewsWithIds.put(R.id.remain_cash_bottom_separator, 19);
        sViewsWithIds.put(R.id.charging_cash_title, 20);
        sViewsWithIds.put(R.id.charging_cash_view, 21);
        sViewsWithIds.put(R.id.cash_not_enough_bottom_separator, 22);
        sViewsWithIds.put(R.id.check_purchase_agreement_text, 23);
        sViewsWithIds.put(R.id.button_container, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the bindings array size, slots 0 to 24. A slot at or above it would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the order the parent constructor declares, not in slot order. Swapping two
        // casts puts a view in the wrong field. The 0 means no observable fields, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (com.nhn.android.navertv.base.ui.view.UsableCouponListLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags used to find these views during mapping.
        this.cashEnoughLayer.setTag(null);
        this.cashNotEnoughLayer.setTag(null);
        this.checkQuickViewAfterPaymentText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches both visibility masks (0x10 & 0x12 = 0x10, 0x10 & 0x18 = 0x10) and
                // the accessibility block. A full refresh therefore redoes all of them.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false. A null value for the long or boolean ids throws
        // NullPointerException on unboxing.
        if (24 == variableId) {
            setChargingCash((long) variable);
        }
        else if (102 == variableId) {
            setIsQuickViewVisible((boolean) variable);
        }
        else if (94 == variableId) {
            setIsMultiplePurchaseProduct((boolean) variable);
        }
        else if (15 == variableId) {
            setCashEnoughType((com.nhn.android.navertv.base.ui.model.NPayModel.CashEnoughType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChargingCash(long ChargingCash) {
        this.mChargingCash = ChargingCash;
    }
    @Override
    public void setIsQuickViewVisible(boolean IsQuickViewVisible) {
        this.mIsQuickViewVisible = IsQuickViewVisible;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the next pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setIsMultiplePurchaseProduct(boolean IsMultiplePurchaseProduct) {
        this.mIsMultiplePurchaseProduct = IsMultiplePurchaseProduct;
    }
    @Override
    public void setCashEnoughType(@Nullable com.nhn.android.navertv.base.ui.model.NPayModel.CashEnoughType CashEnoughType) {
        this.mCashEnoughType = CashEnoughType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter called during this pass sets bits
        // for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isQuickViewVisible = mIsQuickViewVisible;
        int isQuickViewVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCashEnoughTypeCashEnoughLayerAndroidVisibilityVISIBLE = 0;
        com.nhn.android.navertv.base.ui.model.NPayModel.CashEnoughType cashEnoughType = mCashEnoughType;
        int androidxDatabindingViewDataBindingSafeUnboxCashEnoughTypeCashNotEnoughLayerAndroidVisibilityGONE = 0;

        // 0x12 is the quick-view bit 0x2 or the full-refresh bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
                if (isQuickViewVisible) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            // read isQuickViewVisible ? View.VISIBLE : View.GONE
            isQuickViewVisibleViewVISIBLEViewGONE = ((isQuickViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is the cash-type bit 0x8 or the full-refresh bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
                if (cashEnoughType == com.nhn.android.navertv.base.ui.model.NPayModel.CashEnoughType.ENOUGH) {
                        // read cashEnoughType == com.nhn.android.navertv.base.ui.model.NPayModel.CashEnoughType.ENOUGH
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                        // read cashEnoughType == com.nhn.android.navertv.base.ui.model.NPayModel.CashEnoughType.ENOUGH
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
        boolean androidxDatabindingViewDataBindingSafeUnboxCashEnoughType = false;
        // A null type counts as not ENOUGH. cashEnoughLayer becomes GONE and cashNotEnoughLayer
        // VISIBLE, so the two layers always get opposite visibilities.
        if (cashEnoughType != null) {
            androidxDatabindingViewDataBindingSafeUnboxCashEnoughType = cashEnoughType == com.nhn.android.navertv.base.ui.model.NPayModel.CashEnoughType.ENOUGH;
        }
        androidxDatabindingViewDataBindingSafeUnboxCashEnoughTypeCashEnoughLayerAndroidVisibilityVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCashEnoughType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        androidxDatabindingViewDataBindingSafeUnboxCashEnoughTypeCashNotEnoughLayerAndroidVisibilityGONE = ((androidxDatabindingViewDataBindingSafeUnboxCashEnoughType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.cashEnoughLayer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCashEnoughTypeCashEnoughLayerAndroidVisibilityVISIBLE);
            this.cashNotEnoughLayer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCashEnoughTypeCashNotEnoughLayerAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.checkQuickViewAfterPaymentText.setVisibility(isQuickViewVisibleViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh. Both buttons get the BUTTON element type once, not on every
        // variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.negativeButton, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.positiveButton, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
