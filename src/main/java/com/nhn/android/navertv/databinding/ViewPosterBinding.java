/*
 * Holds references to three views of view_poster: a Fresco SimpleDraweeView for the image, an
 * ImageView named posterBadge and a plain View named dimmedCover. Static factories inflate that
 * layout or bind an existing view, and every one resolves through ViewDataBinding.inflateInternal
 * or bind using R.layout.view_poster. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

public abstract class ViewPosterBinding extends ViewDataBinding {

    @NonNull
    public final View dimmedCover;

    @NonNull
    public final ImageView posterBadge;

    @NonNull
    public final SimpleDraweeView posterDraweeView;

    /**
     * Argument order here differs from the subclass's bindings indexes. dimmedCover comes first
     * here but is bindings[2] there, so reordering either side would swap the views.
     */
    protected ViewPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dimmedCover, ImageView posterBadge, SimpleDraweeView posterDraweeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dimmedCover = dimmedCover;
        this.posterBadge = posterBadge;
        this.posterDraweeView = posterDraweeView;
    }

    @NonNull
    public static ViewPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views join root; with false, root only lends layout
        // parameters.
        return (ViewPosterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_poster, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the result is detached and has no parent layout parameters.
        return (ViewPosterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_poster, null, false, component);
    }

    public static ViewPosterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPosterBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must belong to view_poster, because the layout id picks the binding
        // class.
        return (ViewPosterBinding)bind(component, view, R.layout.view_poster);
    }
}
