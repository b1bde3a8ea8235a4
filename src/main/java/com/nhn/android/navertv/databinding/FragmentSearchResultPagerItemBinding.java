/*
 * Declares the views and bindable state of one search result pager page. The views are three
 * RecyclerViews with their titles and the not-found text and line. The state is the load-complete
 * flags, hasMore, the two popular lists, two item decorations and the search type. The constructor
 * only stores the views that a subclass resolves from the inflated layout. The setters are left
 * abstract for that subclass, while the getters return the stored fields directly. The static bind
 * and inflate methods tie instances to the fragment_search_result_pager_item layout through
 * ViewDataBinding.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.decoration.SearchResultVerticalItemDecoration;

import java.util.List;

public abstract class FragmentSearchResultPagerItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView popularBroadcastRecycler;
    @NonNull
    public final TextView popularBroadcastTitle;
    @NonNull
    public final RecyclerView popularMovieRecycler;
    @NonNull
    public final TextView popularMovieTitle;
    @NonNull
    public final RecyclerView searchResultList;
    @NonNull
    public final TextView searchResultNotFound;
    @NonNull
    public final View searchResultNotFoundBottomLine;
    @NonNull
    public final ConstraintLayout viewPagerContainer;

    @Bindable
    protected boolean mHasMore;

    @Bindable
    protected HorizontalItemDecoration mHorizontalItemDecoration;

    @Bindable
    protected boolean mIsPopularBroadcastListLoadComplete;

    @Bindable
    protected boolean mIsPopularMovieListLoadComplete;

    @Bindable
    protected boolean mIsSearchResultLoadComplete;

    @Bindable
    protected List mPopularBroadcastList;

    @Bindable
    protected List mPopularMovieList;

    @Bindable
    protected SearchResultVerticalItemDecoration mSearchResultVerticalItemDecoration;

    @Bindable
    protected SearchType mSearchType;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the view
     * references are stored as given and never reassigned.
     */
    protected FragmentSearchResultPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView popularBroadcastRecycler, TextView popularBroadcastTitle,
        RecyclerView popularMovieRecycler, TextView popularMovieTitle,
        RecyclerView searchResultList, TextView searchResultNotFound,
        View searchResultNotFoundBottomLine, ConstraintLayout viewPagerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popularBroadcastRecycler = popularBroadcastRecycler;
        this.popularBroadcastTitle = popularBroadcastTitle;
        this.popularMovieRecycler = popularMovieRecycler;
        this.popularMovieTitle = popularMovieTitle;
        this.searchResultList = searchResultList;
        this.searchResultNotFound = searchResultNotFound;
        this.searchResultNotFoundBottomLine = searchResultNotFoundBottomLine;
        this.viewPagerContainer = viewPagerContainer;
    }

    /**
     * Every setter is abstract, so the implementation can pair the stored value with its own dirty
     * bit and rebind request.
     */
    public abstract void setHasMore(boolean hasMore);

    public abstract void setHorizontalItemDecoration(
        @Nullable HorizontalItemDecoration horizontalItemDecoration);

    public abstract void setIsPopularBroadcastListLoadComplete(
        boolean isPopularBroadcastListLoadComplete);

    public abstract void setIsPopularMovieListLoadComplete(boolean isPopularMovieListLoadComplete);

    public abstract void setIsSearchResultLoadComplete(boolean isSearchResultLoadComplete);

    public abstract void setPopularBroadcastList(@Nullable List popularBroadcastList);

    public abstract void setPopularMovieList(@Nullable List popularMovieList);

    public abstract void setSearchResultVerticalItemDecoration(
        @Nullable SearchResultVerticalItemDecoration searchResultVerticalItemDecoration);

    public abstract void setSearchType(@Nullable SearchType searchType);

    /**
     * Getters return the fields as last set, even when executeBindings has not yet applied them to
     * the views.
     */
    public boolean getHasMore() {
        return mHasMore;
    }

    @Nullable
    public HorizontalItemDecoration getHorizontalItemDecoration() {
        return mHorizontalItemDecoration;
    }

    public boolean getIsPopularBroadcastListLoadComplete() {
        return mIsPopularBroadcastListLoadComplete;
    }

    public boolean getIsPopularMovieListLoadComplete() {
        return mIsPopularMovieListLoadComplete;
    }

    public boolean getIsSearchResultLoadComplete() {
        return mIsSearchResultLoadComplete;
    }

    @Nullable
    public List getPopularBroadcastList() {
        return mPopularBroadcastList;
    }

    @Nullable
    public List getPopularMovieList() {
        return mPopularMovieList;
    }

    @Nullable
    public SearchResultVerticalItemDecoration getSearchResultVerticalItemDecoration() {
        return mSearchResultVerticalItemDecoration;
    }

    @Nullable
    public SearchType getSearchType() {
        return mSearchType;
    }

    /**
     * Binds an already inflated root of fragment_search_result_pager_item using the application's
     * default DataBindingComponent.
     */
    public static FragmentSearchResultPagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchResultPagerItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentSearchResultPagerItemBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_result_pager_item);
    }

    @NonNull
    public static FragmentSearchResultPagerItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchResultPagerItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates with no parent, because the overload it calls passes a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultPagerItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding in a single call.
        return (FragmentSearchResultPagerItemBinding) inflateInternal(inflater, R.layout.fragment_search_result_pager_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultPagerItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout attributes are not turned into LayoutParams, so
        // the caller must attach and size the view itself.
        return (FragmentSearchResultPagerItemBinding) inflateInternal(inflater, R.layout.fragment_search_result_pager_item, null, false, component);
    }
}
