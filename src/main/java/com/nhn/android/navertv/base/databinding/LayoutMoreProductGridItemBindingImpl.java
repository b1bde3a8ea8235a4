/*
 * Binds four inputs of a product grid cell (an accessibility element type plus the showRating,
 * hasOfferPrice and hasOriginPrice flags) to the visibility and accessibility roles of its views.
 * Each setter stores its value in a parent-class field, sets one bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits in one
 * locked step and updates only the views whose inputs changed. invalidateAll sets bit 0x10, which
 * each input mask in executeBindings includes, so the first pass after construction refreshes
 * every view.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;

public class LayoutMoreProductGridItemBindingImpl extends LayoutMoreProductGridItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by binding tag, mapped to their slots in the
        // eleven-entry array that mapBindings fills; slots 0 to 5 hold the views the bindings
        // write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 6);
        sViewsWithIds.put(R.id.poster_badge, 7);
        sViewsWithIds.put(R.id.poster_title, 8);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 9);
        sViewsWithIds.put(R.id.adult_poster_badge, 10);
    }

    /**
     * Pending changes: 0x1 element type, 0x2 showRating, 0x4 hasOfferPrice, 0x8 hasOriginPrice,
     * 0x10 full refresh; starting at -1 it reads as pending until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    public LayoutMoreProductGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutMoreProductGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.PosterBadgeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the six written views, then tags root with this binding and schedules
        // the full first pass.
        this.originalPrice.setTag(null);
        this.price.setTag(null);
        this.priceLabel.setTag(null);
        this.productContainer.setTag(null);
        this.ratingStarIcon.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the bits, since the refresh bit alone already makes every view
     * update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Routes a value by its BR id to the typed setter and returns false for ids this layout does
     * not use; the boolean cases unbox, so a null value for them throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.base.accessibility.AccessibilityElementType) variable);
        }
        else if (BR.showRating == variableId) {
            setShowRating((boolean) variable);
        }
        else if (BR.hasOfferPrice == variableId) {
            setHasOfferPrice((boolean) variable);
        }
        else if (BR.hasOriginPrice == variableId) {
            setHasOriginPrice((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the value, mark its bit under the lock, notify
     * property observers, then request a rebind, so the next executeBindings sees both the new
     * value and its bit.
     */
    @Override
    public void setAccessibilityElementType(@Nullable com.nhn.android.navertv.base.accessibility.AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accessibilityElementType);
        super.requestRebind();
    }
    @Override
    public void setShowRating(boolean ShowRating) {
        this.mShowRating = ShowRating;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showRating);
        super.requestRebind();
    }
    @Override
    public void setHasOfferPrice(boolean HasOfferPrice) {
        this.mHasOfferPrice = HasOfferPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasOfferPrice);
        super.requestRebind();
    }
    @Override
    public void setHasOriginPrice(boolean HasOriginPrice) {
        this.mHasOriginPrice = HasOriginPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasOriginPrice);
        super.requestRebind();
    }

    /**
     * The count passed to super is 0, so no observable fields are registered and there is nothing
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the bits in one locked step, so a setter running during this pass leaves
     * its bit for the next one. Bits above 0x10 are set only in the local copy, recording which
     * branch of a flag was taken so later steps compute only the values they need.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        boolean showRating = mShowRating;
        boolean hasOfferPrice = mHasOfferPrice;
        boolean hasOriginPrice = mHasOriginPrice;
        int ratingVisibility = 0;
        int originalPriceVisibility = 0;
        int offerPriceVisibility = 0;
        int showRatingOriginalPriceVisibility = 0;
        int showRatingPriceVisibility = 0;
        AccessibilityElementType originalPriceElementType = null;
        AccessibilityElementType priceElementType = null;

        // 0x1a covers what original price visibility depends on (showRating, hasOriginPrice,
        // refresh), 0x16 what price visibility depends on (showRating, hasOfferPrice, refresh),
        // 0x12 what rating visibility depends on.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if(showRating) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if(showRating) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(showRating) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // read showRating ? View.VISIBLE : View.GONE
                ratingVisibility = ((showRating) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // hasOriginPrice decides the cash icon and the accessibility roles: ORIGINAL_PRICE on the
        // original price and DISCOUNT_PRICE on the price, or null on both when false.
        if ((dirtyFlags & 0x18L) != 0) {
                if(hasOriginPrice) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
                if ((dirtyFlags & 0x818L) != 0) {
                        if(hasOriginPrice) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
                // read hasOriginPrice ? ORIGINAL_PRICE : null
                originalPriceElementType = (hasOriginPrice) ? (AccessibilityElementType.ORIGINAL_PRICE) : (null);
                // read hasOriginPrice ? View.VISIBLE : View.GONE
                originalPriceVisibility = (hasOriginPrice) ? (View.VISIBLE) : (View.GONE);
                // read hasOriginPrice ? DISCOUNT_PRICE : null
                priceElementType = (hasOriginPrice) ? (AccessibilityElementType.DISCOUNT_PRICE) : (null);
        }
        // 0x2000 is set only when showRating is false and a price input changed. Example: after
        // setHasOfferPrice(true) with showRating false, the bits are 0x4, 0x16 matches, 0x2000 is
        // added, offerPriceVisibility becomes VISIBLE and price and priceLabel are shown; with
        // showRating true, 0x4000 is added instead and both stay GONE.
        if ((dirtyFlags & 0x2000L) != 0) {
                if(hasOfferPrice) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read hasOfferPrice ? View.VISIBLE : View.GONE
                offerPriceVisibility = (hasOfferPrice) ? (View.VISIBLE) : (View.GONE);
        }
        // 0x800 means showRating is false, so original price visibility is also computed here when
        // only showRating changed and the 0x18 block did not run.
        if ((dirtyFlags & 0x800L) != 0) {
                if((dirtyFlags & 0x18L) != 0) {
                    if(hasOriginPrice) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x818L) != 0) {
                        if(hasOriginPrice) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
                // read hasOriginPrice ? View.VISIBLE : View.GONE
                originalPriceVisibility = (hasOriginPrice) ? (View.VISIBLE) : (View.GONE);
        }
        // When showRating is true the rating replaces the prices: original price, price and price
        // label are hidden whatever the price flags say.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read showRating ? View.GONE : originalPriceVisibility
            showRatingOriginalPriceVisibility = ((showRating) ? (View.GONE) : (originalPriceVisibility));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // read showRating ? View.GONE : offerPriceVisibility
            showRatingPriceVisibility = ((showRating) ? (View.GONE) : (offerPriceVisibility));
        }

        // Each view is written only under the mask that produced its value, so an unchanged input
        // never touches its view.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.originalPrice.setVisibility(showRatingOriginalPriceVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The cash icon follows hasOriginPrice alone, not showRating.
            this.originalPrice.setCashIconVisibility(originalPriceVisibility);
            AccessibilityBindingAdapter.setElementType(this.originalPrice, originalPriceElementType);
            AccessibilityBindingAdapter.setElementType(this.price, priceElementType);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.price.setVisibility(showRatingPriceVisibility);
            this.priceLabel.setVisibility(showRatingPriceVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.productContainer, accessibilityElementType);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.ratingStarIcon.setVisibility(ratingVisibility);
            this.ratingText.setVisibility(ratingVisibility);
        }
    }
}
