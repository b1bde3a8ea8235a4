/*
 * Implements the home product item binding. The constructor collects the layout's views into a
 * 16-slot array: the root, price label, price text and original price occupy slots 0 to 3, and the
 * other views get the slots listed in sViewsWithIds. It then calls invalidateAll so the first
 * executeBindings pass writes every bound view. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the instance lock, notifies listeners and requests a rebind. executeBindings
 * takes and clears those bits, then uses extra bits on a local copy to record which branch of each
 * condition was taken. This lets isDiscount and isPurchase be evaluated only when their results
 * are used.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.model.ContentsPrice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutHomeProductItemBindingImpl extends LayoutHomeProductItemBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 3 are left for the views
        // that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 4);
        sViewsWithIds.put(R.id.poster_badge, 5);
        sViewsWithIds.put(R.id.recommend_badge_container, 6);
        sViewsWithIds.put(R.id.recommend_badge_text, 7);
        sViewsWithIds.put(R.id.recommend_badge_price_cut_icon, 8);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 9);
        sViewsWithIds.put(R.id.adult_poster_badge, 10);
        sViewsWithIds.put(R.id.post_info_container, 11);
        sViewsWithIds.put(R.id.ranking_text, 12);
        sViewsWithIds.put(R.id.poster_title, 13);
        sViewsWithIds.put(R.id.poster_rating_value, 14);
        sViewsWithIds.put(R.id.poster_rating_star, 15);
    }

    public LayoutHomeProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one more than the highest slot used (15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutHomeProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable objects are tracked; this matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.nhn.android.navertv.base.ui.view.PosterBadgeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.RatingBar) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to locate the four views bound to expressions.
        this.homeProductContainer.setTag(null);
        this.originalPrice.setTag(null);
        this.priceLabel.setTag(null);
        this.priceText.setTag(null);
        // Attaches this binding to the root view's tag.
        this.setRootTag(root);
        // Sets bit 0x10 so the first pass runs every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit rather than OR-ing it, which is enough because 0x10 appears in
                // each of the masks 0x11, 0x12, 0x14 and 0x1e.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; there are no child bindings to ask.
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
     * Routes by BR id and returns false for an id this layout does not declare. For the two
     * boolean variables, a null value fails on unboxing and a value of another type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.base.accessibility.AccessibilityElementType) variable);
        }
        else if (BR.contentsPrice == variableId) {
            setContentsPrice((com.nhn.android.navertv.base.ui.model.ContentsPrice) variable);
        }
        else if (BR.showContentsPrice == variableId) {
            setShowContentsPrice((boolean) variable);
        }
        else if (BR.isExistDiscountProductInItems == variableId) {
            setIsExistDiscountProductInItems((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
    public void setContentsPrice(@Nullable com.nhn.android.navertv.base.ui.model.ContentsPrice ContentsPrice) {
        this.mContentsPrice = ContentsPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentsPrice);
        super.requestRebind();
    }
    @Override
    public void setShowContentsPrice(boolean ShowContentsPrice) {
        this.mShowContentsPrice = ShowContentsPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showContentsPrice);
        super.requestRebind();
    }
    @Override
    public void setIsExistDiscountProductInItems(boolean IsExistDiscountProductInItems) {
        this.mIsExistDiscountProductInItems = IsExistDiscountProductInItems;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isExistDiscountProductInItems);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        ContentsPrice contentsPrice = mContentsPrice;
        boolean showContentsPrice = mShowContentsPrice;
        boolean isExistDiscountProductInItems = mIsExistDiscountProductInItems;
        java.lang.String contentsPriceToOriginalPriceText = null;
        java.lang.String contentsPriceToText = null;
        boolean contentsPriceIsReservation = false;
        boolean contentsPriceIsFree = false;
        boolean contentsPriceIsDiscount = false;
        boolean contentsPriceIsPurchase = false;
        int cashIconVisibility = 0;
        int priceVisibility = 0;
        int noDiscountVisibility = 0;
        int originalPriceVisibility = 0;
        java.lang.String purchaseOrRentalLabel = null;
        java.lang.String priceLabelText = null;

        // Runs when the price changed or on a full rebind. With a null price, both texts are null
        // and the item is neither reservation nor free. That selects bit 0x200, which leads to the
        // rental label, and keeps the cash icons visible.
        if ((dirtyFlags & 0x12L) != 0) {
            if (contentsPrice != null) {
                contentsPriceToOriginalPriceText = contentsPrice.toOriginalPriceText(false);
                contentsPriceToText = contentsPrice.toText(false);
                contentsPriceIsReservation = contentsPrice.isReservation();
                contentsPriceIsFree = contentsPrice.isFree();
            }
            if (contentsPriceIsReservation) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            if (contentsPriceIsFree) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            cashIconVisibility = contentsPriceIsFree ? View.GONE : View.VISIBLE;
        }
        // Mask 0x1e covers price, show flag, discount-exists flag and full rebind, which are all
        // inputs to the original price visibility.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (showContentsPrice) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Bit 0x4000 marks that the price is shown, which is the only case where isDiscount is
            // evaluated below.
            if (showContentsPrice) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                priceVisibility = showContentsPrice ? View.VISIBLE : View.GONE;
            }
        }
        // isDiscount is needed only when the price is shown (0x4000), and isPurchase only when the
        // item is not a reservation (0x200).
        if ((dirtyFlags & 0x4200L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0) {
                if (contentsPrice != null) {
                    contentsPriceIsDiscount = contentsPrice.isDiscount();
                }
                if (contentsPriceIsDiscount) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (contentsPrice != null) {
                    contentsPriceIsPurchase = contentsPrice.isPurchase();
                }
                if (contentsPriceIsPurchase) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
                if (contentsPriceIsPurchase) {
                    purchaseOrRentalLabel = priceLabel.getResources().getString(R.string.purchase);
                }
                else {
                    purchaseOrRentalLabel = priceLabel.getResources().getString(R.string.rental);
                }
            }
        }
        // A reservation always gets the reservation purchase label; otherwise the purchase or
        // rental label chosen above is used.
        if ((dirtyFlags & 0x12L) != 0) {
            priceLabelText = contentsPriceIsReservation
                    ? priceLabel.getResources().getString(R.string.reservation_purchase)
                    : purchaseOrRentalLabel;
        }
        // Bit 0x20000 means the item is shown with a price but not discounted.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (isExistDiscountProductInItems) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            // Without a discount the original price keeps its space if another item is discounted
            noDiscountVisibility = isExistDiscountProductInItems ? View.INVISIBLE : View.GONE;
        }
        // Example: with shown true, discount false and discount-exists true, the result is
        // INVISIBLE. With shown false it is GONE whatever the other values are.
        if ((dirtyFlags & 0x1eL) != 0) {
            originalPriceVisibility = showContentsPrice
                    ? (contentsPriceIsDiscount ? View.VISIBLE : noDiscountVisibility)
                    : View.GONE;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.homeProductContainer, accessibilityElementType);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.originalPrice.setVisibility(originalPriceVisibility);
        }
        // Both price views share the cash icon visibility, so free content hides the icon on the
        // current and the original price alike.
        if ((dirtyFlags & 0x12L) != 0) {
            this.originalPrice.setCashIconVisibility(cashIconVisibility);
            this.originalPrice.setPrice(contentsPriceToOriginalPriceText);
            TextViewBindingAdapter.setText(this.priceLabel, priceLabelText);
            this.priceText.setCashIconVisibility(cashIconVisibility);
            this.priceText.setPrice(contentsPriceToText);
        }
        // Label and price text appear and disappear together, following only the show flag.
        if ((dirtyFlags & 0x14L) != 0) {
            this.priceLabel.setVisibility(priceVisibility);
            this.priceText.setVisibility(priceVisibility);
        }
    }
    // dirty flags: 0x1 accessibilityElementType, 0x2 contentsPrice, 0x4 showContentsPrice,
    // 0x8 isExistDiscountProductInItems, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
