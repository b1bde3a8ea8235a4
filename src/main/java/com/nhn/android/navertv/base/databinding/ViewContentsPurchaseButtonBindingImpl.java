/*
 * Binds three variables, a ContentsPrice, a purchased flag and a free flag, onto two CashTextView
 * children: contentsPriceTextView and originalPrice. Each setter stores its value, sets its own
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, then recomputes only the outputs that depend on a set bit. It also ORs extra
 * branch bits into its local copy, so contentsPrice is read when the price changed, or when the
 * item is not purchased and originalPrice's visibility depends on the discount.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewContentsPurchaseButtonBindingImpl extends ViewContentsPurchaseButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * The layout has several root views, and mapBindings fills two slots: slot 0 becomes
     * contentsPriceTextView and slot 1 becomes originalPrice, with no included layouts and no
     * id-only views.
     */
    public ViewContentsPurchaseButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewContentsPurchaseButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[0]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[1]
            );
        // Clears the views' tags before setRootTag attaches this binding to the roots;
        // invalidateAll then schedules the first full pass.
        this.contentsPriceTextView.setTag(null);
        this.originalPrice.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x8 rather than ORing them in; 0x8 lies inside every mask
     * executeBindings tests (0x9, 0xb, 0xe, 0x40009), so the next pass recomputes and applies
     * every output.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any input or invalidate bit is still waiting for executeBindings to clear it.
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
     * An unknown id returns false and changes nothing; a non-Boolean value throws
     * ClassCastException, and a null Boolean throws NullPointerException when unboxed for the
     * boolean setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contentsPrice == variableId) {
            setContentsPrice((com.nhn.android.navertv.base.ui.model.ContentsPrice) variable);
        }
        else if (BR.isPurchased == variableId) {
            setIsPurchased((Boolean) variable);
        }
        else if (BR.isFree == variableId) {
            setIsFree((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentsPrice(@Nullable com.nhn.android.navertv.base.ui.model.ContentsPrice ContentsPrice) {
        this.mContentsPrice = ContentsPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contentsPrice);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(boolean isPurchased) {
        this.mIsPurchased = isPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPurchased);
        super.requestRebind();
    }
    @Override
    public void setIsFree(boolean isFree) {
        this.mIsFree = isFree;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFree);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count passed to super is 0), so no field
     * change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means setters called during the pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.ui.model.ContentsPrice contentsPrice = mContentsPrice;
        boolean isPurchased = mIsPurchased;
        boolean isFree = mIsFree;
        java.lang.String contentsPriceToOriginalPrice = null;
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType discountPricePlayAccessibilityVariable = null;
        boolean didcountPriceVisible = false;
        java.lang.String priceTextViewString = null;
        boolean originalPriceIsDiscount = false;
        boolean contentsPriceNotNone = false;
        int originalPriceViewVISIBLE = 0;
        int floatingCashViewVISIBLE = 0;
        boolean isPurchasedFreeOrPurchased = false;
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType originalPricePlayAccessibilityVariable = null;
        int didcountPriceViewGONE = 0;

        // 0x9 means contentsPrice changed or everything is invalid; the 0x40009 test then picks
        // branch bit 0x20000 for a non-null price, so isDiscount is read below, or 0x10000 for
        // null.
        if ((dirtyFlags & 0x9L) != 0) {
                // read contentsPrice != null
                contentsPriceNotNone = contentsPrice != null;
            if((dirtyFlags & 0x40009L) != 0) {
                if(contentsPriceNotNone) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // 0xb covers contentsPrice, isPurchased and invalidate; bit 0x40000 (not purchased) later
        // forces the discount check that originalPrice's visibility needs, while 0x80000
        // (purchased) skips it because the view is hidden anyway.
        if ((dirtyFlags & 0xbL) != 0) {
            if(isPurchased) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if(isFree) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x40L) != 0) {
            if((dirtyFlags & 0xbL) != 0) {
                if(isPurchased) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Example: isFree false and isPurchased false gives false, so the cash icon is VISIBLE;
        // either flag true gives true and the icon is GONE.
        if ((dirtyFlags & 0xeL) != 0) {
                // read (isFree) ? (true) : (isPurchased)
                isPurchasedFreeOrPurchased = isFree ? true : isPurchased;
            if((dirtyFlags & 0xeL) != 0) {
                if(isPurchasedFreeOrPurchased) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // the cash icon is hidden for free or already purchased contents
                floatingCashViewVISIBLE = isPurchasedFreeOrPurchased ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: if only isPurchased changed to false (bits 0x2), 0x40000 was set above, so
        // contentsPrice is checked here and its discount state decides whether originalPrice
        // becomes VISIBLE.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read contentsPrice != null
                contentsPriceNotNone = contentsPrice != null;
            if((dirtyFlags & 0x40009L) != 0) {
                if(contentsPriceNotNone) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Reached only for a non-null price; otherwise originalPriceIsDiscount stays false.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (contentsPrice != null) {
                    // read contentsPrice.isDiscount()
                    originalPriceIsDiscount = contentsPrice.isDiscount();
                }
        }
        // didcountPriceVisible is true only for a non-null price whose isDiscount() returns true.
        // When contentsPrice changed, bit 0x2000 asks for the original-price text; when the item
        // is not purchased, the 0x40000 path derives originalPriceViewVISIBLE.
        if((dirtyFlags & 0x40009L) != 0) {

                // read (contentsPrice != null) ? (contentsPrice.isDiscount()) : (false)
                didcountPriceVisible = contentsPriceNotNone ? originalPriceIsDiscount : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(didcountPriceVisible) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x40000L) != 0) {
                if(didcountPriceVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Both views get an accessibility element type only while a discount is shown;
            // otherwise null is passed for both.
            if ((dirtyFlags & 0x9L) != 0) {

                    // read (didcountPriceVisible) ? (AccessibilityElementType.DISCOUNT_PRICE) : (null)
                    discountPricePlayAccessibilityVariable = didcountPriceVisible ? com.nhn.android.navertv.base.accessibility.AccessibilityElementType.DISCOUNT_PRICE : null;
                    // read (didcountPriceVisible) ? (AccessibilityElementType.ORIGINAL_PRICE) : (null)
                    originalPricePlayAccessibilityVariable = didcountPriceVisible ? com.nhn.android.navertv.base.accessibility.AccessibilityElementType.ORIGINAL_PRICE : null;
            }
            // When this path is skipped because the item is purchased, originalPriceViewVISIBLE
            // keeps 0, which equals View.VISIBLE, but it is not used because isPurchased forces
            // GONE below.
            if ((dirtyFlags & 0x40000L) != 0) {

                    // read (didcountPriceVisible) ? (View.VISIBLE) : (View.GONE)
                    originalPriceViewVISIBLE = didcountPriceVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Example: isPurchased true gives GONE whatever the price; isPurchased false with a
        // discounted price gives VISIBLE, and without a discount gives GONE.
        if ((dirtyFlags & 0xbL) != 0) {

                // read (isPurchased) ? (View.GONE) : (originalPriceViewVISIBLE)
                didcountPriceViewGONE = isPurchased ? android.view.View.GONE : originalPriceViewVISIBLE;
        }
        // The original-price text is fetched only on the discount branch with a non-null price, so
        // it stays null otherwise.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (contentsPrice != null) {
                    // read contentsPrice.toOriginalPriceText(false)
                    contentsPriceToOriginalPrice = contentsPrice.toOriginalPriceText(false);
                }
        }
        // Without a discount, originalPrice receives an empty string rather than keeping text from
        // an earlier price.
        if((dirtyFlags & 0x9L) != 0) {
                if(didcountPriceVisible) {
                    // read contentsPriceToOriginalPrice
                    priceTextViewString = contentsPriceToOriginalPrice;
                }
                else {
                    // read ""
                    priceTextViewString = "";
                }
        }

        // Views are touched only after all values are derived, and each call is guarded by the
        // mask of the inputs it depends on, so views whose inputs did not change are left as they
        // are.
        if ((dirtyFlags & 0xeL) != 0) {

            this.contentsPriceTextView.setCashIconVisibility(floatingCashViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.contentsPriceTextView, discountPricePlayAccessibilityVariable);
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.originalPrice, originalPricePlayAccessibilityVariable);
            this.originalPrice.setPrice(priceTextViewString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.originalPrice.setVisibility(didcountPriceViewGONE);
        }
    }
    // dirty flag: 0x1 contentsPrice, 0x2 isPurchased, 0x4 isFree, 0x8 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
