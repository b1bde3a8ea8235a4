/*
 * Binds a ContentsPrice and an isFree flag onto the price views of an event product item. Each
 * setter stores its value, sets a dirty bit and requests a rebind; executeBindings later reads
 * those bits to decide which views to update. Bit 0x2 marks a changed price, 0x4 a changed free
 * flag and 0x8 a full refresh, while higher bits are set inside executeBindings only to record
 * which branch of each null or discount test was taken. A null price hides the original price,
 * blanks both texts and is treated as free, which hides the cash icon on the current price. The
 * accessibility element type of the current price follows the discount state.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.model.ContentsPrice;

public class LayoutEventProductItemBindingImpl extends LayoutEventProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views located by id are listed here, each with its slot in the bindings array;
        // slots 0 to 2 are not listed, and the constructor reads them as the root container, the
        // original price and the price.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 3);
        sViewsWithIds.put(R.id.poster_badge, 4);
        sViewsWithIds.put(R.id.poster_title_container, 5);
        sViewsWithIds.put(R.id.poster_title, 6);
        sViewsWithIds.put(R.id.adult_title_badge, 7);
        sViewsWithIds.put(R.id.caption_or_dubbing, 8);
        sViewsWithIds.put(R.id.price_label, 9);
        sViewsWithIds.put(R.id.directors_title, 10);
        sViewsWithIds.put(R.id.directors_name, 11);
        sViewsWithIds.put(R.id.actors_title, 12);
        sViewsWithIds.put(R.id.actors_name, 13);
    }
    /**
     * Starts with every bit set so nothing counts as bound; the constructor's invalidateAll then
     * narrows it to the full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;


    public LayoutEventProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, covering indices 0 through 13 as read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutEventProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.nhn.android.navertv.ui.view.CashTextView) bindings[2]
            , (com.nhn.android.navertv.ui.view.PosterBadgeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.nhn.android.navertv.ui.view.CashTextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the tags on the three views read from slots 0 to 2; the root instead gets the
        // binding's own tag through setRootTag.
        this.originalPrice.setTag(null);
        this.price.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; bit 0x8 is what makes the original price receive its
        // ORIGINAL_PRICE element type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x8 alone passes every top-level mask in
                // executeBindings (0xa, 0xe and 0x8), so all bound views are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or invalidateAll means executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 1, 28 and 87 select the three setters; any other id returns false so the
        // caller knows this layout has no such variable.
        if (1 == variableId) {
            setAccessibilityElementType((AccessibilityElementType) variable);
        }
        else if (28 == variableId) {
            setContentsPrice((ContentsPrice) variable);
        }
        else if (87 == variableId) {
            // The cast unboxes the value, so a null here throws NullPointerException before
            // setIsFree is reached.
            setIsFree((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessibilityElementType(@Nullable AccessibilityElementType AccessibilityElementType) {
        this.mAccessibilityElementType = AccessibilityElementType;
    }
    @Override
    public void setContentsPrice(@Nullable ContentsPrice ContentsPrice) {
        this.mContentsPrice = ContentsPrice;
        synchronized(this) {
            // Sets bit 0x2 under the same lock that executeBindings uses to take and clear the
            // flags, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setIsFree(boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            // Bit 0x4 alone only refreshes the cash icon on the price, because the other view
            // updates require 0xa.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the pending bits and clears them in one locked step; a setter
        // running after this point sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentsPrice contentsPrice = mContentsPrice;
        boolean isFree = mIsFree;
        int priceCashIconVisibility = 0;
        boolean contentsPriceIsNull;
        boolean contentsPriceIsNotNull;

        // 0xe covers a price change, a free change or a full refresh; the null test feeds both the
        // price views and the free logic.
        if ((dirtyFlags & 0xeL) != 0) {
            // read contentsPrice == null
            contentsPriceIsNull = (contentsPrice) == (null);
            // Branch bits: 0x40 and 0x400 mean the price exists and its discount flag must be
            // read, while 0x80 and 0x800 mean it is null.
            if((dirtyFlags & 0xaL) != 0) {
                if(contentsPriceIsNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(contentsPriceIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Only a price change or full refresh (0xa) needs the texts; 0x2000 and 0x20000
            // request toOriginalPriceText and toText, and a null price takes the other branch, so
            // neither is called.
            if((dirtyFlags & 0xaL) != 0) {
                // read contentsPrice != null
                contentsPriceIsNotNull = (contentsPrice) != (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(contentsPriceIsNotNull) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            else {
                contentsPriceIsNotNull = false;
            }
        }
        else {
            contentsPriceIsNull = false;
            contentsPriceIsNotNull = false;
        }
        AccessibilityElementType priceElementType = null;
        AccessibilityElementType discountElementType;
        int originalPriceVisibility;
        // 0x440 is set only when the price is non-null, so isDiscount is read only then; the
        // fallback to false is a second null guard.
        if((dirtyFlags & 0x440L) != 0) {
            // read contentsPrice.isDiscount
            boolean contentsPriceIsDiscount;
            if (contentsPrice != null) {
                contentsPriceIsDiscount = contentsPrice.isDiscount();
            }
            else {
                contentsPriceIsDiscount = false;
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(contentsPriceIsDiscount) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(contentsPriceIsDiscount) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // read isDiscount ? View.VISIBLE : View.GONE
            originalPriceVisibility = ((dirtyFlags & 0x40L) != 0 && !contentsPriceIsDiscount) ? (8) : (0);
            // read isDiscount ? AccessibilityElementType.DISCOUNT_PRICE : null
            discountElementType = ((dirtyFlags & 0x400L) != 0 && contentsPriceIsDiscount) ? (AccessibilityElementType.DISCOUNT_PRICE) : (null);
        }
        else {
            discountElementType = null;
            originalPriceVisibility = 0;
        }
        // read contentsPrice.toOriginalPriceText(false)
        String originalPriceText = ((dirtyFlags & 0x2000L) != 0 && contentsPrice != null) ? contentsPrice.toOriginalPriceText(false) : null;
        // read contentsPrice.toText(false)
        String contentsPriceText = ((dirtyFlags & 0x20000L) != 0 && contentsPrice != null) ? contentsPrice.toText(false) : null;
        String priceText;
        // Example: with a null price this block yields originalPriceVisibility 8, priceElementType
        // null and two empty texts, so both price views are blanked and the original one is
        // hidden.
        if((dirtyFlags & 0xaL) != 0) {
            if (contentsPriceIsNull) {
                originalPriceVisibility = 8;
            }
            if (!contentsPriceIsNull) {
                priceElementType = discountElementType;
            }
            if (!contentsPriceIsNotNull) {
                originalPriceText = "";
            }
            priceText = !contentsPriceIsNotNull ? "" : contentsPriceText;
        }
        else {
            // When only isFree changed, these values are never applied, because the view updates
            // below also require 0xa.
            priceElementType = null;
            originalPriceText = null;
            priceText = null;
            originalPriceVisibility = 0;
        }
        if((dirtyFlags & 0xeL) != 0) {
            // a missing price is shown as free
            if (contentsPriceIsNull) {
                // Overrides only the local copy; mIsFree keeps whatever the setter stored.
                isFree = true;
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(isFree) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read isFree ? View.GONE : View.VISIBLE
            if (isFree) {
                priceCashIconVisibility = 8;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            this.originalPrice.setVisibility(originalPriceVisibility);
            // The cash icon of the original price shares the view's visibility, so it hides along
            // with the text.
            this.originalPrice.setCashIconVisibility(originalPriceVisibility);
            this.originalPrice.setPrice(originalPriceText);
            AccessibilityBindingAdapter.setElementType(this.price, priceElementType);
            this.price.setPrice(priceText);
        }
        if((dirtyFlags & 0x8L) != 0) {
            // The original price's element type is constant, so it is set only on a full refresh.
            AccessibilityBindingAdapter.setElementType(this.originalPrice, AccessibilityElementType.ORIGINAL_PRICE);
        }
        if((dirtyFlags & 0xeL) != 0) {
            // Runs for price, free and full-refresh changes alike, because a null price also
            // decides the icon.
            this.price.setCashIconVisibility(priceCashIconVisibility);
        }
    }
}
