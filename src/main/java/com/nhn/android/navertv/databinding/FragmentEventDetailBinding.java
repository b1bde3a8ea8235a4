/*
 * Declares the abstract binding for the event detail layout. Its product list, cover, loading
 * indicator, root container and title views are public final fields, alongside one bindable item
 * decoration for the product list. A concrete subclass fills the fields through the protected
 * constructor and implements the decoration setter. Callers obtain an instance through inflate or
 * bind, which resolve the subclass from the layout id.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentEventDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView eventProductRecyclerView;

    @NonNull
    public final View foregroundCover;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final View titleBottomLineSeparator;

    @NonNull
    public final TitleWithBackView titleWithBackView;

    /**
     * Holds the last decoration stored by the setter's implementation and is null until one is
     * set. The getter returns it as stored.
     */
    @Bindable
    protected RecyclerView.ItemDecoration mEventProductItemDecoration;

    /**
     * Views arrive already located by the subclass, in parameter order; _localFieldCount passes
     * through to ViewDataBinding unchanged.
     */
    protected FragmentEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView eventProductRecyclerView, View foregroundCover, ProgressBar loadingIndicator,
        ConstraintLayout rootContainer, View titleBottomLineSeparator, TitleWithBackView titleWithBackView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventProductRecyclerView = eventProductRecyclerView;
        this.foregroundCover = foregroundCover;
        this.loadingIndicator = loadingIndicator;
        this.rootContainer = rootContainer;
        this.titleBottomLineSeparator = titleBottomLineSeparator;
        this.titleWithBackView = titleWithBackView;
    }

    /**
     * Abstract, so the concrete binding decides how the decoration is stored and applied; the
     * getter below reads mEventProductItemDecoration.
     */
    public abstract void setEventProductItemDecoration(@Nullable RecyclerView.ItemDecoration eventProductItemDecoration);
    @Nullable
    public RecyclerView.ItemDecoration getEventProductItemDecoration() {
        return mEventProductItemDecoration;
    }

    /**
     * Delegates to the deprecated overload with the globally set default component.
     */
    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing view tree of this layout instead of inflating one.
     */
    public static FragmentEventDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal picks the binding class from the layout id and attaches to root only when
     * attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEventDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so nothing is attached and no parent layout params apply.
        return (FragmentEventDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_detail, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentEventDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentEventDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_event_detail);
    }
}
