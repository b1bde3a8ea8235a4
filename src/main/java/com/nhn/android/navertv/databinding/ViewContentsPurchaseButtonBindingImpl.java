/*
 * Implements the purchase-button binding with one dirty bit per property (contentsPrice 0x1,
 * isPurchased 0x2, isFree 0x4) plus 0x8 for a full rebind. Each setter stores its value, sets its
 * bit and requests a rebind; executeBindings then snapshots and clears the bits and recomputes
 * only what the set bits affect. The cash icon follows the free and purchased flags, the
 * accessibility types and original-price text follow the price, and the original price's
 * visibility follows both the price and the purchased flag.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.ui.view.CashTextView;

public class ViewContentsPurchaseButtonBindingImpl extends ViewContentsPurchaseButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewContentsPurchaseButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewContentsPurchaseButtonBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (CashTextView) bindings[0]
            , (CashTextView) bindings[1]
            );
        this.contentsPriceTextView.setTag(null);
        this.originalPrice.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests (0xe, 0x9, 0xb), so one full rebind
                // refreshes every view value.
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
        // Ids 28, 101 and 87 are the ones the three setters pass to notifyPropertyChanged; other
        // ids return false, and null for either boolean id throws when unboxed.
        boolean variableSet = true;
        if (28 == variableId) {
            setContentsPrice((ContentsPrice) variable);
        }
        else if (101 == variableId) {
            setIsPurchased((boolean) variable);
        }
        else if (87 == variableId) {
            setIsFree((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x1 reaches the accessibility types, the original-price text and its visibility, but
     * not the cash icon, whose mask 0xe excludes it.
     */
    @Override
    public void setContentsPrice(@Nullable ContentsPrice ContentsPrice) {
        this.mContentsPrice = ContentsPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setIsFree(boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean contentsPriceDiscount = false;
        // Snapshot and clear happen under one lock, so a bit set by a concurrent setter is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentsPrice contentsPrice = mContentsPrice;
        boolean isPurchased = mIsPurchased;
        boolean isFree = mIsFree;
        int isFreeIsPurchasedViewGONEViewVISIBLE = 0;
        int originalPriceVisibility = 0;
        AccessibilityElementType contentsPriceElementType = null;
        AccessibilityElementType originalPriceElementType = null;
        String contentsPriceToOriginalPriceTextFalse = null;

        if ((dirtyFlags & 0xeL) != 0) {
                    // the cash icon is hidden for free or already purchased contents
                    isFreeIsPurchasedViewGONEViewVISIBLE = ((isFree || isPurchased) ? (View.GONE) : (View.VISIBLE));
        }
        // The discount flag is needed when the price texts change (0x9) or when visibility is
        // recomputed for unpurchased contents; for purchased contents it may stay false because
        // the visibility below is GONE either way. Example: setIsPurchased(true) alone gives flags
        // 0x2, so this and the text branch are skipped and the original price is hidden.
        if ((dirtyFlags & 0x9L) != 0 || ((dirtyFlags & 0xbL) != 0 && !isPurchased)) {
                contentsPriceDiscount = contentsPrice != null && contentsPrice.isDiscount();
        }
        // A null or undiscounted price clears both element types and sets the original-price text
        // to an empty string; contentsPriceDiscount is only true for a non-null price, so
        // toOriginalPriceText always has an object. Example: a discounted price from
        // setContentsPrice gives flags 0x1, tagging both views and filling the original-price
        // text.
        if ((dirtyFlags & 0x9L) != 0) {
                contentsPriceElementType = contentsPriceDiscount ? AccessibilityElementType.DISCOUNT_PRICE : null;
                originalPriceElementType = contentsPriceDiscount ? AccessibilityElementType.ORIGINAL_PRICE : null;
                contentsPriceToOriginalPriceTextFalse = contentsPriceDiscount ? contentsPrice.toOriginalPriceText(false) : "";
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // the original price is only shown for discounted contents not yet purchased
                originalPriceVisibility = ((!isPurchased && contentsPriceDiscount) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.contentsPriceTextView.setCashIconVisibility(isFreeIsPurchasedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.contentsPriceTextView, contentsPriceElementType);
            AccessibilityBindingAdapter.setElementType(this.originalPrice, originalPriceElementType);
            this.originalPrice.setPrice(contentsPriceToOriginalPriceTextFalse);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.originalPrice.setVisibility(originalPriceVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
