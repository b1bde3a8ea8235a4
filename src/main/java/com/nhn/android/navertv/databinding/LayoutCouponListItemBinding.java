/*
 * Declares the typed handle for layout_coupon_list_item: five views exposed as final fields, plus
 * one bindable string whose setter a subclass supplies. The static inflate and bind methods
 * delegate to ViewDataBinding with this layout id, using the default binding component unless one
 * is given, and cast the result to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class LayoutCouponListItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkCoupon;
    @NonNull
    public final ConstraintLayout couponContainer;
    @NonNull
    public final TextView couponRemainDate;
    @NonNull
    public final TextView couponRemainDateDot;
    @NonNull
    public final TextView couponTitle;
    /**
     * Written only by the subclass setter; the getter returns the last value set, which may be
     * null.
     */
    @Bindable
    protected String mRemainDisplayDateTime;

    /**
     * Fields are filled by parameter position, so a subclass must pass its views in exactly this
     * order.
     */
    protected LayoutCouponListItemBinding(Object _bindingComponent, View _root
        , int _localFieldCount, CheckBox checkCoupon, ConstraintLayout couponContainer
        , TextView couponRemainDate, TextView couponRemainDateDot, TextView couponTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkCoupon = checkCoupon;
        this.couponContainer = couponContainer;
        this.couponRemainDate = couponRemainDate;
        this.couponRemainDateDot = couponRemainDateDot;
        this.couponTitle = couponTitle;
    }

    @Nullable
    public String getRemainDisplayDateTime() {
            return mRemainDisplayDateTime;
    }

    /**
     * The subclass stores the value, marks the binding dirty and requests a rebind.
     */
    public abstract void setRemainDisplayDateTime(@Nullable String value);

    @NonNull
    public static LayoutCouponListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCouponListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutCouponListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCouponListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutCouponListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_list_item, null, false, bindingComponent);
    }

    /**
     * root must be the top view of layout_coupon_list_item, since that layout id is what
     * ViewDataBinding.bind is given.
     */
    public static LayoutCouponListItemBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCouponListItemBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (LayoutCouponListItemBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.layout_coupon_list_item);
    }

}
