/*
 * Data-binding base for the fragment_tvod_ranking_list layout, exposing its tab layout, title bar
 * and pager as final view fields. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id, which builds the concrete subclass.
 * The constructor is protected, so callers obtain instances only through these static factories.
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
 * Paid-content ranking screen (TvodRankingListFragment): title, period tabs and their pager.
 */
public abstract class FragmentTvodRankingListBinding extends ViewDataBinding {
    @NonNull
    public final com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout tabLayout;
    @NonNull
    public final com.nhn.android.navertv.base.ui.view.TitleWithBackView titleWithBackView;
    @NonNull
    public final com.nhn.android.navertv.base.ui.view.FixedViewPager viewPager;

    /**
     * The three views arrive already resolved by the subclass; _localFieldCount is how many
     * observable fields that subclass watches, forwarded unchanged to ViewDataBinding.
     */
    protected FragmentTvodRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout tabLayout
        , com.nhn.android.navertv.base.ui.view.TitleWithBackView titleWithBackView
        , com.nhn.android.navertv.base.ui.view.FixedViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleWithBackView = titleWithBackView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentTvodRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Under LayoutInflater rules, attachToRoot true adds the inflated tree to root, and root
        // may be null only when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTvodRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so layout params declared on it are not resolved
        // against a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTvodRankingListBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from fragment_tvod_ranking_list instead of inflating
        // a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTvodRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here selects which binding class inflateInternal constructs.
        return ViewDataBinding.<FragmentTvodRankingListBinding>inflateInternal(inflater, R.layout.fragment_tvod_ranking_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTvodRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach return the tree detached, the same as the single-argument
        // inflate.
        return ViewDataBinding.<FragmentTvodRankingListBinding>inflateInternal(inflater, R.layout.fragment_tvod_ranking_list, null, false, component);
    }

    @Deprecated
    public static FragmentTvodRankingListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTvodRankingListBinding)bind(component, view, R.layout.fragment_tvod_ranking_list);
    }
}
