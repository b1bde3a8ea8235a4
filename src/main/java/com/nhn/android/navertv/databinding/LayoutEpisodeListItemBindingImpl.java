/*
 * Turns isPurchased and isFree into the look of the episode row's purchase button and tags the
 * synopsis for accessibility. Each setter stores its value, ORs its bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and updates
 * only the views whose inputs changed. Bit 0x1 stands for isPurchased, 0x2 for isFree and 0x4 for
 * a full refresh. The constructor triggers a full refresh through invalidateAll, so the first pass
 * sets every bound view.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class LayoutEpisodeListItemBindingImpl extends LayoutEpisodeListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the views that are found by id and have no binding expressions to their slots in
        // the bindings array, 3 to 5. Slots 0 to 2 hold the root, the synopsis and the purchase
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.episode_name, 3);
        sViewsWithIds.put(R.id.open_date, 4);
        sViewsWithIds.put(R.id.episode_item_height_guide_line, 5);
    }

    /**
     * Bitmask of inputs changed since the last executeBindings. It starts at -1, but the
     * constructor's invalidateAll replaces that with 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutEpisodeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, one slot for each view at indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutEpisodeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes each slot to the matching base-class field. For example, slot 2 becomes
        // purchasedEpisodeButton and slot 1 becomes synopsis, so these indices must agree with
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.nhn.android.navertv.ui.view.CashTextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Removes the tags that mapBindings used to find these bound views, leaving their tags
        // free.
        this.episodeItemContainer.setTag(null);
        this.purchasedEpisodeButton.setTag(null);
        this.synopsis.setTag(null);
        setRootTag(root);
        // Sets 0x4 so that the first executeBindings passes every mask check, including the one
        // for the accessibility type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 instead of ORing is enough, because 0x4 is part of the 0x5, 0x7 and
            // 0x4 masks and so triggers every branch.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while an input change or a full refresh is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns the variable is not part of this
        // layout. A null value with either id fails when it is unboxed to boolean.
        if (101 == variableId) {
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

    @Override
    public void setIsFree(boolean IsFree) {
        this.mIsFree = IsFree;
        synchronized(this) {
            // On its own, 0x2 passes only the 0x7 checks, so changing isFree recomputes just the
            // cash icon visibility and leaves the background and price color alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            // 0x1 passes both the 0x5 and the 0x7 masks, so changing isPurchased redoes the
            // background, the price color and the icon visibility.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter called during this pass then
            // marks its change for the next pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPurchased = false;
        boolean isFree = false;
        boolean Integer1 = false;
        int Integer2 = 0;
        android.graphics.drawable.Drawable purchasedEpisodeButtonAndroidBackgroundIsPurchasedViewGetContextGetDrawableR_drawableShape_purchased_broadcastingPurchasedEpisodeButtonGetContextGetDrawableR_drawableShape_purchase_broadcasting = null;
        int purchasedEpisodeButtonSetPriceTextColorIsPurchasedPurchasedEpisodeButtonGetColorFromResourceR_colorColor_text_07PurchasedEpisodeButtonGetColorFromResourceR_colorColor_episode_purchase_price_text_on_button = 0;

        // Both fields are read on every pass, even when only one changed, because the icon
        // visibility depends on both of them.
        isPurchased = this.mIsPurchased;
        isFree = this.mIsFree;


        // Runs when isPurchased changed or on a full refresh. The drawable is resolved through
        // AppCompatResources, and the color through getColorFromResource, both using the button's
        // context.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isPurchased ? R.drawable.shape_purchased_broadcasting : R.drawable.shape_purchase_broadcasting
            purchasedEpisodeButtonAndroidBackgroundIsPurchasedViewGetContextGetDrawableR_drawableShape_purchased_broadcastingPurchasedEpisodeButtonGetContextGetDrawableR_drawableShape_purchase_broadcasting = androidx.appcompat.content.res.AppCompatResources.getDrawable(purchasedEpisodeButton.getContext(), isPurchased ? R.drawable.shape_purchased_broadcasting : R.drawable.shape_purchase_broadcasting);
            // read isPurchased ? @color/color_text_07 : @color/color_episode_purchase_price_text_on_button
            purchasedEpisodeButtonSetPriceTextColorIsPurchasedPurchasedEpisodeButtonGetColorFromResourceR_colorColor_text_07PurchasedEpisodeButtonGetColorFromResourceR_colorColor_episode_purchase_price_text_on_button = isPurchased ? getColorFromResource(purchasedEpisodeButton, R.color.color_text_07) : getColorFromResource(purchasedEpisodeButton, R.color.color_episode_purchase_price_text_on_button);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Equal to isFree || isPurchased. For example, isFree false and isPurchased true gives
            // true, and the next step then yields View.GONE.
            Integer1 = isFree ? true : isPurchased;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // the cash icon is hidden for free or already purchased episodes
            Integer2 = (Integer1) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.purchasedEpisodeButton, purchasedEpisodeButtonAndroidBackgroundIsPurchasedViewGetContextGetDrawableR_drawableShape_purchased_broadcastingPurchasedEpisodeButtonGetContextGetDrawableR_drawableShape_purchase_broadcasting);

            this.purchasedEpisodeButton.setPriceTextColor(purchasedEpisodeButtonSetPriceTextColorIsPurchasedPurchasedEpisodeButtonGetColorFromResourceR_colorColor_text_07PurchasedEpisodeButtonGetColorFromResourceR_colorColor_episode_purchase_price_text_on_button);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.purchasedEpisodeButton.setCashIconVisibility(Integer2);
        }
        // Only a full refresh reaches this branch, because the element type is a constant that no
        // input change can alter.
        if ((dirtyFlags & 0x4L) != 0) {

            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.synopsis, com.nhn.android.navertv.accessibility.AccessibilityElementType.SYNOPSIS);
        }
    }
}
