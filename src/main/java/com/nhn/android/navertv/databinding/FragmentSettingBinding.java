/*
 * Declares typed references to the views of the settings layout and the static inflate and bind
 * entry points that produce them. Each reference is public final and is set once by the
 * constructor from arguments a subclass supplies, so callers reach views without looking them up.
 * The only bindable value, mOnClickListener, is read here. It is written through the abstract
 * setOnClickListener, which the subclass implements so that the change also reaches the views.
 * Each inflate and bind method goes through ViewDataBinding with R.layout.fragment_setting and
 * casts the result to this type.
 */
package com.nhn.android.navertv.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;

public abstract class FragmentSettingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView alarmTitle;
    @NonNull
    public final com.nhn.android.navertv.ui.view.TitleSwitchView allowMobileNetworkSwitchView;
    @NonNull
    public final android.widget.TextView dbSync;
    @NonNull
    public final android.widget.LinearLayout dbSyncDescContainer;
    @NonNull
    public final com.nhn.android.navertv.ui.view.SettingRowView developerOptionView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout downloadRepositoryContainer;
    @NonNull
    public final android.widget.TextView downloadRepositoryTitle;
    @NonNull
    public final android.widget.TextView downloadStreamingTitle;
    @NonNull
    public final android.widget.TextView externalStorage;
    @NonNull
    public final android.widget.TextView helpTitle;
    @NonNull
    public final android.widget.TextView infoTitle;
    @NonNull
    public final android.widget.TextView internalStorage;
    @NonNull
    public final android.widget.TextView licenseUpdate;
    @NonNull
    public final android.widget.LinearLayout licenseUpdateContainer;
    @NonNull
    public final android.widget.TextView licenseUpdateDesc;
    @NonNull
    public final android.widget.TextView loginTitle;
    @NonNull
    public final com.nhn.android.navertv.ui.view.SettingRowView naverAccountView;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final com.nhn.android.navertv.ui.view.SettingRowView privacyPolicyView;
    @NonNull
    public final com.nhn.android.navertv.ui.view.SettingRowView programInfoView;
    @NonNull
    public final com.nhn.android.navertv.ui.view.SettingRowView registerCustomerInquiry;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    public final com.nhn.android.navertv.ui.view.SettingRowView serviceCenterFaq;
    @NonNull
    public final com.nhn.android.navertv.ui.view.SettingRowView serviceNoticeView;
    @NonNull
    public final com.nhn.android.navertv.ui.view.SettingRowView setAlarmView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingScrollContainer;
    @NonNull
    public final com.nhn.android.navertv.ui.view.TitleWithBackView settingTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline storageTextCenterGuideLine;
    @NonNull
    public final android.view.View titleBottomLineSeparator;
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    /**
     * The arguments are positional and are stored in the same order as the fields. A subclass that
     * swapped two arguments of the same type would still compile but would give the wrong view to
     * a field. fieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
     * observable fields.
     */
    protected FragmentSettingBinding(Object bindingComponent, android.view.View view, int fieldCount, android.widget.TextView alarmTitle ,com.nhn.android.navertv.ui.view.TitleSwitchView allowMobileNetworkSwitchView ,android.widget.TextView dbSync ,android.widget.LinearLayout dbSyncDescContainer ,com.nhn.android.navertv.ui.view.SettingRowView developerOptionView ,androidx.constraintlayout.widget.ConstraintLayout downloadRepositoryContainer ,android.widget.TextView downloadRepositoryTitle ,android.widget.TextView downloadStreamingTitle ,android.widget.TextView externalStorage ,android.widget.TextView helpTitle ,android.widget.TextView infoTitle ,android.widget.TextView internalStorage ,android.widget.TextView licenseUpdate ,android.widget.LinearLayout licenseUpdateContainer ,android.widget.TextView licenseUpdateDesc ,android.widget.TextView loginTitle ,com.nhn.android.navertv.ui.view.SettingRowView naverAccountView ,androidx.core.widget.NestedScrollView nestedScrollView ,com.nhn.android.navertv.ui.view.SettingRowView privacyPolicyView ,com.nhn.android.navertv.ui.view.SettingRowView programInfoView ,com.nhn.android.navertv.ui.view.SettingRowView registerCustomerInquiry ,androidx.constraintlayout.widget.ConstraintLayout rootContainer ,com.nhn.android.navertv.ui.view.SettingRowView serviceCenterFaq ,com.nhn.android.navertv.ui.view.SettingRowView serviceNoticeView ,com.nhn.android.navertv.ui.view.SettingRowView setAlarmView ,androidx.constraintlayout.widget.ConstraintLayout settingScrollContainer ,com.nhn.android.navertv.ui.view.TitleWithBackView settingTitle ,androidx.constraintlayout.widget.Guideline storageTextCenterGuideLine ,android.view.View titleBottomLineSeparator) {
        super(bindingComponent, view, fieldCount);
        this.alarmTitle = alarmTitle;
        this.allowMobileNetworkSwitchView = allowMobileNetworkSwitchView;
        this.dbSync = dbSync;
        this.dbSyncDescContainer = dbSyncDescContainer;
        this.developerOptionView = developerOptionView;
        this.downloadRepositoryContainer = downloadRepositoryContainer;
        this.downloadRepositoryTitle = downloadRepositoryTitle;
        this.downloadStreamingTitle = downloadStreamingTitle;
        this.externalStorage = externalStorage;
        this.helpTitle = helpTitle;
        this.infoTitle = infoTitle;
        this.internalStorage = internalStorage;
        this.licenseUpdate = licenseUpdate;
        this.licenseUpdateContainer = licenseUpdateContainer;
        this.licenseUpdateDesc = licenseUpdateDesc;
        this.loginTitle = loginTitle;
        this.naverAccountView = naverAccountView;
        this.nestedScrollView = nestedScrollView;
        this.privacyPolicyView = privacyPolicyView;
        this.programInfoView = programInfoView;
        this.registerCustomerInquiry = registerCustomerInquiry;
        this.rootContainer = rootContainer;
        this.serviceCenterFaq = serviceCenterFaq;
        this.serviceNoticeView = serviceNoticeView;
        this.setAlarmView = setAlarmView;
        this.settingScrollContainer = settingScrollContainer;
        this.settingTitle = settingTitle;
        this.storageTextCenterGuideLine = storageTextCenterGuideLine;
        this.titleBottomLineSeparator = titleBottomLineSeparator;
    }
    /**
     * FragmentSettingBindingImpl implements this by storing the value in mOnClickListener and
     * setting a dirty bit. The next bind then applies the listener to the clickable rows.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        // Returns the value last set, which can be null. It does not read anything back from the
        // views.
        return mOnClickListener;
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
        // if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_setting under root, attaching it only when
        // attachToRoot is true, and returns the binding built for it. The cast assumes that this
        // binding is a FragmentSettingBinding.
        return ((FragmentSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent. The layout params of the XML root are therefore not resolved
        // against a container, and the view comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, null, false, component));
    }
    public static FragmentSettingBinding bind(@NonNull android.view.View view) {
        // Binds to a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the given view.
        return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
    }
}
