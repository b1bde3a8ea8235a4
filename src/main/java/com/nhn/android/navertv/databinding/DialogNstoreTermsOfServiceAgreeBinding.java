/*
 * Abstract binding for dialog_nstore_terms_of_service_agree that exposes a title TextView and a
 * description TextView. The protected constructor stores the views that a subclass located. The
 * static bind and inflate overloads all hand R.layout.dialog_nstore_terms_of_service_agree to
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class DialogNstoreTermsOfServiceAgreeBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreeDescription;
    @NonNull
    public final TextView agreeTitle;

    /**
     * The description comes before the title in the parameter list, so a subclass must pass the
     * description first.
     */
    protected DialogNstoreTermsOfServiceAgreeBinding(Object bindingComponent, View view, int localFieldCount, TextView agreeDescription, TextView agreeTitle) {
        super(bindingComponent, view, localFieldCount);
        this.agreeDescription = agreeDescription;
        this.agreeTitle = agreeTitle;
    }

    public static DialogNstoreTermsOfServiceAgreeBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component, which is null unless one
        // was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNstoreTermsOfServiceAgreeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNstoreTermsOfServiceAgreeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view came from the terms-of-service layout.
        return (DialogNstoreTermsOfServiceAgreeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_nstore_terms_of_service_agree);
    }

    @NonNull
    @Deprecated
    public static DialogNstoreTermsOfServiceAgreeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflation goes through the data binding runtime, so the views and their registered
        // binding are created together.
        return (DialogNstoreTermsOfServiceAgreeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_nstore_terms_of_service_agree, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogNstoreTermsOfServiceAgreeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A non-null parent supplies layout parameters; attachToParent true also adds the root to
        // that parent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNstoreTermsOfServiceAgreeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent.
        return (DialogNstoreTermsOfServiceAgreeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_nstore_terms_of_service_agree, null, false, bindingComponent);
    }
}
