/*
 * Connects a layout of company information, customer-center and policy rows to one boolean,
 * isCollapsed, which folds or unfolds the company description block. The constructor fills 23 view
 * slots through mapBindings and passes them to the superclass constructor. It then clears their
 * tags and calls invalidateAll, which sets the full-refresh bit 0x2 and requests a rebind.
 * setIsCollapsed stores the value, sets bit 0x1 and also requests a rebind. executeBindings takes
 * and clears mDirtyFlags under the object's lock, then applies only the view updates whose bits
 * were set. mDirtyFlags is the only state shared between callers, and every access to it is inside
 * synchronized(this).
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

public class ViewCyberMallOperatorBindingImpl extends ViewCyberMallOperatorBinding  {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps twelve view ids to slots 11 through 22 of the 23-slot bindings array, so
        // mapBindings can place those views by id; slots 0 through 10 hold the views whose tags
        // are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.naver_company_info_title, 11);
        sViewsWithIds.put(R.id.naver_company_info_desc_top_line, 12);
        sViewsWithIds.put(R.id.company_information_description, 13);
        sViewsWithIds.put(R.id.business_registration_title, 14);
        sViewsWithIds.put(R.id.business_registration_icon, 15);
        sViewsWithIds.put(R.id.privacy_policy_title, 16);
        sViewsWithIds.put(R.id.privacy_policy_icon, 17);
        sViewsWithIds.put(R.id.youth_protection_policy_title, 18);
        sViewsWithIds.put(R.id.youth_protection_policy_icon, 19);
        sViewsWithIds.put(R.id.naver_company_info_desc_bottom_line, 20);
        sViewsWithIds.put(R.id.first_separator, 21);
        sViewsWithIds.put(R.id.second_separator, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;

    /**
     * Only root[0] becomes the binding's root view; 23 is the size of the bindings array that
     * mapBindings fills.
     */
    public ViewCyberMallOperatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewCyberMallOperatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Each cast index must match the slot mapBindings filled for that view and must follow the
        // superclass parameter order; a wrong index passes the wrong view or fails the cast at
        // construction.
        super(bindingComponent, root[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free again
        // once mapping is done.
        this.businessRegistrationContainer.setTag(null);
        this.customerCenterContainer.setTag(null);
        this.etcInfoContainer.setTag(null);
        // Slot 10 has no superclass field, so it is kept here; nothing in executeBindings sets any
        // property on it.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.naverCompanyInfoContainer.setTag(null);
        this.naverCompanyInfoDescContainer.setTag(null);
        this.naverCompanyInfoIcon.setTag(null);
        this.privacyPolicyContainer.setTag(null);
        this.seriesCashTermsOfUseContainer.setTag(null);
        this.vodAppTermsOfUseContainer.setTag(null);
        this.youthProtectionPolicyContainer.setTag(null);
        // Records this binding on the root view so bind() and DataBindingUtil lookups on that view
        // can find it later.
        setRootTag(root);
        // Must come after every field above is assigned, because the rebind it requests reads
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, but nothing is lost: every
                // check on the isCollapsed bit also accepts 0x2, so all updates still run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the variable id for isCollapsed. The boolean cast unboxes, so a null or
        // non-Boolean value throws; for any other id nothing is stored and the method returns
        // false.
        if (81 == variableId) {
            setIsCollapsed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCollapsed(boolean IsCollapsed) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new value.
        this.mIsCollapsed = IsCollapsed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding under the same id 81 that setVariable
        // accepts.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes no fields, so every local field change is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass, instead of having its change erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value below is computed from one consistent snapshot of isCollapsed.
        boolean isCollapsed = mIsCollapsed;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxIsCollapsedNaverCompanyInfoIconAndroidStringStateOpenAndroidStringStateClose = null;
        com.nhn.android.navertv.accessibility.AccessibilityElementType androidXDatabindingViewDataBindingSafeUnboxIsCollapsedAccessibilityElementTypeUnfoldAccessibilityElementTypeFold = null;
        int androidXDatabindingViewDataBindingSafeUnboxIsCollapsedViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable androidXDatabindingViewDataBindingSafeUnboxIsCollapsedNaverCompanyInfoIconAndroidDrawableIcnOpenNaverCompanyInfoIconAndroidDrawableIcnClose = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsCollapsed = false;

        // 0x3 covers both a change of isCollapsed (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 through 0x200 only record which branch of each choice below was taken;
                // nothing later in this method tests them.
                if(isCollapsed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                }
            }


            // read isCollapsed
            androidXDatabindingViewDataBindingSafeUnboxIsCollapsed = isCollapsed;
            // read isCollapsed ? @string/state_close : @string/state_open
            androidXDatabindingViewDataBindingSafeUnboxIsCollapsedNaverCompanyInfoIconAndroidStringStateOpenAndroidStringStateClose = ((isCollapsed) ? (
                    naverCompanyInfoIcon.getResources().getString(R.string.state_close)
                    ) : (
                    naverCompanyInfoIcon.getResources().getString(R.string.state_open)
                    ));
            // read isCollapsed ? AccessibilityElementType.UNFOLD : AccessibilityElementType.FOLD
            androidXDatabindingViewDataBindingSafeUnboxIsCollapsedAccessibilityElementTypeUnfoldAccessibilityElementTypeFold = ((isCollapsed) ? (
                    com.nhn.android.navertv.accessibility.AccessibilityElementType.UNFOLD
                    ) : (
                    com.nhn.android.navertv.accessibility.AccessibilityElementType.FOLD
                    ));
            // read isCollapsed ? View.GONE : View.VISIBLE
            androidXDatabindingViewDataBindingSafeUnboxIsCollapsedViewGONEViewVISIBLE = ((isCollapsed) ? (
                    android.view.View.GONE
                    ) : (
                    android.view.View.VISIBLE
                    ));
            // read isCollapsed ? @drawable/icn_open : @drawable/icn_close
            androidXDatabindingViewDataBindingSafeUnboxIsCollapsedNaverCompanyInfoIconAndroidDrawableIcnOpenNaverCompanyInfoIconAndroidDrawableIcnClose = ((androidXDatabindingViewDataBindingSafeUnboxIsCollapsed) ? (
                    d.a.b.a.a.d(naverCompanyInfoIcon.getContext(), R.drawable.icn_open)
                    ) : (
                    d.a.b.a.a.d(naverCompanyInfoIcon.getContext(), R.drawable.icn_close)
                    ));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

                // These six LINK element types do not depend on isCollapsed, so they are applied
                // only on a full refresh (0x2); a call to setIsCollapsed alone sets 0x1 and skips
                // them.
                com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.businessRegistrationContainer, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
                com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.customerCenterContainer, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
                com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.privacyPolicyContainer, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
                com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.seriesCashTermsOfUseContainer, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
                com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.vodAppTermsOfUseContainer, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
                com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.youthProtectionPolicyContainer, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Content description is only set when getBuildSdkInt() reports an SDK level of at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                    naverCompanyInfoIcon.setContentDescription(androidXDatabindingViewDataBindingSafeUnboxIsCollapsedNaverCompanyInfoIconAndroidStringStateOpenAndroidStringStateClose);
            }

                // Announces UNFOLD while collapsed and FOLD while expanded.
                com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.naverCompanyInfoContainer, androidXDatabindingViewDataBindingSafeUnboxIsCollapsedAccessibilityElementTypeUnfoldAccessibilityElementTypeFold);
            // Hides the description container while collapsed and shows it while expanded.
            this.naverCompanyInfoDescContainer.setVisibility(androidXDatabindingViewDataBindingSafeUnboxIsCollapsedViewGONEViewVISIBLE);
            // Applied through ViewBindingAdapter.setBackground rather than a direct setter call on
            // the view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.naverCompanyInfoIcon, androidXDatabindingViewDataBindingSafeUnboxIsCollapsedNaverCompanyInfoIconAndroidDrawableIcnOpenNaverCompanyInfoIconAndroidDrawableIcnClose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
