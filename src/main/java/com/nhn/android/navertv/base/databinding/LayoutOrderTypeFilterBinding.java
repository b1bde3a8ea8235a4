/*
 * Base binding for a filter bar with four order options (popular, price, score, update), holding
 * their TextViews and one bindable click listener typed by OrderType. setOnItemClickListener is
 * left to a subclass, while getOnItemClickListener returns the protected mOnItemClickListener
 * field. The static inflate and bind helpers all resolve to layout_order_type_filter, with
 * DataBindingUtil.getDefaultComponent() used when no component is given.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.OrderType;
import com.nhn.android.navertv.base.listener.OnItemClickListener;

public abstract class LayoutOrderTypeFilterBinding extends ViewDataBinding {
    @NonNull
    public final TextView orderTypePopular;

    @NonNull
    public final TextView orderTypePrice;

    @NonNull
    public final TextView orderTypeScore;

    @NonNull
    public final TextView orderTypeUpdate;

    @Bindable
    protected OnItemClickListener<OrderType> mOnItemClickListener;

    protected LayoutOrderTypeFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView orderTypePopular, TextView orderTypePrice,
        TextView orderTypeScore, TextView orderTypeUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderTypePopular = orderTypePopular;
        this.orderTypePrice = orderTypePrice;
        this.orderTypeScore = orderTypeScore;
        this.orderTypeUpdate = orderTypeUpdate;
    }

    /**
     * Abstract, so the concrete binding decides how a new listener is stored and rebound.
     */
    public abstract void setOnItemClickListener(
        @Nullable OnItemClickListener<OrderType> OnItemClickListener);

    @Nullable
    public OnItemClickListener<OrderType> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @NonNull
    public static LayoutOrderTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Explicit-component overload; the three-argument inflate forwards here with the default
        // component, and attachToRoot decides whether the layout joins root.
        return ViewDataBinding.<LayoutOrderTypeFilterBinding>inflateInternal(inflater, R.layout.layout_order_type_filter, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutOrderTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the returned root itself.
        return ViewDataBinding.<LayoutOrderTypeFilterBinding>inflateInternal(inflater, R.layout.layout_order_type_filter, null, false, component);
    }

    /**
     * Binds an existing view of layout_order_type_filter and casts the result to this type.
     */
    public static LayoutOrderTypeFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOrderTypeFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutOrderTypeFilterBinding)bind(component, view, R.layout.layout_order_type_filter);
    }
}
