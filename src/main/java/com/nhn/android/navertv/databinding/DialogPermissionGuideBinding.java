/*
 * Declares typed handles to the seven text views of the permission guide dialog, plus static entry
 * points that produce a binding holding them. The inflate overloads build the view tree from
 * R.layout.dialog_permission_guide, and bind wraps a tree that already exists. Both go through
 * ViewDataBinding, which returns the concrete subclass that holds the view references. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms that take one.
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

/**
 * Abstract because view lookup and the rebind cycle live in DialogPermissionGuideBindingImpl. The
 * fields below are final and set once in the constructor.
 */
public abstract class DialogPermissionGuideBinding extends ViewDataBinding {

    @NonNull
    public final TextView permissionDialogDescription;

    @NonNull
    public final TextView permissionDialogTitle;

    @NonNull
    public final TextView permissionFileAccessDescription;

    @NonNull
    public final TextView permissionFileAccessTitle;

    @NonNull
    public final TextView permissionPhoneStateDescription;

    @NonNull
    public final TextView permissionPhoneStateSubDescription;

    @NonNull
    public final TextView permissionPhoneStateTitle;

    /**
     * Receives views the subclass has already resolved. The parameters follow alphabetical field
     * order, not layout order. Since all seven share the TextView type, passing them in the wrong
     * positions still compiles but attaches each handle to the wrong view.
     */
    protected DialogPermissionGuideBinding(Object obj, View view, int i, TextView permissionDialogDescription, TextView permissionDialogTitle, TextView permissionFileAccessDescription, TextView permissionFileAccessTitle, TextView permissionPhoneStateDescription, TextView permissionPhoneStateSubDescription, TextView permissionPhoneStateTitle) {
        super(obj, view, i);
        this.permissionDialogDescription = permissionDialogDescription;
        this.permissionDialogTitle = permissionDialogTitle;
        this.permissionFileAccessDescription = permissionFileAccessDescription;
        this.permissionFileAccessTitle = permissionFileAccessTitle;
        this.permissionPhoneStateDescription = permissionPhoneStateDescription;
        this.permissionPhoneStateSubDescription = permissionPhoneStateSubDescription;
        this.permissionPhoneStateTitle = permissionPhoneStateTitle;
    }

    @NonNull
    public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view where it is shown.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DialogPermissionGuideBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_permission_guide, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        // The parent only supplies layout parameters unless attachToRoot is true, in which case
        // the inflated root is also added to it.
        return (DialogPermissionGuideBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_permission_guide, viewGroup, attachToRoot, obj);
    }

    @Deprecated
    public static DialogPermissionGuideBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogPermissionGuideBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_permission_guide);
    }

    @NonNull
    public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPermissionGuideBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
