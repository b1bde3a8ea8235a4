/*
 * Binds the settings screen layout to typed view fields, then applies one click listener and fixed
 * accessibility roles to its rows. The constructor has mapBindings collect 34 views into an array
 * and passes them to FragmentSettingBinding. It then clears their binding tags and calls
 * invalidateAll. Bit 0x2 of mDirtyFlags marks a full rebind and bit 0x1 marks a new listener from
 * setOnClickListener; either one schedules executeBindings. That method takes and clears the flags
 * under the lock and routes the listener through a shared OnClickListenerImpl to eleven rows. On a
 * full rebind it also sets accessibility element types and hides the developer option row.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * No included layouts, so mapBindings gets null here and resolves no nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and placed at these
        // slots of the bindings array, 13 to 33. Slots 0 to 12 are filled by mapBindings from the
        // views marked for binding, so each index here must be unique and below the array size of
        // 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_title, 13);
        sViewsWithIds.put(R.id.title_bottom_line_separator, 14);
        sViewsWithIds.put(R.id.nested_scroll_view, 15);
        sViewsWithIds.put(R.id.setting_scroll_container, 16);
        sViewsWithIds.put(R.id.login_title, 17);
        sViewsWithIds.put(R.id.alarm_title, 18);
        sViewsWithIds.put(R.id.download_streaming_title, 19);
        sViewsWithIds.put(R.id.download_repository_group, 20);
        sViewsWithIds.put(R.id.download_repository_title, 21);
        sViewsWithIds.put(R.id.download_repository_container, 22);
        sViewsWithIds.put(R.id.internal_storage, 23);
        sViewsWithIds.put(R.id.storage_text_center_guide_line, 24);
        sViewsWithIds.put(R.id.external_storage, 25);
        sViewsWithIds.put(R.id.migration_group, 26);
        sViewsWithIds.put(R.id.migration_text, 27);
        sViewsWithIds.put(R.id.download_repository_barrier, 28);
        sViewsWithIds.put(R.id.help_title, 29);
        sViewsWithIds.put(R.id.info_title, 30);
        sViewsWithIds.put(R.id.db_sync_desc_container, 31);
        sViewsWithIds.put(R.id.license_update_container, 32);
        sViewsWithIds.put(R.id.license_update_desc, 33);
    }
    /**
     * Created only on the first pass that sees a non-null listener, then kept for the life of this
     * binding.
     */
    private OnClickListenerImpl onClickListenerImpl;
    /**
     * Starts at -1, with every bit set, so the binding reports pending work from the moment it
     * exists; the constructor's invalidateAll then replaces it with exactly 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots, one more than the highest index used (33), so every id-mapped view has a
        // place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no Observable fields, which is why
        // onFieldChange has nothing to handle. Each cast picks the slot for one superclass
        // parameter in declaration order: slot 18 is passed first and slot 14 last. A wrong index
        // would fail the cast wherever the view types differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (com.nhn.android.navertv.base.ui.view.TitleSwitchView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (com.nhn.android.navertv.base.ui.view.SettingRowView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.nhn.android.navertv.base.ui.view.SettingRowView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.nhn.android.navertv.base.ui.view.SettingRowView) bindings[8]
            , (com.nhn.android.navertv.base.ui.view.SettingRowView) bindings[9]
            , (com.nhn.android.navertv.base.ui.view.SettingRowView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.nhn.android.navertv.base.ui.view.SettingRowView) bindings[5]
            , (com.nhn.android.navertv.base.ui.view.SettingRowView) bindings[7]
            , (com.nhn.android.navertv.base.ui.view.SettingRowView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.nhn.android.navertv.base.ui.view.TitleWithBackView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.view.View) bindings[14]
            );
        // Clears the tags mapBindings used to find these views, so the views hold no binding
        // markers after construction.
        this.allowMobileNetworkSwitchView.setTag(null);
        this.dbSync.setTag(null);
        this.developerOptionView.setTag(null);
        this.licenseUpdate.setTag(null);
        this.migrationButton.setTag(null);
        this.naverAccountView.setTag(null);
        this.privacyPolicyView.setTag(null);
        this.programInfoView.setTag(null);
        this.registerCustomerInquiry.setTag(null);
        this.rootContainer.setTag(null);
        this.serviceCenterFaq.setTag(null);
        this.serviceNoticeView.setTag(null);
        this.setAlarmView.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding(root)
        // finds it later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies both the listener and the
        // fixed attributes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x2 alone already makes executeBindings take every branch,
            // because the listener branch tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; with no nested bindings,
            // nothing else is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClickListener variable is known here; any other id leaves the binding
        // untouched and returns false, so generic callers can tell it was not applied.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Stores the listener, marks bit 0x1 and schedules a rebind. notifyPropertyChanged tells
        // callbacks registered on this binding that onClickListener changed.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (count 0 in the constructor), so every change report is
        // declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of having its change wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListener1View1AndroidNavertvBaseUiVie = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener the wrapper is skipped and every row below receives null.
            if (onClickListener != null) {
                    // one wrapper instance is reused across rebinds
                    if (this.onClickListenerImpl == null) {
                        this.onClickListenerImpl = new OnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself for a non-null value. For example, after
                    // setOnClickListener(a) and then setOnClickListener(b), both passes hand the
                    // rows the same wrapper, whose value is now b.
                    onClickListener1View1AndroidNavertvBaseUiVie = this.onClickListenerImpl.setValue(onClickListener);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= 0x4L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a new listener (0x1) or a full rebind (0x2). migrationButton is not among
            // these rows and gets no listener from this binding.
            this.allowMobileNetworkSwitchView.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
            this.dbSync.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
            this.developerOptionView.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
            this.licenseUpdate.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
            this.naverAccountView.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
            this.privacyPolicyView.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
            this.programInfoView.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
            this.registerCustomerInquiry.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
            this.serviceCenterFaq.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
            this.serviceNoticeView.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
            this.setAlarmView.setOnClickListener(onClickListener1View1AndroidNavertvBaseUiVie);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind (0x2): these values never change, so a listener-only pass
            // skips them. Three rows are marked as buttons and seven as links.
            AccessibilityBindingAdapter.setElementType(this.dbSync, AccessibilityElementType.BUTTON);
            // Each full rebind forces this row to GONE, undoing any visibility set on it in
            // between.
            this.developerOptionView.setVisibility(View.GONE);
            AccessibilityBindingAdapter.setElementType(this.licenseUpdate, AccessibilityElementType.BUTTON);
            AccessibilityBindingAdapter.setElementType(this.migrationButton, AccessibilityElementType.BUTTON);
            AccessibilityBindingAdapter.setElementType(this.naverAccountView, AccessibilityElementType.LINK);
            AccessibilityBindingAdapter.setElementType(this.privacyPolicyView, AccessibilityElementType.LINK);
            AccessibilityBindingAdapter.setElementType(this.programInfoView, AccessibilityElementType.LINK);
            AccessibilityBindingAdapter.setElementType(this.registerCustomerInquiry, AccessibilityElementType.LINK);
            AccessibilityBindingAdapter.setElementType(this.serviceCenterFaq, AccessibilityElementType.LINK);
            AccessibilityBindingAdapter.setElementType(this.serviceNoticeView, AccessibilityElementType.LINK);
            AccessibilityBindingAdapter.setElementType(this.setAlarmView, AccessibilityElementType.LINK);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target that clicks are forwarded to; executeBindings only ever stores non-null
         * values here.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to clear the rows.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener stored last, so one wrapper instance serves all eleven
            // rows.
            this.value.onClick(arg0);
        }
    }
}
