/*
 * Abstract binding for the activity_customer_inquiry layout, exposing its one
 * FragmentContainerView as a final field. The inflate overloads all end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the concrete subclass
 * registered for it. The bind overloads instead wrap a view that was already inflated from this
 * layout. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent(), so callers
 * rarely need the deprecated forms that take a component.
 */
package com.nhn.android.navertv.feature.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.nhn.android.navertv.feature.cs.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityCustomerInquiryBinding extends ViewDataBinding {
    /**
     * Holds the view with id fragment_container. It is assigned once in the constructor and never
     * reassigned, so it stays valid for the binding's whole life.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Called only by the subclass, which passes the view it found during mapping. _localFieldCount
     * is the number of observable fields to track, and the subclass passes 0.
     */
    protected ActivityCustomerInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_inquiry, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCustomerInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view comes back detached. Its
        // layout_ attributes are not turned into layout params until a caller adds it to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_inquiry, null, false, component);
    }

    public static ActivityCustomerInquiryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomerInquiryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning this layout's binding for the layout id passed
        // here.
        return (ActivityCustomerInquiryBinding)bind(component, view, R.layout.activity_customer_inquiry);
    }
}
