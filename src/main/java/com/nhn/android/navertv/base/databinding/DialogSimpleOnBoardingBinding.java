/*
 * Keeps the on-boarding dialog's five views as fields fixed at construction. It offers static
 * factories that inflate dialog_simple_on_boarding or wrap an existing tree. The short overloads
 * add the default component and forward to the deprecated forms, which call ViewDataBinding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

/**
 * On-boarding dialog (SimpleOnBoardingDialog): a pager with its indicator, a title and two buttons.
 */
public abstract class DialogSimpleOnBoardingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView negativeButton;
    @NonNull
    public final android.widget.TextView positiveButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final com.nhn.android.navertv.base.ui.view.ViewPagerIndicator viewPagerIndicator;

    /**
     * The subclass passes the views in this order. viewPagerIndicator has the project's
     * ViewPagerIndicator type, so the layout must declare that class at that id, or the subclass's
     * cast fails at runtime.
     */
    protected DialogSimpleOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView negativeButton
        , android.widget.TextView positiveButton
        , android.widget.TextView titleText
        , androidx.viewpager.widget.ViewPager viewPager
        , com.nhn.android.navertv.base.ui.view.ViewPagerIndicator viewPagerIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    @NonNull
    public static DialogSimpleOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. With attachToRoot true, the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimpleOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement of the root view to the
        // caller.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogSimpleOnBoardingBinding bind(@NonNull View view) {
        // Builds the binding for a view tree already inflated from dialog_simple_on_boarding,
        // using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimpleOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating variant ends here. It inflates R.layout.dialog_simple_on_boarding and
        // returns its binding typed as this class.
        return ViewDataBinding.<DialogSimpleOnBoardingBinding>inflateInternal(inflater, R.layout.dialog_simple_on_boarding, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogSimpleOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleOnBoardingBinding>inflateInternal(inflater, R.layout.dialog_simple_on_boarding, null, false, component);
    }

    @Deprecated
    public static DialogSimpleOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general binding returned for that layout id to this type.
        return (DialogSimpleOnBoardingBinding)bind(component, view, R.layout.dialog_simple_on_boarding);
    }
}
