/*
 * Gives typed access to the card_svod_watch_history layout, which carries a single RecyclerView
 * for the watch history. An instance is obtained by inflating the layout or by wrapping an
 * existing root view. The non-deprecated factory methods add DataBindingUtil's default component
 * before forwarding. The deprecated ones pass the layout id to ViewDataBinding, which builds the
 * concrete subclass.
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
 * Card of the watch history list (SvodWatchHistoryCardViewHolder).
 */
public abstract class CardSvodWatchHistoryBinding extends ViewDataBinding {
    /**
     * View found under R.id.watch_history_recycler_view; the binding only holds it, so the caller
     * supplies the adapter and layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView watchHistoryRecyclerView;

    /**
     * The subclass resolves the list before calling; _localFieldCount sets how many observable
     * fields the base class makes room for.
     */
    protected CardSvodWatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView watchHistoryRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.watchHistoryRecyclerView = watchHistoryRecyclerView;
    }

    @NonNull
    public static CardSvodWatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the registered default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSvodWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the overload that has no parent view and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CardSvodWatchHistoryBinding bind(@NonNull View view) {
        // For a view that is already inflated: the binding class is chosen by the layout id, so
        // the view must be the root of card_svod_watch_history.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardSvodWatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated card is added to root, but the binding still refers
        // to the card's own root, not to root.
        return ViewDataBinding.<CardSvodWatchHistoryBinding>inflateInternal(inflater, R.layout.card_svod_watch_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardSvodWatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means LayoutInflater discards the root element's layout_ attributes.
        return ViewDataBinding.<CardSvodWatchHistoryBinding>inflateInternal(inflater, R.layout.card_svod_watch_history, null, false, component);
    }

    @Deprecated
    public static CardSvodWatchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardSvodWatchHistoryBinding)bind(component, view, R.layout.card_svod_watch_history);
    }
}
