/*
 * Holds typed handles to the views of R.layout.fragment_coupon_add and static entry points that
 * inflate or bind that layout through the androidx data binding library. Each entry point hands
 * the work to ViewDataBinding and casts the result to this abstract type. A concrete subclass
 * looks up the views and passes them into the protected constructor, so every field is set once
 * and stays fixed for the binding's life.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.BackKeyEditText;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

public abstract class FragmentCouponAddBinding extends ViewDataBinding {

    @NonNull
    public final BackKeyEditText couponEditText;

    @NonNull
    public final TextView dot1;

    @NonNull
    public final TextView dot2;

    @NonNull
    public final TextView dot3;

    /**
     * A FrameLayout, not a Button; FragmentCouponAddBindingImpl marks it as a button element for
     * accessibility when its bindings run.
     */
    @NonNull
    public final FrameLayout editTextClearButton;

    @NonNull
    public final LinearLayout editTextContainer;

    @NonNull
    public final TextView guide1;

    @NonNull
    public final TextView guide2;

    @NonNull
    public final TextView guide3;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final View titleDivider;

    @NonNull
    public final TitleWithBackView titleView;
    /**
     * Views arrive already looked up and are matched to fields by position only. Several
     * neighbours share the TextView type, so a swapped pair would compile but point fields at the
     * wrong views.
     */
    protected FragmentCouponAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BackKeyEditText couponEditText, TextView dot1, TextView dot2, TextView dot3,
            FrameLayout editTextClearButton, LinearLayout editTextContainer, TextView guide1,
            TextView guide2, TextView guide3, Button registerButton, View titleDivider,
            TitleWithBackView titleView) {
        // _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.couponEditText = couponEditText;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.editTextClearButton = editTextClearButton;
        this.editTextContainer = editTextContainer;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.guide3 = guide3;
        this.registerButton = registerButton;
        this.titleDivider = titleDivider;
        this.titleView = titleView;
    }

    /**
     * Passes DataBindingUtil's default component, which is null unless the app set one. With
     * attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static FragmentCouponAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCouponAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCouponAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller's component goes through unchanged. The cast holds because the library builds
        // the binding class it maps to this layout id.
        return (FragmentCouponAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_add, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCouponAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentCouponAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_add, null, false, component);
    }

    @Deprecated
    public static FragmentCouponAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's static bind, keyed by the layout id, so the library picks the
        // binding class for that layout.
        return (FragmentCouponAddBinding)bind(component, view, R.layout.fragment_coupon_add);
    }
}
