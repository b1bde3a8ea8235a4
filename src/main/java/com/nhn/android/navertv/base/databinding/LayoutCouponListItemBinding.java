/*
 * Declares the data-binding view holder for layout_coupon_list_item: five child views and one
 * bindable string that holds a remaining-date label. Every static inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID, and
 * casts the result to this type. Overloads without a component use DataBindingUtil's default
 * component. The string is written through an abstract setter, so the concrete subclass decides
 * how a change reaches the views.
 */
package com.nhn.android.navertv.base.databinding;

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

import com.nhn.android.navertv.base.R;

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
     * Null until setRemainDisplayDateTime is first called. getRemainDisplayDateTime returns
     * whatever was last written.
     */
    @Bindable
    protected String mRemainDisplayDateTime;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already resolved and are only stored here.
     */
    protected LayoutCouponListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkCoupon, ConstraintLayout couponContainer, TextView couponRemainDate, TextView couponRemainDateDot, TextView couponTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkCoupon = checkCoupon;
        this.couponContainer = couponContainer;
        this.couponRemainDate = couponRemainDate;
        this.couponRemainDateDot = couponRemainDateDot;
        this.couponTitle = couponTitle;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil, which is null unless one was
     * set there.
     */
    @NonNull
    public static LayoutCouponListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getRemainDisplayDateTime() {
        return this.mRemainDisplayDateTime;
    }

    @NonNull
    @Deprecated
    public static LayoutCouponListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutCouponListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_list_item, root, attachToRoot, component);
    }

    /**
     * Writing the field alone updates no view, so the subclass's setter must request the rebind.
     */
    public abstract void setRemainDisplayDateTime(@Nullable String remainDisplayDateTime);

    public static LayoutCouponListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCouponListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind matches the view against layout_coupon_list_item. The cast assumes
        // the binding built for that layout extends this class.
        return (LayoutCouponListItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_coupon_list_item);
    }

    @NonNull
    public static LayoutCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCouponListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutCouponListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_list_item, null, false, component);
    }
}
