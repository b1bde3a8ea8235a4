/*
 * Defines the typed binding for the purchase cancel layout. Twenty-six final fields hold its
 * views, and four protected fields keep the bound MyPurchasedProduct, PurchaseCurrency, RefundInfo
 * and refundable flag. Static bind and inflate methods build an instance through ViewDataBinding
 * for R.layout.fragment_purchase_cancel. A caller gets a binding from one of those factories and
 * supplies values through the abstract setters, which a concrete subclass implements.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProduct;
import com.nhn.android.navertv.network.client.model.purchasehistory.PurchaseCurrency;
import com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfo;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentPurchaseCancelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final TextView couponDiscountPrice;
    @NonNull
    public final TextView couponDiscountTitle;
    @NonNull
    public final View hasPointTitleSeparatorLine;
    @NonNull
    public final TextView purchaseCancelButton;
    @NonNull
    public final TextView purchaseDate;
    @NonNull
    public final View purchaseDateSeparatorLine;
    @NonNull
    public final TextView refundCashPrice;
    @NonNull
    public final TextView refundCashTitle;
    @NonNull
    public final TextView refundNpayPrice;
    @NonNull
    public final TextView refundNpayPriceTitle;
    @NonNull
    public final TextView refundPgPrice;
    @NonNull
    public final TextView refundPgPriceTitle;
    @NonNull
    public final TextView refundTitle;
    @NonNull
    public final View refundTitleSeparatorLine;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView title;
    @NonNull
    public final View titleSeparator;
    @NonNull
    public final TitleWithBackView titleView;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final TextView totalPaymentPrice;
    @NonNull
    public final View totalPaymentPriceSeparatorLine;
    @NonNull
    public final TextView totalPaymentPriceTitle;
    @NonNull
    public final TextView totalProductPrice;
    @NonNull
    public final TextView totalProductPriceTitle;
    @Bindable
    protected MyPurchasedProduct mMyPurchaseProduct;
    @Bindable
    protected PurchaseCurrency mPurchaseCurrency;
    @Bindable
    protected RefundInfo mRefundInfo;
    /**
     * mRefundable is a primitive, so unlike the three object variables it can never hold null.
     */
    @Bindable
    protected boolean mRefundable;

    /**
     * The arguments come in the same alphabetical order as the fields and are stored unchanged.
     * localFieldCount is passed on so the base class knows how many observable fields to track.
     */
    protected FragmentPurchaseCancelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeButton, TextView couponDiscountPrice, TextView couponDiscountTitle, View hasPointTitleSeparatorLine, TextView purchaseCancelButton, TextView purchaseDate, View purchaseDateSeparatorLine, TextView refundCashPrice, TextView refundCashTitle, TextView refundNpayPrice, TextView refundNpayPriceTitle, TextView refundPgPrice, TextView refundPgPriceTitle, TextView refundTitle, View refundTitleSeparatorLine, ConstraintLayout rootContainer, ScrollView scrollView, TextView title, View titleSeparator, TitleWithBackView titleView, ConstraintLayout topContainer, TextView totalPaymentPrice, View totalPaymentPriceSeparatorLine, TextView totalPaymentPriceTitle, TextView totalProductPrice, TextView totalProductPriceTitle) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.couponDiscountPrice = couponDiscountPrice;
        this.couponDiscountTitle = couponDiscountTitle;
        this.hasPointTitleSeparatorLine = hasPointTitleSeparatorLine;
        this.purchaseCancelButton = purchaseCancelButton;
        this.purchaseDate = purchaseDate;
        this.purchaseDateSeparatorLine = purchaseDateSeparatorLine;
        this.refundCashPrice = refundCashPrice;
        this.refundCashTitle = refundCashTitle;
        this.refundNpayPrice = refundNpayPrice;
        this.refundNpayPriceTitle = refundNpayPriceTitle;
        this.refundPgPrice = refundPgPrice;
        this.refundPgPriceTitle = refundPgPriceTitle;
        this.refundTitle = refundTitle;
        this.refundTitleSeparatorLine = refundTitleSeparatorLine;
        this.rootContainer = rootContainer;
        this.scrollView = scrollView;
        this.title = title;
        this.titleSeparator = titleSeparator;
        this.titleView = titleView;
        this.topContainer = topContainer;
        this.totalPaymentPrice = totalPaymentPrice;
        this.totalPaymentPriceSeparatorLine = totalPaymentPriceSeparatorLine;
        this.totalPaymentPriceTitle = totalPaymentPriceTitle;
        this.totalProductPrice = totalProductPrice;
        this.totalProductPriceTitle = totalProductPriceTitle;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), so a caller that never set a component needs no
     * extra argument.
     */
    public static FragmentPurchaseCancelBinding bind(@NonNull View view) {
        return FragmentPurchaseCancelBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPurchaseCancelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which layout to bind the view as, and the result is
        // cast to this type.
        return (FragmentPurchaseCancelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_purchase_cancel);
    }

    @NonNull
    public static FragmentPurchaseCancelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the two-argument overload, which inflates with a null parent and
        // attachToParent false, so the caller must add the returned root to a container.
        return FragmentPurchaseCancelBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPurchaseCancelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is false, the parent only supplies layout parameters; when it is
        // true, the root is added to the parent during inflation.
        return FragmentPurchaseCancelBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPurchaseCancelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every inflate overload ends here or in the next method, and both call
        // ViewDataBinding.inflateInternal with the same layout id.
        return (FragmentPurchaseCancelBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_purchase_cancel, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPurchaseCancelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (FragmentPurchaseCancelBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_purchase_cancel, null, false, bindingComponent);
    }

    /**
     * Getters return the stored field as it is, so before any setter call they yield null or
     * false.
     */
    @Nullable
    public MyPurchasedProduct getMyPurchaseProduct() {
        return this.mMyPurchaseProduct;
    }

    @Nullable
    public PurchaseCurrency getPurchaseCurrency() {
        return this.mPurchaseCurrency;
    }

    @Nullable
    public RefundInfo getRefundInfo() {
        return this.mRefundInfo;
    }

    public boolean getRefundable() {
        return this.mRefundable;
    }

    /**
     * Because the getters read the protected fields, an implementation must assign the matching
     * field for getMyPurchaseProduct and the other getters to see the new value.
     */
    public abstract void setMyPurchaseProduct(@Nullable MyPurchasedProduct myPurchaseProduct);

    public abstract void setPurchaseCurrency(@Nullable PurchaseCurrency purchaseCurrency);

    public abstract void setRefundInfo(@Nullable RefundInfo refundInfo);

    /**
     * Takes a primitive, so a caller holding a null Boolean gets a NullPointerException when it is
     * unboxed to pass here.
     */
    public abstract void setRefundable(boolean refundable);
}
