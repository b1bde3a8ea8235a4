/*
 * Concrete binding for the category list layout, with four mapped views and no Guideline. Three
 * setters record a MediaType, a genre list or a brand-channel list, each setting its own dirty
 * bit. executeBindings copies the bits and refreshes only the view groups whose inputs changed.
 * The MediaType picks the brand/channel header text, while each list drives the visibility of its
 * header and its RecyclerView and fills that RecyclerView through CommonBindingAdapter.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;

import java.util.List;

public class ViewSearchCategoryListBindingImpl extends ViewSearchCategoryListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both tables are null: no view is matched by id alone and no layout is included, so
    // mapBindings relies only on binding tags.
    sViewsWithIds = null;
  }

  public ViewSearchCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // There are four slots: genreText at 0, genresRecyclerView at 1, brandChannelText at 2 and
    // brandRecyclerView at 3.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }

  private ViewSearchCategoryListBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Passing null leaves horizontalCenterGuideLine null for every binding built here, so any code
    // using it must check for null.
    super(bindingComponent, roots[0], 0
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , null
        );
    this.brandChannelText.setTag(null);
    this.brandRecyclerView.setTag(null);
    this.genreText.setTag(null);
    this.genresRecyclerView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x8 is enough because each mask tested in executeBindings (0x9, 0xc and
      // 0xa) includes 0x8.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Each id equals the one its setter passes to notifyPropertyChanged; an unknown id returns
    // false and changes nothing.
    if (119 == variableId) {
      setMediaType((com.nhn.android.navertv.constants.MediaType) variable);
    }
    else if (60 == variableId) {
      setGenreList((java.util.List) variable);
    }
    else if (12 == variableId) {
      setBrandChannelList((java.util.List) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBrandChannelList(@Nullable List BrandChannelList) {
    this.mBrandChannelList = BrandChannelList;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setGenreList(@Nullable List GenreList) {
    this.mGenreList = GenreList;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setMediaType(@Nullable MediaType MediaType) {
    this.mMediaType = MediaType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setter that races with this pass sets a new bit
    // and triggers a further pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String brandChannelTextValue = null;
    java.util.List<java.lang.Object> brandChannelList = null;
    java.util.List<java.lang.Object> genreList = null;
    com.nhn.android.navertv.constants.MediaType mediaType = null;
    boolean mediaTypeEqualsMediaTypeMOVIE;

    mediaType = mMediaType;
    genreList = mGenreList;
    brandChannelList = mBrandChannelList;

    // This block runs when mediaType changed or on a full rebind. Example: setMediaType(MOVIE)
    // leaves the flags at 0x1. Because 0x1 & 0x9 is nonzero, the header text resolves to
    // R.string.brand. Because 0x1 & 0xc and 0x1 & 0xa are both 0, neither list is rebound.
    if ((dirtyFlags & 0x9L) != 0) {
      if(mediaType != null) {
        // read mediaType == MediaType.MOVIE
        mediaTypeEqualsMediaTypeMOVIE = (mediaType) == (MediaType.MOVIE);
      }
      else {
        // A null mediaType counts as not MOVIE, so the header falls back to R.string.channel
        // instead of failing.
        mediaTypeEqualsMediaTypeMOVIE = false;
      }
      if((dirtyFlags & 0x9L) != 0) {
        if(mediaTypeEqualsMediaTypeMOVIE) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }


        // movies show "brand", everything else "channel"
        brandChannelTextValue = ((mediaTypeEqualsMediaTypeMOVIE) ? (brandChannelText.getResources().getString(R.string.brand)) : (brandChannelText.getResources().getString(R.string.channel)));
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The text is only written when bit 0x1 or 0x8 is set, which keeps brandChannelTextValue
      // from being written as its initial null.
      TextViewBindingAdapter.setText(this.brandChannelText, brandChannelTextValue);
    }
    // When the brand list changed or a full rebind is due, the same list drives the header's
    // visibility, the recycler's content and the recycler's visibility.
    if ((dirtyFlags & 0xcL) != 0) {
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.brandChannelText, brandChannelList);
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.brandRecyclerView, brandChannelList);
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.brandRecyclerView, brandChannelList);
    }
    // When the genre list changed or a full rebind is due, this block does for genreText and
    // genresRecyclerView what the brand block does for its views.
    if ((dirtyFlags & 0xaL) != 0) {
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.genreText, genreList);
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.genresRecyclerView, genreList);
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setVisibilityBasedOnCollection(this.genresRecyclerView, genreList);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with a local field count of 0 no observable field is registered whose
    // change could call this.
    return false;
  }
  // bit 0: mediaType, bit 1: genreList, bit 2: brandChannelList, bit 3: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
