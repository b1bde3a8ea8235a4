/*
 * Exposes typed references to the views of the view_charge_cash_item layout, together with the
 * CashProductUiModel variable the layout reads. Callers obtain an instance through the inflate or
 * bind overloads, all of which resolve to ViewDataBinding with R.layout.view_charge_cash_item, and
 * then call setCashProductUiModel. The subclass stores the model and schedules the rebind that
 * switches view visibility between a plain text row and the manual entry views (edit field, label
 * and bracketed price container). getCashProductUiModel returns the last model set, or null before
 * any call.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.cash.CashProductUiModel;
import com.nhn.android.navertv.ui.view.BackKeyEditText;

public abstract class ViewChargeCashItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSeparatorLine;

    @NonNull
    public final TextView chargingButton;

    @NonNull
    public final View icon;

    @NonNull
    public final BackKeyEditText manualCashEditText;

    @NonNull
    public final TextView manualCashLabel;

    @NonNull
    public final TextView manualCurrencyPrice;

    @NonNull
    public final ConstraintLayout manualCurrencyPriceContainer;

    @NonNull
    public final TextView manualCurrencyPricePostfixBracket;

    @NonNull
    public final TextView manualCurrencyPricePrefixBracket;

    @NonNull
    public final TextView text;

    @Bindable
    protected CashProductUiModel mCashProductUiModel;

    protected ViewChargeCashItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomSeparatorLine, TextView chargingButton, View icon,
            BackKeyEditText manualCashEditText, TextView manualCashLabel,
            TextView manualCurrencyPrice, ConstraintLayout manualCurrencyPriceContainer,
            TextView manualCurrencyPricePostfixBracket, TextView manualCurrencyPricePrefixBracket,
            TextView text) {
        // The local field count comes from the subclass, which passes zero because the model is a
        // plain variable, not an observed field.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparatorLine = bottomSeparatorLine;
        this.chargingButton = chargingButton;
        this.icon = icon;
        this.manualCashEditText = manualCashEditText;
        this.manualCashLabel = manualCashLabel;
        this.manualCurrencyPrice = manualCurrencyPrice;
        this.manualCurrencyPriceContainer = manualCurrencyPriceContainer;
        this.manualCurrencyPricePostfixBracket = manualCurrencyPricePostfixBracket;
        this.manualCurrencyPricePrefixBracket = manualCurrencyPricePrefixBracket;
        this.text = text;
    }

    /**
     * The subclass implements this and also marks the binding dirty; assigning mCashProductUiModel
     * directly would skip that rebind.
     */
    public abstract void setCashProductUiModel(@Nullable CashProductUiModel cashProductUiModel);

    @Nullable
    public CashProductUiModel getCashProductUiModel() {
        return mCashProductUiModel;
    }

    @NonNull
    public static ViewChargeCashItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChargeCashItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; with
        // false, root only supplies layout parameters.
        return ViewDataBinding.<ViewChargeCashItemBinding>inflateInternal(inflater, R.layout.view_charge_cash_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChargeCashItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChargeCashItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is not attached and gets no container layout
        // parameters.
        return ViewDataBinding.<ViewChargeCashItemBinding>inflateInternal(inflater, R.layout.view_charge_cash_item, null, false, component);
    }

    public static ViewChargeCashItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChargeCashItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_charge_cash_item layout; the result is cast to this
        // type.
        return (ViewChargeCashItemBinding)bind(component, view, R.layout.view_charge_cash_item);
    }
}
