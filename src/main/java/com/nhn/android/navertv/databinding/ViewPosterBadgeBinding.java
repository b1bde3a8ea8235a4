/*
 * Gives typed access to badgeTextView, the only view of view_poster_badge, plus static factories
 * that inflate that layout or bind a view that is already inflated. Every path reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.view_poster_badge. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewPosterBadgeBinding extends ViewDataBinding {

    @NonNull
    public final TextView badgeTextView;

    /**
     * The subclass passes badgeTextView, which in this layout is also the root view.
     */
    protected ViewPosterBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView badgeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeTextView = badgeTextView;
    }

    @NonNull
    public static ViewPosterBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPosterBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the returned view is
        // not added to it.
        return (ViewPosterBadgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_poster_badge, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPosterBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPosterBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the TextView comes back detached.
        return (ViewPosterBadgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_poster_badge, null, false, component);
    }

    public static ViewPosterBadgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPosterBadgeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be a view_poster_badge root, because that layout id determines the binding
        // type returned.
        return (ViewPosterBadgeBinding)bind(component, view, R.layout.view_poster_badge);
    }
}
