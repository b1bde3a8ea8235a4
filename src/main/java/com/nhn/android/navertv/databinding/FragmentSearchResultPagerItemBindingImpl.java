/*
 * Implements the pager page binding with one dirty bit per bindable value plus 0x200 for a full
 * rebind. Each setter stores its value, ORs its bit under the instance lock, fires a property
 * change and requests a rebind, and setVariable routes id-based assignments to these setters.
 * executeBindings takes and clears the bits, then tests one mask per group of views. Each mask
 * joins the inputs that group depends on with 0x200, and a match pushes decorations, list contents
 * and visibility through CommonBindingAdapter and SearchResultBindingAdapter. The two popular
 * sections share the searchType, hasMore and search-result-complete inputs, but each has its own
 * list and load-complete flag.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.ui.databinder.SearchResultBindingAdapter;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.decoration.SearchResultVerticalItemDecoration;

import java.util.List;

public class FragmentSearchResultPagerItemBindingImpl extends FragmentSearchResultPagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the not-found text and its bottom line are found by id, at slots 6 and 7; slots 0
        // to 5 come from layout tags.
        sViewsWithIds.put(R.id.search_result_not_found, 6);
        sViewsWithIds.put(R.id.search_result_not_found_bottom_line, 7);
    }

    public FragmentSearchResultPagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 is the container, 1 the search result list, 2 and 3 the movie title
        // and recycler, 4 and 5 the broadcast title and recycler, and 6 and 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultPagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[0]
        );
        // Clears the locating tags on the six tag-located views, then links the root to this
        // binding.
        this.popularBroadcastRecycler.setTag(null);
        this.popularBroadcastTitle.setTag(null);
        this.popularMovieRecycler.setTag(null);
        this.popularMovieTitle.setTag(null);
        this.searchResultList.setTag(null);
        this.viewPagerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is the full-rebind bit: every mask in executeBindings includes it, and it is
            // the only bit that resets the result list's item animator.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Boolean values are unboxed through the cast, so null for ids 98, 99, 67 or 105 throws
        // NullPointerException; an unknown id returns false.
        boolean variableSet = true;
        if (179 == variableId) {
            setSearchResultVerticalItemDecoration((SearchResultVerticalItemDecoration) variable);
        }
        else if (180 == variableId) {
            setSearchType((SearchType) variable);
        }
        else if (143 == variableId) {
            setPopularMovieList((List) variable);
        }
        else if (74 == variableId) {
            setHorizontalItemDecoration((HorizontalItemDecoration) variable);
        }
        else if (98 == variableId) {
            setIsPopularBroadcastListLoadComplete((Boolean) variable);
        }
        else if (99 == variableId) {
            setIsPopularMovieListLoadComplete((Boolean) variable);
        }
        else if (141 == variableId) {
            setPopularBroadcastList((List) variable);
        }
        else if (67 == variableId) {
            setHasMore((Boolean) variable);
        }
        else if (105 == variableId) {
            setIsSearchResultLoadComplete((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits used by executeBindings: 0x1 vertical decoration, 0x2 search type, 0x4 movie list, 0x8
     * horizontal decoration, 0x10 broadcast load complete, 0x20 movie load complete, 0x40
     * broadcast list, 0x80 hasMore, 0x100 search result load complete.
     */
    @Override
    public void setHasMore(boolean HasMore) {
        this.mHasMore = HasMore;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setHorizontalItemDecoration(@Nullable HorizontalItemDecoration HorizontalItemDecoration) {
        this.mHorizontalItemDecoration = HorizontalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setIsPopularBroadcastListLoadComplete(boolean IsPopularBroadcastListLoadComplete) {
        this.mIsPopularBroadcastListLoadComplete = IsPopularBroadcastListLoadComplete;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setIsPopularMovieListLoadComplete(boolean IsPopularMovieListLoadComplete) {
        this.mIsPopularMovieListLoadComplete = IsPopularMovieListLoadComplete;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setIsSearchResultLoadComplete(boolean IsSearchResultLoadComplete) {
        this.mIsSearchResultLoadComplete = IsSearchResultLoadComplete;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setPopularBroadcastList(@Nullable List PopularBroadcastList) {
        this.mPopularBroadcastList = PopularBroadcastList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setPopularMovieList(@Nullable List PopularMovieList) {
        this.mPopularMovieList = PopularMovieList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setSearchResultVerticalItemDecoration(@Nullable SearchResultVerticalItemDecoration SearchResultVerticalItemDecoration) {
        this.mSearchResultVerticalItemDecoration = SearchResultVerticalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setSearchType(@Nullable com.nhn.android.navertv.constants.SearchType SearchType) {
        this.mSearchType = SearchType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter racing this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every adapter call in this pass sees the same
        // values.
        SearchResultVerticalItemDecoration searchResultVerticalItemDecoration = mSearchResultVerticalItemDecoration;
        SearchType searchType = mSearchType;
        List popularMovieList = mPopularMovieList;
        HorizontalItemDecoration horizontalItemDecoration = mHorizontalItemDecoration;
        boolean isPopularBroadcastListLoadComplete = mIsPopularBroadcastListLoadComplete;
        boolean isPopularMovieListLoadComplete = mIsPopularMovieListLoadComplete;
        List popularBroadcastList = mPopularBroadcastList;
        boolean hasMore = mHasMore;
        boolean isSearchResultLoadComplete = mIsSearchResultLoadComplete;

        // 0x208 is 0x200 | horizontal decoration 0x8, and both popular recyclers share that one
        // decoration.
        if (((0x208L & dirtyFlags) != 0)) {
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.popularBroadcastRecycler, horizontalItemDecoration);
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.popularMovieRecycler, horizontalItemDecoration);
        }
        // 0x240 is 0x200 | broadcast list 0x40; setting only the movie list (0x4) leaves this
        // recycler untouched.
        if (((0x240L & dirtyFlags) != 0)) {
            CommonBindingAdapter.setBaseRecyclerView(this.popularBroadcastRecycler, popularBroadcastList);
        }
        // 0x392 is 0x200 | search result complete 0x100 | hasMore 0x80 | broadcast complete 0x10 |
        // search type 0x2. Example: setHasMore alone gives 0x80, and 0x80 & 0x392 = 0x80, so both
        // broadcast views recompute visibility, while bit 0x20 alone would not match.
        if ((dirtyFlags & 0x392L) != 0) {
                SearchResultBindingAdapter.setPopularListVisibility(this.popularBroadcastRecycler, searchType, MediaType.BROADCASTING, isPopularBroadcastListLoadComplete, isSearchResultLoadComplete, hasMore);
                SearchResultBindingAdapter.setPopularListVisibility(this.popularBroadcastTitle, searchType, MediaType.BROADCASTING, isPopularBroadcastListLoadComplete, isSearchResultLoadComplete, hasMore);
        }
        if (((0x204L & dirtyFlags) != 0)) {
            CommonBindingAdapter.setBaseRecyclerView(this.popularMovieRecycler, popularMovieList);
        }
        // 0x3a2 differs from 0x392 only by using movie complete 0x20 in place of broadcast
        // complete 0x10, so each section reacts to its own load flag.
        if ((dirtyFlags & 0x3a2L) != 0) {
                SearchResultBindingAdapter.setPopularListVisibility(this.popularMovieRecycler, searchType, MediaType.MOVIE, isPopularMovieListLoadComplete, isSearchResultLoadComplete, hasMore);
                SearchResultBindingAdapter.setPopularListVisibility(this.popularMovieTitle, searchType, MediaType.MOVIE, isPopularMovieListLoadComplete, isSearchResultLoadComplete, hasMore);
        }
        // Runs only when 0x200 is set, which only invalidateAll does, so later setter calls never
        // touch the animator.
        if (((dirtyFlags & 0x200L) != 0)) {
            CommonBindingAdapter.setRecyclerViewItemAnimator(this.searchResultList, null);
        }
        // 0x201 is 0x200 | vertical decoration 0x1, applied only to the search result list.
        if (((0x201L & dirtyFlags) != 0)) {
            CommonBindingAdapter.setRecyclerViewItemDecoration(this.searchResultList, searchResultVerticalItemDecoration);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    /**
     * All ones until the constructor's invalidateAll replaces the value with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
