/*
 * Gives typed access to the dialog_payment_guide layout, which exposes two TextViews used as
 * buttons: learn more and next. An instance is created by inflating the layout or by wrapping a
 * root that is already inflated. Each plain overload adds DataBindingUtil's default component and
 * forwards. The deprecated overloads pass R.layout.dialog_payment_guide to ViewDataBinding, which
 * builds the concrete subclass.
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
 * Payment guide sheet (PaymentGuideBottomSheetDialogFragment).
 */
public abstract class DialogPaymentGuideBinding extends ViewDataBinding {
    /**
     * TextView acting as the learn-more button; no listener is set here.
     */
    @NonNull
    public final android.widget.TextView learnMoreButton;
    /**
     * TextView acting as the next button; its click handling also belongs to the caller.
     */
    @NonNull
    public final android.widget.TextView nextButton;

    /**
     * Both arguments are TextViews, so swapping them still compiles but would bind each field to
     * the other's view; the order must match the subclass.
     */
    protected DialogPaymentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView learnMoreButton
        , android.widget.TextView nextButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.learnMoreButton = learnMoreButton;
        this.nextButton = nextButton;
    }

    @NonNull
    public static DialogPaymentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with whatever default component is registered, possibly null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPaymentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the overload that inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogPaymentGuideBinding bind(@NonNull View view) {
        // Finds the binding class through the layout id, so the view must be the root of
        // dialog_payment_guide.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPaymentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the sheet content is added to root; the binding still refers to
        // the content's own root.
        return ViewDataBinding.<DialogPaymentGuideBinding>inflateInternal(inflater, R.layout.dialog_payment_guide, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogPaymentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means LayoutInflater drops the root's layout_ attributes, so the container
        // the view is later placed in decides its size.
        return ViewDataBinding.<DialogPaymentGuideBinding>inflateInternal(inflater, R.layout.dialog_payment_guide, null, false, component);
    }

    @Deprecated
    public static DialogPaymentGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPaymentGuideBinding)bind(component, view, R.layout.dialog_payment_guide);
    }
}
