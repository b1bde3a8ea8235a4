/*
 * Keeps a coupon item view tree in step with one MyCoupon value. setMyCoupon or invalidateAll sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the coupon's properties once, and turns its boolean properties into
 * View.VISIBLE or View.GONE values and a price text size. It then writes all of them to the views.
 * The constructor maps the inflated views into a 15-slot array, hands them to the base class and
 * schedules a first full bind, so the views show layout defaults until executeBindings runs.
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

public class LayoutCouponItemBindingSw420dpImpl extends LayoutCouponItemBinding {

    /**
     * No included binding layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression, placed in slots 10 to 14 of the array that
     * mapBindings fills; slots 0 to 9 hold the root and the bound views, which are found through
     * their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_container, 10);
        sViewsWithIds.put(R.id.coupon_date_dot, 11);
        sViewsWithIds.put(R.id.right_container, 12);
        sViewsWithIds.put(R.id.right_triangle, 13);
        sViewsWithIds.put(R.id.apply_target_text, 14);
    }
    /**
     * Root ConstraintLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the coupon changed and 0x2 means a full rebind was asked for; executeBindings
     * acts when either bit is set. Starting at -1 sets every bit, so hasPendingBindings is true
     * even before the constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutCouponItemBindingSw420dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 15 views indexed by slot; the private
        // constructor does the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutCouponItemBindingSw420dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. The 0 means
        // no observable fields are tracked, which is why onFieldChange always returns false.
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
        // Clears the tags the view mapping relied on, now that each bound view sits in its field.
        this.couponDate.setTag(null);
        this.couponDescription.setTag(null);
        this.couponDescriptionDot.setTag(null);
        this.couponMinMaxLimitAmountDot.setTag(null);
        this.couponMinMaxLimitAmountText.setTag(null);
        this.couponRemainDate.setTag(null);
        this.couponTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.priceCurrency.setTag(null);
        // Records this binding on the root view, so later lookups of the root's binding return
        // this instance.
        setRootTag(root);
        // Must come last, because the bind it schedules touches every field assigned above.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Nothing is lost, because
     * executeBindings treats both bits alike under the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set; executeBindings clears them all at its start.
     */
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
     * Routes variable id 123 to setMyCoupon and returns false for any other id, so the caller
     * knows the value was not taken. A non-MyCoupon object under that id fails the cast with
     * ClassCastException, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (123 == variableId) {
            setMyCoupon((MyCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the coupon before setting bit 0x1 under the lock, so a rebind that sees the bit reads
     * the new value. Listeners on property 123 are then told, and a rebind is requested. Null is
     * accepted and clears the texts on the next pass.
     */
    @Override
    public void setMyCoupon(@Nullable MyCoupon myCoupon) {
        this.mMyCoupon = myCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field callbacks never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the dirty bits inside the lock, so a setter running meanwhile marks a
     * fresh pass instead of being lost; everything below uses the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String myCouponCouponDate = null;
        String myCouponCouponTitle = null;
        boolean myCouponNeedReduceFontSize = false;
        SpannableStringBuilder myCouponAvailableAmount = null;
        boolean myCouponHasCouponDescription = false;
        boolean myCouponHasAvailableAmount = false;
        String myCouponDisplayCouponDiscountUnit = null;
        boolean myCouponDisplayCouponDiscountUnitBlank = false;
        boolean myCouponHasRemainDateTime = false;
        String myCouponPriceToText = null;
        String myCouponRemainDateTime = null;
        String myCouponCouponDescription = null;
        // Read once into a local, so the whole pass uses one coupon even if setMyCoupon swaps it
        // midway.
        MyCoupon myCoupon = mMyCoupon;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null coupon, every value keeps its default above: null texts and false
                // flags, so the optional rows are hidden and the price gets the regular size.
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
                    // read myCoupon.displayCouponDiscountUnit
                    myCouponDisplayCouponDiscountUnit = myCoupon.getDisplayCouponDiscountUnit();
                    // read myCoupon.availableAmount
                    myCouponAvailableAmount = myCoupon.getAvailableAmount();
                    // read myCoupon.hasRemainDateTime
                    myCouponHasRemainDateTime = myCoupon.hasRemainDateTime();
                }
            // Records in the local flags which branch each condition took; the steps further down
            // decide from the boolean values themselves.
            if((dirtyFlags & 0x3L) != 0) {
                if(myCouponNeedReduceFontSize) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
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
            if((dirtyFlags & 0x3L) != 0) {
                if(myCouponHasRemainDateTime) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    myCouponDisplayCouponDiscountUnitBlank = StringUtils.isBlank(myCouponDisplayCouponDiscountUnit);
                if((dirtyFlags & 0x3L) != 0) {
                    if(myCouponDisplayCouponDiscountUnitBlank) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }
        }

        // These defaults are never applied unless a bit in 0x3 is set, because the view writes
        // below share the same test.
        float priceTextSize = 0.0f;
        int myCouponHasAvailableAmountViewGONEViewVISIBLE = 0;
        int myCouponHasCouponDescriptionViewGONEViewVISIBLE = 0;
        int myCouponHasRemainDateTimeViewGONEViewVISIBLE = 0;
        int myCouponDisplayCouponDiscountUnitBlankViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: needReduceFontSize true gives coupon_price_small_text_size in pixels,
                // read from the price view's resources; false, which includes a null coupon, gives
                // my_coupon_label_text_size.
                if(myCouponNeedReduceFontSize) {
                    priceTextSize = price.getResources().getDimension(R.dimen.coupon_price_small_text_size);
                }
                else {
                    priceTextSize = price.getResources().getDimension(R.dimen.my_coupon_label_text_size);
                }
                // One value drives both the min/max amount text and its dot, so the two always
                // appear and vanish together.
                if(myCouponHasAvailableAmount) {
                    myCouponHasAvailableAmountViewGONEViewVISIBLE = View.VISIBLE;
                } else {
                    myCouponHasAvailableAmountViewGONEViewVISIBLE = View.GONE;
                }
                // The description and its dot share this value in the same way.
                if(myCouponHasCouponDescription) {
                    myCouponHasCouponDescriptionViewGONEViewVISIBLE = View.VISIBLE;
                }
                else {
                    myCouponHasCouponDescriptionViewGONEViewVISIBLE = View.GONE;
                }
                if(myCouponHasRemainDateTime) {
                    myCouponHasRemainDateTimeViewGONEViewVISIBLE = View.VISIBLE;
                }
                else {
                    myCouponHasRemainDateTimeViewGONEViewVISIBLE = View.GONE;
                }
                // The test is inverted here: a unit that StringUtils.isBlank accepts hides
                // priceCurrency, and any other unit shows it.
                if(myCouponDisplayCouponDiscountUnitBlank) {
                    myCouponDisplayCouponDiscountUnitBlankViewGONEViewVISIBLE = View.GONE;
                }
                else {
                    myCouponDisplayCouponDiscountUnitBlankViewGONEViewVISIBLE = View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts are written whether or not their view is being hidden in this same pass.
            TextViewBindingAdapter.setText(this.couponDate, myCouponCouponDate);
            TextViewBindingAdapter.setText(this.couponDescription, myCouponCouponDescription);
            this.couponDescription.setVisibility(myCouponHasCouponDescriptionViewGONEViewVISIBLE);
            this.couponDescriptionDot.setVisibility(myCouponHasCouponDescriptionViewGONEViewVISIBLE);
            this.couponMinMaxLimitAmountDot.setVisibility(myCouponHasAvailableAmountViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.couponMinMaxLimitAmountText, myCouponAvailableAmount);
            this.couponMinMaxLimitAmountText.setVisibility(myCouponHasAvailableAmountViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.couponRemainDate, myCouponRemainDateTime);
            this.couponRemainDate.setVisibility(myCouponHasRemainDateTimeViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.couponTitle, myCouponCouponTitle);
            TextViewBindingAdapter.setText(this.price, myCouponPriceToText);
            // getDimension returned pixels, and this adapter applies the size in pixel units.
            TextViewBindingAdapter.setTextSize(this.price, priceTextSize);
            TextViewBindingAdapter.setText(this.priceCurrency, myCouponDisplayCouponDiscountUnit);
            this.priceCurrency.setVisibility(myCouponDisplayCouponDiscountUnitBlankViewGONEViewVISIBLE);
        }
    }

}
