/*
 * Binds two variables, a purchase type and a has-selected-item flag, onto the purchase button of
 * the episode-series layout, and sets the episode list's item animator once on a full refresh.
 * Each setter stores its value, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings then takes a snapshot of the bits, clears them, and updates only the views whose
 * inputs changed. Bit 0x1 is the purchase type (button text), 0x2 is the selection flag
 * (background colour and enabled state) and 0x4 is the full refresh from invalidateAll. The masks
 * 0x5 and 0x6 pair each variable with 0x4, so a full refresh redraws everything.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEpisodeSeriesBindingImpl extends FragmentEpisodeSeriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of plain views to their slots in the bindings array that mapBindings fills.
        // Slots 0 to 2 (root, episodeList, purchaseButton) are not listed here, and the
        // constructor clears those views' tags after mapping.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentEpisodeSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index from 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. The casts must follow the superclass constructor's parameter order, and a slot
        // holding another view type fails with ClassCastException.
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
            , (com.nhn.android.navertv.base.ui.view.TitleWithBackView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.episodeList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.purchaseButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x4 falls inside the 0x5 and 0x6 masks and the
                // 0x4 check, every block in executeBindings runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The extra bits 0x8 to 0x40 are set only on executeBindings' local copy, so this
            // field is zero after each pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches neither variable leaves state untouched and returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (BR.purchaseType == variableId) {
            setPurchaseType((com.nhn.android.navertv.base.constants.PurchaseType) variable);
        }
        else if (BR.hasSelectedItem == variableId) {
            // A null value fails to unbox here and throws NullPointerException, and a non-Boolean
            // value throws ClassCastException.
            setHasSelectedItem((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchaseType(@Nullable com.nhn.android.navertv.base.constants.PurchaseType PurchaseType) {
        // The field is written outside the lock, and only the dirty bit is set under it. The
        // notify and rebind calls follow.
        this.mPurchaseType = PurchaseType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.purchaseType);
        super.requestRebind();
    }
    @Override
    public void setHasSelectedItem(boolean HasSelectedItem) {
        this.mHasSelectedItem = HasSelectedItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasSelectedItem);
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
            // Taking the snapshot and clearing it under one lock means a setter running during
            // binding sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.constants.PurchaseType PurchaseType = mPurchaseType;
        boolean HasSelectedItem = mHasSelectedItem;
        java.lang.String javaLangStringSelectedPurchase = null;
        int androidxDatabindingViewDataBindingGetColorFromResourcePurchaseButtonAndroidColorColorSelectedProductPurchaseButtonDisableAndroidColorColorSelectedProductPurchaseButtonEnable = 0;
        boolean PurchaseTypeRENTAL = false;

        // True when the purchase type changed (0x1) or on a full refresh (0x4). For example, after
        // invalidateAll, 0x4 & 0x5 = 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read PurchaseType == com.nhn.android.navertv.base.constants.PurchaseType.RENTAL
                    PurchaseTypeRENTAL = (PurchaseType) == (com.nhn.android.navertv.base.constants.PurchaseType.RENTAL);
                // The 0x10 and 0x8 bits record which branch was taken, on the local copy only.
                // They are never written back to mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    // A null purchase type, or any value other than RENTAL, takes the else path,
                    // and the button then shows the selected_purchase string.
                    if(PurchaseTypeRENTAL) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read PurchaseType == com.nhn.android.navertv.base.constants.PurchaseType.RENTAL ? @string/selected_rental : @string/selected_purchase
                    javaLangStringSelectedPurchase = ((PurchaseTypeRENTAL) ? (purchaseButton.getResources().getString(R.string.selected_rental)) : (purchaseButton.getResources().getString(R.string.selected_purchase)));
        }
        // True when the selection flag changed (0x2) or on a full refresh. For example, 0x2 & 0x6
        // = 0x2.
        if ((dirtyFlags & 0x6L) != 0) {



                if((dirtyFlags & 0x6L) != 0) {
                    if(HasSelectedItem) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read HasSelectedItem ? @color/color_selected_product_purchase_button_enable : @color/color_selected_product_purchase_button_disable
                    androidxDatabindingViewDataBindingGetColorFromResourcePurchaseButtonAndroidColorColorSelectedProductPurchaseButtonDisableAndroidColorColorSelectedProductPurchaseButtonEnable = ((HasSelectedItem) ? (androidx.databinding.ViewDataBinding.getColorFromResource(purchaseButton, R.color.color_selected_product_purchase_button_enable)) : (androidx.databinding.ViewDataBinding.getColorFromResource(purchaseButton, R.color.color_selected_product_purchase_button_disable)));
        }
        // Runs only on a full refresh, since no variable feeds this call. It passes null for the
        // animator of episodeList.
        if ((dirtyFlags & 0x4L) != 0) {

            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.episodeList, null);
        }
        // Background colour and enabled state both follow HasSelectedItem, so with no selection
        // the button is disabled and painted in the disable colour.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.purchaseButton, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingGetColorFromResourcePurchaseButtonAndroidColorColorSelectedProductPurchaseButtonDisableAndroidColorColorSelectedProductPurchaseButtonEnable));
            this.purchaseButton.setEnabled(HasSelectedItem);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same 0x5 mask as the block that computed the string, so the text is only
            // applied in a pass where it was also read from resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseButton, javaLangStringSelectedPurchase);
        }
    }
    /* flag mapping
        flag 0 (0x1): purchaseType
        flag 1 (0x2): hasSelectedItem
        flag 2 (0x4): null
    flag mapping end*/
}
