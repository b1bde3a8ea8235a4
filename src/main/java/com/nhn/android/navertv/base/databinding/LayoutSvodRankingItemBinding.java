/*
 * Declares the ranking row's five typed view handles and the static entry points that create or
 * find a binding through the data binding runtime; the concrete subclass fills the fields. The
 * overloads without a component look up DataBindingUtil's default component and pass it to the
 * component-taking versions. Those either inflate layout_svod_ranking_item through inflateInternal
 * or return the binding for an existing view through the runtime's bind. Every overload therefore
 * yields the same kind of object, and only the component differs.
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
 * Row of the membership ranking list (MembershipRankingRecyclerAdapter).
 */
public abstract class LayoutSvodRankingItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View rankingCaptionOrDubbingBadge;
    @NonNull
    public final android.view.View rankingExclusiveBadge;
    @NonNull
    public final android.widget.TextView rankingNumber;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView rankingPoster;
    @NonNull
    public final android.widget.TextView rankingTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The fields are
     * stored exactly as passed, so their non-null contract depends on the subclass handing in
     * views it actually found.
     */
    protected LayoutSvodRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View rankingCaptionOrDubbingBadge
        , android.view.View rankingExclusiveBadge
        , android.widget.TextView rankingNumber
        , com.facebook.drawee.view.SimpleDraweeView rankingPoster
        , android.widget.TextView rankingTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankingCaptionOrDubbingBadge = rankingCaptionOrDubbingBadge;
        this.rankingExclusiveBadge = rankingExclusiveBadge;
        this.rankingNumber = rankingNumber;
        this.rankingPoster = rankingPoster;
        this.rankingTitle = rankingTitle;
    }

    @NonNull
    public static LayoutSvodRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers that never set a custom
        // DataBindingComponent can use this form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSvodRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for a view already inflated from this layout. Unlike the inflate
     * overloads it carries no NonNull annotation.
     */
    public static LayoutSvodRankingItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSvodRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSvodRankingItemBinding>inflateInternal(inflater, R.layout.layout_svod_ranking_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSvodRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSvodRankingItemBinding>inflateInternal(inflater, R.layout.layout_svod_ranking_item, null, false, component);
    }

    @Deprecated
    public static LayoutSvodRankingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the runtime pick the matching binding class, and the cast assumes
        // that class extends this one.
        return (LayoutSvodRankingItemBinding)bind(component, view, R.layout.layout_svod_ranking_item);
    }
}
