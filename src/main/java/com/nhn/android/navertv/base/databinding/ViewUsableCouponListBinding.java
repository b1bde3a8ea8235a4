/*
 * Declares the coupon list layout's seven bound views and four bindable variables: a boolean flag,
 * the coupon list, the adapter that renders it, and an item decoration. Getters return the
 * protected fields directly. The setters are abstract, so a subclass stores each value and
 * schedules a rebind that pushes it into the views. Each static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with the view_usable_coupon_list layout; the shorter
 * overloads fill in the default binding component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class ViewUsableCouponListBinding extends ViewDataBinding {
    @NonNull
    public final TextView couponDescriptionLayout;

    @NonNull
    public final ConstraintLayout couponListContainer;

    @NonNull
    public final RecyclerView couponListRecyclerView;

    @NonNull
    public final TextView viewMoreCouponList;

    @NonNull
    public final FrameLayout viewMoreCouponListButton;

    @NonNull
    public final View viewMoreCouponListTopSeparator;

    @NonNull
    public final View viewMoreGuideLine;

    /**
     * The subclass setter writes this field before requesting a rebind, so the getter reflects a
     * new value even before the views are updated.
     */
    @Bindable
    protected boolean mCouponExceedConstraintSize;

    /**
     * Raw List with no element type; the adapter that displays it is held separately in
     * mCouponListAdapter.
     */
    @Bindable
    protected List mCouponList;

    @Bindable
    protected BaseRecyclerAdapter mCouponListAdapter;

    @Bindable
    protected RecyclerView.ItemDecoration mVerticalItemDecoration;

    /**
     * Takes the views resolved by a subclass. No bindable variable is set here, so the flag starts
     * false and the three references start null.
     */
    protected ViewUsableCouponListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView couponDescriptionLayout,
            ConstraintLayout couponListContainer, RecyclerView couponListRecyclerView,
            TextView viewMoreCouponList, FrameLayout viewMoreCouponListButton,
            View viewMoreCouponListTopSeparator, View viewMoreGuideLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponDescriptionLayout = couponDescriptionLayout;
        this.couponListContainer = couponListContainer;
        this.couponListRecyclerView = couponListRecyclerView;
        this.viewMoreCouponList = viewMoreCouponList;
        this.viewMoreCouponListButton = viewMoreCouponListButton;
        this.viewMoreCouponListTopSeparator = viewMoreCouponListTopSeparator;
        this.viewMoreGuideLine = viewMoreGuideLine;
    }

    public static ViewUsableCouponListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUsableCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * In the subclass this marks the flag dirty and requests a rebind, which then shows or hides
     * the view-more button and its separator.
     */
    public abstract void setCouponExceedConstraintSize(boolean couponExceedConstraintSize);

    public boolean getCouponExceedConstraintSize() {
        return mCouponExceedConstraintSize;
    }

    /**
     * Null is accepted; the subclass passes whatever is stored here to the list-related binding
     * adapters on the next rebind.
     */
    public abstract void setCouponList(@Nullable List couponList);

    @Nullable
    public List getCouponList() {
        return mCouponList;
    }

    public abstract void setCouponListAdapter(@Nullable BaseRecyclerAdapter couponListAdapter);

    @Nullable
    public BaseRecyclerAdapter getCouponListAdapter() {
        return mCouponListAdapter;
    }

    public abstract void setVerticalItemDecoration(@Nullable RecyclerView.ItemDecoration verticalItemDecoration);

    @Nullable
    public RecyclerView.ItemDecoration getVerticalItemDecoration() {
        return mVerticalItemDecoration;
    }

    @Deprecated
    public static ViewUsableCouponListBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Casts the result, so the view must come from view_usable_coupon_list.
        return (ViewUsableCouponListBinding) bind(_bindingComponent, view, R.layout.view_usable_coupon_list);
    }

    @Deprecated
    @NonNull
    public static ViewUsableCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        return (ViewUsableCouponListBinding) inflateInternal(inflater, R.layout.view_usable_coupon_list, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ViewUsableCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUsableCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, returning a binding whose root is
        // detached.
        return (ViewUsableCouponListBinding) inflateInternal(inflater, R.layout.view_usable_coupon_list, null, false, _bindingComponent);
    }
}
