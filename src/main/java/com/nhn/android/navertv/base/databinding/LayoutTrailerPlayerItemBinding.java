/*
 * Gives typed access to the trailer player item layout's duration label, thumbnail image and title
 * view, and creates or attaches that binding. Each overload without a component argument passes
 * DataBindingUtil's default component to its counterpart. Those counterparts hand this layout's id
 * to ViewDataBinding, which supplies the concrete binding. The bind pair does the same for a view
 * tree that has already been inflated.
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

public abstract class LayoutTrailerPlayerItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView durationView;

    @NonNull
    public final SimpleDraweeView thumbnailView;

    @NonNull
    public final TextView titleView;

    /**
     * Subclasses locate and cast the three views before calling this constructor, so the fields
     * are set once here and never change afterwards.
     */
    protected LayoutTrailerPlayerItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView durationView, SimpleDraweeView thumbnailView,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationView = durationView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }

    @NonNull
    public static LayoutTrailerPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTrailerPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root view is detached and the caller
        // must add it to a container itself.
        return ViewDataBinding.<LayoutTrailerPlayerItemBinding>inflateInternal(inflater, R.layout.layout_trailer_player_item, null, false, component);
    }

    public static LayoutTrailerPlayerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTrailerPlayerItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Resolves the binding through this layout's id; the cast narrows the general
        // ViewDataBinding result to this type.
        return (LayoutTrailerPlayerItemBinding)bind(component, view, R.layout.layout_trailer_player_item);
    }

    @NonNull
    public static LayoutTrailerPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTrailerPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return (LayoutTrailerPlayerItemBinding)inflateInternal(inflater,R.layout.layout_trailer_player_item, root, attachToRoot, component);
    }
}
