/*
 * Holds typed fields for the five views of R.layout.view_title_switch and offers static inflate
 * and bind entry points. The views are a title and a description TextView, a bottom line View, and
 * a FrameLayout around a SwitchCompat. The layout has no bindable variables, so the binding gives
 * only direct view access, and state such as the switch position is read and set on switchView
 * itself. The overloads that take no component pass DataBindingUtil's default component to the
 * deprecated ones, which inflate or bind through ViewDataBinding.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewTitleSwitchBinding extends ViewDataBinding {

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView desc;

    @NonNull
    public final FrameLayout switchContainer;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView title;

    /**
     * ViewTitleSwitchBindingImpl resolves these views; this constructor only stores them.
     */
    protected ViewTitleSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomLine, TextView desc, FrameLayout switchContainer, SwitchCompat switchView,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.desc = desc;
        this.switchContainer = switchContainer;
        this.switchView = switchView;
        this.title = title;
    }

    @NonNull
    public static ViewTitleSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates a view with no parent and no attachment; the caller adds getRoot() to a hierarchy.
     */
    @NonNull
    public static ViewTitleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewTitleSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewTitleSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_title_switch, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewTitleSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewTitleSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_title_switch, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view inflated from view_title_switch instead of inflating a new one.
     */
    public static ViewTitleSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewTitleSwitchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewTitleSwitchBinding)bind(bindingComponent, view, R.layout.view_title_switch);
    }
}
