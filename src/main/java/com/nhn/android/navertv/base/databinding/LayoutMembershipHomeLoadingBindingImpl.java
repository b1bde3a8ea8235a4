/*
 * Concrete binding for the membership home loading layout, which has no variables to bind. The
 * public constructor has mapBindings fill a 24-slot array from the view tree. Slot 0 is the root,
 * slots 1 and 2 are the two containers, slots 3 to 14 are twelve product-item placeholders, slots
 * 15 to 19 are the ranking-item placeholders and slots 20 to 23 are plain placeholder views. The
 * private constructor passes the public views to the parent class and wraps the twelve product
 * placeholders in nested bindings held here. After that only a dirty flag changes: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public class LayoutMembershipHomeLoadingBindingImpl extends LayoutMembershipHomeLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views found by id are listed here, at slots 15 to 23, while mapBindings fills
        // slots 0 to 14 without an entry in this table.
        sViewsWithIds.put(R.id.home_product_ranking_item_loading_1, 15);
        sViewsWithIds.put(R.id.home_product_ranking_item_loading_2, 16);
        sViewsWithIds.put(R.id.home_product_ranking_item_loading_3, 17);
        sViewsWithIds.put(R.id.home_product_ranking_item_loading_4, 18);
        sViewsWithIds.put(R.id.home_product_ranking_item_loading_5, 19);
        sViewsWithIds.put(R.id.big_banner_loading, 20);
        sViewsWithIds.put(R.id.more_title_loading, 21);
        sViewsWithIds.put(R.id.more_title_loading2, 22);
        sViewsWithIds.put(R.id.etc_loading, 23);
    }
    // views
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView1;
    /**
     * Nested bindings for slots 3 to 14, and each is null when its slot was empty after mapping.
     */
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView11;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView12;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView13;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView14;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView15;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView2;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView21;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView22;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView23;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView24;
    @Nullable
    private final com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding mboundView25;


    public LayoutMembershipHomeLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot index used, which is 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutMembershipHomeLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example slot 20
        // becomes bigBannerLoading and slot 0 becomes layoutMembershipHomeLoadingContainer.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (bindings[15] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductRankingItemLoadingBinding.bind((android.view.View) bindings[15]) : null
            , (bindings[16] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductRankingItemLoadingBinding.bind((android.view.View) bindings[16]) : null
            , (bindings[17] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductRankingItemLoadingBinding.bind((android.view.View) bindings[17]) : null
            , (bindings[18] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductRankingItemLoadingBinding.bind((android.view.View) bindings[18]) : null
            , (bindings[19] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductRankingItemLoadingBinding.bind((android.view.View) bindings[19]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Clears the tags on the three views placed without an id table entry (slots 0 to 2) now
        // that mapping is done.
        this.homeProductLoadingContainer1.setTag(null);
        this.homeProductLoadingContainer2.setTag(null);
        this.layoutMembershipHomeLoadingContainer.setTag(null);
        // Slots 3 to 14 map in order onto mboundView1, 11 to 15, 2 and 21 to 25, so slot 3 gives
        // mboundView1 and slot 14 gives mboundView25.
        this.mboundView1 = (bindings[3] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView11 = (bindings[4] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView12 = (bindings[5] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView13 = (bindings[6] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView14 = (bindings[7] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView15 = (bindings[8] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView2 = (bindings[9] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView21 = (bindings[10] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView22 = (bindings[11] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView23 = (bindings[12] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView24 = (bindings[13] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView25 = (bindings[14] != null) ? com.nhn.android.navertv.base.databinding.LayoutHomeProductItemLoadingBinding.bind((android.view.View) bindings[14]) : null;
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        // Starts with the flag set so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the call returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (count 0), so none of them
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flag is the whole rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
