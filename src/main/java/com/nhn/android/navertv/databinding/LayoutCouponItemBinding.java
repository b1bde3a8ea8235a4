/*
 * Gives typed access to the views of a coupon list item. It also holds one bindable variable, a
 * MyCoupon, whose values the concrete subclass writes into those views. getMyCoupon returns
 * whatever was last stored. setMyCoupon is left to the subclass, which stores the coupon, marks
 * the binding dirty and schedules a rebind. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones. Those deprecated overloads
 * inflate or bind the coupon item layout through ViewDataBinding and cast the result.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.couponinfo.MyCoupon;

public abstract class LayoutCouponItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView applyTargetText;
    @NonNull
    public final TextView couponDate;
    @NonNull
    public final TextView couponDateDot;
    @NonNull
    public final TextView couponDescription;
    @NonNull
    public final TextView couponDescriptionDot;
    @NonNull
    public final TextView couponMinMaxLimitAmountDot;
    @NonNull
    public final TextView couponMinMaxLimitAmountText;
    @NonNull
    public final TextView couponRemainDate;
    @NonNull
    public final TextView couponTitle;
    /**
     * leftContainer, rightContainer, rightTriangle, couponDateDot and applyTargetText are
     * reachable by field but receive no bound values from the subclass.
     */
    @NonNull
    public final ConstraintLayout leftContainer;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView priceCurrency;
    @NonNull
    public final ConstraintLayout rightContainer;
    @NonNull
    public final View rightTriangle;
    /**
     * Written only through setMyCoupon and read when bindings execute; it may be null, which
     * leaves every bound text null.
     */
    @Bindable
    protected MyCoupon mMyCoupon;

    /**
     * Views arrive in parameter order and are stored unchanged; localFieldCount goes to
     * ViewDataBinding for observable-field tracking.
     */
    protected LayoutCouponItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView applyTargetText, TextView couponDate, TextView couponDateDot, TextView couponDescription, TextView couponDescriptionDot, TextView couponMinMaxLimitAmountDot, TextView couponMinMaxLimitAmountText, TextView couponRemainDate, TextView couponTitle, ConstraintLayout leftContainer, TextView price, TextView priceCurrency, ConstraintLayout rightContainer, View rightTriangle) {
        super(bindingComponent, root, localFieldCount);
        this.applyTargetText = applyTargetText;
        this.couponDate = couponDate;
        this.couponDateDot = couponDateDot;
        this.couponDescription = couponDescription;
        this.couponDescriptionDot = couponDescriptionDot;
        this.couponMinMaxLimitAmountDot = couponMinMaxLimitAmountDot;
        this.couponMinMaxLimitAmountText = couponMinMaxLimitAmountText;
        this.couponRemainDate = couponRemainDate;
        this.couponTitle = couponTitle;
        this.leftContainer = leftContainer;
        this.price = price;
        this.priceCurrency = priceCurrency;
        this.rightContainer = rightContainer;
        this.rightTriangle = rightTriangle;
    }

    @Nullable
    public MyCoupon getMyCoupon() {
        // Returns the stored reference, not a copy, and null until a coupon has been set.
        return mMyCoupon;
    }

    /**
     * The subclass must store the value and request a rebind so the views reflect it.
     */
    public abstract void setMyCoupon(@Nullable MyCoupon myCoupon);

    @NonNull
    public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so that callers only provide the inflater and the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid only because this layout resource produces a coupon item binding.
        return (LayoutCouponItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachment, so the root comes back detached, which
        // suits list adapters that attach it later.
        return (LayoutCouponItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_item, (ViewGroup) null, false, component);
    }

    public static LayoutCouponItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCouponItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must be the root of the coupon item layout, since binding is looked up by
        // that layout id.
        return (LayoutCouponItemBinding) bind(component, view, R.layout.layout_coupon_item);
    }
}
