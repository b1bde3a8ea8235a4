package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.DarkMode;
import com.nhn.android.navertv.ui.view.DarkModeOptionView;

/**
 * Holds the views from view_night_mode_option and the two variables. The generated subclass
 * decides how they are bound.
 */
public abstract class ViewNightModeOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView modeOff;
    @NonNull
    public final TextView modeOn;
    @NonNull
    public final LinearLayout rootContainer;
    /**
     * Read when rebinding to choose which option shows as selected.
     */
    @Bindable
    protected DarkMode mDarkMode;
    /**
     * Receives the option clicks; while it is null, clicks do nothing.
     */
    @Bindable
    protected DarkModeOptionView mView;

    protected ViewNightModeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView modeOff, TextView modeOn, LinearLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeOff = modeOff;
        this.modeOn = modeOn;
        this.rootContainer = rootContainer;
    }

    @Nullable
    public DarkMode getDarkMode() {
        return mDarkMode;
    }

    public abstract void setDarkMode(@Nullable DarkMode darkMode);

    @Nullable
    public DarkModeOptionView getView() {
        return mView;
    }

    public abstract void setView(@Nullable DarkModeOptionView view);

    /**
     * Uses the default binding component from DataBindingUtil.getDefaultComponent(); the deprecated overloads take one explicitly.
     */
    @NonNull
    public static ViewNightModeOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewNightModeOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewNightModeOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_night_mode_option, root, attachToRoot, component));
    }

    @NonNull
    public static ViewNightModeOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewNightModeOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ((ViewNightModeOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_night_mode_option, null, false, component));
    }

    /**
     * The view must come from view_night_mode_option.
     */
    public static ViewNightModeOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNightModeOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ViewNightModeOptionBinding) ViewDataBinding.bind(component, view, R.layout.view_night_mode_option));
    }
}
