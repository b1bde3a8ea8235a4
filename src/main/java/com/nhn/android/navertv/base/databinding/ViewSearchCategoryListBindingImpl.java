/*
 * Concrete binding that maps the category layout's four tagged views and updates them from the
 * media type, genre list and brand list through a dirty bitmask. Setters store a value, OR in one
 * bit and request a rebind. executeBindings copies and clears the mask under the lock, picks the
 * brand or channel header string from the media type, and then hands each list to
 * CommonBindingAdapter for its header and recycler. The constructor calls invalidateAll, so the
 * first pass applies everything.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSearchCategoryListBindingImpl extends ViewSearchCategoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings fills its four slots from binding tags alone.
        sViewsWithIds = null;
    }

    public ViewSearchCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewSearchCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order is: slot 0 genre header, slot 1 genre recycler, slot 2 brand header, slot 3
        // brand recycler; the guideline is always null here.
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) null
            );
        // Clears the mapping tags on the four bound views.
        this.brandChannelText.setTag(null);
        this.brandRecyclerView.setTag(null);
        this.genreText.setTag(null);
        this.genresRecyclerView.setTag(null);
        setRootTag(roots);
        // This runs after field initializers, replacing the all-ones mask with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0x9, 0xc and 0xa checks, so a full invalidation reapplies
                // all three groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Unknown ids leave the state untouched and make the method return false.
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

    public void setBrandChannelList(@Nullable java.util.List BrandChannelList) {
        this.mBrandChannelList = BrandChannelList;
        synchronized(this) {
            // 0x4 passes only the 0xc check, so a new brand list does not change the header text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.brandChannelList);
        super.requestRebind();
    }
    public void setGenreList(@Nullable java.util.List GenreList) {
        this.mGenreList = GenreList;
        synchronized(this) {
            // 0x2 passes only the 0xa check, which refreshes the genre header visibility and
            // recycler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.genreList);
        super.requestRebind();
    }
    public void setMediaType(@Nullable com.nhn.android.navertv.base.constants.MediaType MediaType) {
        this.mMediaType = MediaType;
        synchronized(this) {
            // 0x1 passes only the 0x9 check, so changing the media type re-resolves the header
            // string and touches neither list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mediaType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setter that runs during this pass sets a
        // bit in the fresh mask and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.constants.MediaType mediaType = mMediaType;
        java.util.List genreList = mGenreList;
        java.util.List brandChannelList = mBrandChannelList;
        // Stays 0 unless the media type is MOVIE; a reference comparison is enough for enum
        // constants.
        int mediaTypeBrand = 0;
        java.lang.String brandChannelTextAndroidStringBrand = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // A null media type fails this test and falls through to the channel string.
                if (mediaType == (com.nhn.android.navertv.base.constants.MediaType.MOVIE)) {
                    mediaTypeBrand = 1;
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if(mediaTypeBrand != 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: MOVIE sets mediaTypeBrand to 1 and reads R.string.brand, while any
                // other value reads R.string.channel; the resources come from brandChannelText, so
                // the string follows that view's configuration.
                if (mediaTypeBrand != 0) {
                        // read brandChannelText.getResources().getString(R.string.brand)
                        brandChannelTextAndroidStringBrand = brandChannelText.getResources().getString(R.string.brand);
                }
                else {
                        // read brandChannelText.getResources().getString(R.string.channel)
                        brandChannelTextAndroidStringBrand = brandChannelText.getResources().getString(R.string.channel);
                }
        }
        // Uses the same 0x9 condition as the lookup, so the text passed is always the string just
        // resolved, never the initial null.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandChannelText, brandChannelTextAndroidStringBrand);
        }
        // Example: after only setBrandChannelList the mask is 0x4; 0x4 & 0xc is nonzero while 0x4
        // & 0x9 and 0x4 & 0xa are zero, so only the brand header visibility and brand recycler are
        // updated.
        if ((dirtyFlags & 0xcL) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.brandChannelText, brandChannelList);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.brandRecyclerView, brandChannelList);
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.brandRecyclerView, brandChannelList);
        }
        // The genre group mirrors the brand group, making the same three calls on the genre header
        // and recycler when bit 0x2 or a full invalidation is set.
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
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): mediaType is not MOVIE, R.string.channel
        flag 5 (0x20L): mediaType is MOVIE, R.string.brand
    flag mapping end*/
}
