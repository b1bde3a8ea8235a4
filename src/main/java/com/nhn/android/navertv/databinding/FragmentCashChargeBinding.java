/*
 * Declares the cash charge screen's binding type: final fields for eleven views, two bindable
 * booleans with getters, and static factories that inflate or bind R.layout.fragment_cash_charge.
 * The setters are abstract. FragmentCashChargeBindingImpl passes the views to the protected
 * constructor and makes each setter store its flag, mark a dirty bit and schedule a rebind.
 * Getters return the stored field, which is false until the matching setter first runs.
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
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;

public abstract class FragmentCashChargeBinding extends ViewDataBinding {

    @NonNull
    public final View cashChargeProductEmptyImage;

    @NonNull
    public final TextView cashChargeProductEmptyTitle;

    @NonNull
    public final ConstraintLayout chargeCashProductContainer;

    @NonNull
    public final TextView chargingDescription;

    @NonNull
    public final TextView chargingDescriptionDotIcon;

    @NonNull
    public final ConstraintLayout freeCashAddButtonContainer;

    @NonNull
    public final TextView hasCashBalance;

    @NonNull
    public final ConstraintLayout hasCashBalanceContainer;

    @NonNull
    public final View hasCashIcon;

    @NonNull
    public final TextView hasCashText;

    /**
     * Read by the subclass's executeBindings to show or hide the product container, the charging
     * description and its dot icon.
     */
    @Bindable
    protected boolean mHasCashChargeProduct;

    /**
     * Drives the visibility of the empty-state image and title in the subclass.
     */
    @Bindable
    protected boolean mShowEmptyView;

    @NonNull
    public final CommonSwipeRefreshLayout refreshLayout;

    /**
     * Arguments arrive in this parameter order, not in layout slot order; _localFieldCount is the
     * number of observed fields, which is 0 in the subclass.
     */
    protected FragmentCashChargeBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount,
                                        View cashChargeProductEmptyImage,
                                        TextView cashChargeProductEmptyTitle,
                                        ConstraintLayout chargeCashProductContainer,
                                        TextView chargingDescription,
                                        TextView chargingDescriptionDotIcon,
                                        ConstraintLayout freeCashAddButtonContainer,
                                        TextView hasCashBalance,
                                        ConstraintLayout hasCashBalanceContainer,
                                        View hasCashIcon,
                                        TextView hasCashText,
                                        CommonSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashChargeProductEmptyImage = cashChargeProductEmptyImage;
        this.cashChargeProductEmptyTitle = cashChargeProductEmptyTitle;
        this.chargeCashProductContainer = chargeCashProductContainer;
        this.chargingDescription = chargingDescription;
        this.chargingDescriptionDotIcon = chargingDescriptionDotIcon;
        this.freeCashAddButtonContainer = freeCashAddButtonContainer;
        this.hasCashBalance = hasCashBalance;
        this.hasCashBalanceContainer = hasCashBalanceContainer;
        this.hasCashIcon = hasCashIcon;
        this.hasCashText = hasCashText;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setHasCashChargeProduct(boolean hasCashChargeProduct);

    public boolean getHasCashChargeProduct() {
        return mHasCashChargeProduct;
    }

    public abstract void setShowEmptyView(boolean showEmptyView);

    public boolean getShowEmptyView() {
        return mShowEmptyView;
    }

    @NonNull
    public static FragmentCashChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component; inflateInternal inflates the layout and returns its binding,
     * attaching it to root only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static FragmentCashChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCashChargeBinding>inflateInternal(inflater, R.layout.fragment_cash_charge, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCashChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCashChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCashChargeBinding>inflateInternal(inflater, R.layout.fragment_cash_charge, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static FragmentCashChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCashChargeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCashChargeBinding)bind(component, view, R.layout.fragment_cash_charge);
    }
}
