/*
 * Connects the settings layout to one shared click listener and, on a full bind, applies fixed
 * accessibility roles and visibility. The public constructor collects 29 views through
 * mapBindings. The private constructor passes them to FragmentSettingBinding and schedules a full
 * bind. Two dirty bits drive executeBindings: setOnClickListener sets 0x1 and invalidateAll sets
 * 0x2. Either bit reattaches the listener wrapper to the eleven clickable views. Only 0x2
 * reapplies the accessibility element types and hides developerOptionView. Each method that
 * touches mDirtyFlags does so under synchronized(this).
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 28 hold views found only by id. Slots 0 to 11 are filled from tagged views,
        // with slot 0 for the root container.
        sViewsWithIds.put(R.id.setting_title, 12);
        sViewsWithIds.put(R.id.title_bottom_line_separator, 13);
        sViewsWithIds.put(R.id.nested_scroll_view, 14);
        sViewsWithIds.put(R.id.setting_scroll_container, 15);
        sViewsWithIds.put(R.id.login_title, 16);
        sViewsWithIds.put(R.id.alarm_title, 17);
        sViewsWithIds.put(R.id.download_streaming_title, 18);
        sViewsWithIds.put(R.id.download_repository_title, 19);
        sViewsWithIds.put(R.id.download_repository_container, 20);
        sViewsWithIds.put(R.id.internal_storage, 21);
        sViewsWithIds.put(R.id.storage_text_center_guide_line, 22);
        sViewsWithIds.put(R.id.external_storage, 23);
        sViewsWithIds.put(R.id.help_title, 24);
        sViewsWithIds.put(R.id.info_title, 25);
        sViewsWithIds.put(R.id.db_sync_desc_container, 26);
        sViewsWithIds.put(R.id.license_update_container, 27);
        sViewsWithIds.put(R.id.license_update_desc, 28);
    }
    // variables
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest slot used, which is 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // alarmTitle comes first but reads slot 17, and rootContainer reads slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (com.nhn.android.navertv.ui.view.TitleSwitchView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (com.nhn.android.navertv.ui.view.SettingRowView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (com.nhn.android.navertv.ui.view.SettingRowView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.nhn.android.navertv.ui.view.SettingRowView) bindings[7]
            , (com.nhn.android.navertv.ui.view.SettingRowView) bindings[8]
            , (com.nhn.android.navertv.ui.view.SettingRowView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.nhn.android.navertv.ui.view.SettingRowView) bindings[4]
            , (com.nhn.android.navertv.ui.view.SettingRowView) bindings[6]
            , (com.nhn.android.navertv.ui.view.SettingRowView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.nhn.android.navertv.ui.view.TitleWithBackView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.view.View) bindings[13]
            );
        // Tags are cleared on exactly the views in slots 0 to 11, which are the ones mapBindings
        // matched by tag rather than by id.
        this.allowMobileNetworkSwitchView.setTag(null);
        this.dbSync.setTag(null);
        this.developerOptionView.setTag(null);
        this.licenseUpdate.setTag(null);
        this.naverAccountView.setTag(null);
        this.privacyPolicyView.setTag(null);
        this.programInfoView.setTag(null);
        this.registerCustomerInquiry.setTag(null);
        this.rootContainer.setTag(null);
        this.serviceCenterFaq.setTag(null);
        this.serviceNoticeView.setTag(null);
        this.setAlarmView.setTag(null);
        setRootTag(root);
        // Starts the first bind with bit 0x2. That bit is what applies the accessibility roles and
        // the GONE visibility in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1. That is harmless, because 0x2 alone also
                // passes the 0x3 test that reattaches the listener.
                mDirtyFlags = 0x2L;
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
        // 131 is the id that setOnClickListener announces. Other ids return false, and a value
        // that is not a View.OnClickListener fails the cast.
        if (131 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The bit is set before the rebind request, so a rebind that is already queued still
            // picks up the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock. Bits set by a setter during this
        // pass survive and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListenerOnClickAndroidViewViewOnClickListener = null;

        // The wrapper is created lazily and reused on every pass. setValue returns null for a null
        // listener, and so does this branch when it is skipped. Either way, the eleven views
        // receive null instead of a wrapper around nothing.
        if (((dirtyFlags & 0x3L) != 0) && (onClickListener != null)) {
            // read onClickListener::onClick(android.view.View)
            onClickListenerOnClickAndroidViewViewOnClickListener = (((mOnClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickAndroidViewViewOnClickListener).setValue(onClickListener));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= 0x4L;
        }
        // For example, a call to setOnClickListener alone leaves dirtyFlags at 0x1. This block
        // runs, but the 0x2 block below does not.
        if ((dirtyFlags & 0x3L) != 0) {

            this.allowMobileNetworkSwitchView.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.dbSync.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.developerOptionView.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.licenseUpdate.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.naverAccountView.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.privacyPolicyView.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.programInfoView.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.registerCustomerInquiry.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.serviceCenterFaq.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.serviceNoticeView.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
            this.setAlarmView.setOnClickListener(onClickListenerOnClickAndroidViewViewOnClickListener);
        }
        // Runs only when invalidateAll set bit 0x2, so changing the listener does not redo it.
        // Calling invalidateAll hides developerOptionView again, even if other code has made it
        // visible.
        if ((dirtyFlags & 0x2L) != 0) {

            // dbSync and licenseUpdate are given the BUTTON role. The seven SettingRowView rows
            // bound in this block are given LINK. allowMobileNetworkSwitchView is given no role
            // here.
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.dbSync, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
            this.developerOptionView.setVisibility(android.view.View.GONE);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.licenseUpdate, com.nhn.android.navertv.accessibility.AccessibilityElementType.BUTTON);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.naverAccountView, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.privacyPolicyView, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.programInfoView, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.registerCustomerInquiry, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.serviceCenterFaq, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.serviceNoticeView, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
            com.nhn.android.navertv.accessibility.AccessibilityBindingAdapter.setElementType(this.setAlarmView, com.nhn.android.navertv.accessibility.AccessibilityElementType.LINK);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance serves all eleven views. The listener stored here receives every click
         * those views forward.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
