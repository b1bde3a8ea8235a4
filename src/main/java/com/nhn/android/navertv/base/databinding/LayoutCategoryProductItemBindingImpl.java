/*
 * Connects six variables to the views of a product item layout: an accessibility element type and
 * five booleans that control which rating and price views are shown. Each setter stores its value,
 * sets that variable's own bit in mDirtyFlags, notifies property listeners and asks for a rebind.
 * executeBindings later takes and clears that mask under the object lock and updates only the
 * views whose variables changed. invalidateAll sets bit 0x40, and that bit is part of every test
 * mask in executeBindings, so a full invalidation refreshes every bound view. The constructor maps
 * the inflated view tree into eleven slots and then invalidates everything, so the first pass
 * applies all current values.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCategoryProductItemBindingImpl extends LayoutCategoryProductItemBinding  {

    /**
     * No included layouts, so mapBindings is given null and fills only slots that come from this
     * layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expressions are located by id and placed in slots 6 to 10. Slots
     * 0 to 5 are the tagged views that take bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 6);
        sViewsWithIds.put(R.id.poster_badge, 7);
        sViewsWithIds.put(R.id.poster_title, 8);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 9);
        sViewsWithIds.put(R.id.adult_poster_badge, 10);
    }

    /**
     * mapBindings walks root and returns an array of length 11, indexed by sViewsWithIds and the
     * layout's binding tags. The private constructor then unpacks that array.
     */
    public LayoutCategoryProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCategoryProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects, in that constructor's
        // parameter order. For example, slot 10 is the adult poster badge and slot 0 is the root
        // container. A local field count of 0 means no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[5]
            , (com.nhn.android.navertv.base.ui.view.PosterBadgeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        // Tags served only to locate these six views during mapping. Clearing them leaves the
        // views' tags free for other use.
        this.categoryProductContainer.setTag(null);
        this.originalPrice.setTag(null);
        this.price.setTag(null);
        this.priceLabel.setTag(null);
        this.ratingStarIcon.setTag(null);
        this.ratingText.setTag(null);
        // setRootTag links this binding to root, so a later bind on the same view can find the
        // existing binding.
        setRootTag(root);
        // Without this call nothing is applied until a setter runs, and the views would keep their
        // layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x40 alone already matches every mask that
        // executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An id this layout does not use leaves every field untouched and
        // returns false. Boolean variables are cast and unboxed, so passing null for one of them
        // throws.
        boolean variableSet = true;
        if (BR.accessibilityElementType == variableId) {
            setAccessibilityElementType((com.nhn.android.navertv.base.accessibility.AccessibilityElementType) variable);
        }
        else if (BR.showRating == variableId) {
            setShowRating((boolean) variable);
        }
        else if (BR.isDiscountExist == variableId) {
            setIsDiscountExist((boolean) variable);
        }
        else if (BR.showOriginalPrice == variableId) {
            setShowOriginalPrice((boolean) variable);
        }
        else if (BR.showPrice == variableId) {
            setShowPrice((boolean) variable);
        }
        else if (BR.isFree == variableId) {
            setIsFree((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessibilityElementType(@Nullable com.nhn.android.navertv.base.accessibility.AccessibilityElementType AccessibilityElementType) {
        // All six setters follow this pattern: write the field, set the variable's bit under the
        // lock, notify observers of that property, then schedule executeBindings. The bits are
        // 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 in setter order.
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
    public void setIsDiscountExist(boolean IsDiscountExist) {
        this.mIsDiscountExist = IsDiscountExist;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDiscountExist);
        super.requestRebind();
    }
    @Override
    public void setShowOriginalPrice(boolean ShowOriginalPrice) {
        this.mShowOriginalPrice = ShowOriginalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showOriginalPrice);
        super.requestRebind();
    }
    @Override
    public void setShowPrice(boolean ShowPrice) {
        this.mShowPrice = ShowPrice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showPrice);
        super.requestRebind();
    }
    @Override
    public void setIsFree(boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isFree);
        super.requestRebind();
    }

    /**
     * With no observable fields registered, no field change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType mAccessibilityElementType = this.mAccessibilityElementType;
        boolean mShowRating = this.mShowRating;
        boolean mIsDiscountExist = this.mIsDiscountExist;
        boolean mShowOriginalPrice = this.mShowOriginalPrice;
        boolean mShowPrice = this.mShowPrice;
        boolean mIsFree = this.mIsFree;
        int showRatingViewVISIBLEViewGONE = 0;
        int showOriginalPriceViewVISIBLEViewGONE = 0;
        int showPriceViewVISIBLEViewGONE = 0;
        int isFreeViewGONEViewVISIBLE = 0;
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType isDiscountExistAccessibilityElementTypeOriginalPriceNull = null;
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType isDiscountExistAccessibilityElementTypeDiscountPriceNull = null;

        // Example: setShowRating(false) sets 0x2. The 0x42 test matches and the visibility becomes
        // GONE, and the later block hides both rating views. The blocks for 0x44, 0x48, 0x50, 0x60
        // and 0x41 are skipped because neither 0x2 nor 0x40 is in them.
        if ((dirtyFlags & 0x42L) != 0) {
                        if (mShowRating) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
            showRatingViewVISIBLEViewGONE = mShowRating ? View.VISIBLE : View.GONE;
        }
        // A single flag drives both price views' accessibility types: with a discount they get
        // ORIGINAL_PRICE and DISCOUNT_PRICE, and without one both get null.
        if ((dirtyFlags & 0x44L) != 0) {
                        if (mIsDiscountExist) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
            isDiscountExistAccessibilityElementTypeOriginalPriceNull = mIsDiscountExist ? com.nhn.android.navertv.base.accessibility.AccessibilityElementType.ORIGINAL_PRICE : null;
            isDiscountExistAccessibilityElementTypeDiscountPriceNull = mIsDiscountExist ? com.nhn.android.navertv.base.accessibility.AccessibilityElementType.DISCOUNT_PRICE : null;
        }
        // showOriginalPrice drives both the view's visibility and its cash icon, so the icon never
        // shows while the price is hidden.
        if ((dirtyFlags & 0x48L) != 0) {
                        if (mShowOriginalPrice) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
            showOriginalPriceViewVISIBLEViewGONE = mShowOriginalPrice ? View.VISIBLE : View.GONE;
        }
        // showPrice drives the price and its label together, so they are shown or hidden as a
        // pair.
        if ((dirtyFlags & 0x50L) != 0) {
                        if (mShowPrice) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
            showPriceViewVISIBLEViewGONE = mShowPrice ? View.VISIBLE : View.GONE;
        }
        // The mapping is inverted: a free item hides the cash icon beside the price, and a priced
        // item shows it.
        if ((dirtyFlags & 0x60L) != 0) {
                        if (mIsFree) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
            isFreeViewGONEViewVISIBLE = mIsFree ? View.GONE : View.VISIBLE;
        }

        // The container's accessibility type is set only when that variable or the full-refresh
        // bit changed. A null type is passed through to the adapter unchanged.
        if ((dirtyFlags & 0x41L) != 0) {
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.categoryProductContainer, mAccessibilityElementType);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.originalPrice.setVisibility(showOriginalPriceViewVISIBLEViewGONE);
            this.originalPrice.setCashIconVisibility(showOriginalPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.originalPrice, isDiscountExistAccessibilityElementTypeOriginalPriceNull);
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.price, isDiscountExistAccessibilityElementTypeDiscountPriceNull);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.price.setVisibility(showPriceViewVISIBLEViewGONE);
            this.priceLabel.setVisibility(showPriceViewVISIBLEViewGONE);
        }
        // Kept separate from the 0x50 block because the price's cash icon follows isFree while the
        // price's own visibility follows showPrice.
        if ((dirtyFlags & 0x60L) != 0) {
            this.price.setCashIconVisibility(isFreeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.ratingStarIcon.setVisibility(showRatingViewVISIBLEViewGONE);
            this.ratingText.setVisibility(showRatingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessibilityElementType
        flag 1 (0x2L): showRating
        flag 2 (0x4L): isDiscountExist
        flag 3 (0x8L): showOriginalPrice
        flag 4 (0x10L): showPrice
        flag 5 (0x20L): isFree
        flag 6 (0x40L): null
    flag mapping end*/
}
