/*
 * Concrete binding for the cash charge screen that turns two flags into visibilities.
 * setHasCashChargeProduct marks bit 0x1, setShowEmptyView marks 0x2, and invalidateAll sets 0x4,
 * the full-refresh bit. executeBindings takes and clears the bits, then shows or hides the product
 * rows (0x1 or 0x4) and the empty-state views (0x2 or 0x4); on a full refresh only, it also shows
 * the included guide and marks one text view as a button. The included charging-usage guide is
 * invalidated, checked, given the lifecycle owner and executed together with this binding.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

public class FragmentCashChargeBindingImpl extends FragmentCashChargeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has slots 0 to 13; the include sits inside the view at slot 1, and its binding
        // fills slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"view_cash_charging_usage_guide"},
            new int[] {8},
            new int[] {com.nhn.android.navertv.R.layout.view_cash_charging_usage_guide});
        // Slots 9 to 13 come from these ids and must stay below 14, the size passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.has_cash_balance_container, 9);
        sViewsWithIds.put(R.id.has_cash_text, 10);
        sViewsWithIds.put(R.id.has_cash_icon, 11);
        sViewsWithIds.put(R.id.has_cash_balance, 12);
        sViewsWithIds.put(R.id.free_cash_add_button_container, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The included guide's binding, taken from slot 8.
     */
    @Nullable
    private final com.nhn.android.navertv.databinding.ViewCashChargingUsageGuideBinding mboundView11;
    /**
     * The text view at slot 7, which receives a button accessibility role on a full refresh.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentCashChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCashChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed here. Arguments follow the parent's parameter
        // order, which is why slots 6 and 5 appear swapped and the root refreshLayout comes last
        // from slot 0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout) bindings[0]
            );
        this.cashChargeProductEmptyImage.setTag(null);
        this.cashChargeProductEmptyTitle.setTag(null);
        this.chargeCashProductContainer.setTag(null);
        this.chargingDescription.setTag(null);
        this.chargingDescriptionDotIcon.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.nhn.android.navertv.databinding.ViewCashChargingUsageGuideBinding) bindings[8];
        // Makes the guide's rebind requests go through this binding, so it runs within this
        // binding's pass.
        setContainedBinding(this.mboundView11);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks 0x5 and 0x6 and the 0x4 block, so one pass after this
                // redoes every view.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 and 191 are the ids the setters pass to notifyPropertyChanged, so the two places must
        // stay in step. Unboxing a null or non-Boolean value throws.
        if (63 == variableId) {
            setHasCashChargeProduct((boolean) variable);
        }
        else if (191 == variableId) {
            setShowEmptyView((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasCashChargeProduct(boolean HasCashChargeProduct) {
        // Example: passing false sets bit 0x1, so mask 0x5 matches and the container, description
        // and dot icon become GONE; the empty views stay as they are because 0x1 & 0x6 is 0.
        this.mHasCashChargeProduct = HasCashChargeProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setShowEmptyView(boolean ShowEmptyView) {
        this.mShowEmptyView = ShowEmptyView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; bits set by a setter during the pass
        // wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasCashChargeProduct = mHasCashChargeProduct;
        boolean showEmptyView = mShowEmptyView;
        int androidxDatabindingViewDataBindingSafeUnboxHasCashChargeProductVISIBLEViewGONE = 0;
        int showEmptyViewViewVISIBLEViewGONE = 0;

        // 0x5 is the product bit 0x1 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                    if (hasCashChargeProduct) {
                            // read hasCashChargeProduct ? true : false
                        dirtyFlags |= 0x10L;
                    }
                    else {
                            // read hasCashChargeProduct ? true : false
                        dirtyFlags |= 0x8L;
                    }
            }


                // read hasCashChargeProduct ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxHasCashChargeProductVISIBLEViewGONE = ((hasCashChargeProduct) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is the empty-view bit 0x2 or the full-refresh bit 0x4. The two flags are
        // independent, so the product rows and the empty views can both be visible at once.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (showEmptyView) {
                            // read showEmptyView ? true : false
                        dirtyFlags |= 0x40L;
                    }
                    else {
                            // read showEmptyView ? true : false
                        dirtyFlags |= 0x20L;
                    }
            }


                // read showEmptyView ? View.VISIBLE : View.GONE
            showEmptyViewViewVISIBLEViewGONE = ((showEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cashChargeProductEmptyImage.setVisibility(showEmptyViewViewVISIBLEViewGONE);
            this.cashChargeProductEmptyTitle.setVisibility(showEmptyViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.chargeCashProductContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasCashChargeProductVISIBLEViewGONE);
            this.chargingDescription.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasCashChargeProductVISIBLEViewGONE);
            this.chargingDescriptionDotIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasCashChargeProductVISIBLEViewGONE);
        }
        // setShow gets a constant, so it is sent again only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView11.setShow(true);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.mboundView7, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
        }
        // The guide's pending bindings run in the same pass as this one.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
