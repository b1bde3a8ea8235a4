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
 * Paid-rental ranking screen: only the root (no caller reads a view).
 */
public abstract class FragmentTvodRankingListBinding extends ViewDataBinding {

    protected FragmentTvodRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentTvodRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTvodRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTvodRankingListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTvodRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTvodRankingListBinding>inflateInternal(inflater, R.layout.fragment_tvod_ranking_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTvodRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTvodRankingListBinding>inflateInternal(inflater, R.layout.fragment_tvod_ranking_list, null, false, component);
    }

    @Deprecated
    public static FragmentTvodRankingListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTvodRankingListBinding)bind(component, view, R.layout.fragment_tvod_ranking_list);
    }
}
