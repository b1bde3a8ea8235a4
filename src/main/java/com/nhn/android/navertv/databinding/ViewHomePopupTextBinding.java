/*
 * Abstract binding for the home popup text layout: it holds the layout's ConstraintLayout
 * container and its three TextViews, and offers static bind and inflate entry points. Each
 * overload that takes no component fetches DataBindingUtil's default component and passes it to
 * the overload that does. That overload hands the work to ViewDataBinding.bind or inflateInternal
 * with R.layout.view_home_popup_text and casts the result. A subclass fills the view fields
 * through the protected constructor.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewHomePopupTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final ConstraintLayout homePopupText;
    @NonNull
    public final TextView showDetail;
    @NonNull
    public final TextView title;

    @Deprecated
    public static ViewHomePopupTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast only holds when the view was inflated from R.layout.view_home_popup_text, so
        // the binding looked up for it is of this type.
        return (ViewHomePopupTextBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_home_popup_text);
    }

    @NonNull
    public static ViewHomePopupTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomePopupTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false means the inflated root is not attached to anything and
        // gets no layout params from a parent.
        return (ViewHomePopupTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_home_popup_text, null, false, bindingComponent);
    }

    public static ViewHomePopupTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHomePopupTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomePopupTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ViewHomePopupTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_home_popup_text, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * The subclass passes views it has already found in the inflated tree; localFieldCount goes to
     * the superclass unchanged.
     */
    protected ViewHomePopupTextBinding(Object bindingComponent, View view, int localFieldCount, TextView description, ConstraintLayout homePopupText, TextView showDetail, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.description = description;
        this.homePopupText = homePopupText;
        this.showDetail = showDetail;
        this.title = title;
    }
}
