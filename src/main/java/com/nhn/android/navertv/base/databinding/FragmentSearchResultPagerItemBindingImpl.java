/*
 * Binds nine layout variables of a search result pager page to its views. Each setter stores a
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears
 * those bits under the object lock and pushes only the affected values into the RecyclerViews and
 * titles through CommonBindingAdapter and SearchResultBindingAdapter. Bit 0x200 stands for a full
 * refresh: invalidateAll sets it, and every mask in executeBindings includes it, so the first pass
 * after construction applies every value. The popular broadcast and movie sections share
 * searchType, hasMore and isSearchResultLoadComplete, so a change to any of those refreshes the
 * visibility of both sections.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.base.ui.databinder.SearchResultBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tracks no observable fields: the super call passes 0 local fields and onFieldChange always
 * returns false, so views change only through the setters below.
 */
public class FragmentSearchResultPagerItemBindingImpl extends FragmentSearchResultPagerItemBinding {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bound expressions, each with its slot in the bindings
        // array; they take slots 6 to 8, after the bound views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_result_not_found, 6);
        sViewsWithIds.put(R.id.request_contents_update_button, 7);
        sViewsWithIds.put(R.id.search_result_not_found_bottom_line, 8);
    }

    public FragmentSearchResultPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into an array of 9 slots, which must cover the
        // highest index used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor, since a slot is cast to the type
        // the parent expects; for example slot 7, request_contents_update_button, becomes a
        // TextView and slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // mapBindings has already located these bound views, so their tags are reset to null.
        this.popularBroadcastRecycler.setTag(null);
        this.popularBroadcastTitle.setTag(null);
        this.popularMovieRecycler.setTag(null);
        this.popularMovieTitle.setTag(null);
        this.searchResultList.setTag(null);
        this.viewPagerContainer.setTag(null);
        // Associates this binding with the root view so later lookups from that view find it.
        setRootTag(root);
        // Schedules the first full pass so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone is enough because every mask in
                // executeBindings tests it, so any earlier bits become redundant.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use for mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.searchResultVerticalItemDecoration == variableId) {
            setSearchResultVerticalItemDecoration((com.nhn.android.navertv.base.ui.decoration.SearchResultVerticalItemDecoration) variable);
        }
        else if (BR.searchType == variableId) {
            setSearchType((com.nhn.android.navertv.base.constants.SearchType) variable);
        }
        else if (BR.popularMovieList == variableId) {
            setPopularMovieList((java.util.List) variable);
        }
        else if (BR.horizontalItemDecoration == variableId) {
            setHorizontalItemDecoration((com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration) variable);
        }
        else if (BR.isPopularBroadcastListLoadComplete == variableId) {
            setIsPopularBroadcastListLoadComplete((java.lang.Boolean) variable);
        }
        else if (BR.isPopularMovieListLoadComplete == variableId) {
            setIsPopularMovieListLoadComplete((java.lang.Boolean) variable);
        }
        else if (BR.popularBroadcastList == variableId) {
            setPopularBroadcastList((java.util.List) variable);
        }
        else if (BR.hasMore == variableId) {
            setHasMore((java.lang.Boolean) variable);
        }
        else if (BR.isSearchResultLoadComplete == variableId) {
            setIsSearchResultLoadComplete((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchResultVerticalItemDecoration(@Nullable com.nhn.android.navertv.base.ui.decoration.SearchResultVerticalItemDecoration SearchResultVerticalItemDecoration) {
        // Every setter follows this order: store the field, set its bit under the lock, notify
        // listeners, then request a rebind. Bit 0x1 reaches only the searchResultList decoration,
        // through mask 0x201.
        this.mSearchResultVerticalItemDecoration = SearchResultVerticalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchResultVerticalItemDecoration);
        super.requestRebind();
    }
    @Override
    public void setSearchType(@Nullable com.nhn.android.navertv.base.constants.SearchType SearchType) {
        // Bit 0x2 is in both visibility masks, 0x392 and 0x3a2, so a new search type re-evaluates
        // visibility for all four popular-section views.
        this.mSearchType = SearchType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchType);
        super.requestRebind();
    }
    @Override
    public void setPopularMovieList(@Nullable java.util.List PopularMovieList) {
        // Bit 0x4 only reloads popularMovieRecycler's items; it does not touch visibility.
        this.mPopularMovieList = PopularMovieList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.popularMovieList);
        super.requestRebind();
    }
    @Override
    public void setHorizontalItemDecoration(@Nullable com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration HorizontalItemDecoration) {
        // Bit 0x8 reapplies the same decoration to both popular recyclers.
        this.mHorizontalItemDecoration = HorizontalItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.horizontalItemDecoration);
        super.requestRebind();
    }
    @Override
    public void setIsPopularBroadcastListLoadComplete(boolean IsPopularBroadcastListLoadComplete) {
        // Bit 0x10 is only in 0x392, so it affects the broadcast section and not the movie
        // section.
        this.mIsPopularBroadcastListLoadComplete = IsPopularBroadcastListLoadComplete;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isPopularBroadcastListLoadComplete);
        super.requestRebind();
    }
    @Override
    public void setIsPopularMovieListLoadComplete(boolean IsPopularMovieListLoadComplete) {
        this.mIsPopularMovieListLoadComplete = IsPopularMovieListLoadComplete;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isPopularMovieListLoadComplete);
        super.requestRebind();
    }
    @Override
    public void setPopularBroadcastList(@Nullable java.util.List PopularBroadcastList) {
        this.mPopularBroadcastList = PopularBroadcastList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.popularBroadcastList);
        super.requestRebind();
    }
    @Override
    public void setHasMore(boolean HasMore) {
        // Bit 0x80 is in both visibility masks, like searchType and isSearchResultLoadComplete.
        this.mHasMore = HasMore;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.hasMore);
        super.requestRebind();
    }
    @Override
    public void setIsSearchResultLoadComplete(boolean IsSearchResultLoadComplete) {
        this.mIsSearchResultLoadComplete = IsSearchResultLoadComplete;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isSearchResultLoadComplete);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags atomically. A setter that runs during the pass then sets
        // its bit afresh and triggers another pass, so its bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.ui.decoration.SearchResultVerticalItemDecoration searchResultVerticalItemDecoration = mSearchResultVerticalItemDecoration;
        com.nhn.android.navertv.base.constants.SearchType searchType = mSearchType;
        java.util.List popularMovieList = mPopularMovieList;
        com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration horizontalItemDecoration = mHorizontalItemDecoration;
        boolean isPopularBroadcastListLoadComplete = mIsPopularBroadcastListLoadComplete;
        boolean isPopularMovieListLoadComplete = mIsPopularMovieListLoadComplete;
        java.util.List popularBroadcastList = mPopularBroadcastList;
        boolean hasMore = mHasMore;
        boolean isSearchResultLoadComplete = mIsSearchResultLoadComplete;

        // 0x208 is 0x200 | 0x8. searchResultList takes its own decoration under mask 0x201
        // instead.
        if ((dirtyFlags & 0x208L) != 0) {
                CommonBindingAdapter.setRecyclerViewItemDecoration(this.popularBroadcastRecycler, horizontalItemDecoration);
                CommonBindingAdapter.setRecyclerViewItemDecoration(this.popularMovieRecycler, horizontalItemDecoration);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                CommonBindingAdapter.setBaseRecyclerView(this.popularBroadcastRecycler, popularBroadcastList);
        }
        // 0x392 is 0x200 | 0x100 | 0x80 | 0x10 | 0x2. After setHasMore, 0x80 & 0x392 = 0x80, so
        // broadcast visibility is recomputed; after setIsPopularMovieListLoadComplete, 0x20 &
        // 0x392 = 0, so it is skipped.
        if ((dirtyFlags & 0x392L) != 0) {
                SearchResultBindingAdapter.setPopularListVisibility(this.popularBroadcastRecycler, searchType, MediaType.BROADCASTING, isPopularBroadcastListLoadComplete, isSearchResultLoadComplete, hasMore);
                SearchResultBindingAdapter.setPopularListVisibility(this.popularBroadcastTitle, searchType, MediaType.BROADCASTING, isPopularBroadcastListLoadComplete, isSearchResultLoadComplete, hasMore);
        }
        if ((dirtyFlags & 0x204L) != 0) {
                CommonBindingAdapter.setBaseRecyclerView(this.popularMovieRecycler, popularMovieList);
        }
        // 0x3a2 has the same bits as 0x392 except 0x20, the movie load flag, in place of 0x10.
        if ((dirtyFlags & 0x3a2L) != 0) {
                SearchResultBindingAdapter.setPopularListVisibility(this.popularMovieRecycler, searchType, MediaType.MOVIE, isPopularMovieListLoadComplete, isSearchResultLoadComplete, hasMore);
                SearchResultBindingAdapter.setPopularListVisibility(this.popularMovieTitle, searchType, MediaType.MOVIE, isPopularMovieListLoadComplete, isSearchResultLoadComplete, hasMore);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // No variable feeds the item animator, so this runs only on a full refresh and
                // always passes null.
                CommonBindingAdapter.setRecyclerViewItemAnimator(this.searchResultList, null);
        }
        if ((dirtyFlags & 0x201L) != 0) {
                CommonBindingAdapter.setRecyclerViewItemDecoration(this.searchResultList, searchResultVerticalItemDecoration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchResultVerticalItemDecoration
        flag 1 (0x2L): searchType
        flag 2 (0x4L): popularMovieList
        flag 3 (0x8L): horizontalItemDecoration
        flag 4 (0x10L): isPopularBroadcastListLoadComplete
        flag 5 (0x20L): isPopularMovieListLoadComplete
        flag 6 (0x40L): popularBroadcastList
        flag 7 (0x80L): hasMore
        flag 8 (0x100L): isSearchResultLoadComplete
    flag mapping end*/
}
