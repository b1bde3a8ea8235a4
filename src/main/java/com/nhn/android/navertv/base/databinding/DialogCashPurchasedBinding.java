/*
 * Gives typed access to the dialog_cash_purchased layout: a separator line, a Lottie animation
 * view, and three TextViews for the title, the cash balance and the confirm button. Instances come
 * from inflating the layout or from wrapping an existing root. The short overloads add
 * DataBindingUtil's default component, and the deprecated overloads hand
 * R.layout.dialog_cash_purchased to ViewDataBinding, which creates the concrete subclass. The
 * subclass must supply the five views in the constructor's parameter order.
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
 * Cash purchase result dialog (CashPurchasedDialog): title, balance, animation and confirm button.
 */
public abstract class DialogCashPurchasedBinding extends ViewDataBinding {
    /**
     * Plain View under R.id.bottom_separator_line; typed as View, so only base View methods are
     * available on it without a cast.
     */
    @NonNull
    public final android.view.View bottomSeparatorLine;
    /**
     * LottieAnimationView from the Lottie library; the binding only holds it, so loading and
     * playing the animation is left to the caller.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView cashAnimIcon;
    /**
     * TextView used as the confirm button; a click listener has to be attached by the caller.
     */
    @NonNull
    public final android.widget.TextView confirmButton;
    /**
     * TextView under the has_cash_balance id; its text is set by the caller, not by this binding.
     */
    @NonNull
    public final android.widget.TextView hasCashBalance;
    @NonNull
    public final android.widget.TextView title;

    /**
     * confirmButton, hasCashBalance and title are all TextViews, so passing two of them in swapped
     * order still compiles but wires the fields to the wrong views; the order here must match the
     * subclass's call.
     */
    protected DialogCashPurchasedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomSeparatorLine
        , com.airbnb.lottie.LottieAnimationView cashAnimIcon
        , android.widget.TextView confirmButton
        , android.widget.TextView hasCashBalance
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparatorLine = bottomSeparatorLine;
        this.cashAnimIcon = cashAnimIcon;
        this.confirmButton = confirmButton;
        this.hasCashBalance = hasCashBalance;
        this.title = title;
    }

    @NonNull
    public static DialogCashPurchasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null if none is registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCashPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload with no parent and no attach, as dialog content is usually set on
        // its window afterwards.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogCashPurchasedBinding bind(@NonNull View view) {
        // Picks the binding class from the layout id, so the view must be the root of
        // dialog_cash_purchased.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCashPurchasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the dialog content is added to root, and the returned binding
        // keeps its own root.
        return ViewDataBinding.<DialogCashPurchasedBinding>inflateInternal(inflater, R.layout.dialog_cash_purchased, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCashPurchasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, LayoutInflater ignores the root element's layout_ attributes.
        return ViewDataBinding.<DialogCashPurchasedBinding>inflateInternal(inflater, R.layout.dialog_cash_purchased, null, false, component);
    }

    @Deprecated
    public static DialogCashPurchasedBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCashPurchasedBinding)bind(component, view, R.layout.dialog_cash_purchased);
    }
}
