/*
 * Binding for the fragment_top_ranking_pager_item layout that exposes no view fields and only
 * three bindable variables: a ranking product list, the recycler adapter for it and a vertical
 * item decoration. The getters read the protected fields, and the setters are abstract, so a
 * concrete subclass decides how new values reach the views. The inflate and bind factories all end
 * in ViewDataBinding with this layout id, and they fall back to DataBindingUtil's default
 * component when none is given.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.decoration.VerticalItemDecoration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 상단 랭킹 페이저 아이템 레이아웃 매핑 클래스
 */
public abstract class FragmentTopRankingPagerItemBinding extends ViewDataBinding {
    /**
     * Raw List with no element type, so this binding does not check the element type. Like the
     * other variables, it stays null until its setter is called.
     */
    @Bindable
    protected List mRankingProductList;
    /**
     * The adapter that the layout's expressions can use to show the ranking list.
     */
    @Bindable
    protected BaseRecyclerAdapter mRankingProductListAdapter;
    @Bindable
    protected VerticalItemDecoration mVerticalItemDecoration;

    /**
     * The constructor takes no view arguments because the layout exposes no views with ids as
     * fields.
     */
    protected FragmentTopRankingPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returns the last value stored in the field, or null if it has never been set.
     */
    @Nullable
    public List getRankingProductList() {
        return mRankingProductList;
    }

    @Nullable
    public BaseRecyclerAdapter getRankingProductListAdapter() {
        return mRankingProductListAdapter;
    }

    @Nullable
    public VerticalItemDecoration getVerticalItemDecoration() {
        return mVerticalItemDecoration;
    }

    /**
     * These setters are abstract, so the concrete binding controls how each new value is stored
     * and applied.
     */
    public abstract void setRankingProductList(@Nullable List rankingProductList);

    public abstract void setRankingProductListAdapter(@Nullable BaseRecyclerAdapter rankingProductListAdapter);

    public abstract void setVerticalItemDecoration(@Nullable VerticalItemDecoration verticalItemDecoration);

    @NonNull
    public static FragmentTopRankingPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with no parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopRankingPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTopRankingPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be non-null.
        return ViewDataBinding.<FragmentTopRankingPagerItemBinding>inflateInternal(inflater, R.layout.fragment_top_ranking_pager_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentTopRankingPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is detached from any parent.
        return ViewDataBinding.<FragmentTopRankingPagerItemBinding>inflateInternal(inflater, R.layout.fragment_top_ranking_pager_item, null, false, component);
    }

    public static FragmentTopRankingPagerItemBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTopRankingPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows ViewDataBinding.bind's general return type to this layout's binding.
        return (FragmentTopRankingPagerItemBinding) bind(component, view, R.layout.fragment_top_ranking_pager_item);
    }
}
