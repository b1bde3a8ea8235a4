/*
 * Binds the view_more_title layout and exposes its more icon, title text and title image as final
 * fields, so callers reach them without lookups. Each static bind and inflate overload ends in a
 * ViewDataBinding helper called with R.layout.view_more_title. The overloads without a component
 * argument first fetch DataBindingUtil's default component, which may be null, and then delegate
 * to the overload that takes one.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

public abstract class ViewMoreTitleBinding extends ViewDataBinding {

    @NonNull
    public final View moreIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final SimpleDraweeView titleImage;

    /**
     * Only subclasses call this, after the child views have been located; the three views are
     * assigned once and stay fixed for the binding's lifetime.
     */
    protected ViewMoreTitleBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, View moreIcon, TextView title, SimpleDraweeView titleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreIcon = moreIcon;
        this.title = title;
        this.titleImage = titleImage;
    }


    public static ViewMoreTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ViewMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ViewMoreTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists rather than inflating a new one, so the view must come
        // from the view_more_title layout named here.
        return (ViewMoreTitleBinding) ViewDataBinding.bind(component, view, R.layout.view_more_title);
    }

    @Deprecated
    @NonNull
    public static ViewMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, a non-null root supplies layout parameters even when
        // attachToRoot is false; when attachToRoot is true the view is also added to root.
        return (ViewMoreTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_more_title, root, attachToRoot, component);
    }


    @NonNull
    public static ViewMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMoreTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root has no parent and no
        // parent-derived layout parameters; the caller must add it to a hierarchy.
        return (ViewMoreTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_more_title, null, false, component);
    }
}
