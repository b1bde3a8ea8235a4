/*
 * Exposes typed references to a layout's bottom line, description text, switch container, switch
 * and title text. It also offers static factories that either bind an existing view or inflate the
 * layout. Each shorthand overload passes the default binding component from DataBindingUtil to its
 * deprecated counterpart. That counterpart does the work through the ViewDataBinding helpers.
 * Subclasses supply the actual view instances through the protected constructor.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the view that shows a title, a description and a switch.
 */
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
     * Receives views that a subclass has already resolved and hands the local field count to
     * ViewDataBinding unchanged.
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

    /**
     * Binds an already inflated view. The cast in the two-argument overload assumes the view comes
     * from the view_title_switch layout.
     */
    public static ViewTitleSwitchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTitleSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTitleSwitchBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (ViewTitleSwitchBinding) bind(_bindingComponent, view, R.layout.view_title_switch);
    }

    /**
     * Inflates view_title_switch and attaches the result to root only when attachToRoot is true.
     * Root may be null, in which case nothing is attached.
     */
    @Deprecated
    @NonNull
    public static ViewTitleSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ViewTitleSwitchBinding) inflateInternal(inflater, R.layout.view_title_switch, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ViewTitleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, so the result has no parent to take layout
     * parameters from.
     */
    @Deprecated
    @NonNull
    public static ViewTitleSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ViewTitleSwitchBinding) inflateInternal(inflater, R.layout.view_title_switch, null, false, _bindingComponent);
    }
}
