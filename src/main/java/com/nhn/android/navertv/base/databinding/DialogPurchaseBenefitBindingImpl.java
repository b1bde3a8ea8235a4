/*
 * Drives a purchase-benefit dialog's views from six bound values. Two flags show the free-cash and
 * coupon sections, two pick the wording of their "show" links, a coupon discount type picks
 * between two discount layouts, and one flag resizes the rate text and hides its labels. Each
 * setter stores its value, sets one bit in a shared dirty mask under the object's lock and asks
 * for a rebind. executeBindings then takes and clears that mask and updates only the views whose
 * bit, or the 0x40 invalidate-all bit, is set. Views without expressions are only located and
 * handed to the superclass.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

public class DialogPurchaseBenefitBindingImpl extends DialogPurchaseBenefitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go to fixed slots 12 to 22 of the array that
        // mapBindings fills. Slots 0 to 11 hold the views the layout marks for binding, so the two
        // ranges must not overlap and must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.coupon_title_container, 13);
        sViewsWithIds.put(R.id.coupon_title, 14);
        sViewsWithIds.put(R.id.coupon_discount_container, 15);
        sViewsWithIds.put(R.id.coupon_discount_price, 16);
        sViewsWithIds.put(R.id.cash_discount_label, 17);
        sViewsWithIds.put(R.id.free_cash_icon, 18);
        sViewsWithIds.put(R.id.free_cash_price, 19);
        sViewsWithIds.put(R.id.free_cash_postfix_label, 20);
        sViewsWithIds.put(R.id.bottom_separator_line, 21);
        sViewsWithIds.put(R.id.confirm_button, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public DialogPurchaseBenefitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, covering indices 0 through 22, the highest index used by the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogPurchaseBenefitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the located views to the superclass by slot. The 0 is the count of observable
        // fields, which matches onFieldChange having none to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the layout tags that mapBindings used to find the views with expressions, for
        // each such view in slots 0 to 11.
        this.couponContainer.setTag(null);
        this.couponDiscountRate.setTag(null);
        this.couponDiscountRateEnLabel.setTag(null);
        this.couponDiscountRatePercent.setTag(null);
        this.freeCashContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.showAllOfReceivedCoupon.setTag(null);
        this.showAllOfReceivedCouponArrow.setTag(null);
        this.showAllOfReceivedFreeCash.setTag(null);
        this.showAllOfReceivedFreeCashArrow.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every expression, even ones whose values
        // equal the field defaults (false and null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is the bit every mask in executeBindings includes,
                // so one pass refreshes all views. This also replaces the all-ones start value of
                // the field.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, whether it comes from invalidateAll or from a
            // setter whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. For the five boolean ids, a null
        // or non-Boolean value fails at the cast with a NullPointerException or
        // ClassCastException; the discount type accepts null.
        boolean variableSet = true;
        if (BR.isGivenFreeCash == variableId) {
            setIsGivenFreeCash((boolean) variable);
        }
        else if (BR.isGivenCoupon == variableId) {
            setIsGivenCoupon((boolean) variable);
        }
        else if (BR.hasMoreGivenCoupons == variableId) {
            setHasMoreGivenCoupons((boolean) variable);
        }
        else if (BR.couponDiscountType == variableId) {
            setCouponDiscountType((com.nhn.android.navertv.base.constants.CouponDiscountType) variable);
        }
        else if (BR.hasMoreGivenCash == variableId) {
            setHasMoreGivenCash((boolean) variable);
        }
        else if (BR.isFullyDiscountRate == variableId) {
            setIsFullyDiscountRate((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsGivenFreeCash(boolean IsGivenFreeCash) {
        // Bit map of the dirty mask: 0x1 isGivenFreeCash, 0x2 isGivenCoupon, 0x4
        // hasMoreGivenCoupons, 0x8 couponDiscountType, 0x10 hasMoreGivenCash, 0x20
        // isFullyDiscountRate, 0x40 invalidate all. The field is written before the bit is set, so
        // a pass that clears the bit afterwards reads the new value.
        this.mIsGivenFreeCash = IsGivenFreeCash;
        synchronized(this) {
            // ORs in only 0x1, so bits already set by other setters stay pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isGivenFreeCash);
        super.requestRebind();
    }
    @Override
    public void setIsGivenCoupon(boolean IsGivenCoupon) {
        this.mIsGivenCoupon = IsGivenCoupon;
        synchronized(this) {
            // 0x2 controls the coupon container, its link and its arrow together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isGivenCoupon);
        super.requestRebind();
    }
    @Override
    public void setHasMoreGivenCoupons(boolean HasMoreGivenCoupons) {
        this.mHasMoreGivenCoupons = HasMoreGivenCoupons;
        synchronized(this) {
            // 0x4 changes only the coupon link text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasMoreGivenCoupons);
        super.requestRebind();
    }
    @Override
    public void setCouponDiscountType(@Nullable com.nhn.android.navertv.base.constants.CouponDiscountType CouponDiscountType) {
        this.mCouponDiscountType = CouponDiscountType;
        synchronized(this) {
            // 0x8. A null type is allowed and ends up hiding both discount layouts in
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.couponDiscountType);
        super.requestRebind();
    }
    @Override
    public void setHasMoreGivenCash(boolean HasMoreGivenCash) {
        this.mHasMoreGivenCash = HasMoreGivenCash;
        synchronized(this) {
            // 0x10 changes only the free-cash link text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasMoreGivenCash);
        super.requestRebind();
    }
    @Override
    public void setIsFullyDiscountRate(boolean IsFullyDiscountRate) {
        this.mIsFullyDiscountRate = IsFullyDiscountRate;
        synchronized(this) {
            // 0x20 covers both the rate text size and the visibility of its two labels.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isFullyDiscountRate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A setter that runs after this sets its bit
        // again, and its own rebind request picks the change up in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isGivenFreeCash = this.mIsGivenFreeCash;
        boolean isGivenCoupon = this.mIsGivenCoupon;
        boolean hasMoreGivenCoupons = this.mHasMoreGivenCoupons;
        com.nhn.android.navertv.base.constants.CouponDiscountType couponDiscountType = this.mCouponDiscountType;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCashHasMoreGivenCashAndroidStringShowAllOfReceivedCashAndroidStringShowReceivedCash = null;
        boolean couponDiscountTypePRICE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCoupons = false;
        boolean hasMoreGivenCash = this.mHasMoreGivenCash;
        int FreeCashContainerAndroidVisibilityVISIBLEFreeCashContainerAndroidVisibilityGONE = 0;
        boolean couponDiscountTypeRATE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsGivenCouponIsGivenCoupon = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCouponsHasMoreGivenCouponsAndroidStringShowAllOfReceivedCouponAndroidStringShowReceivedCoupon = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCash = false;
        float isFullyDiscountRateIsFullyDiscountRateCouponDiscountRateResourcesGetDimensionReward_coupon_fully_rate_sizeCouponDiscountRateResourcesGetDimensionReward_coupon_normal_rate_size = 0.0f;
        int isGivenCouponViewVISIBLEViewGONE = 0;
        int isFullyDiscountRateViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFullyDiscountRateIsFullyDiscountRate = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsGivenFreeCashIsGivenFreeCash = false;
        boolean isFullyDiscountRate = this.mIsFullyDiscountRate;

        // Mask 0x41 runs when isGivenFreeCash changed or everything was invalidated. Example:
        // after only setIsGivenFreeCash(false) the mask is 0x1, so this block computes View.GONE
        // while the coupon and rate blocks are skipped.
        if ((dirtyFlags & 0x41L) != 0) {



                // read isGivenFreeCash
                androidxDatabindingViewDataBindingSafeUnboxIsGivenFreeCashIsGivenFreeCash = isGivenFreeCash;
            // Bits such as 0x4000 and 0x2000 record, on the local copy only, which branch was
            // taken; they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x41L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsGivenFreeCashIsGivenFreeCash) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read isGivenFreeCash ? View.VISIBLE : View.GONE
                FreeCashContainerAndroidVisibilityVISIBLEFreeCashContainerAndroidVisibilityGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsGivenFreeCashIsGivenFreeCash) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x42: the coupon section is VISIBLE when isGivenCoupon is true and GONE otherwise.
        if ((dirtyFlags & 0x42L) != 0) {



                // read isGivenCoupon
                androidxDatabindingViewDataBindingSafeUnboxIsGivenCouponIsGivenCoupon = isGivenCoupon;
            if((dirtyFlags & 0x42L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsGivenCouponIsGivenCoupon) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read isGivenCoupon ? View.VISIBLE : View.GONE
                isGivenCouponViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsGivenCouponIsGivenCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x44 picks the coupon link text from the resources of showAllOfReceivedCoupon: the
        // show-all string when more coupons exist, the single string otherwise.
        if ((dirtyFlags & 0x44L) != 0) {



                // read hasMoreGivenCoupons
                androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCoupons = hasMoreGivenCoupons;
            if((dirtyFlags & 0x44L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCoupons) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read hasMoreGivenCoupons ? @string/show_all_of_received_coupon : @string/show_received_coupon
                androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCouponsHasMoreGivenCouponsAndroidStringShowAllOfReceivedCouponAndroidStringShowReceivedCoupon = ((androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCoupons) ? (showAllOfReceivedCoupon.getResources().getString(R.string.show_all_of_received_coupon)) : (showAllOfReceivedCoupon.getResources().getString(R.string.show_received_coupon)));
        }
        // Mask 0x48 compares by reference against the two enum constants. A null type or any other
        // constant leaves both flags false, which later hides both discount layouts.
        if ((dirtyFlags & 0x48L) != 0) {




                // read couponDiscountType == CouponDiscountType.PRICE
                couponDiscountTypePRICE = (couponDiscountType) == (com.nhn.android.navertv.base.constants.CouponDiscountType.PRICE);
                // read couponDiscountType == CouponDiscountType.RATE
                couponDiscountTypeRATE = (couponDiscountType) == (com.nhn.android.navertv.base.constants.CouponDiscountType.RATE);
            if((dirtyFlags & 0x48L) != 0) {
                if(couponDiscountTypePRICE) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(couponDiscountTypeRATE) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Mask 0x50 makes the same string choice as the coupon block, for the free-cash link,
        // using show_all_of_received_cash or show_received_cash.
        if ((dirtyFlags & 0x50L) != 0) {



                // read hasMoreGivenCash
                androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCash = hasMoreGivenCash;
            if((dirtyFlags & 0x50L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCash) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read hasMoreGivenCash ? @string/show_all_of_received_cash : @string/show_received_cash
                androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCashHasMoreGivenCashAndroidStringShowAllOfReceivedCashAndroidStringShowReceivedCash = ((androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCash) ? (showAllOfReceivedFreeCash.getResources().getString(R.string.show_all_of_received_cash)) : (showAllOfReceivedFreeCash.getResources().getString(R.string.show_received_cash)));
        }
        // Mask 0x60: one flag drives both the label visibility (GONE when fully discounted) and
        // the rate text size. getDimension reads the size from couponDiscountRate's resources as a
        // pixel value.
        if ((dirtyFlags & 0x60L) != 0) {



                // read isFullyDiscountRate
                androidxDatabindingViewDataBindingSafeUnboxIsFullyDiscountRateIsFullyDiscountRate = isFullyDiscountRate;
            if((dirtyFlags & 0x60L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFullyDiscountRateIsFullyDiscountRate) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFullyDiscountRateIsFullyDiscountRate) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isFullyDiscountRate ? View.GONE : View.VISIBLE
                isFullyDiscountRateViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsFullyDiscountRateIsFullyDiscountRate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));



                // read isFullyDiscountRate ? @dimen/reward_coupon_fully_rate_size : @dimen/reward_coupon_normal_rate_size
                isFullyDiscountRateIsFullyDiscountRateCouponDiscountRateResourcesGetDimensionReward_coupon_fully_rate_sizeCouponDiscountRateResourcesGetDimensionReward_coupon_normal_rate_size = ((androidxDatabindingViewDataBindingSafeUnboxIsFullyDiscountRateIsFullyDiscountRate) ? (couponDiscountRate.getResources().getDimension(R.dimen.reward_coupon_fully_rate_size)) : (couponDiscountRate.getResources().getDimension(R.dimen.reward_coupon_normal_rate_size)));
        }

        // Views are written only after every value is computed. Each write uses the same mask as
        // its computation, so a view is touched only when its input changed or everything was
        // invalidated; otherwise its local still holds a default that must not be applied.
        if ((dirtyFlags & 0x42L) != 0) {

            this.couponContainer.setVisibility(isGivenCouponViewVISIBLEViewGONE);
            this.showAllOfReceivedCoupon.setVisibility(isGivenCouponViewVISIBLEViewGONE);
            this.showAllOfReceivedCouponArrow.setVisibility(isGivenCouponViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The dimension is already in pixels and this adapter applies it as a pixel size, so
            // screen density is not applied a second time.
            TextViewBindingAdapter.setTextSize(this.couponDiscountRate, isFullyDiscountRateIsFullyDiscountRateCouponDiscountRateResourcesGetDimensionReward_coupon_fully_rate_sizeCouponDiscountRateResourcesGetDimensionReward_coupon_normal_rate_size);
            this.couponDiscountRateEnLabel.setVisibility(isFullyDiscountRateViewGONEViewVISIBLE);
            this.couponDiscountRatePercent.setVisibility(isFullyDiscountRateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.freeCashContainer.setVisibility(FreeCashContainerAndroidVisibilityVISIBLEFreeCashContainerAndroidVisibilityGONE);
            this.showAllOfReceivedFreeCash.setVisibility(FreeCashContainerAndroidVisibilityVISIBLEFreeCashContainerAndroidVisibilityGONE);
            this.showAllOfReceivedFreeCashArrow.setVisibility(FreeCashContainerAndroidVisibilityVISIBLEFreeCashContainerAndroidVisibilityGONE);
        }
        // PRICE shows mboundView2 and hides mboundView3, RATE does the reverse, and null or any
        // other value hides both.
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView2.setVisibility(couponDiscountTypePRICE ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView3.setVisibility(couponDiscountTypeRATE ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.showAllOfReceivedCoupon, androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCouponsHasMoreGivenCouponsAndroidStringShowAllOfReceivedCouponAndroidStringShowReceivedCoupon);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.showAllOfReceivedFreeCash, androidxDatabindingViewDataBindingSafeUnboxHasMoreGivenCashHasMoreGivenCashAndroidStringShowAllOfReceivedCashAndroidStringShowReceivedCash);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
