/*
 * Binds the horizontal category product item by loading nine views into the abstract class's
 * fields. On each rebind it applies the accessibility element type to the product container and
 * shows or hides the price-down badge. Setters store their value, set a bit in mDirtyFlags (0x1
 * for the element type, 0x2 for hasPriceDown), notify observers and request a rebind.
 * invalidateAll sets bit 0x4, which both masks in executeBindings include, so the first pass
 * applies both updates. executeBindings swaps out the bits under the lock and runs only the
 * updates whose mask overlaps them.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCategoryProductHorizontalItemBindingImpl extends LayoutCategoryProductHorizontalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives slots 2 to 8 to views found by id. The constructor reads slot 0 as the product
        // container and slot 1 as the badge container, and neither has an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 2);
        sViewsWithIds.put(R.id.poster_badge, 3);
        sViewsWithIds.put(R.id.price_down_badge_text, 4);
        sViewsWithIds.put(R.id.price_down_badge_icon, 5);
        sViewsWithIds.put(R.id.caption_or_dubbing_badge, 6);
        sViewsWithIds.put(R.id.adult_poster_badge, 7);
        sViewsWithIds.put(R.id.poster_title, 8);
    }

    public LayoutCategoryProductHorizontalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots cover indices 0 to 8, the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCategoryProductHorizontalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the abstract constructor: adult badge (7), caption or dubbing badge
        // (6), container (0), poster badge (3), image (2), title (8), badge container (1), badge
        // icon (5), badge text (4).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.nhn.android.navertv.base.ui.view.PosterBadgeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the two views that executeBindings writes to; setRootTag links root
        // to this binding.
        this.homeProductContainer.setTag(null);
        this.priceDownBadgeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls within both mask 0x5 and mask 0x6, so every view update runs on
                // the first pass.
                mDirtyFlags = 0x4L;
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
        else if (BR.hasPriceDown == variableId) {
            // Unboxing means a null value for this id throws NullPointerException.
            setHasPriceDown((boolean) variable);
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
            // Bit 0x1 triggers only the accessibility update, which uses mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accessibilityElementType);
        super.requestRebind();
    }
    @Override
    public void setHasPriceDown(boolean HasPriceDown) {
        this.mHasPriceDown = HasPriceDown;
        synchronized(this) {
            // Bit 0x2 triggers only the visibility update, which uses mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasPriceDown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a bit set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.accessibility.AccessibilityElementType accessibilityElementType = mAccessibilityElementType;
        boolean hasPriceDown = mHasPriceDown;
        int priceDownBadgeVisibility = 0;

        // Example: if hasPriceDown is true the badge container becomes VISIBLE; if it is false it
        // becomes GONE, so it takes up no space in the layout.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasPriceDown) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                    // read hasPriceDown ? View.VISIBLE : View.GONE
            priceDownBadgeVisibility = hasPriceDown ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the element type, which may be null, to
            // AccessibilityBindingAdapter.setElementType for the product container.
            com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter.setElementType(this.homeProductContainer, accessibilityElementType);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Shares the mask of the computation above, so a visibility value is applied only once
            // it has been freshly computed.
            this.priceDownBadgeContainer.setVisibility(priceDownBadgeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accessibilityElementType
        flag 1 (0x2L): hasPriceDown
        flag 2 (0x4L): null
        flag 3 (0x8L): hasPriceDown ? View.VISIBLE : View.GONE
        flag 4 (0x10L): hasPriceDown ? View.VISIBLE : View.GONE
    flag mapping end*/
}
