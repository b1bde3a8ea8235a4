/*
 * Implements the grid item binding by turning three variables into view state. The constructor
 * collects the layout's views into a ten-slot array, keeps a Group from slot 3 and marks
 * everything dirty. Each setter stores its value, sets one dirty bit under the lock, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the bits and, for each
 * group of bits that is set, updates visibility and accessibility types on the Group,
 * originalPrice, price and productContainer. Bits: 0x1 accessibility element type, 0x2 offer
 * price, 0x4 original price, 0x8 full invalidation.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRecommendProductGridItemBindingImpl extends LayoutRecommendProductGridItemBinding {

    /**
     * Null because this layout declares no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 4 to 9 of the bindings array; slots 0 to 3 hold the root, price,
        // originalPrice and the Group, the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 4);
        sViewsWithIds.put(R.id.poster_badge, 5);
        sViewsWithIds.put(R.id.poster_title, 6);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 7);
        sViewsWithIds.put(R.id.adult_poster_badge, 8);
        sViewsWithIds.put(R.id.price_label, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    // bits of the bound values that still need to be rebound
    private long mDirtyFlags = -1L;

    public LayoutRecommendProductGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 matches the slots 0 to 9 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendProductGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable objects are watched, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[2]
            , (com.nhn.android.navertv.base.ui.view.PosterBadgeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        // Clears the tags on the four views that carry binding expressions once they have been
        // collected into the array.
        this.mboundView3.setTag(null);
        this.originalPrice.setTag(null);
        this.price.setTag(null);
        this.productContainer.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every guard mask in executeBindings (0xa, 0xc, 0x9), so after
                // this call the next pass rebinds all three groups.
                mDirtyFlags = 0x8L;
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
        // Returns false for IDs this layout does not declare, changing nothing.
        boolean variableSet = true;
        if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.base.accessibility.AccessibilityElementType) variable);
        }
        else if (BR.hasOfferPrice == variableId) {
            // The cast unboxes a Boolean, so passing null here throws NullPointerException.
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

    @Override
    public void setAccessibilityElementType(@Nullable com.nhn.android.navertv.base.accessibility.AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
        // Only the bit update is locked; the field write happens before the lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then asks for a rebind; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.accessibilityElementType);
        super.requestRebind();
    }
    @Override
    public void setHasOfferPrice(boolean HasOfferPrice) {
        this.mHasOfferPrice = HasOfferPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasOfferPrice);
        super.requestRebind();
    }
    @Override
    public void setHasOriginPrice(boolean HasOriginPrice) {
        this.mHasOriginPrice = HasOriginPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasOriginPrice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setter running during this pass
            // sets bits that survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        boolean hasOfferPrice = mHasOfferPrice;
        boolean hasOriginPrice = mHasOriginPrice;
        // These defaults reach a view only when the matching guard below passes, so a 0 here is
        // never applied on its own.
        int hasOfferPriceViewVISIBLEViewGONE = 0;
        int hasOriginPriceViewVISIBLEViewGONE = 0;
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType hasOriginPriceAccessibilityElementTypeORIGINALPRICENull = null;
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType hasOriginPriceAccessibilityElementTypeDISCOUNTPRICENull = null;

        // 0xa is 0x2 (offer price) or 0x8 (full invalidation).
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(hasOfferPrice) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // For example, hasOfferPrice false gives GONE for the Group in slot 3, which
                // ConstraintLayout applies to the views that Group references.
                hasOfferPriceViewVISIBLEViewGONE = ((hasOfferPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is 0x4 (original price) or 0x8, so a new hasOriginPrice or a full invalidation
        // recomputes the three values below.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(hasOriginPrice) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read hasOriginPrice ? AccessibilityElementType.ORIGINAL_PRICE : null
                hasOriginPriceAccessibilityElementTypeORIGINALPRICENull = ((hasOriginPrice) ? (AccessibilityElementType.ORIGINAL_PRICE) : (null));
                // read hasOriginPrice ? View.VISIBLE : View.GONE
                hasOriginPriceViewVISIBLEViewGONE = ((hasOriginPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read hasOriginPrice ? AccessibilityElementType.DISCOUNT_PRICE : null
                hasOriginPriceAccessibilityElementTypeDISCOUNTPRICENull = ((hasOriginPrice) ? (AccessibilityElementType.DISCOUNT_PRICE) : (null));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Uses the same mask as the computation above, so only freshly computed values are
            // applied.
            this.mboundView3.setVisibility(hasOfferPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.originalPrice.setVisibility(hasOriginPriceViewVISIBLEViewGONE);
            // The cash icon takes the same visibility as the original price view.
            this.originalPrice.setCashIconVisibility(hasOriginPriceViewVISIBLEViewGONE);
            // With hasOriginPrice true, originalPrice gets ORIGINAL_PRICE and price gets
            // DISCOUNT_PRICE; with false, both get null.
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.originalPrice, hasOriginPriceAccessibilityElementTypeORIGINALPRICENull);
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.price, hasOriginPriceAccessibilityElementTypeDISCOUNTPRICENull);
        }
        // 0x9 is 0x1 or 0x8; the container receives the stored type unchanged, including null.
        if ((dirtyFlags & 0x9L) != 0) {
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.productContainer, accessibilityElementType);
        }
    }
}
