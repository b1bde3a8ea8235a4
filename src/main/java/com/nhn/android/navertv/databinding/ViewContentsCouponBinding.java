/*
 * Exposes the views of the view_contents_coupon layout together with the isDownloadCouponReceived
 * flag the layout reads. The layout has two containers: one for a received download coupon with
 * icon, title, end date and description, and one for a usage coupon with icon and text. Instances
 * come from the inflate and bind overloads, which all resolve through ViewDataBinding with
 * R.layout.view_contents_coupon, using DataBindingUtil.getDefaultComponent() when no component is
 * passed. The flag is written by a subclass's implementation of the abstract setter and read back
 * through getIsDownloadCouponReceived, which gives false until it is first set.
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

public abstract class ViewContentsCouponBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout receivedDownloadCouponContainer;

    @NonNull
    public final View receivedDownloadCouponIcon;

    @NonNull
    public final TextView receivedDownloadCouponTitle;

    @NonNull
    public final TextView receivedDownloadCouponUsageEndDate;

    @NonNull
    public final TextView receivedDownloadCouponUseToDescription;

    @NonNull
    public final TextView usageCoupon;

    @NonNull
    public final ConstraintLayout usageCouponContainer;

    @NonNull
    public final View usageCouponIcon;

    @Bindable
    protected boolean mIsDownloadCouponReceived;

    protected ViewContentsCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout receivedDownloadCouponContainer, View receivedDownloadCouponIcon,
            TextView receivedDownloadCouponTitle, TextView receivedDownloadCouponUsageEndDate,
            TextView receivedDownloadCouponUseToDescription, TextView usageCoupon,
            ConstraintLayout usageCouponContainer, View usageCouponIcon) {
        // The local field count is passed straight to the base class, which sizes its field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.receivedDownloadCouponContainer = receivedDownloadCouponContainer;
        this.receivedDownloadCouponIcon = receivedDownloadCouponIcon;
        this.receivedDownloadCouponTitle = receivedDownloadCouponTitle;
        this.receivedDownloadCouponUsageEndDate = receivedDownloadCouponUsageEndDate;
        this.receivedDownloadCouponUseToDescription = receivedDownloadCouponUseToDescription;
        this.usageCoupon = usageCoupon;
        this.usageCouponContainer = usageCouponContainer;
        this.usageCouponIcon = usageCouponIcon;
    }

    /**
     * Declared here and implemented by the subclass, which is where any rebind after a change is
     * requested; this class only holds the field.
     */
    public abstract void setIsDownloadCouponReceived(boolean isDownloadCouponReceived);

    public boolean getIsDownloadCouponReceived() {
        return mIsDownloadCouponReceived;
    }

    @NonNull
    public static ViewContentsCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers that have no component of their own need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewContentsCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; with
        // false, root only supplies layout parameters.
        return ViewDataBinding.<ViewContentsCouponBinding>inflateInternal(inflater, R.layout.view_contents_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static ViewContentsCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewContentsCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is not attached and gets no container layout
        // parameters.
        return ViewDataBinding.<ViewContentsCouponBinding>inflateInternal(inflater, R.layout.view_contents_coupon, null, false, component);
    }

    public static ViewContentsCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewContentsCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_contents_coupon layout; the result is cast to this
        // type.
        return (ViewContentsCouponBinding)bind(component, view, R.layout.view_contents_coupon);
    }
}
