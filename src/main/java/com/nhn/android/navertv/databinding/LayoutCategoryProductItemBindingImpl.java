/*
 * Implements the product item binding with a dirty-bit mask. Each setter stores its value, ORs its
 * own bit under the object's lock, notifies listeners with its property id and requests a rebind;
 * invalidateAll sets bit 64 alone. executeBindings snapshots and clears the mask, turns the show
 * flags into visibility values and maps the discount flag to accessibility element types for the
 * two price views. It applies each result only when its variable's bit or bit 64 is set, using
 * AccessibilityBindingAdapter to label the container and the prices.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.view.CashTextView;
import com.nhn.android.navertv.ui.view.PosterBadgeView;

public class LayoutCategoryProductItemBindingImpl extends LayoutCategoryProductItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // One bit per bindable variable (1..32), plus 64 for a full rebind
    private long mDirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    static {
        // Five poster-related ids map to slots 6 to 10. Slots 0 to 5 hold the container, price
        // label, price, rating star, rating text and original price, which are the views whose
        // tags the private constructor clears.
        sViewsWithIds.put(R.id.poster_image, 6);
        sViewsWithIds.put(R.id.poster_badge, 7);
        sViewsWithIds.put(R.id.poster_title, 8);
        sViewsWithIds.put(R.id.caption_or_dubbing, 9);
        sViewsWithIds.put(R.id.adult_poster_badge, 10);
    }

    public LayoutCategoryProductItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eleven slots, one for each view reference the superclass keeps.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private LayoutCategoryProductItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (View) bindings[10], (View) bindings[9], (ConstraintLayout) bindings[0], (CashTextView) bindings[5], (PosterBadgeView) bindings[7], (SimpleDraweeView) bindings[6], (TextView) bindings[8], (CashTextView) bindings[2], (TextView) bindings[1], (View) bindings[3], (TextView) bindings[4]);
        this.categoryProductContainer.setTag(null);
        this.originalPrice.setTag(null);
        this.price.setTag(null);
        this.priceLabel.setTag(null);
        this.ratingStarIcon.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 64 is enough for a full pass, because every guard in
            // executeBindings masks 64 together with one variable's bit.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is taken and zeroed under the lock, so a setter that runs after this block
        // keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccessibilityElementType accessibilityElementType = this.mAccessibilityElementType;
        boolean showRating = this.mShowRating;
        boolean isDiscountExist = this.mIsDiscountExist;
        boolean showOriginalPrice = this.mShowOriginalPrice;
        boolean showPrice = this.mShowPrice;
        boolean isFree = this.mIsFree;
        long ratingDirty = dirtyFlags & 66;
        int ratingVisibility;
        if (ratingDirty != 0) {
            if (ratingDirty != 0) {
                dirtyFlags |= showRating ? 65536 : 32768;
            }
            // A shown rating gives 0 (View.VISIBLE) and a hidden one gives 8 (View.GONE). When
            // bits 2 and 64 are both clear, the 0 default is never applied, because the rating
            // views sit behind the same mask.
            ratingVisibility = showRating ? 0 : 8;
        } else {
            ratingVisibility = 0;
        }
        long discountDirty = dirtyFlags & 68;
        AccessibilityElementType originalPriceType;
        AccessibilityElementType priceType;
        if (discountDirty != 0) {
            if (discountDirty != 0) {
                dirtyFlags = isDiscountExist ? dirtyFlags | 256 | 1024 : dirtyFlags | 128 | 512;
            }
            // With a discount, the original price is labelled ORIGINAL_PRICE and the price
            // DISCOUNT_PRICE; without one, both get null, which is passed to
            // AccessibilityBindingAdapter as is.
            originalPriceType = isDiscountExist ? AccessibilityElementType.ORIGINAL_PRICE : null;
            priceType = isDiscountExist ? AccessibilityElementType.DISCOUNT_PRICE : null;
        } else {
            originalPriceType = null;
            priceType = null;
        }
        long originalPriceDirty = dirtyFlags & 72;
        int originalPriceVisibility;
        if (originalPriceDirty != 0) {
            if (originalPriceDirty != 0) {
                dirtyFlags |= showOriginalPrice ? 4096 : 2048;
            }
            originalPriceVisibility = showOriginalPrice ? 0 : 8;
        } else {
            originalPriceVisibility = 0;
        }
        long priceDirty = dirtyFlags & 80;
        int priceVisibility;
        if (priceDirty != 0) {
            if (priceDirty != 0) {
                dirtyFlags |= showPrice ? 262144 : 131072;
            }
            priceVisibility = showPrice ? 0 : 8;
        } else {
            priceVisibility = 0;
        }
        long freeDirty = dirtyFlags & 96;
        int cashIconVisibility;
        if (freeDirty != 0) {
            if (freeDirty != 0) {
                dirtyFlags |= isFree ? 16384 : 8192;
            }
            // Unlike the show flags, true hides here: a free item gets 8 (View.GONE) for the
            // price's cash icon and a paid item gets 0.
            cashIconVisibility = isFree ? 8 : 0;
        } else {
            cashIconVisibility = 0;
        }
        // Example: after only setShowPrice(false) the mask is 16. Since 16 & 80 is nonzero, price
        // and price label become GONE, while every other guard (65, 72, 68, 96, 66) gives zero and
        // leaves those views as they were.
        if ((dirtyFlags & 65) != 0) {
            AccessibilityBindingAdapter.setElementType(this.categoryProductContainer, accessibilityElementType);
        }
        if ((dirtyFlags & 72) != 0) {
            this.originalPrice.setVisibility(originalPriceVisibility);
            // The original price's cash icon follows the view's own visibility, whereas price's
            // icon is driven by isFree further down.
            this.originalPrice.setCashIconVisibility(originalPriceVisibility);
        }
        if ((dirtyFlags & 68) != 0) {
            AccessibilityBindingAdapter.setElementType(this.originalPrice, originalPriceType);
            AccessibilityBindingAdapter.setElementType(this.price, priceType);
        }
        if ((dirtyFlags & 80) != 0) {
            this.price.setVisibility(priceVisibility);
            this.priceLabel.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 96) != 0) {
            this.price.setCashIconVisibility(cashIconVisibility);
        }
        if ((dirtyFlags & 66) != 0) {
            this.ratingStarIcon.setVisibility(ratingVisibility);
            this.ratingText.setVisibility(ratingVisibility);
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // These ids match the ones each setter passes to notifyPropertyChanged. Unknown ids return
        // false, and a null obj for any boolean id throws when it is unboxed.
        boolean handled = true;
        if (1 == i) {
            setAccessibilityElementType((AccessibilityElementType) obj);
        } else if (202 == i) {
            setShowRating(((Boolean) obj).booleanValue());
        } else if (83 == i) {
            setIsDiscountExist(((Boolean) obj).booleanValue());
        } else if (198 == i) {
            setShowOriginalPrice(((Boolean) obj).booleanValue());
        } else if (201 == i) {
            setShowPrice(((Boolean) obj).booleanValue());
        } else if (87 == i) {
            setIsFree(((Boolean) obj).booleanValue());
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setAccessibilityElementType(@Nullable AccessibilityElementType accessibilityElementType) {
        // The field is written outside the lock and only the dirty bit is guarded; executeBindings
        // reads the field after it has taken the mask.
        this.mAccessibilityElementType = accessibilityElementType;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setShowRating(boolean showRating) {
        this.mShowRating = showRating;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setIsDiscountExist(boolean isDiscountExist) {
        this.mIsDiscountExist = isDiscountExist;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setShowOriginalPrice(boolean showOriginalPrice) {
        this.mShowOriginalPrice = showOriginalPrice;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setShowPrice(boolean showPrice) {
        this.mShowPrice = showPrice;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setIsFree(boolean isFree) {
        this.mIsFree = isFree;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
}
