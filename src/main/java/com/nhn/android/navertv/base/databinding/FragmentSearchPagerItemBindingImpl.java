/*
 * Binds a search pager item layout to three variables: an item decoration, a media type and a
 * popular item list. Each setter stores its value, sets one bit in mDirtyFlags, notifies listeners
 * and requests a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values to the views. The constructor resolves the views through mapBindings, clears
 * their tags and calls invalidateAll, so the first pass writes everything. mDirtyFlags is shared
 * between setters and the binding pass, and every read or write of it after construction happens
 * inside synchronized(this).
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchPagerItemBindingImpl extends FragmentSearchPagerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no expressions to slots 3, 4 and 5 of the bindings
        // array. Slots 0 to 2 hold the views that do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.root_container, 4);
        sViewsWithIds.put(R.id.search_category_list_layer, 5);
    }

    public FragmentSearchPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers the three expression views plus the three id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can return
        // false. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.SearchCategoryListView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, so the views keep no leftover
        // tag values.
        this.popularMediaItemList.setTag(null);
        this.popularMediaText.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // The pending bit 0x8 lies in each mask used by executeBindings (0xa, 0x9 and 0xc), so the
        // first pass sets the title, the decoration and the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone already forces every block in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones start value before invalidateAll runs.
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
        // Dispatches on the BR id and returns false for an id this layout does not declare. A
        // value of the wrong type fails with a ClassCastException in the cast.
        if (BR.horizontalItemDecoration == variableId) {
            setHorizontalItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.mediaType == variableId) {
            setMediaType((com.nhn.android.navertv.base.constants.MediaType) variable);
        }
        else if (BR.popularItemList == variableId) {
            setPopularItemList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHorizontalItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration horizontalItemDecoration) {
        this.mHorizontalItemDecoration = horizontalItemDecoration;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x9, so a later pass reapplies just the decoration.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.horizontalItemDecoration);
        super.requestRebind();
    }
    @Override
    public void setMediaType(@Nullable com.nhn.android.navertv.base.constants.MediaType mediaType) {
        this.mMediaType = mediaType;
        synchronized(this) {
            // Bit 0x2 matches mask 0xa, which recomputes and sets the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mediaType);
        super.requestRebind();
    }
    @Override
    public void setPopularItemList(@Nullable java.util.List popularItemList) {
        this.mPopularItemList = popularItemList;
        synchronized(this) {
            // Bit 0x4 matches mask 0xc, which rebinds the list and the visibility of both the list
            // and the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.popularItemList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field callbacks never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.ItemDecoration horizontalItemDecoration = mHorizontalItemDecoration;
        com.nhn.android.navertv.base.constants.MediaType mediaType = mMediaType;
        java.util.List popularItemList = mPopularItemList;
        java.lang.String popularMediaTextMediaTypeMoviePopularMediaTextAndroidStringPopularMoviePopularMediaTextAndroidStringPopularBroadcast = null;
        boolean mediaTypeMediaTypeMovie = false;

        // Example: after only setMediaType, dirtyFlags is 0x2. Then 0x2 & 0xa is nonzero, so the
        // title is rebuilt, while 0x2 & 0x9 and 0x2 & 0xc are zero, so the list is untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null mediaType compares unequal to MOVIE in the ternary below, so it gets the
            // popular_broadcast string.
            if (mediaType != null) {
                // read mediaType == MediaType.MOVIE
                mediaTypeMediaTypeMovie = (mediaType == com.nhn.android.navertv.base.constants.MediaType.MOVIE);
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (mediaTypeMediaTypeMovie) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read mediaType == MediaType.MOVIE ? @string/popular_movie : @string/popular_broadcast
                popularMediaTextMediaTypeMoviePopularMediaTextAndroidStringPopularMoviePopularMediaTextAndroidStringPopularBroadcast = ((mediaType) == (com.nhn.android.navertv.base.constants.MediaType.MOVIE)) ? (popularMediaText.getResources().getString(R.string.popular_movie)) : (popularMediaText.getResources().getString(R.string.popular_broadcast));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The decoration goes to the same RecyclerView that receives the list below.
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemDecoration(this.popularMediaItemList, horizontalItemDecoration);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // One list drives the adapter data and the visibility of both the list and its title,
            // so the two views show or hide together.
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.popularMediaItemList, popularItemList);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.popularMediaItemList, popularItemList);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.popularMediaText, popularItemList);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs under the same 0xa mask that computed the string, so the text is never set from
            // the null initial value unless that branch ran.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popularMediaText, popularMediaTextMediaTypeMoviePopularMediaTextAndroidStringPopularMoviePopularMediaTextAndroidStringPopularBroadcast);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): horizontalItemDecoration
        flag 1 (0x2L): mediaType
        flag 2 (0x4L): popularItemList
        flag 3 (0x8L): null
        flag 4 (0x10L): MediaType.MOVIE ? @string/popular_movie : @string/popular_broadcast
        flag 5 (0x20L): MediaType.MOVIE ? @string/popular_movie : @string/popular_broadcast
    flag mapping end*/
}
