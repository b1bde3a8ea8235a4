/*
 * Gives typed access to the views of the fragment_set_alarm layout and creates instances of this
 * type from an inflater or from an existing view. Every static inflate and bind overload fills in
 * DataBindingUtil's default component where the caller omits it, then ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_set_alarm. The concrete subclass
 * hands the five switches and the title view to the protected constructor. The one bindable
 * variable, a click listener, is held in mOnClickListener: subclasses write it through the
 * abstract setter and the getter reads it back.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleSwitchView;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

public abstract class FragmentSetAlarmBinding extends ViewDataBinding {
    @NonNull
    public final TitleSwitchView adAlarmSwitch;

    @NonNull
    public final TitleSwitchView expiredProductAlarmSwitch;

    @NonNull
    public final TitleSwitchView nightAdAlarmSwitch;

    @NonNull
    public final TitleSwitchView noticeAlarmSwitch;

    @NonNull
    public final TitleSwitchView reservationAlarmSwitch;

    @NonNull
    public final TitleWithBackView titleView;

    /**
     * Written only by subclass setters, so getOnClickListener returns whatever was last stored, or
     * null if nothing has been set.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Views arrive by position and are stored as given, so a subclass must pass them in this
     * parameter order. The five switches share one type, so a swapped pair would still compile but
     * bind the wrong view.
     */
    protected FragmentSetAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleSwitchView adAlarmSwitch,
            TitleSwitchView expiredProductAlarmSwitch, TitleSwitchView nightAdAlarmSwitch, TitleSwitchView noticeAlarmSwitch,
            TitleSwitchView reservationAlarmSwitch, TitleWithBackView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAlarmSwitch = adAlarmSwitch;
        this.expiredProductAlarmSwitch = expiredProductAlarmSwitch;
        this.nightAdAlarmSwitch = nightAdAlarmSwitch;
        this.noticeAlarmSwitch = noticeAlarmSwitch;
        this.reservationAlarmSwitch = reservationAlarmSwitch;
        this.titleView = titleView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FragmentSetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the two-argument overload, which inflates with no parent and
        // attachToRoot false, so the returned root view has no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSetAlarmBinding>inflateInternal(inflater, R.layout.fragment_set_alarm, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSetAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSetAlarmBinding>inflateInternal(inflater, R.layout.fragment_set_alarm, null, false, component);
    }

    public static FragmentSetAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding returns for this layout id is of this
        // type.
        return (FragmentSetAlarmBinding)bind(component, view, R.layout.fragment_set_alarm);
    }
}
