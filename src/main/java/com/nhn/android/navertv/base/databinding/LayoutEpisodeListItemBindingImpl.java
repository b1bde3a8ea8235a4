/*
 * Binds three booleans (showAsSvod, isPurchased and isFree) onto an episode list row. They set the
 * purchase button's background, its price text color and its cash icon visibility, and the row
 * also gives the synopsis an accessibility element type. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 belong to showAsSvod,
 * isPurchased and isFree, and invalidateAll sets 0x8 to mark a full rebind.
 */
package com.nhn.android.navertv.base.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEpisodeListItemBindingImpl extends LayoutEpisodeListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression. Each value is the slot in the
        // bindings array that mapBindings fills and the private constructor reads back by the same
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.episode_name, 3);
        sViewsWithIds.put(R.id.open_date, 4);
        sViewsWithIds.put(R.id.episode_item_height_guide_line, 5);
        sViewsWithIds.put(R.id.episode_bottom_line, 6);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutEpisodeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: indexes 0 to 2 hold the container, synopsis and price button,
        // which have bindings, and indexes 3 to 6 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutEpisodeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.nhn.android.navertv.base.ui.view.CashTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the three views that have binding expressions get their tags cleared after mapping.
        this.episodeItemContainer.setTag(null);
        this.purchasedEpisodeButton.setTag(null);
        this.synopsis.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so every view gets its initial state even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the pending bits rather than adding to them. Bit 0x8 alone makes every
        // branch of executeBindings run, because 0x8 lies inside both masks 0xb and 0xf.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-rebind bit included, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The boolean ids are unboxed, so a null or non-Boolean value throws. An unknown id
        // returns false, which tells the caller this binding has no such variable.
        boolean variableSet = true;
        if (BR.showAsSvod == variableId) {
            setShowAsSvod((boolean) variable);
        }
        else if (BR.isPurchased == variableId) {
            setIsPurchased((boolean) variable);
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
    public void setShowAsSvod(boolean ShowAsSvod) {
        // Only the field and a dirty bit change here. The button itself is updated later, when the
        // requested rebind runs executeBindings.
        this.mShowAsSvod = ShowAsSvod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showAsSvod);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPurchased);
        super.requestRebind();
    }
    @Override
    public void setIsFree(boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFree);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass got a local field count of 0,
        // so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A setter that runs during this bind then sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showAsSvod = mShowAsSvod;
        boolean isPurchased = mIsPurchased;
        boolean isFree = mIsFree;
        int cashIconVisibility = 0;
        int priceTextColor = 0;
        Drawable buttonBackground = null;
        boolean svodOrFree = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (showAsSvod) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (showAsSvod) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // Mask 0xb covers showAsSvod, isPurchased and a full rebind, because isFree does not
        // affect the button's color or background. Example: with showAsSvod false and isPurchased
        // false, svodOrPurchased is false, so the price uses the purchase-price color on the
        // bright shape. Either flag being true switches it to color_text_07 on the outline shape.
        if ((dirtyFlags & 0xbL) != 0) {
            // read showAsSvod ? true : isPurchased
            boolean svodOrPurchased = ((showAsSvod) ? (true) : (isPurchased));
            if (svodOrPurchased) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }

            priceTextColor = getColorFromResource(purchasedEpisodeButton, svodOrPurchased ? R.color.color_text_07 : R.color.color_episode_purchase_price_text_on_button);

            // The drawable is resolved through AppCompatResources using the button's own context.
            Context context = purchasedEpisodeButton.getContext();
            buttonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, svodOrPurchased ? R.drawable.shape_radius_button_outline : R.drawable.shape_radius_button_bright);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // read showAsSvod ? true : isFree
            svodOrFree = ((showAsSvod) ? (true) : (isFree));
            if (svodOrFree) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

        // Example: showAsSvod false, isFree false and isPurchased true give svodOrFree false but
        // hideCashIcon true, so the icon is GONE. Only when all three are false does the
        // visibility stay at 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {
            // the cash icon is hidden for SVOD, free or purchased episodes
            boolean hideCashIcon = ((svodOrFree) ? (true) : (isPurchased));
            if (hideCashIcon) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            if (hideCashIcon) {
                cashIconVisibility = View.GONE;
            }
        }

        // Applied under the same 0xb mask that computed the values, so the defaults null and 0 are
        // never pushed when these inputs did not change.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.purchasedEpisodeButton, buttonBackground);
            this.purchasedEpisodeButton.setPriceTextColor(priceTextColor);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.purchasedEpisodeButton.setCashIconVisibility(cashIconVisibility);
        }
        // The synopsis element type is a constant, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            AccessibilityBindingAdapter.setElementType(this.synopsis, 
                AccessibilityElementType.SYNOPSIS);
        }
    }
}
