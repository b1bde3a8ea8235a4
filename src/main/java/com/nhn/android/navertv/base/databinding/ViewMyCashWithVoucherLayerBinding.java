/*
 * Declares the typed view handles for the cash-and-voucher layer layout and the static factories
 * that produce them. Callers either bind a view that already holds the layout or inflate the
 * layout through one of the inflate overloads. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one, and those hand
 * the layout resource to ViewDataBinding. The returned object is cast to this type. Every view
 * field is final and assigned once in the constructor, so a binding refers only to the views of
 * the layout instance it was built from.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewMyCashWithVoucherLayerBinding extends ViewDataBinding {

    @NonNull
    public final TextView chargeCashButton;

    @NonNull
    public final TextView hasCashBalance;

    @NonNull
    public final TextView hasCashBalanceText;

    @NonNull
    public final View myCashIcon;

    @NonNull
    public final View myProfileCashBgLayer;

    @NonNull
    public final View myProfileVoucherBgLayer;

    @NonNull
    public final TextView myVoucherButton;

    @NonNull
    public final View voucherIcon;

    @NonNull
    public final View voucherLabel;

    @NonNull
    public final TextView voucherName;

    @NonNull
    public final Group voucherRightsVisibilityGroup;

    /**
     * Subclasses supply the views they found in the inflated hierarchy, in this parameter order.
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields, and both
     * implementations in this package pass 0.
     */
    protected ViewMyCashWithVoucherLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView chargeCashButton, TextView hasCashBalance,
                                                TextView hasCashBalanceText, View myCashIcon, View myProfileCashBgLayer,
                                                View myProfileVoucherBgLayer, TextView myVoucherButton,
                                                View voucherIcon, View voucherLabel, TextView voucherName,
                                                Group voucherRightsVisibilityGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeCashButton = chargeCashButton;
        this.hasCashBalance = hasCashBalance;
        this.hasCashBalanceText = hasCashBalanceText;
        this.myCashIcon = myCashIcon;
        this.myProfileCashBgLayer = myProfileCashBgLayer;
        this.myProfileVoucherBgLayer = myProfileVoucherBgLayer;
        this.myVoucherButton = myVoucherButton;
        this.voucherIcon = voucherIcon;
        this.voucherLabel = voucherLabel;
        this.voucherName = voucherName;
        this.voucherRightsVisibilityGroup = voucherRightsVisibilityGroup;
    }

    /**
     * The view must be the root of an inflated view_my_cash_with_voucher_layer, because the
     * overload it delegates to casts the result for that layout.
     */
    public static ViewMyCashWithVoucherLayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyCashWithVoucherLayerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMyCashWithVoucherLayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on R.layout.view_my_cash_with_voucher_layer selecting an implementation
        // of this abstract type.
        return (ViewMyCashWithVoucherLayerBinding) ViewDataBinding.bind(component, view,
                R.layout.view_my_cash_with_voucher_layer);
    }

    @Deprecated
    @NonNull
    public static ViewMyCashWithVoucherLayerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself; with true, the inflated view is added to root.
        return (ViewMyCashWithVoucherLayerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_my_cash_with_voucher_layer, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMyCashWithVoucherLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMyCashWithVoucherLayerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout parameters until the
        // caller adds it to a container.
        return (ViewMyCashWithVoucherLayerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_my_cash_with_voucher_layer, null, false, component);
    }
}
