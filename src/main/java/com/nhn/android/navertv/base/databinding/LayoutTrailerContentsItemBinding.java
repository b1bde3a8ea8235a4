/*
 * Abstract data binding for a trailer row that exposes duration text, thumbnail and title views,
 * which the concrete subclass supplies from the inflated layout. The short overloads pass
 * DataBindingUtil's default component to the deprecated component-taking ones. Those either
 * inflate layout_trailer_contents_item through inflateInternal or return the binding for an
 * existing view through the runtime's bind.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

/**
 * Trailer row of the contents screen (TrailerRecyclerViewAdapter).
 */
public abstract class LayoutTrailerContentsItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView durationView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView thumbnailView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The three views are stored as given; the non-null contract rests on the subclass passing
     * views it found in the layout.
     */
    protected LayoutTrailerContentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView durationView
        , com.facebook.drawee.view.SimpleDraweeView thumbnailView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationView = durationView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }

    @NonNull
    public static LayoutTrailerContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Leaves attaching to inflateInternal, so the returned binding refers to the row itself
        // even when root receives it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTrailerContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds or creates the binding for a view already inflated from this layout, using the default
     * component. It carries no NonNull annotation, unlike the inflate overloads.
     */
    public static LayoutTrailerContentsItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTrailerContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTrailerContentsItemBinding>inflateInternal(inflater, R.layout.layout_trailer_contents_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutTrailerContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so layout params declared on the row's root are not applied until a
        // container adds it.
        return ViewDataBinding.<LayoutTrailerContentsItemBinding>inflateInternal(inflater, R.layout.layout_trailer_contents_item, null, false, component);
    }

    @Deprecated
    public static LayoutTrailerContentsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the runtime select the concrete class, and the cast assumes that
        // class extends this one.
        return (LayoutTrailerContentsItemBinding)bind(component, view, R.layout.layout_trailer_contents_item);
    }
}
