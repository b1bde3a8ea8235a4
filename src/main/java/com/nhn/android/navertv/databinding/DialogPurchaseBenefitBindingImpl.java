/*
 * Implements the purchase benefit binding by resolving the dialog's views once and then turning
 * the six inputs into view visibility, link text and rate text size. Each setter stores its value,
 * sets its own bit in mDirtyFlags under the lock, notifies property listeners and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views that depend
 * on a changed input. Bit 64 means a full refresh: invalidateAll sets it and every mask includes
 * it, so the first pass after construction writes every bound view. setVariable routes the same
 * property ids to the matching setters.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CouponDiscountType;

public class DialogPurchaseBenefitBindingImpl extends DialogPurchaseBenefitBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final ConstraintLayout mboundView3;

    static {
        // Slots 12–22 hold views this class never updates. Slots 0–11 are the views it writes to,
        // which is why the constructor clears their tags. The size 23 passed to mapBindings is the
        // highest slot plus one.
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

    public DialogPurchaseBenefitBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // marks its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Inputs are read after the lock is released. Each section below recomputes its value only
        // when its input bit or the full-refresh bit 64 is set.
        boolean isGivenFreeCash = this.mIsGivenFreeCash;
        boolean isGivenCoupon = this.mIsGivenCoupon;
        boolean hasMoreGivenCoupons = this.mHasMoreGivenCoupons;
        CouponDiscountType couponDiscountType = this.mCouponDiscountType;
        boolean hasMoreGivenCash = this.mHasMoreGivenCash;
        boolean isFullyDiscountRate = this.mIsFullyDiscountRate;
        // These defaults never reach a view unless their section runs, because each apply block
        // below checks the same mask as its section.
        int couponVisibility = 0;
        int priceDiscountVisibility = 0;
        int rateDiscountVisibility = 0;
        int freeCashVisibility = 0;
        int rateLabelVisibility = 0;
        String couponLinkText = null;
        String cashLinkText = null;
        // Mask 65 is free cash (1) plus full refresh (64). The visibility 0 is View.VISIBLE and 8
        // is View.GONE.
        if ((dirtyFlags & 65) != 0) {
            if ((dirtyFlags & 65) != 0) {
                if (isGivenFreeCash) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            freeCashVisibility = isGivenFreeCash ? 0 : 8;
        }
        if ((66 & dirtyFlags) != 0) {
            if ((66 & dirtyFlags) != 0) {
                if (isGivenCoupon) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            couponVisibility = isGivenCoupon ? 0 : 8;
        }
        if ((68 & dirtyFlags) != 0) {
            if ((dirtyFlags & 68) != 0) {
                if (hasMoreGivenCoupons) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            // Loads the long or short coupon link string from the resources of the view that will
            // display it.
            couponLinkText = hasMoreGivenCoupons ? this.showAllOfReceivedCoupon.getResources().getString(R.string.show_all_of_received_coupon) : this.showAllOfReceivedCoupon.getResources().getString(R.string.show_received_coupon);
        }
        // Mask 72 is the discount type (8) plus full refresh. For null or any other type both
        // comparisons are false, which hides both the price row and the rate row.
        if ((72 & dirtyFlags) != 0) {
            boolean isPriceDiscount = couponDiscountType == CouponDiscountType.PRICE;
            boolean isRateDiscount = couponDiscountType == CouponDiscountType.RATE;
            if ((dirtyFlags & 72) != 0) {
                if (isPriceDiscount) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            if ((dirtyFlags & 72) != 0) {
                if (isRateDiscount) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            priceDiscountVisibility = isPriceDiscount ? 0 : 8;
            rateDiscountVisibility = isRateDiscount ? 0 : 8;
        }
        if ((80 & dirtyFlags) != 0) {
            if ((dirtyFlags & 80) != 0) {
                if (hasMoreGivenCash) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            cashLinkText = hasMoreGivenCash ? this.showAllOfReceivedFreeCash.getResources().getString(R.string.show_all_of_received_cash) : this.showAllOfReceivedFreeCash.getResources().getString(R.string.show_received_cash);
        }
        float rateTextSize = 0.0f;
        // Mask 96 is the full-rate flag (32) plus full refresh. For example,
        // setIsFullyDiscountRate(false) sets bit 32, so 96 & 32 = 32: the normal rate dimension is
        // read and the label and percent sign become visible (0).
        if ((96 & dirtyFlags) != 0) {
            if ((dirtyFlags & 96) != 0) {
                long extraFlags;
                if (isFullyDiscountRate) {
                    dirtyFlags |= 1024;
                    extraFlags = 65536;
                } else {
                    dirtyFlags |= 512;
                    extraFlags = 32768;
                }
                dirtyFlags |= extraFlags;
            }
            // a fully discounted rate hides the label and the percent sign
            rateLabelVisibility = isFullyDiscountRate ? 8 : 0;
            if (isFullyDiscountRate) {
                // getDimension returns the dimension already converted to pixels, and that value
                // is applied to couponDiscountRate below.
                rateTextSize = this.couponDiscountRate.getResources().getDimension(R.dimen.reward_coupon_fully_rate_size);
            } else {
                rateTextSize = this.couponDiscountRate.getResources().getDimension(R.dimen.reward_coupon_normal_rate_size);
            }
        }
        // Apply phase. Suppose only hasMoreGivenCash changed (flags 16): then only the 80 block
        // passes, so just the cash link text is rewritten and every visibility keeps its last
        // value.
        if ((dirtyFlags & 66) != 0) {
            this.couponContainer.setVisibility(couponVisibility);
            this.showAllOfReceivedCoupon.setVisibility(couponVisibility);
            this.showAllOfReceivedCouponArrow.setVisibility(couponVisibility);
        }
        if ((dirtyFlags & 96) != 0) {
            TextViewBindingAdapter.setTextSize(this.couponDiscountRate, rateTextSize);
            this.couponDiscountRateEnLabel.setVisibility(rateLabelVisibility);
            this.couponDiscountRatePercent.setVisibility(rateLabelVisibility);
        }
        if ((dirtyFlags & 65) != 0) {
            this.freeCashContainer.setVisibility(freeCashVisibility);
            this.showAllOfReceivedFreeCash.setVisibility(freeCashVisibility);
            this.showAllOfReceivedFreeCashArrow.setVisibility(freeCashVisibility);
        }
        if ((dirtyFlags & 72) != 0) {
            // mboundView2 and mboundView3 are the price and rate rows. They have no handle in the
            // base class and are driven only from here.
            this.mboundView2.setVisibility(priceDiscountVisibility);
            this.mboundView3.setVisibility(rateDiscountVisibility);
        }
        if ((dirtyFlags & 68) != 0) {
            TextViewBindingAdapter.setText(this.showAllOfReceivedCoupon, couponLinkText);
        }
        if ((dirtyFlags & 80) != 0) {
            TextViewBindingAdapter.setText(this.showAllOfReceivedFreeCash, cashLinkText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input bit or the full-refresh bit is still waiting for
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 64, which every mask in
            // executeBindings includes.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public void setCouponDiscountType(@Nullable CouponDiscountType couponDiscountType) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // value. The id given to notifyPropertyChanged is the same one setVariable routes to this
        // setter.
        this.mCouponDiscountType = couponDiscountType;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(29);
        // Bits from several setter calls accumulate in mDirtyFlags, so one executeBindings can
        // apply them all.
        super.requestRebind();
    }

    @Override
    public void setHasMoreGivenCash(boolean hasMoreGivenCash) {
        this.mHasMoreGivenCash = hasMoreGivenCash;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setHasMoreGivenCoupons(boolean hasMoreGivenCoupons) {
        this.mHasMoreGivenCoupons = hasMoreGivenCoupons;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setIsFullyDiscountRate(boolean isFullyDiscountRate) {
        this.mIsFullyDiscountRate = isFullyDiscountRate;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setIsGivenCoupon(boolean isGivenCoupon) {
        this.mIsGivenCoupon = isGivenCoupon;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setIsGivenFreeCash(boolean isGivenFreeCash) {
        this.mIsGivenFreeCash = isGivenFreeCash;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Boolean ids unbox obj, so passing null for them throws NullPointerException. An unknown
        // id returns false and changes nothing.
        if (90 == i) {
            setIsGivenFreeCash(((Boolean) obj).booleanValue());
        } else if (89 == i) {
            setIsGivenCoupon(((Boolean) obj).booleanValue());
        } else if (69 == i) {
            setHasMoreGivenCoupons(((Boolean) obj).booleanValue());
        } else if (29 == i) {
            setCouponDiscountType((CouponDiscountType) obj);
        } else if (68 == i) {
            setHasMoreGivenCash(((Boolean) obj).booleanValue());
        } else if (88 != i) {
            return false;
        } else {
            setIsFullyDiscountRate(((Boolean) obj).booleanValue());
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are bound, so no field change ever requests a rebind.
        return false;
    }

    private DialogPurchaseBenefitBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are read in layout order and passed in the base class's alphabetical order. For
        // example, slot 1 becomes couponContainer, slot 4 couponDiscountRate and slot 12 title.
        super(dataBindingComponent, view, 0, (View) bindings[21], (TextView) bindings[17], (TextView) bindings[22], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[15], (TextView) bindings[16], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[14], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[9], (ImageView) bindings[18], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[7], (View) bindings[8], (TextView) bindings[10], (View) bindings[11], (TextView) bindings[12]);
        // -1 marks every bit, but the invalidateAll call below narrows it to 64 before the first
        // pass.
        this.mDirtyFlags = -1;
        // Clears the tags of each view this class writes to once it holds a reference, covering
        // slots 0 to 11.
        this.couponContainer.setTag(null);
        this.couponDiscountRate.setTag(null);
        this.couponDiscountRateEnLabel.setTag(null);
        this.couponDiscountRatePercent.setTag(null);
        this.freeCashContainer.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        this.mboundView2 = constraintLayout2;
        constraintLayout2.setTag(null);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
        this.mboundView3 = constraintLayout3;
        constraintLayout3.setTag(null);
        this.showAllOfReceivedCoupon.setTag(null);
        this.showAllOfReceivedCouponArrow.setTag(null);
        this.showAllOfReceivedFreeCash.setTag(null);
        this.showAllOfReceivedFreeCashArrow.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
