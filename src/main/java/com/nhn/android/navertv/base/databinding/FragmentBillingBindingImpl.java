/*
 * Binds the billing fragment's views to six settable values and turns three of them (the
 * quick-view flag, the coupon flag and the cash-enough type) into view visibilities. Each of those
 * three setters stores its value, ORs a dirty bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose mask matches. The constructor maps the inflated layout into a slot array, passes the views
 * to the parent constructor in its parameter order, then calls invalidateAll so the first pass
 * sets every view. The included usage guide binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this binding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

/**
 * Binds the billing fragment layout. Only the included usage guide (bit 0x1), quick-view
 * visibility (bit 0x2), the coupon flag (bit 0x4) and cash-enough type (bit 0x8) mark dirty bits.
 * Bit 0x10 is the full-refresh bit.
 */
public class FragmentBillingBindingImpl extends FragmentBillingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; mapBindings reads it once for each
     * construction.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The usage guide is a data-bound include inside root_container (found by id into slot
        // 32) and fills slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(32, new String[] {"view_purchase_usage_guide"}
            , new int[] {7}
            , new int[] {R.layout.view_purchase_usage_guide});
        // Slot 0 is the root and slots 1 to 6 are tagged views. Maps view ids to slots 8 to
        // 38 of the bindings array. Slot numbers must stay unique and below the 39
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.billing_bottom_space, 8);
        sViewsWithIds.put(R.id.billing_page_title, 9);
        sViewsWithIds.put(R.id.button_container, 10);
        sViewsWithIds.put(R.id.cash_charge_title, 11);
        sViewsWithIds.put(R.id.cash_usage_title, 12);
        sViewsWithIds.put(R.id.charge_amount, 13);
        sViewsWithIds.put(R.id.charge_amount_bottom_separator, 14);
        sViewsWithIds.put(R.id.charge_amount_title, 15);
        sViewsWithIds.put(R.id.charge_to_cash, 16);
        sViewsWithIds.put(R.id.charge_to_cash_title, 17);
        sViewsWithIds.put(R.id.check_purchase_agreement_text, 18);
        sViewsWithIds.put(R.id.coupon_discount_cash, 19);
        sViewsWithIds.put(R.id.coupon_discount_title, 20);
        sViewsWithIds.put(R.id.has_cash_balance, 21);
        sViewsWithIds.put(R.id.has_cash_balance_text, 22);
        sViewsWithIds.put(R.id.insufficient_cash_title, 23);
        sViewsWithIds.put(R.id.insufficient_cash_with_unit, 24);
        sViewsWithIds.put(R.id.payment_history_bottom_separator, 25);
        sViewsWithIds.put(R.id.payment_history_title, 26);
        sViewsWithIds.put(R.id.product_price, 27);
        sViewsWithIds.put(R.id.product_price_currency, 28);
        sViewsWithIds.put(R.id.product_purchase_type, 29);
        sViewsWithIds.put(R.id.product_title, 30);
        sViewsWithIds.put(R.id.product_title_bottom_separator, 31);
        sViewsWithIds.put(R.id.root_container, 32);
        sViewsWithIds.put(R.id.root_scroll_container, 33);
        sViewsWithIds.put(R.id.title_bottom_separator_line, 34);
        sViewsWithIds.put(R.id.total_amount_cash, 35);
        sViewsWithIds.put(R.id.total_amount_title, 36);
        sViewsWithIds.put(R.id.usable_coupon_list_layout, 37);
        sViewsWithIds.put(R.id.usage_cash_bottom_separator, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills one Object array from the tags, the id table
     * and the include table; the private constructor then reads that array slot by slot.
     */
    public FragmentBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the bindings array size, slots 0 to 38. A slot at or above it would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the order the parent constructor declares, not in slot order. Swapping two
        // casts puts a view in the wrong field. The 1 is the included usage guide, observed as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[31]
            , (com.nhn.android.navertv.base.databinding.ViewPurchaseUsageGuideBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[33]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.nhn.android.navertv.base.ui.view.UsableCouponListLayout) bindings[37]
            , (android.view.View) bindings[38]
            );
        // Clears the lookup tags on the views this class writes to, once mapBindings has found
        // them.
        this.cashUsageGroup.setTag(null);
        this.chargingHistoryGroup.setTag(null);
        this.checkQuickViewAfterPaymentText.setTag(null);
        this.couponDiscountGroup.setTag(null);
        // The root layout at slot 0 has no field in the parent, so this class keeps it itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        // Makes the guide's rebind requests go through this binding, so both run in one pass
        // through executeBindingsOn.
        setContainedBinding(this.purchaseUsageGuide);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // Runs last, after every field is assigned, and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask tested in executeBindings (0x12, 0x14, 0x18) and the
                // accessibility block. A full refresh therefore redoes all of them.
                mDirtyFlags = 0x10L;
        }
        // Plain assignment drops any bits already pending, and nothing is lost: 0x10 covers every
        // mask, and the guide is invalidated separately here.
        purchaseUsageGuide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when this binding or the included guide still has work; the guide is checked
            // outside this lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (purchaseUsageGuide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.chargingCash == variableId) {
            setChargingCash((long) variable);
        }
        else if (BR.isQuickViewVisible == variableId) {
            setIsQuickViewVisible((boolean) variable);
        }
        else if (BR.hasCoupon == variableId) {
            setHasCoupon((boolean) variable);
        }
        else if (BR.insufficientCash == variableId) {
            setInsufficientCash((long) variable);
        }
        else if (BR.isMultiplePurchaseProduct == variableId) {
            setIsMultiplePurchaseProduct((boolean) variable);
        }
        else if (BR.cashEnoughType == variableId) {
            // Only this cast accepts null; executeBindings treats null like any value other than
            // ENOUGH.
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
        // Example: setIsQuickViewVisible(false) sets bit 0x2. On the next pass only mask 0x12
        // matches, so checkQuickViewAfterPaymentText becomes GONE and no other view is touched.
        this.mIsQuickViewVisible = IsQuickViewVisible;
        // The bit is set under the lock so it can't be lost when executeBindings swaps the flags
        // to zero at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isQuickViewVisible);
        super.requestRebind();
    }
    @Override
    public void setHasCoupon(boolean HasCoupon) {
        this.mHasCoupon = HasCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasCoupon);
        super.requestRebind();
    }
    @Override
    public void setInsufficientCash(long InsufficientCash) {
        this.mInsufficientCash = InsufficientCash;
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
        notifyPropertyChanged(BR.cashEnoughType);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the guide so both bindings follow one lifecycle.
        purchaseUsageGuide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included guide, the single observed field counted in the
        // constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePurchaseUsageGuide((com.nhn.android.navertv.base.databinding.ViewPurchaseUsageGuideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePurchaseUsageGuide(com.nhn.android.navertv.base.databinding.ViewPurchaseUsageGuideBinding PurchaseUsageGuide, int fieldId) {
        // Reacts only to BR._all, the id for a change to all of the guide's properties; returning
        // true lets the base class request a rebind. Bit 0x1 matches none of the masks in
        // executeBindings, so that pass only ends in executeBindingsOn for the guide.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter running while views are
        // updated leaves fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The current values are read every time; only the view updates below depend on the bits.
        boolean isQuickViewVisible = mIsQuickViewVisible;
        int isQuickViewVisibleViewVISIBLEViewGONE = 0;
        boolean hasCoupon = mHasCoupon;
        int hasCouponViewVISIBLEViewGONE = 0;
        int cashEnoughTypeENOUGHViewVISIBLEViewGONE = 0;
        com.nhn.android.navertv.base.ui.model.NPayModel.CashEnoughType cashEnoughType = mCashEnoughType;
        int cashEnoughTypeENOUGHViewGONEViewVISIBLE = 0;

        // 0x12 is the quick-view bit 0x2 or the full-refresh bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            // read isQuickViewVisible ? View.VISIBLE : View.GONE
            isQuickViewVisibleViewVISIBLEViewGONE = ((isQuickViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x14 is the coupon bit 0x4 or the full-refresh bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            // read hasCoupon ? View.VISIBLE : View.GONE
            hasCouponViewVISIBLEViewGONE = ((hasCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is the cash-type bit 0x8 or the full-refresh bit 0x10. Example: with ENOUGH,
        // cashUsageGroup becomes VISIBLE and chargingHistoryGroup GONE; any other value, or null,
        // gives the reverse.
        if ((dirtyFlags & 0x18L) != 0) {
        boolean cashEnoughTypeENOUGH = false;
        // A null type counts as not ENOUGH. The cash usage rows become GONE and the charging
        // rows VISIBLE, so the two groups always get opposite visibilities.
        if (cashEnoughType != null) {
            // Enum constants are single instances, so == is enough to compare them.
            cashEnoughTypeENOUGH = cashEnoughType == com.nhn.android.navertv.base.ui.model.NPayModel.CashEnoughType.ENOUGH;
        }
        cashEnoughTypeENOUGHViewVISIBLEViewGONE = ((cashEnoughTypeENOUGH) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        cashEnoughTypeENOUGHViewGONEViewVISIBLE = ((cashEnoughTypeENOUGH) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.cashUsageGroup.setVisibility(cashEnoughTypeENOUGHViewVISIBLEViewGONE);
            this.chargingHistoryGroup.setVisibility(cashEnoughTypeENOUGHViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.checkQuickViewAfterPaymentText.setVisibility(isQuickViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.couponDiscountGroup.setVisibility(hasCouponViewVISIBLEViewGONE);
        }
        // The accessibility roles are constants, so they are applied only on a full refresh: at
        // construction and after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.negativeButton, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.positiveButton, com.nhn.android.navertv.base.accessibility.AccessibilityElementType.BUTTON);
        }
        // The guide's pending bindings run in the same pass, whatever bits were set here.
        executeBindingsOn(purchaseUsageGuide);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
