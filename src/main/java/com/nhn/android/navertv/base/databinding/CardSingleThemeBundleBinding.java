/*
 * Provides the typed handle for the card_single_theme_bundle layout, holding its one
 * MembershipHomeThemeView. Callers get an instance either by inflating the layout or by wrapping a
 * root view that was already inflated. Each short overload adds DataBindingUtil's default
 * component and forwards to a deprecated overload. The deprecated overloads pass the layout id to
 * ViewDataBinding, which builds the concrete subclass.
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
 * Card holding one theme bundle view (SingleThemeBundleCardViewHolder).
 */
public abstract class CardSingleThemeBundleBinding extends ViewDataBinding {
    /**
     * View found under R.id.membership_theme_view when the layout is mapped; being final, it
     * refers to the same view for the whole life of the binding.
     */
    @NonNull
    public final com.nhn.android.navertv.base.ui.view.MembershipHomeThemeView membershipThemeView;

    /**
     * The subclass must find the view in the inflated tree before calling this, because nothing is
     * looked up here; _localFieldCount tells the base class how many observable fields it must
     * track.
     */
    protected CardSingleThemeBundleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nhn.android.navertv.base.ui.view.MembershipHomeThemeView membershipThemeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.membershipThemeView = membershipThemeView;
    }

    @NonNull
    public static CardSingleThemeBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the current default component, which stays null unless something has
        // called DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSingleThemeBundleBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CardSingleThemeBundleBinding bind(@NonNull View view) {
        // Looks up the binding class for this layout through the layout id rather than inflating
        // anything, so the view passed in must be the root of a card_single_theme_bundle layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardSingleThemeBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardSingleThemeBundleBinding>inflateInternal(inflater, R.layout.card_single_theme_bundle, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardSingleThemeBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater ignores the layout_ attributes on the root element;
        // use the ViewGroup overload when those attributes must take effect.
        return ViewDataBinding.<CardSingleThemeBundleBinding>inflateInternal(inflater, R.layout.card_single_theme_bundle, null, false, component);
    }

    @Deprecated
    public static CardSingleThemeBundleBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardSingleThemeBundleBinding)bind(component, view, R.layout.card_single_theme_bundle);
    }
}
