/*
 * Holds direct references to the ten views of the cash charge screen plus two boolean flags that
 * drive their visibility, and offers factory methods that either inflate the fragment_cash_charge
 * layout or bind a view already inflated from it. The subclass supplies the setters, which record
 * a flag and schedule a rebind; the getters here only return the last stored value. Every factory
 * path ends in ViewDataBinding.inflateInternal or bind with the same layout id, so callers differ
 * only in whether they pass a parent, attach to it, or supply a binding component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentCashChargeBinding extends ViewDataBinding {

    @NonNull
    public final View cashChargeProductEmptyImage;
    @NonNull
    public final TextView cashChargeProductEmptyTitle;
    @NonNull
    public final ConstraintLayout chargeCashProductContainer;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final TextView freeCashAddButtonContainer;
    @NonNull
    public final TextView hasCashBalance;
    @NonNull
    public final ConstraintLayout hasCashBalanceContainer;
    @NonNull
    public final View hasCashIcon;
    @NonNull
    public final TextView hasCashText;
    @NonNull
    public final CommonSwipeRefreshLayout refreshLayout;

    /**
     * Written by the subclass setter before a rebind is requested; the binding pass turns it into
     * the product container's visibility.
     */
    @Bindable
    protected boolean mHasCashChargeProduct;

    /**
     * Read on each binding pass to show or hide the empty image and title together.
     */
    @Bindable
    protected boolean mShowEmptyView;

    /**
     * Receives views already located by the subclass; the subclass passes 0 for _localFieldCount,
     * as it observes no fields for internal changes.
     */
    protected FragmentCashChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View cashChargeProductEmptyImage, TextView cashChargeProductEmptyTitle,
        ConstraintLayout chargeCashProductContainer, ConstraintLayout contentContainer,
        TextView freeCashAddButtonContainer, TextView hasCashBalance,
        ConstraintLayout hasCashBalanceContainer, View hasCashIcon, TextView hasCashText,
        CommonSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashChargeProductEmptyImage = cashChargeProductEmptyImage;
        this.cashChargeProductEmptyTitle = cashChargeProductEmptyTitle;
        this.chargeCashProductContainer = chargeCashProductContainer;
        this.contentContainer = contentContainer;
        this.freeCashAddButtonContainer = freeCashAddButtonContainer;
        this.hasCashBalance = hasCashBalance;
        this.hasCashBalanceContainer = hasCashBalanceContainer;
        this.hasCashIcon = hasCashIcon;
        this.hasCashText = hasCashText;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implementations store the flag, mark it dirty and request a rebind, so the visible change
     * happens later in the binding pass, not during this call.
     */
    public abstract void setHasCashChargeProduct(boolean hasCashChargeProduct);

    public boolean getHasCashChargeProduct() {
        return mHasCashChargeProduct;
    }

    public abstract void setShowEmptyView(boolean showEmptyView);

    public boolean getShowEmptyView() {
        return mShowEmptyView;
    }

    @NonNull
    public static FragmentCashChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default binding component, then inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCashChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root supplies layout params and, when attachToRoot is true, becomes the parent the
        // inflated layout is added to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCashChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCashChargeBinding>inflateInternal(inflater, R.layout.fragment_cash_charge, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCashChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout with no parent and no attachment.
        return ViewDataBinding.<FragmentCashChargeBinding>inflateInternal(inflater, R.layout.fragment_cash_charge, null, false, component);
    }
    /**
     * For a view already inflated from this layout; the default component is filled in as with
     * inflate.
     */
    public static FragmentCashChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCashChargeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCashChargeBinding)bind(component, view, R.layout.fragment_cash_charge);
    }
}
