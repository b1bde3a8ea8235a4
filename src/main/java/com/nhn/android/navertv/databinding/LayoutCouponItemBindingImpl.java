/*
 * Renders a MyCoupon into the coupon item's texts, visibilities and price text size. setMyCoupon
 * (or setVariable with id 123) stores the coupon, sets dirty bit 0x1, notifies listeners and
 * requests a rebind; invalidateAll sets 0x2 instead. executeBindings takes and clears the flags
 * under the lock. When either bit is set, it reads every coupon value once, derives the
 * visibilities and the text size, and then writes all views together. With a null coupon every
 * text stays null, the description, available-amount and remaining-date views become GONE, and the
 * price uses my_coupon_label_text_size.
 */
package com.nhn.android.navertv.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.couponinfo.MyCoupon;
import com.nhn.android.navertv.utils.StringUtils;

public class LayoutCouponItemBindingImpl extends LayoutCouponItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only views without bound expressions appear here, in slots 10 to 14; slots 1 to 9 hold
        // views found by binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.left_container, 10);
        sViewsWithIds.put(R.id.coupon_date_dot, 11);
        sViewsWithIds.put(R.id.right_container, 12);
        sViewsWithIds.put(R.id.right_triangle, 13);
        sViewsWithIds.put(R.id.apply_target_text, 14);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutCouponItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, nine expression-bound views and five identified views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutCouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // applyTargetText comes from slot 14 and couponTitle from slot 1.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[12]
                , (View) bindings[13]
        );
        // Clears the binding tags on the nine views that carry expressions, now that mapping has
        // found them.
        this.couponDate.setTag(null);
        this.couponDescription.setTag(null);
        this.couponDescriptionDot.setTag(null);
        this.couponMinMaxLimitAmountDot.setTag(null);
        this.couponMinMaxLimitAmountText.setTag(null);
        this.couponRemainDate.setTag(null);
        this.couponTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.price.setTag(null);
        this.priceCurrency.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means everything is stale, distinct from 0x1 for a new coupon; both fall in the
            // 0x3 mask that executeBindings tests, so either causes a full rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 123 is the id this class pairs with the myCoupon variable, the same one passed to
        // notifyPropertyChanged; other ids leave state untouched and return false.
        if (123 == variableId) {
            setMyCoupon((MyCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyCoupon(@Nullable MyCoupon myCoupon) {
        // The field is stored before the flag is set, so the pass triggered by requestRebind reads
        // the new coupon.
        this.mMyCoupon = myCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that the myCoupon property (id 123)
        // changed.
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes snapshot-and-clear atomic; a setMyCoupon arriving afterwards sets its bit
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCoupon myCoupon = mMyCoupon;
        String myCouponCouponDate = null;
        String myCouponCouponDescription = null;
        String myCouponPriceToText = null;
        SpannableStringBuilder myCouponAvailableAmount = null;
        String myCouponCouponTitle = null;
        String myCouponDisplayCouponDiscountUnit = null;
        String myCouponRemainDateTime = null;
        boolean myCouponNeedReduceFontSize = false;
        boolean myCouponHasAvailableAmount = false;
        boolean myCouponHasCouponDescription = false;
        boolean myCouponHasRemainDateTime = false;
        boolean stringUtilsIsBlankMyCouponDisplayCouponDiscountUnit = false;
        int myCouponHasAvailableAmountViewVISIBLEViewGONE = 0;
        int myCouponHasCouponDescriptionViewVISIBLEViewGONE = 0;
        int myCouponHasRemainDateTimeViewVISIBLEViewGONE = 0;
        int stringUtilsIsBlankMyCouponDisplayCouponDiscountUnitViewGONEViewVISIBLE = 0;
        float myCouponNeedReduceFontSizePriceTextSize = 0;

        // All reads happen only for a non-null coupon; otherwise the strings stay null and the
        // booleans stay false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (myCoupon != null) {
                    // read myCoupon.needReduceFontSize
                    myCouponNeedReduceFontSize = myCoupon.isNeedReduceFontSize();
                    // read myCoupon.hasAvailableAmount
                    myCouponHasAvailableAmount = myCoupon.hasAvailableAmount();
                    // read myCoupon.remainDateTime
                    myCouponRemainDateTime = myCoupon.getRemainDateTime();
                    // read myCoupon.couponDescription
                    myCouponCouponDescription = myCoupon.getCouponDescription();
                    // read myCoupon.hasCouponDescription
                    myCouponHasCouponDescription = myCoupon.hasCouponDescription();
                    // read myCoupon.couponDate
                    myCouponCouponDate = myCoupon.getCouponDate();
                    // read myCoupon.couponTitle
                    myCouponCouponTitle = myCoupon.getCouponTitle();
                    // read myCoupon.priceToText
                    myCouponPriceToText = myCoupon.getPriceToText();
                    // read myCoupon.getDisplayCouponDiscountUnit()
                    myCouponDisplayCouponDiscountUnit = myCoupon.getDisplayCouponDiscountUnit();
                    // read myCoupon.availableAmount
                    myCouponAvailableAmount = myCoupon.getAvailableAmount();
                    // read myCoupon.hasRemainDateTime
                    myCouponHasRemainDateTime = myCoupon.hasRemainDateTime();
                }
            // Bits 0x4 to 0x800 record which side each condition took, and they go only into the
            // local snapshot; later checks in this pass test just 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(myCouponNeedReduceFontSize) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // hasAvailableAmount false sets 0x400, and the pair of available-amount views below
            // receives 8, which is GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(myCouponHasAvailableAmount) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(myCouponHasCouponDescription) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // With hasRemainDateTime true, 0x200 is set and couponRemainDate gets 0, which is
            // VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(myCouponHasRemainDateTime) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read myCoupon.needReduceFontSize ? @dimen/coupon_price_small_text_size : @dimen/my_coupon_label_text_size
                myCouponNeedReduceFontSizePriceTextSize = ((myCouponNeedReduceFontSize) ? (price.getResources().getDimension(R.dimen.coupon_price_small_text_size)) : (price.getResources().getDimension(R.dimen.my_coupon_label_text_size)));
                // read myCoupon.hasAvailableAmount ? View.VISIBLE : View.GONE
                myCouponHasAvailableAmountViewVISIBLEViewGONE = ((myCouponHasAvailableAmount) ? (0) : (8));
                // read myCoupon.hasCouponDescription ? View.VISIBLE : View.GONE
                myCouponHasCouponDescriptionViewVISIBLEViewGONE = ((myCouponHasCouponDescription) ? (0) : (8));
                // read StringUtils.isBlank(myCoupon.getDisplayCouponDiscountUnit())
                stringUtilsIsBlankMyCouponDisplayCouponDiscountUnit = StringUtils.isBlank(myCouponDisplayCouponDiscountUnit);
                // read myCoupon.hasRemainDateTime ? View.VISIBLE : View.GONE
                myCouponHasRemainDateTimeViewVISIBLEViewGONE = ((myCouponHasRemainDateTime) ? (0) : (8));
            // The blank test on the discount unit governs priceCurrency: blank sets 0x8 and hides
            // it with GONE (8), non-blank sets 0x4 and shows it.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsBlankMyCouponDisplayCouponDiscountUnit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read StringUtils.isBlank(myCoupon.getDisplayCouponDiscountUnit()) ? View.GONE : View.VISIBLE
                stringUtilsIsBlankMyCouponDisplayCouponDiscountUnitViewGONEViewVISIBLE = ((stringUtilsIsBlankMyCouponDisplayCouponDiscountUnit) ? (8) : (0));
        }
        // Every view is written in one block under the same mask, so a partial update of only some
        // views never occurs.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.couponDate, myCouponCouponDate);
            TextViewBindingAdapter.setText(this.couponDescription, myCouponCouponDescription);
            // The description and its dot share one visibility value, so the dot disappears
            // whenever the description does.
            this.couponDescription.setVisibility(myCouponHasCouponDescriptionViewVISIBLEViewGONE);
            this.couponDescriptionDot.setVisibility(myCouponHasCouponDescriptionViewVISIBLEViewGONE);
            // The min/max dot and text also share a value, both GONE when the coupon reports no
            // available amount.
            this.couponMinMaxLimitAmountDot.setVisibility(myCouponHasAvailableAmountViewVISIBLEViewGONE);
            // availableAmount is a SpannableStringBuilder, passed as a CharSequence so any spans
            // it carries reach the view.
            TextViewBindingAdapter.setText(this.couponMinMaxLimitAmountText, myCouponAvailableAmount);
            this.couponMinMaxLimitAmountText.setVisibility(myCouponHasAvailableAmountViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.couponRemainDate, myCouponRemainDateTime);
            this.couponRemainDate.setVisibility(myCouponHasRemainDateTimeViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.couponTitle, myCouponCouponTitle);
            TextViewBindingAdapter.setText(this.price, myCouponPriceToText);
            // The size comes from getDimension in pixels, and TextViewBindingAdapter.setTextSize
            // applies it in pixel units, so no further scaling occurs.
            TextViewBindingAdapter.setTextSize(this.price, myCouponNeedReduceFontSizePriceTextSize);
            TextViewBindingAdapter.setText(this.priceCurrency, myCouponDisplayCouponDiscountUnit);
            // Hides the currency label when the discount unit is blank, so only the price number
            // shows.
            this.priceCurrency.setVisibility(stringUtilsIsBlankMyCouponDisplayCouponDiscountUnitViewGONEViewVISIBLE);
        }
    }
}
