/*
 * Gives typed access to the views of the coupon footer layout: an add button, its frame container,
 * a guide title, and five numbered dot and text pairs. All are public final fields that the
 * concrete subclass sets. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding with the footer layout resource and cast the returned binding to this type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class LayoutCouponFooterItemBinding extends ViewDataBinding {
    /**
     * The button whose accessibility element type the concrete subclass sets when it binds.
     */
    @NonNull
    public final TextView couponAddButton;
    @NonNull
    public final FrameLayout couponAddButtonContainer;
    @NonNull
    public final TextView couponGuideTitle;
    @NonNull
    public final TextView dot1;
    /**
     * dot1 to dot5 pair by number with textView1 to textView5; the subclass maps each dot to the
     * slot just before its text (dot_1 to 4 and text_view_1 to 5, up to 12 and 13).
     */
    @NonNull
    public final TextView dot2;
    @NonNull
    public final TextView dot3;
    @NonNull
    public final TextView dot4;
    @NonNull
    public final TextView dot5;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;

    /**
     * Parameters arrive in declaration order, which differs from slot order; each reference is
     * stored once and never reassigned.
     */
    protected LayoutCouponFooterItemBinding(Object bindingComponent, View root, int localFieldCount, TextView couponAddButton, FrameLayout couponAddButtonContainer, TextView couponGuideTitle, TextView dot1, TextView dot2, TextView dot3, TextView dot4, TextView dot5, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, localFieldCount);
        this.couponAddButton = couponAddButton;
        this.couponAddButtonContainer = couponAddButtonContainer;
        this.couponGuideTitle = couponGuideTitle;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @NonNull
    public static LayoutCouponFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCouponFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the footer layout into the optional parent; the cast depends on this layout id
        // yielding a footer binding.
        return (LayoutCouponFooterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_footer_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCouponFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCouponFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attachment return a detached root, which suits callers that
        // add it to a container themselves.
        return (LayoutCouponFooterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_footer_item, (ViewGroup) null, false, component);
    }

    public static LayoutCouponFooterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCouponFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the footer layout, because binding is resolved by that
        // layout id.
        return (LayoutCouponFooterItemBinding) bind(component, view, R.layout.layout_coupon_footer_item);
    }
}
