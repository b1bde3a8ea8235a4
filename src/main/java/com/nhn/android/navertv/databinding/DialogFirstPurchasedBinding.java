/*
 * Abstract binding for dialog_first_purchased. It exposes an icon, a title, a message, two label
 * TextViews, two text TextViews and an OK button as final public fields. Subclasses hand the
 * located views to the protected constructor. The static bind and inflate overloads route through
 * ViewDataBinding with R.layout.dialog_first_purchased, and the non-deprecated ones fill in
 * DataBindingUtil's default component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class DialogFirstPurchasedBinding extends ViewDataBinding {
    @NonNull
    public final TextView advantageLabel1;
    @NonNull
    public final TextView advantageLabel2;
    @NonNull
    public final TextView advantageText1;
    @NonNull
    public final TextView advantageText2;
    @NonNull
    public final TextView message;
    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatImageView topIcon;

    /**
     * Parameters are in alphabetical order of field name, so a subclass must pass each view by
     * name. For example, advantageLabel1 is the first argument and topIcon is the last.
     */
    protected DialogFirstPurchasedBinding(Object bindingComponent, View view, int localFieldCount, TextView advantageLabel1, TextView advantageLabel2, TextView advantageText1, TextView advantageText2, TextView message, Button okButton, TextView title, AppCompatImageView topIcon) {
        super(bindingComponent, view, localFieldCount);
        this.advantageLabel1 = advantageLabel1;
        this.advantageLabel2 = advantageLabel2;
        this.advantageText1 = advantageText1;
        this.advantageText2 = advantageText2;
        this.message = message;
        this.okButton = okButton;
        this.title = title;
        this.topIcon = topIcon;
    }

    public static DialogFirstPurchasedBinding bind(@NonNull View view) {
        // Delegates with the current default component, which is null unless one was installed
        // with DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFirstPurchasedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent through the two-argument overload, so the returned root is
        // detached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFirstPurchasedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from dialog_first_purchased.
        return (DialogFirstPurchasedBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_first_purchased);
    }

    @NonNull
    @Deprecated
    public static DialogFirstPurchasedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflation goes through the data binding runtime, so the registered binding class is
        // created along with the views.
        return (DialogFirstPurchasedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_first_purchased, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogFirstPurchasedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A non-null parent supplies layout parameters; attachToParent true also adds the root to
        // that parent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFirstPurchasedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the caller places the returned root.
        return (DialogFirstPurchasedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_first_purchased, null, false, bindingComponent);
    }
}
