/*
 * Abstract binding for the view_night_mode_option layout. It holds the off and on text views and
 * the root container, plus a DarkMode value and a DarkModeOptionView variable whose setters a
 * subclass implements. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id; the overloads
 * without a component pass l.i().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.databinding.l;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DarkMode;
import com.nhn.android.navertv.ui.view.DarkModeOptionView;

public abstract class ViewNightModeOptionBinding extends ViewDataBinding {
    @g0
    public final TextView modeOff;
    @g0
    public final TextView modeOn;
    @g0
    public final LinearLayout rootContainer;
    /**
     * The subclass's executeBindings compares this value with ON and OFF to choose which option is
     * selected.
     */
    @c_2
    protected DarkMode mDarkMode;
    /**
     * Receives the option clicks; the subclass reads it only when a click happens.
     */
    @c_2
    protected DarkModeOptionView mView;

    protected ViewNightModeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView modeOff, TextView modeOn, LinearLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeOff = modeOff;
        this.modeOn = modeOn;
        this.rootContainer = rootContainer;
    }

    @h0
    public DarkMode getDarkMode() {
        return mDarkMode;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setDarkMode(@h0 DarkMode darkMode);

    @h0
    public DarkModeOptionView getView() {
        return mView;
    }

    public abstract void setView(@h0 DarkModeOptionView view);

    @g0
    public static ViewNightModeOptionBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with l.i() as the component.
        return inflate(inflater, root, attachToRoot, l.i());
    }

    @Deprecated
    @g0
    public static ViewNightModeOptionBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot, @h0 Object component) {
        return ((ViewNightModeOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_night_mode_option, root, attachToRoot, component));
    }

    @g0
    public static ViewNightModeOptionBinding inflate(@g0 LayoutInflater inflater) {
        return inflate(inflater, l.i());
    }

    @Deprecated
    @g0
    public static ViewNightModeOptionBinding inflate(@g0 LayoutInflater inflater, @h0 Object component) {
        // A null parent with attachToRoot false leaves the inflated view unattached.
        return ((ViewNightModeOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_night_mode_option, null, false, component));
    }

    public static ViewNightModeOptionBinding bind(@g0 View view) {
        return bind(view, l.i());
    }

    @Deprecated
    public static ViewNightModeOptionBinding bind(@g0 View view, @h0 Object component) {
        // The cast assumes the view was inflated from view_night_mode_option.
        return ((ViewNightModeOptionBinding) ViewDataBinding.bind(component, view, R.layout.view_night_mode_option));
    }
}
