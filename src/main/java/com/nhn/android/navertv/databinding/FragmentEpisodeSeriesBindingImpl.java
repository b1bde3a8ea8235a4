/*
 * Binds the episode series layout's purchase button and episode list to two variables: a purchase
 * type and whether any item is selected. Setters record a dirty bit (0x1 for purchase type, 0x2
 * for selection) and schedule a rebind. executeBindings snapshots and clears those bits, then
 * updates only what changed. The purchase type picks the button's text, and the selection flag
 * picks its background color and enabled state. The full-refresh bit 0x4 also clears the list's
 * item animator, and the constructor calls invalidateAll so the first pass writes everything.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;

public class FragmentEpisodeSeriesBindingImpl extends FragmentEpisodeSeriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 12 hold views with no binding expressions, found by id. Slots 0 to 2 (root,
        // episode list and purchase button) are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_with_back_view, 3);
        sViewsWithIds.put(R.id.title_with_back_view_bottom_line, 4);
        sViewsWithIds.put(R.id.all_select_container, 5);
        sViewsWithIds.put(R.id.all_select_check, 6);
        sViewsWithIds.put(R.id.all_select_text, 7);
        sViewsWithIds.put(R.id.order_by_recently, 8);
        sViewsWithIds.put(R.id.order_by_separator_line, 9);
        sViewsWithIds.put(R.id.order_by_first, 10);
        sViewsWithIds.put(R.id.episode_list_top_separator, 11);
        sViewsWithIds.put(R.id.child_fragment_container, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 13-slot array, indices 0 to 12.
     */
    public FragmentEpisodeSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.nhn.android.navertv.ui.view.TitleWithBackView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the binding tags now that mapBindings has placed these views.
        this.episodeList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.purchaseButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with only the full-refresh bit 0x4, which every
        // mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Each variable id maps to the setter that notifies with the same id, and other ids return
     * false. A null passed for the selection id fails on unboxing with a NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setPurchaseType((com.nhn.android.navertv.constants.PurchaseType) variable);
        }
        else if (71 == variableId) {
            setHasSelectedItem((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is set under the lock so it cannot be lost to a concurrent snapshot in
     * executeBindings. setHasSelectedItem does the same with bit 0x2.
     */
    @Override
    public void setPurchaseType(@Nullable PurchaseType PurchaseType) {
        this.mPurchaseType = PurchaseType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setHasSelectedItem(boolean HasSelectedItem) {
        this.mHasSelectedItem = HasSelectedItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setter arriving mid-pass triggers a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.constants.PurchaseType purchaseType = mPurchaseType;
        boolean hasSelectedItem = mHasSelectedItem;
        java.lang.String purchaseTypeRentalGetStringTextViewAndroidStringSelectedRentalTextViewAndroidStringSelectedPurchase = null;
        boolean purchaseTypeRental = false;
        int hasSelectedItemViewGetColorTextViewContextColorColorSelectedProductPurchaseButtonEnableTextViewContextColorColorSelectedProductPurchaseButtonDisable = 0;

        // Mask 0x5 is a purchase type change or a full refresh. Any type other than RENTAL,
        // including null, selects the purchase string: RENTAL yields the selected_rental text,
        // anything else selected_purchase.
        if ((dirtyFlags & 0x5L) != 0) {
                if (purchaseType != null) {
                    // read purchaseType == RENTAL
                    purchaseTypeRental = (purchaseType) == (com.nhn.android.navertv.constants.PurchaseType.RENTAL);
                }
            // Bits 0x8 and up record branch choices in the local copy only and are not written
            // back to mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(purchaseTypeRental) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if(purchaseTypeRental) {
                    // read purchaseType == RENTAL ? @string/selected_rental : @string/selected_purchase
                    purchaseTypeRentalGetStringTextViewAndroidStringSelectedRentalTextViewAndroidStringSelectedPurchase = purchaseButton.getResources().getString(R.string.selected_rental);
            }
            else {
                    // read purchaseType == RENTAL ? @string/selected_rental : @string/selected_purchase
                    purchaseTypeRentalGetStringTextViewAndroidStringSelectedRentalTextViewAndroidStringSelectedPurchase = purchaseButton.getResources().getString(R.string.selected_purchase);
            }
        }
        // Mask 0x6 is a selection change or a full refresh. The enable and disable colors are
        // resolved against the button through getColorFromResource.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(hasSelectedItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                    // read hasSelectedItem ? @color/color_selected_product_purchase_button_enable : @color/color_selected_product_purchase_button_disable
                    hasSelectedItemViewGetColorTextViewContextColorColorSelectedProductPurchaseButtonEnableTextViewContextColorColorSelectedProductPurchaseButtonDisable = ((hasSelectedItem) ? (getColorFromResource(purchaseButton, R.color.color_selected_product_purchase_button_enable)) : (getColorFromResource(purchaseButton, R.color.color_selected_product_purchase_button_disable)));
        }
        // Only a full refresh clears the item animator, so this is applied on the first pass and
        // after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.episodeList, null);
        }
        // Example: setHasSelectedItem(false) alone gives flags 0x2. The button gets the disable
        // color as a drawable and is disabled, while its text stays as it was because 0x2 misses
        // mask 0x5.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.purchaseButton, androidx.databinding.adapters.Converters.convertColorToDrawable(hasSelectedItemViewGetColorTextViewContextColorColorSelectedProductPurchaseButtonEnableTextViewContextColorColorSelectedProductPurchaseButtonDisable));
            this.purchaseButton.setEnabled(hasSelectedItem);
        }
        // The text is written only when 0x5 matched, and both branches above then assign the
        // string, so the local's null starting value is never applied.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.purchaseButton, purchaseTypeRentalGetStringTextViewAndroidStringSelectedRentalTextViewAndroidStringSelectedPurchase);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
