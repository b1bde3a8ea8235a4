/*
 * Declares the alarm settings screen binding: a back-title view, five TitleSwitchView toggles and
 * one bindable click listener whose setter is left to a subclass. The constructor stores the views
 * resolved from the fragment_set_alarm layout. The static bind and inflate methods create
 * instances for that layout, either with the default binding component or with an explicit one.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.TitleSwitchView;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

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
     * A single listener field whose getter returns null until a subclass stores a value.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Views are stored exactly as passed and are final, so each reference stays fixed for the life
     * of the binding.
     */
    protected FragmentSetAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleSwitchView adAlarmSwitch, TitleSwitchView expiredProductAlarmSwitch,
        TitleSwitchView nightAdAlarmSwitch, TitleSwitchView noticeAlarmSwitch,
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

    /**
     * Binds an already inflated fragment_set_alarm root using the default component.
     */
    public static FragmentSetAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSetAlarmBinding) ViewDataBinding.bind(component, view, R.layout.fragment_set_alarm);
    }

    @NonNull
    public static FragmentSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSetAlarmBinding) inflateInternal(inflater, R.layout.fragment_set_alarm, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned unattached and the
        // caller adds it to a hierarchy.
        return (FragmentSetAlarmBinding) inflateInternal(inflater, R.layout.fragment_set_alarm,
            null, false, component);
    }
}
