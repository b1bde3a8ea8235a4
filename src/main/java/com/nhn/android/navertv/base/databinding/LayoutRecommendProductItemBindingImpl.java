/*
 * Binds a recommended-product item layout. Six setters each store a value: an accessibility
 * element type or one of five boolean flags. Each setter marks its own bit in a shared dirty mask
 * and requests a rebind. executeBindings later copies and clears that mask under the instance
 * lock. It then derives visibilities, a badge string and accessibility types from the stored
 * values and writes only to the views whose inputs changed. Bit 0x40 means a full refresh and is
 * part of every view-update mask, so the invalidateAll call in the constructor makes the first
 * pass write every bound view.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRecommendProductItemBindingImpl extends LayoutRecommendProductItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the five views that carry only an id to slots 7–11 of the array filled by
        // mapBindings; slots 0–6 hold the tagged views, and slot 0 is the ConstraintLayout passed
        // on as homeProductContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 7);
        sViewsWithIds.put(R.id.poster_badge, 8);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 9);
        sViewsWithIds.put(R.id.adult_poster_badge, 10);
        sViewsWithIds.put(R.id.poster_title, 11);
    }

    public LayoutRecommendProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: seven slots for tagged views plus the five id-mapped slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; the casts must follow the parent
        // constructor's parameter order, so slot numbers and view types stay paired.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[6]
            , (com.nhn.android.navertv.base.ui.view.PosterBadgeView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find the seven tagged views; setRootTag then stores
        // this binding on the root.
        this.homeProductContainer.setTag(null);
        this.originalPrice.setTag(null);
        this.price.setTag(null);
        this.priceDownBadgeIcon.setTag(null);
        this.priceLabel.setTag(null);
        this.recommendBadgeContainer.setTag(null);
        this.recommendBadgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x40 alone already selects every view
                // update below.
                mDirtyFlags = 0x40L;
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
        if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.base.accessibility.AccessibilityElementType) variable);
        }
        else if (BR.hasReservation == variableId) {
            setHasReservation((boolean) variable);
        }
        else if (BR.hasPriceDown == variableId) {
            setHasPriceDown((boolean) variable);
        }
        else if (BR.hasOfferPrice == variableId) {
            setHasOfferPrice((boolean) variable);
        }
        else if (BR.isDiscountCategory == variableId) {
            setIsDiscountCategory((boolean) variable);
        }
        else if (BR.hasOriginPrice == variableId) {
            setHasOriginPrice((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessibilityElementType(@Nullable com.nhn.android.navertv.base.accessibility.AccessibilityElementType AccessibilityElementType) {
        // The field is written before the flag is set under the lock, so a pass that sees the bit
        // also sees the new value; notifyPropertyChanged informs observers of this binding, and
        // requestRebind schedules executeBindings.
        this.mAccessibilityElementType = AccessibilityElementType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accessibilityElementType);
        super.requestRebind();
    }
    @Override
    public void setHasReservation(boolean hasReservation) {
        // Bit 0x2 only feeds the badge container visibility, together with hasPriceDown.
        this.mHasReservation = hasReservation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasReservation);
        super.requestRebind();
    }
    @Override
    public void setHasPriceDown(boolean hasPriceDown) {
        // Bit 0x4 drives the price-down icon, the badge text and the badge container visibility.
        this.mHasPriceDown = hasPriceDown;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasPriceDown);
        super.requestRebind();
    }
    @Override
    public void setHasOfferPrice(boolean hasOfferPrice) {
        // Bit 0x8 drives the visibility of both price and priceLabel.
        this.mHasOfferPrice = hasOfferPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasOfferPrice);
        super.requestRebind();
    }
    @Override
    public void setIsDiscountCategory(boolean isDiscountCategory) {
        // Bit 0x10 only changes originalPrice, and only while hasOriginPrice is false.
        this.mIsDiscountCategory = isDiscountCategory;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isDiscountCategory);
        super.requestRebind();
    }
    @Override
    public void setHasOriginPrice(boolean hasOriginPrice) {
        // Bit 0x20 drives originalPrice visibility and the accessibility types of originalPrice
        // and price.
        this.mHasOriginPrice = hasOriginPrice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hasOriginPrice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero watched fields there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter called during this pass sets a fresh
        // bit in mDirtyFlags for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasReservation = mHasReservation;
        int hasReservationBadgeContainerGone = 0;
        boolean hasPriceDown = mHasPriceDown;
        boolean hasOfferPrice = mHasOfferPrice;
        int hasOfferPriceBadgeContainerGone = 0;
        int isDiscountCategoryPriceContainerGone = 0;
        android.content.res.Resources getResourcesHasPriceDownReservationPriceCom = null;
        java.lang.String recommendBadgeTextResourcesGetString = null;
        int hasPriceDownPriceDownBadgeIconAndroidVisibilityVisibleGone = 0;
        boolean hasOriginPrice = mHasOriginPrice;
        boolean isDiscountCategory = mIsDiscountCategory;
        int hasOriginPriceOriginalPriceAndroidVisibilityGoneVisible = 0;
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType mAccessibilityElementType = this.mAccessibilityElementType;
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType hasOriginPriceOriginalPriceAccessibilityPolicyAccessibilityAdapterAccessibilityType = null;
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType hasOriginPricePriceAccessibilityPolicyAccessibilityAdapterAccessibilityTy = null;

        if ((dirtyFlags & 0x46L) != 0) {



                if ((dirtyFlags & 0x44L) != 0) {
                        dirtyFlags |= hasPriceDown ? 0x100L : 0x80L;
                        dirtyFlags |= hasPriceDown ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x46L) != 0) {
                        dirtyFlags |= hasPriceDown ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                        // 0x0 is View.VISIBLE and 0x8 is View.GONE, so the price-down icon shows
                        // only while hasPriceDown is true.
                        hasPriceDownPriceDownBadgeIconAndroidVisibilityVisibleGone = hasPriceDown ?
                    0x0 :
                    0x8;
                        getResourcesHasPriceDownReservationPriceCom = this.recommendBadgeText.getResources();
                        // Example: hasPriceDown true gives the text of R.string.price; false gives
                        // R.string.reservation.
                        recommendBadgeTextResourcesGetString = getResourcesHasPriceDownReservationPriceCom.getString(hasPriceDown ? R.string.price : R.string.reservation);
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {



                if ((dirtyFlags & 0x48L) != 0) {
                        dirtyFlags |= hasOfferPrice ? 0x4000L : 0x2000L;
                }
                // hasOfferPrice true gives 0x0 (VISIBLE) and false gives 0x8 (GONE); the result is
                // applied to both price and priceLabel.
                hasOfferPriceBadgeContainerGone = hasOfferPrice ? 0x0 : 0x8;
        }
        if ((dirtyFlags & 0x70L) != 0) {



                if ((dirtyFlags & 0x60L) != 0) {
                        dirtyFlags |= hasOriginPrice ? 0x400L : 0x200L;
                        dirtyFlags |= hasOriginPrice ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        // Bit 0x800000 is set only when hasOriginPrice is false and bit 0x10, 0x20
                        // or 0x40 is dirty; it gates the discount-category fallback below.
                        dirtyFlags |= hasOriginPrice ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                        // When hasOriginPrice is false, both types are null and are still passed
                        // to the accessibility adapter.
                        hasOriginPriceOriginalPriceAccessibilityPolicyAccessibilityAdapterAccessibilityType = hasOriginPrice ?
                    com.nhn.android.navertv.base.accessibility.AccessibilityElementType.ORIGINAL_PRICE :
                    null;
                        hasOriginPricePriceAccessibilityPolicyAccessibilityAdapterAccessibilityTy = hasOriginPrice ?
                    com.nhn.android.navertv.base.accessibility.AccessibilityElementType.DISCOUNT_PRICE :
                    null;
                }
        }
        // Example: hasOriginPrice false and isDiscountCategory true give INVISIBLE, which keeps
        // the view's space; isDiscountCategory false gives GONE. When hasOriginPrice is true this
        // branch is skipped.
        if ((dirtyFlags & 0x800000L) != 0) {
                dirtyFlags |= isDiscountCategory ? 0x40000L : 0x20000L;
                isDiscountCategoryPriceContainerGone = isDiscountCategory ? View.INVISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x46L) != 0) {
                // the badge container is shown for a reservation or a price drop
                hasReservation = (hasReservation) || (hasPriceDown);
                if ((dirtyFlags & 0x46L) != 0) {
                        dirtyFlags |= hasReservation ? 0x10000L : 0x8000L;
                }
                // Example: hasReservation false and hasPriceDown true give VISIBLE; both false
                // give GONE.
                hasReservationBadgeContainerGone = hasReservation ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x70L) != 0) {
                // Outcomes: hasOriginPrice true gives VISIBLE; false with a discount category
                // gives INVISIBLE; false without one gives GONE.
                hasOriginPriceOriginalPriceAndroidVisibilityGoneVisible = hasOriginPrice ? View.VISIBLE : isDiscountCategoryPriceContainerGone;
        }

        // Each write below runs only when one of its input bits or 0x40 is set, so changing one
        // flag updates only the views derived from it.
        if ((dirtyFlags & 0x41L) != 0) {

            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.homeProductContainer, mAccessibilityElementType);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.originalPrice.setVisibility(hasOriginPriceOriginalPriceAndroidVisibilityGoneVisible);
        }
        // Both accessibility types are recomputed from hasOriginPrice alone, so they are written
        // together.
        if ((dirtyFlags & 0x60L) != 0) {

            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.originalPrice, hasOriginPriceOriginalPriceAccessibilityPolicyAccessibilityAdapterAccessibilityType);
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.price, hasOriginPricePriceAccessibilityPolicyAccessibilityAdapterAccessibilityTy);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.price.setVisibility(hasOfferPriceBadgeContainerGone);
            this.priceLabel.setVisibility(hasOfferPriceBadgeContainerGone);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.priceDownBadgeIcon.setVisibility(hasPriceDownPriceDownBadgeIconAndroidVisibilityVisibleGone);
            // Sets the badge text through the data-binding text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendBadgeText, recommendBadgeTextResourcesGetString);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // Mask 0x46 covers both inputs of the OR above, plus a full refresh.
            this.recommendBadgeContainer.setVisibility(hasReservationBadgeContainerGone);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
