/*
 * Binds a media type and two lists onto a category layout that has several root views: a genre
 * header with its list, and a brand-or-channel header with its list. Each setter stores its value,
 * sets one dirty bit, notifies listeners and asks for a rebind. executeBindings later takes and
 * clears the bits under the lock, then touches only the views whose inputs changed. Bit 0x8, set
 * by invalidateAll, forces every group to refresh, which is why each mask includes it.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

public class ViewSearchCategoryListBindingSw600dpImpl extends ViewSearchCategoryListBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * every bound view carries a binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewSearchCategoryListBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots are filled by mapBindings from the tags on the root views, and the private
        // constructor then reads them by index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewSearchCategoryListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these views. The invalidateAll
        // call at the end queues the first full bind.
        this.brandChannelText.setTag(null);
        this.brandRecyclerView.setTag(null);
        this.genreText.setTag(null);
        this.genresRecyclerView.setTag(null);
        this.horizontalCenterGuideLine.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8 alone. Every mask in executeBindings matches that bit, so
     * the next pass refreshes the header text and both lists.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll call until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mediaType == variableId) {
            setMediaType((com.nhn.android.navertv.base.constants.MediaType) variable);
        }
        else if (BR.genreList == variableId) {
            setGenreList((java.util.List) variable);
        }
        else if (BR.brandChannelList == variableId) {
            setBrandChannelList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 selects only the header-text update and leaves the list bindings alone.
     */
    @Override
    public void setMediaType(@Nullable com.nhn.android.navertv.base.constants.MediaType MediaType) {
        this.mMediaType = MediaType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mediaType);
        super.requestRebind();
    }
    @Override
    public void setGenreList(@Nullable java.util.List GenreList) {
        this.mGenreList = GenreList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.genreList);
        super.requestRebind();
    }
    @Override
    public void setBrandChannelList(@Nullable java.util.List BrandChannelList) {
        this.mBrandChannelList = BrandChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.brandChannelList);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked here, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step, so a setter running meanwhile marks a
        // fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.constants.MediaType mediaType = mMediaType;
        java.util.List genreList = mGenreList;
        java.util.List brandChannelList = mBrandChannelList;
        boolean mediaTypeMovie = false;
        java.lang.String brandChannelTextAndroidStringBrandChannelTextResourcesGetStringRString = null;

        // Mask 0x9 matches when the media type changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {



                // read mediaType == MediaType.MOVIE
                mediaTypeMovie = (mediaType) == (com.nhn.android.navertv.base.constants.MediaType.MOVIE);
            if((dirtyFlags & 0x9L) != 0) {
                if(mediaTypeMovie) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Only MOVIE picks the brand string; any other type, including null, picks the
                // channel string.
                if (mediaTypeMovie) {
                    // read @string/brand
                    brandChannelTextAndroidStringBrandChannelTextResourcesGetStringRString = brandChannelText.getResources().getString(R.string.brand);
                }
                else {
                    // read @string/channel
                    brandChannelTextAndroidStringBrandChannelTextResourcesGetStringRString = brandChannelText.getResources().getString(R.string.channel);
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandChannelText, brandChannelTextAndroidStringBrandChannelTextResourcesGetStringRString);
        }
        // Mask 0xc matches a brand-list change or a full refresh. For example, a lone setGenreList
        // leaves bits 0x2, which misses 0x9 and 0xc and matches only 0xa below, so the header text
        // and brand views stay as they are.
        if ((dirtyFlags & 0xcL) != 0) {

            // The same list feeds the header's visibility, the recycler's contents and the
            // recycler's visibility.
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.brandChannelText, brandChannelList);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.brandRecyclerView, brandChannelList);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.brandRecyclerView, brandChannelList);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.genreText, genreList);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.genresRecyclerView, genreList);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.genresRecyclerView, genreList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaType
        flag 1 (0x2L): genreList
        flag 2 (0x4L): brandChannelList
        flag 3 (0x8L): null
        flag 4 (0x10L): mediaType.MOVIE ? true : false
        flag 5 (0x20L): mediaType.MOVIE ? true : false
    flag mapping end*/
}
