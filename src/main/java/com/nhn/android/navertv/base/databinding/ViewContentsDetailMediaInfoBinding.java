/*
 * Declares the fields and factory methods for the media-info layout: a CollapsedTextView and four
 * TextViews, each held in a public final field that the constructor sets once. Every inflate
 * overload ends in inflateInternal with R.layout.view_contents_detail_media_info. Every bind
 * overload ends in the base bind with that same layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and each result is cast to this abstract type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CollapsedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewContentsDetailMediaInfoBinding extends ViewDataBinding {

    @NonNull
    public final CollapsedTextView collapsedTextView;
    @NonNull
    public final TextView director;
    @NonNull
    public final TextView mainActor;
    @NonNull
    public final TextView mainActorLabel;
    @NonNull
    public final TextView mainDirectorLabel;

    /**
     * Receives views that a subclass has already found and cast. _localFieldCount goes to the base
     * class, and ViewContentsDetailMediaInfoBindingImpl passes 0.
     */
    protected ViewContentsDetailMediaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CollapsedTextView collapsedTextView, TextView director, TextView mainActor, TextView mainActorLabel, TextView mainDirectorLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsedTextView = collapsedTextView;
        this.director = director;
        this.mainActor = mainActor;
        this.mainActorLabel = mainActorLabel;
        this.mainDirectorLabel = mainDirectorLabel;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the caller adds
     * getRoot() to a parent itself.
     */
    @NonNull
    public static ViewContentsDetailMediaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewContentsDetailMediaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewContentsDetailMediaInfoBinding)inflateInternal(inflater, R.layout.view_contents_detail_media_info, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root view is left detached.
     */
    @NonNull
    public static ViewContentsDetailMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewContentsDetailMediaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewContentsDetailMediaInfoBinding)inflateInternal(inflater, R.layout.view_contents_detail_media_info, null, false, component);
    }

    /**
     * Binds a view that was already inflated. The cast holds only if the view came from
     * view_contents_detail_media_info.
     */
    public static ViewContentsDetailMediaInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewContentsDetailMediaInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewContentsDetailMediaInfoBinding)bind(component, view, R.layout.view_contents_detail_media_info);
    }
}
