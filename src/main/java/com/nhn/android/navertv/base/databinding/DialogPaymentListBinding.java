/*
 * Holds the views of the payment method sheet as public final fields and offers the static ways to
 * get an instance: inflate a new tree from dialog_payment_list, or bind a tree that already
 * exists. The non-deprecated overloads fill in the default binding component and forward to the
 * deprecated ones, which do the work through ViewDataBinding. The concrete subclass finds the
 * views and hands them to the constructor, so each field is set once and never changes.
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
 * Payment method sheet (PaymentListBottomSheetDialogFragment): the two payment lists and their buttons.
 */
public abstract class DialogPaymentListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final android.widget.TextView learnMore;
    @NonNull
    public final android.view.View paymentGooglePlayBottomSpacer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView paymentGooglePlayCardListRecyclerView;
    @NonNull
    public final android.view.View paymentGooglePlayChargeButton;
    @NonNull
    public final android.view.View paymentGooglePlayIcon;
    @NonNull
    public final android.widget.TextView paymentGooglePlayTitle;
    @NonNull
    public final android.view.View paymentSeriesonBottomSpacer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView paymentSeriesonCardListRecyclerView;
    @NonNull
    public final android.view.View paymentSeriesonChargeButton;
    @NonNull
    public final android.view.View paymentSeriesonIcon;
    @NonNull
    public final android.widget.TextView paymentSeriesonTitle;
    @NonNull
    public final android.widget.TextView topTitle;

    /**
     * Takes the views in parameter order, as two parallel groups: the paymentGooglePlay views and
     * the paymentSerieson views, each with a bottom spacer, card list, charge button, icon and
     * title. The subclass must pass them in exactly this order, because swapping two neighbouring
     * parameters of the same type still compiles.
     */
    protected DialogPaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bodyText
        , android.widget.TextView learnMore
        , android.view.View paymentGooglePlayBottomSpacer
        , androidx.recyclerview.widget.RecyclerView paymentGooglePlayCardListRecyclerView
        , android.view.View paymentGooglePlayChargeButton
        , android.view.View paymentGooglePlayIcon
        , android.widget.TextView paymentGooglePlayTitle
        , android.view.View paymentSeriesonBottomSpacer
        , androidx.recyclerview.widget.RecyclerView paymentSeriesonCardListRecyclerView
        , android.view.View paymentSeriesonChargeButton
        , android.view.View paymentSeriesonIcon
        , android.widget.TextView paymentSeriesonTitle
        , android.widget.TextView topTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = bodyText;
        this.learnMore = learnMore;
        this.paymentGooglePlayBottomSpacer = paymentGooglePlayBottomSpacer;
        this.paymentGooglePlayCardListRecyclerView = paymentGooglePlayCardListRecyclerView;
        this.paymentGooglePlayChargeButton = paymentGooglePlayChargeButton;
        this.paymentGooglePlayIcon = paymentGooglePlayIcon;
        this.paymentGooglePlayTitle = paymentGooglePlayTitle;
        this.paymentSeriesonBottomSpacer = paymentSeriesonBottomSpacer;
        this.paymentSeriesonCardListRecyclerView = paymentSeriesonCardListRecyclerView;
        this.paymentSeriesonChargeButton = paymentSeriesonChargeButton;
        this.paymentSeriesonIcon = paymentSeriesonIcon;
        this.paymentSeriesonTitle = paymentSeriesonTitle;
        this.topTitle = topTitle;
    }

    @NonNull
    public static DialogPaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. When attachToRoot is true the inflated sheet is
        // added to root; when it is false, root only supplies layout parameters for the top view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the top view of dialog_payment_list gets no layout parameters from
        // a parent until the caller adds it somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogPaymentListBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from dialog_payment_list instead of inflating a new
        // one, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPaymentListBinding>inflateInternal(inflater, R.layout.dialog_payment_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogPaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogPaymentListBinding>inflateInternal(inflater, R.layout.dialog_payment_list, null, false, component);
    }

    @Deprecated
    public static DialogPaymentListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id: the binding returned for dialog_payment_list is an
        // instance of this class's concrete subclass.
        return (DialogPaymentListBinding)bind(component, view, R.layout.dialog_payment_list);
    }
}
