/*
 * Gives typed access to the views of the fragment_setting layout, including titles, setting rows,
 * storage and migration texts, the scroll container and ConstraintLayout helpers. It also creates
 * instances of this type from an inflater or an existing view. The static inflate and bind
 * overloads follow one chain: the short forms add DataBindingUtil's default component, and the
 * deprecated forms call ViewDataBinding.inflateInternal or bind with R.layout.fragment_setting. A
 * single bindable click listener is stored in mOnClickListener; subclasses set it through the
 * abstract setter and the getter reads it back.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.SettingRowView;
import com.nhn.android.navertv.base.ui.view.TitleSwitchView;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

/**
 * Abstract because the setter has no body here, so inflate and bind always hand back an instance
 * of some concrete subclass.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView alarmTitle;

    @NonNull
    public final TitleSwitchView allowMobileNetworkSwitchView;

    @NonNull
    public final TextView dbSync;

    @NonNull
    public final LinearLayout dbSyncDescContainer;

    @NonNull
    public final SettingRowView developerOptionView;

    /**
     * A Barrier draws nothing; it sits at the outermost edge of the views it references, so
     * anything constrained to it moves with the largest of them.
     */
    @NonNull
    public final Barrier downloadRepositoryBarrier;

    @NonNull
    public final ConstraintLayout downloadRepositoryContainer;

    /**
     * Visibility set on a Group is applied to every view it references, so those views can be
     * shown or hidden with one call instead of one per view.
     */
    @NonNull
    public final Group downloadRepositoryGroup;

    @NonNull
    public final TextView downloadRepositoryTitle;

    @NonNull
    public final TextView downloadStreamingTitle;

    @NonNull
    public final TextView externalStorage;

    @NonNull
    public final TextView helpTitle;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final TextView internalStorage;

    @NonNull
    public final TextView licenseUpdate;

    @NonNull
    public final LinearLayout licenseUpdateContainer;

    @NonNull
    public final TextView licenseUpdateDesc;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final TextView migrationButton;

    /**
     * Works the same way as the download repository group, for the views it references.
     */
    @NonNull
    public final Group migrationGroup;

    @NonNull
    public final TextView migrationText;

    @NonNull
    public final SettingRowView naverAccountView;

    /**
     * The only scrolling container listed here; content outside it stays fixed while the user
     * scrolls.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final SettingRowView privacyPolicyView;

    @NonNull
    public final SettingRowView programInfoView;

    @NonNull
    public final SettingRowView registerCustomerInquiry;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final SettingRowView serviceCenterFaq;

    @NonNull
    public final SettingRowView serviceNoticeView;

    @NonNull
    public final SettingRowView setAlarmView;

    @NonNull
    public final ConstraintLayout settingScrollContainer;

    @NonNull
    public final TitleWithBackView settingTitle;

    /**
     * A Guideline is an invisible anchor at a fixed position or fraction of its parent, and views
     * constrained to it keep that alignment.
     */
    @NonNull
    public final Guideline storageTextCenterGuideLine;

    /**
     * Typed as plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View titleBottomLineSeparator;

    /**
     * Written by subclass setters; getOnClickListener returns whatever was last stored, or null if
     * nothing has been set.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Parameters follow the fields' alphabetical order and are stored as given. A subclass passing
     * views by position must keep that order, because many share a type such as TextView and a
     * swap would compile yet bind the wrong view.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView alarmTitle, TitleSwitchView allowMobileNetworkSwitchView, TextView dbSync,
            LinearLayout dbSyncDescContainer, SettingRowView developerOptionView, Barrier downloadRepositoryBarrier,
            ConstraintLayout downloadRepositoryContainer, Group downloadRepositoryGroup,
            TextView downloadRepositoryTitle, TextView downloadStreamingTitle, TextView externalStorage,
            TextView helpTitle, TextView infoTitle, TextView internalStorage, TextView licenseUpdate,
            LinearLayout licenseUpdateContainer, TextView licenseUpdateDesc, TextView loginTitle,
            TextView migrationButton, Group migrationGroup, TextView migrationText, SettingRowView naverAccountView,
            NestedScrollView nestedScrollView, SettingRowView privacyPolicyView, SettingRowView programInfoView,
            SettingRowView registerCustomerInquiry, ConstraintLayout rootContainer,
            SettingRowView serviceCenterFaq, SettingRowView serviceNoticeView, SettingRowView setAlarmView,
            ConstraintLayout settingScrollContainer, TitleWithBackView settingTitle,
            Guideline storageTextCenterGuideLine, View titleBottomLineSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmTitle = alarmTitle;
        this.allowMobileNetworkSwitchView = allowMobileNetworkSwitchView;
        this.dbSync = dbSync;
        this.dbSyncDescContainer = dbSyncDescContainer;
        this.developerOptionView = developerOptionView;
        this.downloadRepositoryBarrier = downloadRepositoryBarrier;
        this.downloadRepositoryContainer = downloadRepositoryContainer;
        this.downloadRepositoryGroup = downloadRepositoryGroup;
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
        this.migrationButton = migrationButton;
        this.migrationGroup = migrationGroup;
        this.migrationText = migrationText;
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
     * Abstract, so the subclass decides which views receive the listener and when.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false, so the root has no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation funnels here or into the next overload; the layout id ties the result to
        // fragment_setting.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding ViewDataBinding returns for this layout id is of this type.
        return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
    }
}
