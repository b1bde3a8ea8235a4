/*
 * Gives typed access to the card_svod_ranking layout, exposing its title view and its ranking
 * RecyclerView. An instance comes either from inflating that layout or from wrapping an existing
 * root. The short factory methods add DataBindingUtil's default component and pass to deprecated
 * overloads. Those overloads hand R.layout.card_svod_ranking to ViewDataBinding, which creates the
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
 * Card of the membership ranking list with its "more" title (SvodRankingCardViewHolder).
 */
public abstract class CardSvodRankingBinding extends ViewDataBinding {
    /**
     * Title view found under R.id.more_title_view; its type is checked by a cast when the subclass
     * is constructed.
     */
    @NonNull
    public final com.nhn.android.navertv.base.ui.view.MoreTitleView moreTitleView;
    /**
     * List view found under R.id.svod_ranking_list_recycler_view; this binding holds only the
     * view, so any adapter must be set by the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView svodRankingListRecyclerView;

    /**
     * The view arguments arrive already resolved and in a fixed order, title view first and list
     * second; since the two have different types, a swap would fail to compile.
     */
    protected CardSvodRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nhn.android.navertv.base.ui.view.MoreTitleView moreTitleView
        , androidx.recyclerview.widget.RecyclerView svodRankingListRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreTitleView = moreTitleView;
        this.svodRankingListRecyclerView = svodRankingListRecyclerView;
    }

    @NonNull
    public static CardSvodRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes along whatever default component is registered, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSvodRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload that uses no parent and no attach, so the caller decides later
        // where the returned root goes.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CardSvodRankingBinding bind(@NonNull View view) {
        // Resolves the binding from the layout id for a view that is already inflated; that view
        // must be the root of card_svod_ranking.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardSvodRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root, and the returned binding
        // still refers to the card's own root.
        return ViewDataBinding.<CardSvodRankingBinding>inflateInternal(inflater, R.layout.card_svod_ranking, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardSvodRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are dropped by LayoutInflater, so size and
        // margins come from whatever parent the view is added to later.
        return ViewDataBinding.<CardSvodRankingBinding>inflateInternal(inflater, R.layout.card_svod_ranking, null, false, component);
    }

    @Deprecated
    public static CardSvodRankingBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardSvodRankingBinding)bind(component, view, R.layout.card_svod_ranking);
    }
}
